/*
 * Flips an npc's invisibility and saves all npcs. The id is checked with checkId before getNpc is
 * used. The current isInvisible value is passed inverted to setNpcInvisible, and the reply names
 * the new state.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ToggleInvisCommand extends NpcCommand
{
    public ToggleInvisCommand(String name, String permission, List<String> args)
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
        String id = strings[1];

        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        INpc npc = npcManager.getNpc(id);

        // A second run reverses the first, because the branch taken depends only on the current
        // flag.
        if(npc.isInvisible())
        {
            npc.setNpcInvisible(false);
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc is no longer invisible.");
        }
        else
        {
            npc.setNpcInvisible(true);
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc is now invisible.");
        }
        // Saving follows both branches, so the new state survives the next load.
        npcFile.saveNpcs(npcManager.getNpcMap());
    }
}
