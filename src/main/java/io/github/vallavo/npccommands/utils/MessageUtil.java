/*
 * Sends chat messages with '&' color codes translated, and runs the commands bound to a click on
 * behalf of a named player. A shared per-name timestamp map throttles runCommand so repeat clicks
 * within the configured delay do nothing.
 */
package io.github.vallavo.npccommands.utils;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.storage.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageUtil {

	/**
	 * Holds, per clicker name, the time in milliseconds when that name's last full command run
	 * finished.
	 */
	private static Map<String, Long> canClick = new HashMap<String, Long>();
	
	public static void sendMessage(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
	public static void sendMessages(CommandSender sender, List<String> messages) {
		for(String message : messages)
			MessageUtil.sendMessage(sender, message);
	}
	
	public static void runCommand(String clicker, String... commands) {
		// Example: with COMMAND_RUN_DELAY 1000 and a last run 400 ms ago, 400 < 1000 so every
		// command is skipped.
		if(canClick.containsKey(clicker) && (System.currentTimeMillis() - canClick.get(clicker)) < Config.COMMAND_RUN_DELAY) return;
		for(String command : commands) {
			command = command.replace("%player%", clicker);
			// A leading "*" is stripped before matching against the ChestCommands and
			// DeluxeCommands lists.
			if(NpcCommandsPlugin.getInstance().isUsingChestCommands() && Config.CHESTCOMMANDS_LIST.contains(command.startsWith("*") ? command.substring(1) : command)) {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "chestcommands open " + (command.startsWith("*") ? command.substring(1) : command) + " " + clicker);
			}else if(NpcCommandsPlugin.getInstance().isUsingDeluxeCommands() && Config.DELUXECOMMANDS_LIST.contains(command.startsWith("*") ? command.substring(1) : command)) {
				Player player = Bukkit.getPlayer(clicker);
				// The command goes through the player's own chat as "/command", so it only runs
				// while they are online.
				if(player != null && player.isOnline()) 
					player.chat("/" + (command.startsWith("*") ? command.substring(1) : command));
			}else if(command.toLowerCase().startsWith(Config.SEND_COMMAND.toLowerCase())) {
				//Send the player onto the server.
				ByteArrayDataOutput out = ByteStreams.newDataOutput();
			    out.writeUTF("ConnectOther");
			    // Writes the second and third space-separated words, so a send command with fewer
			    // than three words throws here.
			    out.writeUTF(command.split(" ")[1]);
			    out.writeUTF(command.split(" ")[2]);
			    Player player = Bukkit.getPlayer(clicker);
				if(player != null && player.isOnline())
					player.sendPluginMessage(NpcCommandsPlugin.getInstance(), "BungeeCord", out.toByteArray());
			}else{
				Player player = Bukkit.getPlayer(clicker);
				// Without an online player, the console runs the command text including its "*".
				if(command.startsWith("*") && (player != null && player.isOnline())) {
					Bukkit.dispatchCommand(player, command.substring(1));
				}else Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
			}
		}
		// The clicker is stamped after the loop, whether or not any command ran.
		canClick.put(clicker, System.currentTimeMillis());
	}
}
