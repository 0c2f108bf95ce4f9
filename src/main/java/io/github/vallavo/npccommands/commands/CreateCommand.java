/*
 * Creates an Npc of a named type at the player's location under a new id, after checking the type
 * exists and is supported by the server's version, then saves all Npcs to file.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.utils.MessageUtil;
import io.github.vallavo.npccommands.utils.NmsUtil;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateCommand extends NpcCommand {

	public CreateCommand(String name, String permission, List<String> args) {
		super(name, permission, args);
	}
	
	@Override
	public void onCommand(CommandSender sender, String... args) {
		Player player = (Player) sender;
		
		String entityString = args[1];
		String id = args[2];
		
		// match returning null is treated as an unknown type.
		NpcType npcType = NpcType.match(entityString);
		
		//Check if the npc type exists
		if(npcType == null) {
			MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cNpc Type &f" + entityString + " &cdoes not exist.");
			return;
		}
		
		//Check the server version
		if(NmsUtil.getNmsVersion().getNum() < npcType.getNmsVersion().getNum()) {
			MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cNpc type &f" + entityString + " &cis not available on your server version.");
			return;
		}
		
		//Create the Npc
		if(npcManager.checkId(id)) {
			try {
				//Create and store the Npc
				npcManager.createNpc(id, npcType, player.getLocation());
			} catch (ClassNotFoundException e) {
				// On a ClassNotFoundException the command returns before saving, so the file is
				// left untouched.
				e.printStackTrace();
				MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cAn error has occured while creating an Npc.");
				return;
			}
		} else {
			MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &calready exists.");
			return;
		}
		
		npcFile.saveNpcs(npcManager.getNpcMap());
		
		MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc created.");
	}
	
	@Override
	public int getMinArgs() {
		return 3;
	}

	@Override
	public int getMaxArgs() {
		return 3;
	}

}
