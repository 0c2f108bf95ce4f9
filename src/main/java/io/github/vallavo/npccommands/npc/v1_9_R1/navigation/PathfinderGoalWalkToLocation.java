/*
 * Walks an NPC to its current waypoint as a server pathfinder goal. The goal is active while the
 * NPC reports it is navigating; c() starts a scheduler task that calls tick(), and d() cancels
 * those tasks, snaps the NPC onto the waypoint with its ending yaw and pitch, then advances to the
 * next waypoint.
 */
package io.github.vallavo.npccommands.npc.v1_9_R1.navigation;

import io.github.vallavo.npccommands.NpcCommandsPlugin;
import io.github.vallavo.npccommands.npc.v1_9_R1.Npc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_9_R1.Navigation;
import net.minecraft.server.v1_9_R1.PathEntity;
import net.minecraft.server.v1_9_R1.PathfinderGoal;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class PathfinderGoalWalkToLocation extends PathfinderGoal {
	
	private Npc npc;
	private Navigation navigation;
	
	/**
	 * Scheduler task IDs started by c(), kept so d() can cancel each of them.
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
		
		return !this.navigation.n();
		
	}
	
	@Override
	public void c() {
		
		tasks.add(Bukkit.getScheduler().scheduleSyncRepeatingTask(NpcCommandsPlugin.getInstance(), () -> tick(), 0, 0));
		
	}
	
	@Override
	public void d() {
		
		// Cancelled before nextWaypoint(), because tick() reads the current waypoint and would
		// otherwise steer toward the next one.
		for(Integer task : tasks) {
			
			Bukkit.getScheduler().cancelTask(task);
			
		}
		tasks.clear();
		
		Location location = npc.getCurrentWaypoint().getLocation();
		
		// Snap the NPC to the exact location of the waypoint
		npc.setLocation(location.getX(), location.getY(), location.getZ(), npc.getCurrentWaypoint().getEndingYaw(), npc.getCurrentWaypoint().getEndingPitch());
		npc.nextWaypoint();
		
	}
	
	public void tick() {
		
		Location location = npc.getCurrentWaypoint().getLocation();
		double speed = npc.getCurrentWaypoint().getWalkingSpeed();
		
		// The path is rebuilt on every run, so speed or location changes to the current waypoint
		// take effect at once.
		PathEntity pathEntity = this.navigation.a(location.getX(), location.getY(), location.getZ());
		
		this.navigation.a(pathEntity, speed);
		
	}

}
