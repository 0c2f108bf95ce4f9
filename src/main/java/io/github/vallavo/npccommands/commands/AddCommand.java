/*
 * Appends a text command to an NPC's command list and saves every NPC. The id comes from args[1],
 * and args[2] onward are joined into one line. That line is added to the list from getNpc, and the
 * full map is written through npcFile.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class AddCommand extends NpcCommand {

    public AddCommand(String name, String permission, List<String> args) {
        super(name, permission, args);
    }

    @Override
    public void onCommand(CommandSender player, String... args) {
        String id = args[1];
        String command = args[2];

        // When checkId returns true, the command stops here with an error before getNpc is
        // reached.
        if (npcManager.checkId(id)) {
            MessageUtil.sendMessage(player, "&8[&c!&8] &cNpc &8[&c!&8] " + "&cAn Npc with id &f" + id + " &cdoes not exist.");
            return;
        }

        // Remaining arguments are joined into one command line
        for (int i = 3; i < args.length; i++) {
            // For args {x, guard, say, hi}, the stored line is "say hi".
            command += " " + args[i];
        }

        INpc npc = npcManager.getNpc(id);

        npc.getCommands().add(command);
        npcFile.saveNpcs(npcManager.getNpcMap());
        MessageUtil.sendMessage(player, "&8[&a!&8] &aNpc &8[&a!&8] &aCommand added to npc!");
    }

    @Override
    public int getMinArgs() {
        return 3;
    }

    @Override
    public int getMaxArgs() {
        return 0;
    }
}
