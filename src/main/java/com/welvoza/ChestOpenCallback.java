/*
 * On the server, catches right-clicks on chests and trapped chests. The first time a player uses
 * one, it shows them a notice dialog, saves them as warned through WarnedPlayersStorage and
 * cancels that click. Later clicks by the same player go through as normal. The saved flag is
 * checked before the dialog is sent and set only after it.
 */
package com.welvoza;

import com.welvoza.storage.WarnedPlayersStorage;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ChestOpenCallback {
    public static void register() {
        UseBlockCallback.EVENT.register(ChestOpenCallback::onUseBlock);
    }

    private static InteractionResult onUseBlock(Player player, Level world, InteractionHand hand, BlockHitResult hitResult) {
        
        // The client side returns PASS, so the check and the storage write only happen in the
        // server's copy of the event.
        if (world.isClientSide()) { return InteractionResult.PASS; }

        BlockPos pos = hitResult.getBlockPos();
        BlockState state = world.getBlockState(pos);
        Block block = state.getBlock();

        // Any other block is left to normal handling.
        if (block != Blocks.CHEST && block != Blocks.TRAPPED_CHEST) { return InteractionResult.PASS; }

        if (player instanceof ServerPlayer serverPlayer) {
            MinecraftServer server = serverPlayer.level().getServer();
            if (server == null) { return InteractionResult.PASS; }

            // The first call for a player may read their file from disk. Later calls use the
            // in-memory cache.
            if (WarnedPlayersStorage.hasBeenWarned(server, serverPlayer)) { return InteractionResult.PASS; }

            sendDialog(serverPlayer);
            WarnedPlayersStorage.setWarned(server, serverPlayer, true);
            // FAIL stops the chest from opening on this click, so the player sees the dialog
            // first. Their next click opens the chest.
            return InteractionResult.FAIL;
        }

        return InteractionResult.PASS;
    }

    private static void sendDialog(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        if (server == null) { return; }

        String dialogJson =
            "{type:\"minecraft:notice\",title:\"§6Are you sure you own this chest?\",body:{type:\"minecraft:plain_message\",contents:\"§eMake sure not to steal from chests you don't own.\\n\\n§cDON'T ASSUME CHESTS ARE ABANDONED!\\n\\n§4Stealing is a bannable offense.\"},action:{label:\"§aAcknowledge\"}}";

        // The dialog is sent to the player by name and run from the server's own command source.
        String command = "dialog show " + player.getName().getString() + " " + dialogJson;
        try {
            server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command);
        } catch (Exception e) {
            // Errors are printed and not thrown, so onUseBlock still goes on to setWarned.
            System.out.println("[chest-warning-mod] Failed dialog: " + e.getMessage());
        }
    }
}
