/*
 * Stores NPCs in a YAML file, one section per NPC id under the Npc key, and rebuilds them through
 * NpcManager on load. saveNpcs writes each NPC's type, name, flags, data names, commands, location
 * and waypoint strings; loadNpcs reads the same keys back, and deleteNpc removes one section. Both
 * writers change the in-memory config and then save the whole file. loadNpcs replaces that config
 * with a fresh read, so edits that were never saved are lost.
 */
package io.github.vallavo.npccommands.storage;

import io.github.vallavo.npccommands.npc.INpc;
import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcManager;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;
import io.github.vallavo.npccommands.utils.NmsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class NpcFile {

    private final File file;

    private FileConfiguration config;

    public NpcFile(final File file) {
        this.file = file;

        // Creates an empty file on first use so the load below reads an empty config; a creation
        // error is only printed, and construction goes on.
        if (!this.file.exists()) {
            try {
                this.file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Only ids present in the map are written; sections for other ids stay in the config and the
     * file as they were.
     */
    public void saveNpcs(final Map<String, INpc> npcs) {
        for (String key : npcs.keySet()) {
            INpc npc = npcs.get(key);

            // Reuses an existing section, so keys in it that are not set below keep their old
            // values.
            ConfigurationSection section = config.getConfigurationSection("Npc." + key);
            if (section == null) {
                section = config.createSection("Npc." + key);
            }

            section.set("NpcType", npc.getNpcType().toString());
            section.set("Name", npc.getName());
            section.set("Invisible", npc.isInvisible());
            section.set("Glowing", npc.isGlowing());

            // Data is stored as enum names, because loadNpcs rebuilds it with NpcData.valueOf,
            // which throws on any name that is not a constant.
            section.set("Data", npc.getNpcDataStrings());
            section.set("Commands", npc.getCommands());

            // The world name comes from the current location, while the coordinates and angles
            // come from the start location.
            section.set("Location.World", npc.getLocation().getWorld().getName());
            section.set("Location.X", npc.getStartLocation().getX());
            section.set("Location.Y", npc.getStartLocation().getY());
            section.set("Location.Z", npc.getStartLocation().getZ());
            section.set("Location.Yaw", npc.getStartLocation().getYaw());
            section.set("Location.Pitch", npc.getStartLocation().getPitch());

            List<Waypoint> waypoints = npc.getWaypoints();
            List<String> waypointStrings = new ArrayList<>();
            for (final Waypoint waypoint : waypoints) {
                // Each waypoint is stored as its toString form, which must stay readable by
                // Waypoint.fromString in loadNpcs.
                waypointStrings.add(waypoint.toString());
            }

            section.set("Waypoints", waypointStrings);
        }

        try {
            // One save after all sections are written; an IOException is printed and the file may
            // keep its old content.
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteNpc(final String id) {
        // Setting a path to null removes the whole section in Bukkit's configuration, and the file
        // is saved at once.
        config.set("Npc." + id, null);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadNpcs(final NpcManager npcManager) {
        // Reloads from disk so the NPCs built here match the file and not unsaved in-memory
        // changes.
        config = YamlConfiguration.loadConfiguration(file);
        ConfigurationSection section = config.getConfigurationSection("Npc");

        // A file with no Npc section loads no NPCs.
        if (section == null) {
            return;
        }

        // getKeys(false) returns only the direct children, which are the NPC ids.
        for (String key : section.getKeys(false)) {
            NpcType npcType = NpcType.match(section.getString(key + ".NpcType"));

            // Skip NPC types the running server version does not support
            if (NmsUtil.getNmsVersion().getNum() < npcType.getNmsVersion().getNum())
                continue;

            // Names must match NpcData constants; valueOf throws on any other name, and the
            // exception is not caught here.
            List<String> dataString = section.getStringList(key + ".Data");
            List<NpcData> npcData = new ArrayList<>();
            for (final String data : dataString) {
                npcData.add(NpcData.valueOf(data));
            }

            List<String> commands = section.getStringList(key + ".Commands");
            String name = section.getString(key + ".Name");

            // Bukkit.getWorld returns null when no loaded world has that name, and the Location
            // then has no world. Yaw and pitch are read as doubles and cast back to float.
            Location location = new Location(Bukkit.getWorld(section.getString(key + ".Location.World"))
                    , section.getDouble(key + ".Location.X")
                    , section.getDouble(key + ".Location.Y")
                    , section.getDouble(key + ".Location.Z")
                    , (float) section.getDouble(key + ".Location.Yaw")
                    , (float) section.getDouble(key + ".Location.Pitch"));

            // getBoolean gives false when the key is missing.
            boolean invisible = section.getBoolean(key + ".Invisible");
            boolean glowing = section.getBoolean(key + ".Glowing");

            List<String> waypointStrings = section.getStringList(key + ".Waypoints");
            List<Waypoint> waypoints = new ArrayList<>();
            for (final String waypointString : waypointStrings) {
                waypoints.add(Waypoint.fromString(waypointString));
            }

            // A ClassNotFoundException from createNpc is printed and the loop moves on to the next
            // id.
            try {
                npcManager.createNpc(key, npcType, npcData, commands, waypoints, name,  location, invisible, glowing);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the config currently held, which each loadNpcs call replaces.
     */
    public FileConfiguration getConfig() {
        return config;
    }
}
