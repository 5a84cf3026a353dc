/*
 * Keeps a warned flag for each player, held in a static map keyed by UUID and stored on disk as a
 * small JSON file per player. Reads go through the cache, so each UUID's file is read at most once
 * unless loading throws. Writes update the cache and then the file. I/O errors are rethrown as
 * RuntimeException.
 */
package com.welvoza.storage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;

public final class WarnedPlayersStorage {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final Map<UUID, Boolean> CACHE = new ConcurrentHashMap<>();

	/**
	 * Resolves to <world>/players/mod_data/<uuid>/chest_warning_warned_players.json, one folder
	 * per player.
	 */
	private static Path getPlayerFile(MinecraftServer server, UUID uuid) {
		return server.getWorldPath(LevelResource.ROOT)
			.resolve("players")
			.resolve("mod_data")
			.resolve(uuid.toString())
			.resolve("chest_warning_warned_players.json");
	}


    public static boolean hasBeenWarned(MinecraftServer server, ServerPlayer player) {
        // computeIfAbsent calls load only when the UUID is not yet in the map. If load throws,
        // nothing is stored, so the next call tries again.
        return CACHE.computeIfAbsent(player.getUUID(), uuid -> load(server, uuid));
    }

    public static void setWarned(MinecraftServer server, ServerPlayer player, boolean status) {
        UUID uuid = player.getUUID();
        // The cache is updated before saving, so a failed save still leaves the flag set in memory
        // for this run.
        CACHE.put(uuid, status);
        save(server, uuid, status);
    }

    private static boolean load(MinecraftServer server, UUID uuid) {
        Path file = getPlayerFile(server, uuid);
        // A player with no file counts as never warned.
        if (!Files.exists(file)) {
            return false;
        }

        try (BufferedReader reader = Files.newBufferedReader(file)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            // An empty file gives a null root. A null root or a missing "warned" key reads as
            // false. A saved file looks like {"warned": true}.
            return root != null && root.has("warned") && root.get("warned").getAsBoolean();
        } catch (IOException e) {
            throw new RuntimeException("Failed to load chest_warning_warned_players.json for " + uuid, e);
        }
    }

    private static void save(MinecraftServer server, UUID uuid, boolean status) {
        Path file = getPlayerFile(server, uuid);

        try {
            // Creates the player's folder on the first save. Nothing changes if it already exists.
            Files.createDirectories(file.getParent());

            JsonObject root = new JsonObject();
            root.addProperty("warned", status);

            // Overwrites any earlier contents with the pretty-printed object.
            Files.writeString(file, GSON.toJson(root));
        } catch (IOException e) {
            throw new RuntimeException("Failed to save chest_warning_warned_players.json for " + uuid, e);
        }
    }
	
}
