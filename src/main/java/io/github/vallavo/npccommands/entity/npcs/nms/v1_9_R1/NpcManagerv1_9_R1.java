/*
 * Keeps an in-memory registry of spawned NPCs keyed by their unique id, builds the concrete NPC
 * object for each supported mob type, and writes or removes NPC settings in the plugin's YAML NPC
 * file. The map npcList is the only shared state: addNpc and deleteNpc change it, and getNpcs and
 * both getNpc overloads read it. createNpc does not register what it builds, so a caller must pass
 * the result to addNpc before any lookup can find it. saveNpc and deleteNpcFromConfig each reload
 * the whole file from disk, change the keys under "Npc.<id>", and save it straight away. That
 * means edits made to the file between calls are kept rather than overwritten by a stale copy.
 */
package io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.entity.npcs.DataType;
import io.github.vallavo.npccommands.entity.npcs.INpcManager;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.BatNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.BlazeNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.CaveSpiderNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ChickenNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.CowNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.CreeperNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.EnderDragonNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.EndermanNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.EndermiteNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.GhastNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.GuardianNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.HorseNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.IronGolemNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.MagmaCubeNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.MooshroomNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.OcelotNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.PigNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.RabbitNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SheepNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ShulkerNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SilverfishNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SkeletonNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SlimeNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SnowGolemNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.SquidNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.VillagerNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.WitchNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.WitherNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.WolfNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ZombieNpc;
import io.github.vallavo.npccommands.entity.npcs.nms.v1_9_R1.npc.ZombiePigmanNpc;
import io.github.vallavo.npccommands.entity.npcs.types.INpc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.metadata.FixedMetadataValue;

public class NpcManagerv1_9_R1 implements INpcManager {

    /**
     * Registry of live NPCs, keyed by the value of INpc.getUniqueId(). Keys are unique, so at most
     * one NPC per id is reachable through this manager.
     */
    private HashMap<String, INpc> npcList = new HashMap<>();

    @Override
    public void addNpc(INpc npc) {
        // Putting an id that is already present replaces the earlier entry without despawning it.
        // The older NPC then stays in the world but can no longer be found or deleted through this
        // manager.
        this.npcList.put(npc.getUniqueId(), npc);
    }

    @Override
    public void deleteNpc(String npcUniqueID) {
        // The id must already be registered. The value returned by remove is used directly, so an
        // unknown id gives null and the despawn call throws a NullPointerException.
        INpc npc = this.npcList.remove(npcUniqueID);
        npc.despawn();
    }

    @Override
    public List<INpc> getNpcs() {
        // Builds a new list on each call, so callers may change it without touching the registry.
        // The order follows HashMap iteration, not the order in which NPCs were added.
        List<INpc> npcs = new ArrayList<>();
        for(String i : this.npcList.keySet()){
            npcs.add(this.npcList.get(i));
        }
        return npcs;
    }

    @Override
    public INpc getNpc(String npcUniqueID) {
        return this.npcList.get(npcUniqueID);
    }

    @Override
    public INpc getNpc(Entity entity) {
        // Linear scan over a fresh copy of all NPCs, comparing each NPC's Bukkit entity with the
        // given entity by equals. The cost grows with the number of registered NPCs, and null is
        // returned when none matches.
        for(INpc npc : getNpcs()){
            if(npc.getBukkitEntity().equals(entity)){
                return npc;
            }
        }
        return null;
    }

    @Override
    public INpc createNpc(Object npcType, World world, String npcUniqueId, String npcName, ArrayList<String> commands, Location spawnLocation, boolean invisible, boolean runCommandThroughPlayer) {
        // The caller must pass an NpcType1_9_R1 constant. Any other object throws a
        // ClassCastException here, and a null type makes the switch below throw a
        // NullPointerException.
        NpcType1_9_R1 type = (NpcType1_9_R1)npcType;
        INpc npc = null;
        // Each case forwards the same seven arguments to the constructor of the matching NPC
        // class. A constant with no case here leaves npc null, so the method returns null for that
        // type.
        switch (type){
            case CREEPER:
                npc = new CreeperNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SKELETON:
                npc = new SkeletonNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SPIDER:
                npc = new SpiderNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case ZOMBIE:
                npc = new ZombieNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SLIME:
                npc = new SlimeNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case GHAST:
                npc = new GhastNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case ZOMBIE_PIGMAN:
                npc = new ZombiePigmanNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case ENDERMAN:
                npc = new EndermanNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case CAVE_SPIDER:
                npc = new CaveSpiderNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SILVERFISH:
                npc = new SilverfishNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case BLAZE:
                npc = new BlazeNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case MAGMA_CUBE:
                npc = new MagmaCubeNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case ENDER_DRAGON:
                npc = new EnderDragonNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case WITHER:
                npc = new WitherNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case WITCH:
                npc = new WitchNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case ENDERMITE:
                npc = new EndermiteNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case GUARDIAN:
                npc = new GuardianNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SHULKER:
                npc = new ShulkerNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case BAT:
                npc = new BatNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case PIG:
                npc = new PigNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SHEEP:
                npc = new SheepNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case COW:
                npc = new CowNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case CHICKEN:
                npc = new ChickenNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SQUID:
                npc = new SquidNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case WOLF:
                npc = new WolfNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case MOOSHROOM:
                npc = new MooshroomNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case SNOW_GOLEM:
                npc = new SnowGolemNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case OCELOT:
                npc = new OcelotNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case IRON_GOLEM:
                npc = new IronGolemNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case HORSE:
                npc = new HorseNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case RABBIT:
                npc = new RabbitNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
            case VILLAGER:
                npc = new VillagerNpc(world, npcUniqueId, npcName, commands, spawnLocation, invisible, runCommandThroughPlayer);
                break;
        }
        // Only a successfully built NPC gets the metadata tag. The null result for an unhandled
        // type is returned untouched.
        if(npc != null){
            // Tags the underlying Bukkit entity with metadata under the key "npc", owned by the
            // plugin instance, so code holding only an Entity can check for the tag.
            npc.getBukkitEntity().setMetadata("npc", new FixedMetadataValue(NpcCommandsPlugin.getInstance(), "npc"));
        }
        return npc;
    }

