/*
 * Replaces an npc's data list with the data names given after the id, then applies it and saves
 * all npcs. With only the id given, the list is replaced by an empty one instead. Each name is
 * resolved through NpcData.match, and names it returns null for are skipped silently.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class SetDataCommand extends NpcCommand
{

    public SetDataCommand(String name, String permission, List<String> args)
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
        // strings[1] is the npc id. Data names start at index 2.
        String id = strings[1];

        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        INpc npc = npcManager.getNpc(id);

        // With no data names given, all data is cleared and saved.
        if(strings.length == 2)
        {
            // The new list must be set before applyData so that the npc is applied with the
            // cleared data.
            npc.setNpcData(new ArrayList<>());
            npc.applyData();
            npcFile.saveNpcs(npcManager.getNpcMap());
            MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aAll data types cleared.");
            return;
        }

        // The existing data is replaced by this new list, not added to. For "setdata 4 a b", where
        // only "a" matches, the npc ends up with just that one entry.
        List<NpcData> npcData = new ArrayList<>();

        for(int i = 2; i < strings.length; i++)
        {
            NpcData data = NpcData.match(strings[i]);

            if(data != null)
                npcData.add(NpcData.match(strings[i]));
        }

        // If no name matched, the list is empty here and the npc ends up with no data, although
        // the reply still reports success.
        npc.setNpcData(npcData);
        npc.applyData();
        npcFile.saveNpcs(npcManager.getNpcMap());
        MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aAdded all valid data types.");
    }
}
