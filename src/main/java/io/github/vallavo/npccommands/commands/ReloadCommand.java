/*
 * Reloads the plugin's state in a fixed order and then confirms to the sender. The live npcs are
 * butchered, the Config values are reloaded, the plugin's config is reloaded, and finally loadNpcs
 * builds the npcs again.
 */
package io.github.vallavo.npccommands.commands;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.storage.Config;
import io.github.vallavo.npccommands.utils.MessageUtil;

import java.util.List;

import org.bukkit.command.CommandSender;

public class ReloadCommand extends NpcCommand
{
    public ReloadCommand(String name, String permission, List<String> args)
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
    public void onCommand(CommandSender sender, String... strings)
    {
        // This runs first, so the npcs already in the world are dealt with before loadNpcs creates
        // the new set.
        npcManager.butcher(true);
        Config.reloadValues();
        NpcCommandsPlugin.getInstance().reloadConfig();
        NpcCommandsPlugin.getInstance().loadNpcs();
        MessageUtil.sendMessage(sender, "&8[&a!&8] &aNpc &8[&a!&8] &aAll Npc's reloaded.");
    }
}
