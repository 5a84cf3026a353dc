// Stands in for Minecraft's commands: prints each one, as the console logs it.
package net.minecraft.commands;

public class Commands {
    public void performPrefixedCommand(CommandSourceStack source, String command) { System.out.println(command); }
}
