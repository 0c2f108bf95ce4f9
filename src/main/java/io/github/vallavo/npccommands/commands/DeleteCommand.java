/*
 * Removes an existing Npc by id from memory and then from the Npc file.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class DeleteCommand extends NpcCommand {

	public DeleteCommand(String name, String permission, List<String> args) {
		super(name, permission, args);
	}
	
	@Override
	public void onCommand(CommandSender sender, String... args) {
		String id = args[1];
		
		// A true checkId result is treated as the id not being in use.
		if(npcManager.checkId(id)) {
			MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
			return;
		}
		
		npcManager.deleteNpc(id);
		
		// The file is updated per id here, unlike other commands that rewrite the whole Npc map.
		npcFile.deleteNpc(id);
		
		MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc deleted.");
	}
	
	@Override
	public int getMinArgs() {
		return 2;
	}
	
	@Override
	public int getMaxArgs() {
		return 2;
	}
	
}
