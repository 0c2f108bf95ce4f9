/*
 * Deletes one entry from an npc's command list by its position and saves all npcs. The command
 * takes exactly three arguments. Its checks run in order: the npc id must exist, the command id
 * must pass isInt, and the index must fall inside the list, with each failure replying and
 * returning.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class RemoveCmdCommand extends NpcCommand
{
    public RemoveCmdCommand(String name, String permission, List<String> args)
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
        String command = strings[2];

        if(npcManager.checkId(id))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        // Integer.valueOf throws NumberFormatException on text that is not a number, so the isInt
        // guard must run before it.
        if(!isInt(command))
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cCommand Id must be an integer!");
            return;
        }

        int commandId = Integer.valueOf(command);

        INpc npc = npcManager.getNpc(id);

        // Valid positions are 0 to size minus 1. With three commands, "2" is accepted and "3" or
        // "-1" is rejected.
        if(commandId < 0 || commandId >= npc.getCommands().size())
        {
            MessageUtil.sendMessage(sender, "&8[&c!&8] &cNpc &8[&c!&8] &cCommand Id out of bounds!");
            return;
        }

        // commandId is an int, so List.remove(int) removes by position rather than by value. Later
        // entries shift down: removing 1 from [a, b, c] leaves [a, c], where c now has id 1.
        npc.getCommands().remove(commandId);
        npcFile.saveNpcs(npcManager.getNpcMap());
        MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aCommand removed from npc!");
    }
}
