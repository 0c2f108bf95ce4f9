/*
 * Sets an npc's name from every argument after the id, joined with single spaces, or sets it to an
 * empty string when no name words follow. All npcs are saved in both cases.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class SetNameCommand extends NpcCommand
{
    public SetNameCommand(String name, String permission, List<String> args)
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
        return 0;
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

        // Index 2 is the first name word, so more than two arguments means a name was given.
        if(strings.length > 2)
        {
            String name = strings[2];
            int c = 0;

            // Join every argument after the first name word, separated by spaces
            for(String arg : strings)
            {
                // Only indexes above 2 are appended, because index 2 already starts the name. For
                // [setname, 7, Old, Bob] the loop adds " Bob" at c = 3, which gives "Old Bob".
                if(c > 2)
                    name += " " + arg;
                c++;
            }

            npc.setName(name);
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc name edited.");
        }
        else
        {
            // With only the id given, the name is set to the empty string rather than left
            // unchanged.
            npc.setName("");
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aNpc name removed.");
        }

        npcFile.saveNpcs(npcManager.getNpcMap());
    }
}
