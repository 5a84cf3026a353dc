// Stands in for the game and Fabric Loader: starts the mod's entrypoints, then players use blocks.
package stubs;

import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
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
import net.minecraft.world.phys.BlockHitResult;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        // Only plain string entrypoints are read; Fabric Loader also accepts objects with an
        // adapter and value.
        var entrypoints = JsonParser.parseReader(new InputStreamReader(
            Launcher.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Runs client entrypoints as well, whereas Fabric Loader runs them only on a physical
        // client.
        for (String[] side : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
            for (var name : entrypoints.getAsJsonArray(side[0])) {
                Class<?> type = Class.forName(name.getAsString());
                type.getMethod(side[1]).invoke(type.getConstructor().newInstance());
            }
        }

        Level server = new Level(new MinecraftServer(Path.of(args[0]))), client = new Level(null);
        BlockHitResult hit = new BlockHitResult(new BlockPos(0, 64, 0));
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +", 2);
            try {
                Block block = (Block) Blocks.class.getField(words[1].toUpperCase()).get(null);
                server.setBlockAndUpdate(hit.getBlockPos(), block.defaultBlockState());
                client.setBlockAndUpdate(hit.getBlockPos(), block.defaultBlockState());
            } catch (ReflectiveOperationException | IndexOutOfBoundsException e) {
                System.out.println("usage: <player> <chest|trapped_chest|barrel|ender_chest|stone>");
                continue;
            }
            var use = UseBlockCallback.EVENT.invoker();
            InteractionResult result = use.interact(new Player(words[0], client), client, InteractionHand.MAIN_HAND, hit);
            if (result == InteractionResult.PASS) {
                result = use.interact(new ServerPlayer(words[0], server), server, InteractionHand.MAIN_HAND, hit);
            }
            System.out.println(line + ": " + result);
        }
    }
}
