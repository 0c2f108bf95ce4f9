/*
 * Holds plugin settings in static fields that any class can read, filled from the plugin's config
 * by reloadValues.
 */
package io.github.vallavo.npccommands.storage;

import io.github.vallavo.npccommands.NpcCommandsPlugin;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    public static long COMMAND_RUN_DELAY;

    public static List<String> CHESTCOMMANDS_LIST;

    public static List<String> DELUXECOMMANDS_LIST;

    public static String SEND_COMMAND;

    /**
     * Rereads the config file from disk before copying, so edits made while the server runs take
     * effect; until the first call, the fields keep Java defaults of 0 and null.
     */
    public static void reloadValues() {
        NpcCommandsPlugin.getInstance().reloadConfig();
        FileConfiguration config = NpcCommandsPlugin.getInstance().getConfig();

        COMMAND_RUN_DELAY = config.getLong("CommandRunDelay");

        CHESTCOMMANDS_LIST = config.getStringList("ChestCommandsList");

        DELUXECOMMANDS_LIST = config.getStringList("DeluxeCommandsList");

        SEND_COMMAND = config.getString("BungeeSendToServerCommand");
    }
}
