/*
 * Tests the mod's chest warning through the stubbed block-use event. start runs the mod's
 * initializer, builds a server level over a temporary world folder and then captures standard
 * output, where the stub console prints commands. Each test places a block at the origin, fires
 * the event as a named player, and checks the result, the printed command and that player's JSON
 * file. Tests share the folder and captured output, so each uses its own player names and can run
 * in any order.
 */
package com.welvoza;

import static net.minecraft.world.InteractionResult.FAIL;
import static net.minecraft.world.InteractionResult.PASS;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ChestWarningModTest {
    @ClassRule public static TemporaryFolder world = new TemporaryFolder();
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static Level server;

    @BeforeClass public static void start() {
        new ChestWarningMod().onInitialize();
        server = new Level(new MinecraftServer(world.getRoot().toPath()));
        // Redirected after initialization, so only output from block uses reaches console.
        System.setOut(new PrintStream(console));
    }

    private static InteractionResult use(String name, Block block, Level level) {
        BlockPos pos = new BlockPos(0, 0, 0);
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        return UseBlockCallback.EVENT.invoker()
            .interact(new ServerPlayer(name, level), level, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    private static Path file(String name) throws Exception {
        // Builds the path each test expects for a player's file, keyed by the stub's name-based
        // UUID, so the null level is never used; the folders are created so a test can write the
        // file before any use.
        return Files.createDirectories(world.getRoot().toPath().resolve("players/mod_data/"
            + new ServerPlayer(name, null).getUUID())).resolve("chest_warning_warned_players.json");
    }

    @Test public void firstChestUseWarnsOnce() throws Exception {
        assertEquals(FAIL, use("Alex", Blocks.CHEST, server));
        assertTrue(console.toString().contains("dialog show Alex {type:\"minecraft:notice\""));
        assertTrue(Files.readString(file("Alex")).contains("\"warned\": true"));
        // Cleared so the next check sees only the second use's output.
        console.reset();
        assertEquals(PASS, use("Alex", Blocks.CHEST, server));
        assertEquals("", console.toString());
        // Sam has no file yet, so a trapped chest warns them too.
        assertEquals(FAIL, use("Sam", Blocks.TRAPPED_CHEST, server));
    }

    @Test public void warnedFlagIsReadFromDisk() throws Exception {
        Files.writeString(file("Kai"), "{\"warned\": true}");
        // Lee's empty file is expected to count as not warned.
        Files.writeString(file("Lee"), "");
        assertEquals(PASS, use("Kai", Blocks.CHEST, server));
        assertEquals(FAIL, use("Lee", Blocks.CHEST, server));
    }

    @Test public void otherBlocksAndClientPass() throws Exception {
        assertEquals(PASS, use("Bo", Blocks.BARREL, server));
        // A level with no server is client side; neither this use nor the barrel may leave a file
        // for Bo.
        assertEquals(PASS, use("Bo", Blocks.CHEST, new Level(null)));
        assertFalse(Files.exists(file("Bo")));
    }

    @Test public void idIsInModNamespace() {
        assertEquals("chest-warning-mod:x", ChestWarningMod.id("x").toString());
    }
}
