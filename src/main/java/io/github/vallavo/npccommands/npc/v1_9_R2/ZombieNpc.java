/*
 * Zombie NPC that maps its data flags onto zombie metadata: a baby flag and a villager-profession
 * number. applyData runs the parent's data handling and then writes both keys every time, so
 * removing a flag and reapplying resets the value. initDatawatcher registers both keys with
 * plain-adult defaults.
 */
package io.github.vallavo.npccommands.npc.v1_9_R2;

import io.github.vallavo.npccommands.npc.NpcData;
import io.github.vallavo.npccommands.npc.NpcType;
import io.github.vallavo.npccommands.npc.Waypoint;

import java.util.List;

import net.minecraft.server.v1_9_R2.DataWatcher;
import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Villager;

public class ZombieNpc extends Npc {

    /**
     * Metadata keys for baby state and villager profession; 0 in the profession key means a plain
     * zombie.
     */
    private static final DataWatcherObject<Boolean> BABY = DataWatcher.a(ZombieNpc.class, DataWatcherRegistry.h);
    private static final DataWatcherObject<Integer> VILLAGER_PROFESSION = DataWatcher.a(ZombieNpc.class, DataWatcherRegistry.b);

    public ZombieNpc(final World world,
                     final NpcType npcType,
                     final Location location)
    {
        super(world, npcType, location);
    }

    public ZombieNpc(final World world,
                     final NpcType npcType,
                     final List<NpcData> npcData,
                     final List<String> commands,
                     final List<Waypoint> waypoints,
                     final String name,
                     final Location location,
                     final boolean invisible,
                     final boolean glowing)
    {
        super(world, npcType, npcData, commands, waypoints, name, location, invisible, glowing);
    }

    @Override
    public void applyData() {
        super.applyData();

        // Writes true or false on every call, so a zombie loses baby state when BABY is no longer
        // in the data.
        datawatcher.set(BABY, npcData.contains(NpcData.BABY));
        // Any VILLAGER flag always gives the librarian profession; no other profession is chosen
        // here.
        if (npcData.contains(NpcData.VILLAGER)) {
            setProfession(Villager.Profession.LIBRARIAN);
        } else {
            // Resets to 0 so a zombie that was a villager before turns back into a plain zombie.
            datawatcher.set(VILLAGER_PROFESSION, 0);
        }
    }

    private void setProfession(final Villager.Profession profession) {
        // Sends the enum ordinal plus one, as 0 is the plain zombie, so reordering
        // Villager.Profession changes what the client shows.
        datawatcher.set(VILLAGER_PROFESSION, profession.ordinal() + 1);
    }

    @Override
    protected void initDatawatcher() {
        // Both keys start as a plain adult zombie until applyData sets them.
        datawatcher.register(BABY, false);
        datawatcher.register(VILLAGER_PROFESSION, 0);
    }
}
