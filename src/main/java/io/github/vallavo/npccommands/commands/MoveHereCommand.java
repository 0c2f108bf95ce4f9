/*
 * Moves an existing npc to the sending player's current location and saves all npcs so the new
 * position persists. The id comes from strings[1], and getMinArgs and getMaxArgs both return 2,
 * which covers the indexes read.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoveHereCommand extends NpcCommand
{
    public MoveHereCommand(String name, String permission, List<String> args)
    {
        super(name, permission, args);
    }

    @Override
    public int getMinArgs()
    {
        return 2;
    }

    @Override
    public int getMaxArgs()
    {
        return 2;
    }

    @Override
    public void onCommand(CommandSender sender, String... strings)
    {
        // The sender is cast to Player because both the target location and the reply come from
        // the player object.
        Player player = (Player) sender;
        String id = strings[1];

        // A true result from checkId is treated as "no such npc", so the command stops here before
        // getNpc is called.
        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        INpc npc = npcManager.getNpc(id);

        npc.setLocation(player.getLocation());
        // The whole npc map is written out, not just the moved npc.
        npcFile.saveNpcs(npcManager.getNpcMap());
        MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc teleported to your location!");
    }
}
