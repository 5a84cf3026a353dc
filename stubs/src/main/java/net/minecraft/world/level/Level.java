// Stands in for Minecraft's level: blocks by position; a client's level has no server.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> states = new HashMap<>();

    public Level(MinecraftServer server) { this.server = server; }

    public boolean isClientSide() { return server == null; }

    public MinecraftServer getServer() { return server; }

    /**
     * Gives null for an unset position, unlike Minecraft, which returns an air state.
     */
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) { states.put(pos, state); }
}
