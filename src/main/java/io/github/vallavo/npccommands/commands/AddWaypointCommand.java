/*
 * Builds a waypoint for an existing Npc from the player's position and optional flags, appends it
 * to the Npc's waypoints and saves every Npc to file. Defaults are speed 0.5, the Npc's current
 * yaw and pitch, and no delay; flags then override these one by one in a fixed order. Any invalid
 * flag value aborts the command before the waypoint is added, so nothing changes or gets saved.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddWaypointCommand extends NpcCommand {

	public AddWaypointCommand(String name, String permission, List<String> args) {
		super(name, permission, args);
	}
	
	@Override
	public void onCommand(CommandSender sender, String ... args) {
		// The cast relies on CommandManager's consoleSenderCheck, which lets only players run
		// addwaypoint.
		Player player = (Player) sender;
		
		String id = args[1];
		List<String> argList = new ArrayList<>(Arrays.asList(args));
		
		// Removing index 0 twice drops the subcommand name and the id, leaving only flag tokens.
		argList.remove(0);
		argList.remove(0);
		
		// A true result from checkId is treated as the id being unused.
		if( npcManager.checkId(id) ) {
			MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
			return;
		}
		
		INpc npc = npcManager.getNpc(id);
		
		Location location = player.getLocation();
		double speed = 0.5;
		float yaw = npc.getLocation().getYaw();
		float pitch = npc.getLocation().getPitch();
		long delay = 0;
		
		// The new waypoint starts at the player's position with the defaults above; flags below
		// may replace them.
		Waypoint waypoint = new Waypoint(location, speed, yaw, pitch, delay);
		
		//Check flags
		if(argList.size() > 0) {
			// -r swaps in the Npc's start location and its facing; since the -y and -p checks run
			// later, '-r -y 90' keeps the start position but faces yaw 90.
			if(argList.contains("-r") || argList.contains("-R")) {
				waypoint.setLocation(npc.getStartLocation());
				waypoint.setEndingYaw(npc.getStartLocation().getYaw());
				waypoint.setEndingPitch(npc.getStartLocation().getPitch());
			}
			
			if(argList.contains("-s")) {
				// The value is the token right after the first occurrence of the flag, which must
				// exist. Example: "-s 1.2" sets speed 1.2.
				if(argList.indexOf("-s") + 1 >= argList.size() || !isDouble(argList.get(argList.indexOf("-s") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -s <double>");
					return;
				}
				
				waypoint.setWalkingSpeed( Double.parseDouble( argList.get(argList.indexOf("-s") + 1) ) );
			}
			
			// Both letter cases are accepted; when both appear, the upper-case check runs second
			// and its value wins.
			if(argList.contains("-S")) {
				if(argList.indexOf("-S") + 1 >= argList.size() || !isDouble(argList.get(argList.indexOf("-S") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -s <double>");
					return;
				}
				
				waypoint.setWalkingSpeed( Double.parseDouble( argList.get(argList.indexOf("-S") + 1) ) );
			}
			
			// Yaw is validated with isDouble and then parsed as a float.
			if(argList.contains("-y")) {
				if(argList.indexOf("-y") + 1 >= argList.size() || !isDouble(argList.get(argList.indexOf("-y") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -y <float>");
					return;
				}
				
				waypoint.setEndingYaw( Float.parseFloat( argList.get(argList.indexOf("-y") + 1) ) );
			}
			
			if(argList.contains("-Y")) {
				if(argList.indexOf("-Y") + 1 >= argList.size() || !isDouble(argList.get(argList.indexOf("-Y") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -y <float>");
					return;
				}
				
				waypoint.setEndingYaw( Float.parseFloat( argList.get(argList.indexOf("-Y") + 1) ) );
			}
			
			if(argList.contains("-p")) {
				if(argList.indexOf("-p") + 1 >= argList.size() || !isDouble(argList.get(argList.indexOf("-p") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -p <float>");
					return;
				}
				
				waypoint.setEndingPitch( Float.parseFloat( argList.get(argList.indexOf("-p") + 1) ) );
			}
			
			if(argList.contains("-P")) {
				if(argList.indexOf("-P") + 1 >= argList.size() || !isDouble(argList.get(argList.indexOf("-P") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -p <float>");
					return;
				}
				
				waypoint.setEndingPitch( Float.parseFloat( argList.get(argList.indexOf("-P") + 1) ) );
			}
			
			// Delay is checked with isInt and parsed as a long number of ticks.
			if(argList.contains("-d")) {
				if(argList.indexOf("-d") + 1 >= argList.size() || !isInt(argList.get(argList.indexOf("-d") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -d <float>");
					return;
				}
				
				waypoint.setDelayInTicks( Long.parseLong( argList.get(argList.indexOf("-d") + 1) ) );
			}
			
			if(argList.contains("-D")) {
				if(argList.indexOf("-D") + 1 >= argList.size() || !isInt(argList.get(argList.indexOf("-D") + 1))) {
					MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cInvalid tag. Usage: -d <float>");
					return;
				}
				
				waypoint.setDelayInTicks( Long.parseLong( argList.get(argList.indexOf("-D") + 1) ) );
			}
		}
		
		// Only now, after every flag has passed, is the Npc changed; tokens matching no flag were
		// ignored.
		npc.getWaypoints().add(waypoint);
		
		// Only the first waypoint becomes the current one, even when an earlier, removed one is still
		// held as current; later ones are appended behind it.
		if(npc.getWaypoints().size() == 1) {
			npc.setCurrentWaypoint(waypoint);
		}
		
		// Adding any waypoint switches the Npc to navigating.
		npc.setNavigating(true);
		
		MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc navigation added.");
		npcFile.saveNpcs(npcManager.getNpcMap());
	}
	
	@Override
	public int getMinArgs() {
		// Two tokens, 'addwaypoint <Id>', are required; getMaxArgs of 0 leaves the flag count
		// unlimited.
		return 2;
	}
	
	@Override
	public int getMaxArgs() {
		return 0;
	}
	
	

}