    @Override
    public void saveNpc(INpc npc) {
        // The NPC's current location is read once here and reused for all six location keys
        // written below.
        Location location = npc.getLocation();
        List<String> dataTypes = new ArrayList<>();
        // Each DataType is stored by its toString() form, giving the YAML file a plain list of
        // strings under "Data".
        for(DataType type : npc.getDataTypes()){
            dataTypes.add(type.toString());
        }
        // Loads the current file contents so that other NPCs already saved there are kept when
        // this one is written back.
        FileConfiguration config = YamlConfiguration.loadConfiguration(NpcCommandsPlugin.getInstance().getNpcFile());
        // Stores the class's simple name with "Npc" removed. CreeperNpc is saved as "Creeper", and
        // ZombiePigmanNpc as "ZombiePigman". String.replace removes every "Npc" in the name, not only
        // the suffix.
        config.set("Npc." + npc.getUniqueId() + ".NpcType" , npc.getClass().getSimpleName().replace("Npc", ""));
        // All keys sit under "Npc.<uniqueId>". For example, an NPC with id "abc" gets
        // "Npc.abc.Name" and "Npc.abc.Location.X". Saving the same NPC again overwrites those
        // values in place.
        config.set("Npc." + npc.getUniqueId() + ".Name" , npc.getName());
        config.set("Npc." + npc.getUniqueId() + ".Invisible", npc.isInvisible());
        config.set("Npc." + npc.getUniqueId() + ".RunCommandThroughPlayer", npc.shouldRunCommandThroughPlayer());
        config.set("Npc." + npc.getUniqueId() + ".Data", dataTypes);
        config.set("Npc." + npc.getUniqueId() + ".Commands", npc.getCommands());
        // The location must have a world, because its name is what gets stored and getWorld() is
        // dereferenced directly. Coordinates are stored as doubles, while yaw and pitch are
        // floats.
        config.set("Npc." + npc.getUniqueId() + ".Location.World", location.getWorld().getName());
        config.set("Npc." + npc.getUniqueId() + ".Location.X", location.getX());
        config.set("Npc." + npc.getUniqueId() + ".Location.Y", location.getY());
        config.set("Npc." + npc.getUniqueId() + ".Location.Z", location.getZ());
        config.set("Npc." + npc.getUniqueId() + ".Location.Yaw", location.getYaw());
        config.set("Npc." + npc.getUniqueId() + ".Location.Pitch", location.getPitch());
        // A failed save only prints the stack trace. The method still returns normally, so the
        // caller is not told that the file on disk was left unchanged.
        try {
            config.save(NpcCommandsPlugin.getInstance().getNpcFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteNpcFromConfig(INpc npc) {
        // Reloads the file from disk so that only this NPC's section is removed and every other
        // saved NPC is kept.
        FileConfiguration config = YamlConfiguration.loadConfiguration(NpcCommandsPlugin.getInstance().getNpcFile());
        // Setting the path "Npc.<uniqueId>" to null removes that NPC's whole section, including
        // its nested Location keys. Removing an id that was never saved has no effect on the other
        // entries.
        config.set("Npc." + npc.getUniqueId(), null);
        // The file is written before the emptiness check below, so it is saved first and then
        // possibly deleted. As in saveNpc, an IOException is only printed.
        try {
            config.save(NpcCommandsPlugin.getInstance().getNpcFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Checked after the save, on the config that is still in memory. If no key is left under
        // "Npc" at that point, the empty NPC file is deleted.
        if(config.contains("Npc")){
            if(config.getConfigurationSection("Npc").getKeys(false).size() == 0){
               NpcCommandsPlugin.getInstance().getNpcFile().delete();
            }
        }
    }
}
