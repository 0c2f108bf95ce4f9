// Stand-in of the Bukkit API (the host cannot be had here): the server console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
