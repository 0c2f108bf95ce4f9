package io.github.vallavo.npccommands.npc.v1_9_R2.navigation;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.v1_9_R2.Npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_9_R2.Navigation;
import net.minecraft.server.v1_9_R2.PathEntity;
import net.minecraft.server.v1_9_R2.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * Goal that walks the NPC to its current waypoint, then snaps it onto the exact spot and advances.
 */
public class PathfinderGoalWalkToLocation extends PathfinderGoal {

    private Npc npc;

    private Navigation navigation;

    /**
     * Ids of the repeating tasks started by c(); all are cancelled together in d().
     */
    private List<Integer> tasks = new ArrayList<>();

    public PathfinderGoalWalkToLocation(final Npc npc) {
        this.npc = npc;
        this.navigation = (Navigation) npc.getNavigation();
    }

    // Whether the goal should start
    @Override
    public boolean a() {
        return npc.isNavigating();
    }

    // Whether the goal should keep running: until the navigation is done
    @Override
    public boolean b() {
        return !navigation.n();
    }

    // Goal start: keep re-pathing to the current waypoint every tick
    @Override
    public void c() {
        // A delay and period of 0 runs the re-path every server tick while the goal is active.
        tasks.add(Bukkit.getScheduler().scheduleSyncRepeatingTask(NpcCommandsPlugin.getInstance(), () -> {
            this.tick();
        }, 0, 0));
    }

    // Goal end: snap to the waypoint and advance to the next one
    @Override
    public void d() {
        for (Integer task : tasks) {
            Bukkit.getScheduler().cancelTask(task);
        }
        tasks.clear();

        Location location = npc.getCurrentWaypoint().getLocation();
        // Sets the exact waypoint position and ending yaw/pitch, since navigation alone may stop
        // short of it.
        npc.setLocation(location.getX(), location.getY(), location.getZ(), npc.getCurrentWaypoint().getEndingYaw(), npc.getCurrentWaypoint().getEndingPitch());

        // Advancing must follow the snap, which reads the waypoint that was just reached.
        npc.nextWaypoint();
    }

    public void tick() {
        Location location = npc.getCurrentWaypoint().getLocation();
        double speed = npc.getCurrentWaypoint().getWalkingSpeed();

        PathEntity pathEntity = navigation.a(location.getX(), location.getY(), location.getZ());
        navigation.a(pathEntity, speed);
    }
}
