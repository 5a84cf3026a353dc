// Stands in for Minecraft's server: a world folder and a command console.
package net.minecraft.server;

import java.nio.file.Path;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    private final Path worldPath;

    public MinecraftServer(Path worldPath) { this.worldPath = worldPath; }

    public Path getWorldPath(LevelResource root) { return worldPath; }

    public Commands getCommands() { return new Commands(); }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(); }
}
