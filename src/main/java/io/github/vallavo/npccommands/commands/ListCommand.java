/*
 * Lists every npc id for the sender, or a single notice when the manager holds no npcs. No npc is
 * changed and nothing is saved.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ListCommand extends NpcCommand
{
    public ListCommand(String name, String permission, List<String> args)
    {
        super(name, permission, args);
    }

    @Override
    public int getMinArgs()
    {
        return 1;
    }

    @Override
    public int getMaxArgs()
    {
        return 1;
    }

    @Override
    public void onCommand(CommandSender sender, String... args)
    {
        // The empty check uses getNpcs(), while the listing below walks getNpcMap()'s keys.
        if(npcManager.getNpcs().size() == 0)
        {
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aThere are curently no npc's.");
            return;
        }

        MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aTo see more info on an npc type: /npc info <id>");

        // The counter numbers the lines in the order the map's key set yields them. It is a
        // display position only: with ids "guard" and "shop" the lines read "0 - guard" and "1 -
        // shop".
        int c = 0;

        for(String id : npcManager.getNpcMap().keySet())
        {
            MessageUtil.sendMessage(sender, "&7" + c + " - " + id);
            c++;
        }
    }
}
