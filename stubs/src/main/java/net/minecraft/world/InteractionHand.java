// Stands in for Minecraft's hand type.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND }
