/*
 * Deletes one waypoint from an npc by its list position, with the same id, integer and bounds
 * checks as command removal. Once the last waypoint is gone, the npc stops navigating and is moved
 * back to its start location. All npcs are saved afterwards.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class RemoveWaypointCommand extends NpcCommand {

    public RemoveWaypointCommand(String name, String permission, List<String> args)
    {
        super(name, permission, args);
    }

    @Override
    public int getMinArgs()
    {
        return 3;
    }

    @Override
    public int getMaxArgs()
    {
        return 3;
    }

    @Override
    public void onCommand(CommandSender sender, String... strings)
    {
        String id = strings[1];
        String waypoint = strings[2];

        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        if(!isInt(waypoint))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cWaypoint Id must be an integer!");
            return;
        }

        int waypointId = Integer.valueOf(waypoint);

        INpc npc = npcManager.getNpc(id);

        // For an npc with two waypoints, only 0 and 1 pass. Negative values and 2 or more are
        // rejected.
        if(waypointId < 0 || waypointId >= npc.getWaypoints().size())
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cWaypoint Id out of bounds!");
            return;
        }

        // Removal is by index, so every waypoint after the removed one moves down one position.
        npc.getWaypoints().remove(waypointId);

        // An npc with no waypoints left has nowhere to navigate. Navigation is switched off and
        // the npc is placed at getStartLocation before the save below.
        if(npc.getWaypoints().size() <= 0)
        {
            npc.setNavigating(false);
            npc.setLocation(npc.getStartLocation());
        }

        npcFile.saveNpcs(npcManager.getNpcMap());
        MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aWaypoint removed from npc!");
    }
}
