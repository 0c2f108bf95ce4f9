/*
 * Deletes one stored command from an NPC by its list position and saves every NPC. args[1] names
 * the NPC and args[2] gives the index. Three checks each return early with a message, so only a
 * valid index reaches removal.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class RemoveCommand extends NpcCommand {

    public RemoveCommand(String name, String permission, List<String> args) {
        super(name, permission, args);
    }

    @Override
    public void onCommand(CommandSender player, String... args) {
        String id = args[1];
        String command = args[2];

        if (npcManager.checkId(id)) {
            MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] " + "&cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        // Text that fails isInt gets a message here rather than reaching Integer.valueOf, which
        // throws on non-numeric input.
        if (!isInt(command)) {
            MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cCommand Id must be an integer!");
            return;
        }

        int commandId = Integer.valueOf(command);
        INpc npc = npcManager.getNpc(id);

        // With three stored commands, the valid ids are 0 to 2, so 3 or -1 is rejected.
        if (commandId < 0 || commandId >= npc.getCommands().size()) {
            MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] &cCommand Id out of bounds!");
            return;
        }

        // An int argument calls List.remove(int index), which removes by position rather than by
        // value.
        npc.getCommands().remove(commandId);
        npcFile.saveNpcs(npcManager.getNpcMap());
        MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aCommand removed from npc!");
    }

    @Override
    public int getMinArgs() {
        return 3;
    }

    @Override
    public int getMaxArgs() {
        return 3;
    }
}
