// Stand-in of the Bukkit API (the host cannot be had here): a player online on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends LivingEntity, CommandSender {

    boolean isOnline();

    boolean hasPermission(String permission);

    void chat(String message);

    void sendPluginMessage(Plugin source, String channel, byte[] message);
}
