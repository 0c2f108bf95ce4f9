/*
 * Dispatches /npc subcommands: each registered NpcCommand is matched by name, then passed through
 * permission, argument count and sender type checks before its onCommand runs with the full
 * argument array, subcommand name included at index 0. The first failing check sends its own
 * message and stops dispatch. onCommand always returns true, so Bukkit never falls back to
 * printing the plugin.yml usage text; unknown or missing subcommands get a pointer to help
 * instead.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The main command handler for Npc Commands. Handles all the /npc commands in-game and the associated
 * permissions and syntaxes for them too.
 * 
 * @see NpcCommand
 */
public class CommandManager implements CommandExecutor {
	
	/**
	 * Scanned in insertion order; the first command whose name matches wins.
	 */
	private List<NpcCommand> commands = new ArrayList<>();
	
	/**
	 * Each entry gives the name typed after /npc, its permission node and the usage tokens shown
	 * in argument errors; HelpCommand keeps its own separate list of lines.
	 */
	public CommandManager() {
		commands.add(new CreateCommand("create", "npc.create", Arrays.asList("<Type>", "<Id>")));
		commands.add(new DeleteCommand("delete", "npc.delete", Arrays.asList("<Id>")));
		commands.add(new InfoCommand("info", "npc.info", Arrays.asList("<Id>")));
		commands.add(new SetNameCommand("setname", "npc.setname", Arrays.asList("<Id>", "[Name]...")));
		commands.add(new MoveHereCommand("movehere", "npc.movehere", Arrays.asList("<Id>")));
		commands.add(new TpCommand("tp", "npc.tp", Arrays.asList("<Id>")));
		commands.add(new AddCmdCommand("addcmd", "npc.addcmd", Arrays.asList("<Id>", "<Command>")));
		commands.add(new RemoveCmdCommand("removecmd", "npc.removecmd", Arrays.asList("<Id>", "<Command Id>")));
		commands.add(new ListCommand("list", "npc.list", Arrays.asList()));
		commands.add(new ToggleInvisCommand("toggleinvis", "npc.toggleinvis", Arrays.asList("<Id>")));
		commands.add(new ToggleGlowingCommand("toggleglowing", "npc.toggleglowing", Arrays.asList("<Id>")));
		commands.add(new SetDataCommand("setdata", "npc.setdata", Arrays.asList("<Id>", "[Data]...")));
		commands.add(new AddWaypointCommand("addwaypoint", "npc.addwaypoint", Arrays.asList("<Id>", "[-r] [-s <speed>] [-y <yaw>] [-p <pitch>] [-d <delay>]")));
		commands.add(new RemoveWaypointCommand("removewaypoint", "npc.removewaypoint", Arrays.asList("<Id>", "<Waypoint Id>")));
		commands.add(new ReloadCommand("reload", "npc.reload", Arrays.asList()));
		commands.add(new HelpCommand("help", "npc.help", Arrays.asList()));
	}
	
	/** {@inheritDoc} **/
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length < 1) {
			MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cFor a list of commands type: /" + label + " help");
			return true;
		}
		
		// Names match case-insensitively, so '/npc CREATE' reaches create.
		for(NpcCommand cmd : commands) {
			if(!cmd.getName().equalsIgnoreCase(args[0])) {
				continue;
			}
			
			if(!permissionCheck(cmd, sender)) {
				return true;
			}
			
			if(!argsLengthCheck(cmd, sender, args)) {
				return true;
			}
			
			if(!consoleSenderCheck(sender, cmd)) {
				return true;
			}
			
			// Commands get args unchanged, so their own arguments start at index 1.
			cmd.onCommand(sender, args);
			
			return true;
		}
		
		MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cFor a list of commands type: /" + label + " help");
		
		return true;
	}
	
	/*
	 * Small helper methods
	 */
	
	/**
	 * Performs a permission check on the {@code CommandSender} and the provided {@code NpcCommand}
	 */
	public boolean permissionCheck(NpcCommand cmd, CommandSender sender) {
		// Console and other non-player senders are never permission-checked.
		if(!(sender instanceof Player)) {
			return true;
		}
		
		Player player = (Player) sender;
		
		if(player.hasPermission(cmd.getPermission())) {
			return true;
		}
		
		MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cYou do not have permission to do this");
		return false;
	}
	
	/**
	 * Performs a command argument length check. Such as blocking too few or too many arguments.
	 */
	public boolean argsLengthCheck(NpcCommand cmd, CommandSender sender, String ... args) {
		// Counts include the subcommand name, so create with min and max 3 accepts exactly '/npc
		// create <Type> <Id>'.
		int min = cmd.getMinArgs();
		int max = cmd.getMaxArgs();
		
		// Builds the usage suffix, e.g. create's args give ' <Type> <Id>'.
		String argsString = "";
		
		for(String arg : cmd.getArgs()) {
			argsString += " " + arg;
		}
		
		if(args.length < min) {
			MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cNot enough arguments: /npc "
					+ cmd.getName() + argsString);
			return false;
		}
		
		// A max of 0 or below disables the upper limit, which commands taking free text such as
		// addcmd rely on.
		if(args.length > max && max > 0) {
			MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cToo many arguments: /npc "
					+ cmd.getName() + argsString);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Performs a sender type check. Used to block non-players from running commands only
	 * made to be run by players.
	 */
	public boolean consoleSenderCheck(CommandSender sender, NpcCommand cmd) {
		// Only these four commands are restricted to players; every other command accepts any
		// sender.
		if( !cmd.getName().equals("addwaypoint") 
				&& !cmd.getName().equals("create") 
				&& !cmd.getName().equals("movehere") 
				&& !cmd.getName().equals("tp")) {
			return true;
		}
		
		if(sender instanceof Player) {
			return true;
		}
		
		MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cThis command can only be run by players!");
		return false;
	}

}
