/*
 * Moves an NPC toward its current waypoint as a goal inside the server's pathfinding system. The
 * goal reports whether it can run from the NPC's navigating state and keeps running while the
 * navigation's n() call is false. c() starts a repeating Bukkit task that re-plans the path every
 * run, and d() cancels those tasks. d() then snaps the NPC onto the waypoint with its ending yaw
 * and pitch and moves on to the next waypoint.
 */
package io.github.vallavo.npccommands.npc.v1_10_R1.navigation;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.v1_10_R1.Npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_10_R1.Navigation;
import net.minecraft.server.v1_10_R1.PathEntity;
import net.minecraft.server.v1_10_R1.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class PathfinderGoalWalkToLocation extends PathfinderGoal {

	private Npc npc;
	private Navigation navigation;
	
	/**
	 * Scheduler ids of the repeating tick tasks started by c(), kept so that d() can cancel every
	 * one of them.
	 */
	private List<Integer> tasks = new ArrayList<Integer>();
	
	public PathfinderGoalWalkToLocation(Npc npc) {
		this.npc = npc;
		this.navigation = (Navigation) npc.getNavigation();
	}
	
	@Override
	public boolean a() {
		return npc.isNavigating();
	}
	
	@Override
	public boolean b() {
		// Inverts navigation.n(), so this becomes false as soon as that call reports true.
		return !navigation.n();
	}
	
	@Override
	public void c() {
		// Runs tick() on the main server thread with no initial delay, and stores the returned
		// task id for cancellation in d().
		tasks.add(Bukkit.getScheduler().scheduleSyncRepeatingTask(NpcCommandsPlugin.getInstance(),()-> tick(), 0, 0));
	}
	
	@Override
	public void d() {
		// Tasks are cancelled before the snap and the waypoint advance, so no later tick re-plans
		// a path toward the waypoint being left.
		for(Integer task : tasks) {
			Bukkit.getScheduler().cancelTask(task);
		}
		tasks.clear();
		Location location = npc.getCurrentWaypoint().getLocation();
		// Places the NPC exactly on the waypoint with its final facing, wherever the walk actually
		// stopped.
		npc.setLocation(location.getX(), location.getY(), location.getZ(), npc.getCurrentWaypoint().getEndingYaw(), npc.getCurrentWaypoint().getEndingPitch());
		// Advances only after the snap, so the location and angles above come from the waypoint
		// just reached.
		npc.nextWaypoint();
	}
	
	public void tick() {
		Location location = npc.getCurrentWaypoint().getLocation();
		double speed = npc.getCurrentWaypoint().getWalkingSpeed();
		// Plans a fresh path from the NPC's current position on every run, then applies it at the
		// waypoint's own walking speed.
		PathEntity pathEntity = navigation.a(location.getX(), location.getY(), location.getZ());
		navigation.a(pathEntity, speed);
	}
}
