/*
 * Sends the sender a fixed, colour-translated list of every /npc subcommand and its syntax.
 */
package io.github.vallavo.npccommands.commands;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class HelpCommand extends NpcCommand {

	public HelpCommand(String name, String permission, List<String> args) {
		super(name, permission, args);
	}
	
	@Override
	public void onCommand(CommandSender sender, String... args) {
		// These lines are hardcoded and separate from the registrations in CommandManager, so
		// adding a subcommand means adding its line here too.
		String messages[] = {
				applyColor("&8======== &6Npc Help &8========"),
				applyColor("&f- &7/npc create <type> <id>"),
				applyColor("&f- &7/npc delete <id>"),
				applyColor("&f- &7/npc addcmd <id> <command>"),
				applyColor("&f- &7/npc removecmd <id> <command number>"),
				applyColor("&f- &7/npc addwaypoint <id> [-r] [-s <speed>] [-y <yaw>] [-p <pitch>] [-d <delay>]"),
				applyColor("&f- &7/npc removewaypoint <id> <waypoint number>"),
				applyColor("&f- &7/npc info <id>"),
				applyColor("&f- &7/npc list"),
				applyColor("&f- &7/npc movehere <id>"),
				applyColor("&f- &7/npc tp <id>"),
				applyColor("&f- &7/npc setdata <id> [data]..."),
				applyColor("&f- &7/npc setname <id> [name]..."),
				applyColor("&f- &7/npc toggleinvis <id>"),
				applyColor("&f- &7/npc toggleglowing <id>"),
				applyColor("&f- &7/npc reload"),
				applyColor("&f- &7/npc help"),
		};
		
		sender.sendMessage(messages);
	}
	
	@Override
	public int getMinArgs() {
		// With min and max both 1, only a bare '/npc help' is accepted; extra tokens get a
		// too-many-arguments message.
		return 1;
	}
	
	@Override
	public int getMaxArgs() {
		return 1;
	}
	
	/**
	 * Turns '&' colour codes into Bukkit's section-sign codes, e.g. '&7' becomes grey.
	 */
	private String applyColor(String input) {
		return ChatColor.translateAlternateColorCodes('&', input);
	}

}
