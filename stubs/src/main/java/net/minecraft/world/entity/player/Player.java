// Stands in for Minecraft's player; its UUID comes from its name, as on an offline-mode server.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Player {
    private final String name;
    private final Level level;

    public Player(String name, Level level) {
        this.name = name;
        this.level = level;
    }

    public Level level() { return level; }

    public Component getName() { return () -> name; }

    public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()); }
}
