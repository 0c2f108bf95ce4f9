/*
 * Appends a command string to an existing Npc's command list and saves all Npcs to file.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class AddCmdCommand extends NpcCommand {

	public AddCmdCommand(String name, String permission, List<String> args) {
		super(name, permission, args);
	}
	
	@Override
	public void onCommand(CommandSender sender, String ... args) {
		String id = args[1];
		String command = args[2];
		
		// A true result from checkId is treated as the id being unused, so the command stops here.
		if(npcManager.checkId(id)) {
			MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
			return;
		}
		
		// Tokens after args[2] are rejoined with single spaces, e.g. 'addcmd shop say hi there'
		// stores 'say hi there'.
		for(int i = 3; i < args.length; i++) {
			command += " " + args[i];
		}
		
		INpc npc = npcManager.getNpc(id);
		
		npc.getCommands().add(command);
		npcFile.saveNpcs(npcManager.getNpcMap());
		
		MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aCommand added to npc!");
	}
	
	@Override
	public int getMinArgs() {
		return 3;
	}
	
	@Override
	public int getMaxArgs() {
		return 0;
	}

}
