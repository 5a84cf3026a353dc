// Stands in for Minecraft's block list.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block CHEST = new Block(), TRAPPED_CHEST = new Block(), BARREL = new Block(),
        ENDER_CHEST = new Block(), STONE = new Block();
}
