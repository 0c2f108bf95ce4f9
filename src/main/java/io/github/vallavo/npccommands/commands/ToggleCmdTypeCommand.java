/*
 * Flips whether a stored NPC runs its commands as the player or as the console, tells the sender
 * the new mode, then writes the whole NPC map through npcFile so the change persists.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.entity.Player;

public class ToggleCmdTypeCommand extends NpcCommand
{
    public ToggleCmdTypeCommand(String command, String permission, List<String> aliases)
    {
        super(command, permission, aliases);
    }

    @Override
    public void onCommand(Player player, String... args)
    {
        // The id is the second argument; min and max arguments are both two.
        String id = args[1];

        // A true result from checkId is treated as an unknown id, so the method returns before
        // getNpc is reached.
        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(player, new StringBuilder()
                    .append("&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f")
                    .append(id)
                    .append(" &cdoes not exist.")
                    .toString());
            return;
        }

        INpc npc = npcManager.getNpc(id);

        if(npc.runCommandAsPlayer())
        {
            npc.setRunCommandAsPlayer(false);

            MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc now runs commands as console.");
        }
        else
        {
            npc.setRunCommandAsPlayer(true);

            MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc now runs commands as the player.");
        }

        // Saving only happens after a toggle, because the unknown-id branch returns early.
        npcFile.saveNpcs(npcManager.getNpcMap());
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
}
