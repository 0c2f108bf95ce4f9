/*
 * Chooses a skeleton variant from the NPC's data flags, stores its ordinal in an integer data
 * watcher entry and gives the NPC a matching main-hand item. applyData picks the variant, and
 * setType both writes the entry and equips the item, so the variant and the held item always
 * change together. initDatawatcher registers the entry with 0.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R1.DataWatcher;
import net.minecraft.server.v1_9_R1.DataWatcherObject;
import net.minecraft.server.v1_9_R1.DataWatcherRegistry;
import net.minecraft.server.v1_9_R1.EnumItemSlot;
import net.minecraft.server.v1_9_R1.Item;
import net.minecraft.server.v1_9_R1.ItemStack;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Skeleton;

/**
 * This represents Bukkit's Skeleton, for 1.9 servers.
 */
public class SkeletonNpc extends Npc {

    private static final DataWatcherObject<Integer> TYPE
            = DataWatcher.a(SkeletonNpc.class, DataWatcherRegistry.b);
    
    public SkeletonNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }

    public SkeletonNpc(World world, NpcType npcType, List<NpcData> npcData,
                       List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        // WITHER is checked before STRAY, so a list containing both yields WITHER; NORMAL is the
        // fallback when neither flag is present.
        Skeleton.SkeletonType type = null;
        
        if(npcData.contains(NpcData.WITHER))
            type = Skeleton.SkeletonType.WITHER;
        else if(npcData.contains(NpcData.STRAY))
            type = Skeleton.SkeletonType.STRAY;
        else type = Skeleton.SkeletonType.NORMAL;
        
        setType(type);
    }
    
    private void setType(Skeleton.SkeletonType type) {
        // Stores the Skeleton.SkeletonType ordinal, so the value is tied to that enum's
        // declaration order.
        this.datawatcher.set(TYPE, type.ordinal());
        
        // The held item is fetched from Item.REGISTRY by numeric id, one id for WITHER and another
        // for every other variant, and a new ItemStack is built on each call.
        if(type.equals(Skeleton.SkeletonType.WITHER)) {
            setEquipment(EnumItemSlot.MAINHAND, new ItemStack(
                    Item.REGISTRY.getId(272)));
        } else {
            setEquipment(EnumItemSlot.MAINHAND, new ItemStack(
                    Item.REGISTRY.getId(261)));
        }
    }

    @Override
    protected void initDatawatcher() {
        this.datawatcher.register(TYPE, 0);
    }
}
