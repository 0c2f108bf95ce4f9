// Stand-in of the Bukkit API (the host cannot be had here): whoever runs a command.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    void sendMessage(String[] messages);

    String getName();
}
