// Stands in for Minecraft's command source.
package net.minecraft.commands;

public record CommandSourceStack() {}
