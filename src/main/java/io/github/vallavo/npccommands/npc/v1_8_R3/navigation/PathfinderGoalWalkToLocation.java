package io.github.vallavo.npccommands.npc.v1_8_R3.navigation;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.v1_8_R3.Npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.Navigation;
import net.minecraft.server.v1_8_R3.PathEntity;
import net.minecraft.server.v1_8_R3.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class PathfinderGoalWalkToLocation extends PathfinderGoal {

    private Npc npc;
    private Navigation navigation;
    private List<Integer> tasks = new ArrayList<>();

    public PathfinderGoalWalkToLocation(Npc npc) {

        this.npc = npc;
        this.navigation = (Navigation) npc.getNavigation();
    }

    // Return true to start walking
    @Override
    public boolean a() {

        // The goal only starts while the NPC reports it is navigating.
        return this.npc.isNavigating();
    }

    // Return true to continue walking
    @Override
    public boolean b() {

        // Keeps running until the navigation reports that it is done.
        return !this.navigation.m();
    }

    // Begin the pathfinding
    @Override
    public void c() {

        // With a period of 0 the task runs every tick and re-plans the path, so a moving or stale
        // path is recomputed. Task ids are kept so that d can cancel them.
        this.tasks.add(Bukkit.getScheduler().scheduleSyncRepeatingTask(NpcCommandsPlugin.getInstance(), () -> {
            this.tick();
        }, 0, 0));
    }

    // Reached Destination, stop the navigation
    @Override
    public void d() {

        // Cancels every task started by c, then forgets their ids.
        for( Integer task : this.tasks ) {
            Bukkit.getScheduler().cancelTask(task);
        }
        this.tasks.clear();

        Location location = this.npc.getCurrentWaypoint().getLocation();
        // Snaps to the exact waypoint location and its ending yaw and pitch before advancing, so
        // that small pathing drift does not build up.
        this.npc.setLocation(location.getX(), location.getY(), location.getZ(), this.npc.getCurrentWaypoint().getEndingYaw(), this.npc.getCurrentWaypoint().getEndingPitch());
        this.npc.nextWaypoint();
    }

    // Run by the repeating task: recomputes the path to the current waypoint
    public void tick() {

        Location location = this.npc.getCurrentWaypoint().getLocation();
        double speed = this.npc.getCurrentWaypoint().getWalkingSpeed();

        PathEntity pathEntity = this.navigation.a(location.getX(), location.getY(), location.getZ());
        this.navigation.a(pathEntity, speed);
    }
}
