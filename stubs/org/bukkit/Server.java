// Stand-in of the Bukkit API (the host cannot be had here): the server a plug-in runs in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    Messenger getMessenger();

    BukkitScheduler getScheduler();

    ConsoleCommandSender getConsoleSender();

    Player getPlayer(String name);

    World getWorld(String name);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    Inventory createInventory(Object owner, int size, String title);
}
