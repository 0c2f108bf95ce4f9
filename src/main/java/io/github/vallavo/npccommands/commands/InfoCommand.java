/*
 * Shows one Npc's stored details to the sender: id, type, name, flags, data, location, then its
 * commands and waypoints, each numbered from 0. The lines are gathered into a list and sent
 * together through MessageUtil.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;

public class InfoCommand extends NpcCommand {

	public InfoCommand(String name, String permission, List<String> args) {
		super(name, permission, args);
	}
	
	@Override
	public void onCommand(CommandSender sender, String ... args) {
		String id = args[1];
		
		if(npcManager.checkId(id)) {
			MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
			return;
		}
		
		INpc npc = npcManager.getNpc(id);
		
		String dataString = "";
		
		// Data entries are joined with ', ', with no separator after the last entry.
		for(NpcData data : npc.getNpcData()) {
			dataString += data.toString() + (data.equals(npc.getNpcData().get(npc.getNpcData().size() - 1)) ? "" : ", ");
		}
		
		// Location reads as x, y, z, yaw, pitch.
		String locationString = npc.getLocation().getX() + ", " + npc.getLocation().getY() + ", " + npc.getLocation().getZ() + ", " + npc.getLocation().getYaw() + ", " + npc.getLocation().getPitch();
		
		final List<String> messages = Arrays.asList(
				"&8[&9!&8] &9Npc &8[&9!&8]",
				"&9Id: &f" + id,
				"&9Type: &f" + npc.getNpcType().toString(),
				"&9Name: &f" + npc.getName(),
				"&9Invisible: &f" + npc.isInvisible(),
				"&9Glowing: &f" + npc.isGlowing(),
				"&9Data: &f" + (dataString.equals("") ? "None" : dataString),
				"&9Location: &f" + locationString,
				"&9Commands: &f" + ( npc.getCommands().size() == 0 ? "None" : "" )
		);
		
		// Arrays.asList gives a fixed-size list, so it is copied before the command and waypoint
		// lines are appended.
		List<String> messagesCopy = new ArrayList<>(messages);
		
		int c = 0;
		// Each command follows the Commands header as '&7<n>- &f<command>', so the header line
		// stays empty when commands exist.
		for(String command : npc.getCommands()) {
			messagesCopy.add("&7" + c + "- &f" + command);
			c++;
		}
		
		messagesCopy.add("&9Waypoints: &f" + ( npc.getWaypoints().size() == 0 ? "None" : "" ));
		
		c = 0;
		for(Waypoint waypoint : npc.getWaypoints()) {
			messagesCopy.add("&7" + c + "- &f" + waypoint.toString());
			c++;
		}
		
		MessageUtil.sendMessages(sender, messagesCopy);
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
