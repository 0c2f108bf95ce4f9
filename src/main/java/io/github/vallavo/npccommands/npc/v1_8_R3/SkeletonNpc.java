/*
 * Makes a skeleton NPC that is either normal or wither, depending on the WITHER data flag.
 * initDatawatcher registers the type byte at index 13 as 0, and applyData writes the chosen type
 * and gives the skeleton a matching item.
 */
package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Items;

import org.bukkit.Location;
import org.bukkit.World;

public class SkeletonNpc extends Npc {

    public SkeletonNpc(World world, NpcType npcType, Location location) {
        super(world, npcType, location);
    }
    
    public SkeletonNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location location, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        // Unlike the rabbit and sheep types, this applyData does not call the superclass version
        // first.
        setWither(npcData.contains(NpcData.WITHER));
    }
    
    private void setWither(boolean wither) {
        // Writes 1 for wither and 0 otherwise. Equipment slot 0 then gets a stone sword for a
        // wither skeleton and a bow for a normal one.
        datawatcher.watch(13, (byte)(wither ? 1 : 0));
        if(wither) {
            setEquipment(0, new ItemStack(Items.STONE_SWORD));
        }else{
            setEquipment(0, new ItemStack(Items.BOW));
        }
    }

    @Override
    protected void initDatawatcher() {
        datawatcher.a(13, new Byte((byte)0)); //Skeleton type
    }
}
