package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.NpcManager;
import io.github.vallavo.npccommands.storage.NpcFile;

import java.util.List;

import org.bukkit.command.CommandSender;

/**
 * The base of every /npc sub-command. CommandManager checks the permission, the argument count
 * (args[0] is the sub-command name itself) and the sender before onCommand runs.
 */
public abstract class NpcCommand {
	
	protected NpcManager npcManager = NpcCommandsPlugin.getInstance().getNpcManager();
	protected NpcFile npcFile = NpcCommandsPlugin.getInstance().getNpcFile();
	
	private String name;
	private String permission;
	private List<String> args;
	
	public NpcCommand(String name, String permission, List<String> args) {
		this.name = name;
		this.permission = permission;
		this.args = args;
	}
	
	public abstract int getMinArgs();
	
	/**
	 * A maximum of 0 means no upper limit.
	 */
	public abstract int getMaxArgs();
	
	public abstract void onCommand(CommandSender sender, String... args);
	
	public String getName() {
		return name;
	}
	
	public String getPermission() {
		return permission;
	}
	
	public List<String> getArgs() {
		return args;
	}
	
	public boolean isInt(String input) {
		try {
			Integer.parseInt(input);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	public boolean isDouble(String input) {
		try {
			Double.parseDouble(input);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
}
