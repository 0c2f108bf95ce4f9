package io.github.vallavo.npccommands.npc.v1_8_R3;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Items;

import org.bukkit.Location;
import org.bukkit.World;

public class PigZombieNpc extends Npc {

    public PigZombieNpc(World world, NpcType npcType, Location startLocation) {
        super(world, npcType, startLocation);
    }

    public PigZombieNpc(World world, NpcType npcType, List<NpcData> npcData, List<String> commands, List<Waypoint> waypoints, String name, Location startLocation, boolean invisible, boolean glowing) {
        super(world, npcType, npcData, commands, waypoints, name, startLocation, invisible, glowing);
    }

    /**
     * Apply NpcData
     */
    @Override
    public void applyData() {
        // Does not call super.applyData, which is empty in Npc.
        setBaby(npcData.contains(NpcData.BABY));
        setVillager(npcData.contains(NpcData.VILLAGER));

        // Slot 0 is always given a golden sword, whatever the NpcData.
        setEquipment(0, new ItemStack(Items.GOLDEN_SWORD));
    }


    /**
     * Set whether or not the Pig Zombie is a baby
     * @param flag - Whether or not baby
     */
    private void setBaby(boolean flag) {
        datawatcher.watch(12, (byte)(flag == true ? 1 : 0));
    }

    /**
     * Set whether or not the Pig Zombie is a villager
     * @param flag = Whether or not villager
     */
    private void setVillager(boolean flag) {
        datawatcher.watch(13, (byte)(flag == true ? 1 : 0));
    }

    /**
     * Initialize the DataWatcher
     */
    @Override
    protected void initDatawatcher() {
        // Registers indices 12 and 13 for setBaby and setVillager. Npc is the direct parent and
        // declares initDatawatcher abstract, so there is no super call here.
        datawatcher.a(12, new Byte((byte)0));
        datawatcher.a(13, new Byte((byte)0));
    }
}
