/*
 * Flips the glowing flag of an existing npc and saves all npcs. The command is refused on server
 * versions below V1_9_R1. Versions are compared by their getNum values, and that check runs before
 * the id is even looked up. The reply states the new glowing state.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.NmsVersion;
import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;
import io.github.vallavo.npccommands.utils.NmsUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ToggleGlowingCommand extends NpcCommand
{
    public ToggleGlowingCommand(String name, String permission, List<String> args)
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
        // The server's version number is compared against V1_9_R1's, so any lower getNum value
        // ends the command with the "not available" message.
        if(NmsUtil.getNmsVersion().getNum() < NmsVersion.V1_9_R1.getNum())
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cThis command is not available on your server version.");
            return;
        }

        String id = strings[1];

        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        INpc npc = npcManager.getNpc(id);

        // The current isGlowing value decides the branch, so running the command twice returns the
        // npc to its original state.
        if(npc.isGlowing())
        {
            npc.setGlowing(false);
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc is no longer glowing.");
        }
        else
        {
            npc.setGlowing(true);
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc is now glowing.");
        }

        // The save runs after either branch, so both turning glowing on and turning it off
        // persist.
        npcFile.saveNpcs(npcManager.getNpcMap());
    }
}
