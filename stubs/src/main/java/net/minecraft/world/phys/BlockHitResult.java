// Stands in for Minecraft's block hit.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos pos) {
    public BlockPos getBlockPos() { return pos; }
}
