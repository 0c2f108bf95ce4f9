/*
 * Holds one stop on an npc's path: where to walk, how fast, which way to face on arrival and how
 * many ticks to wait there. Lombok's @Data supplies the accessors, equals/hashCode and the
 * toString whose text fromString parses back.
 */
package io.github.vallavo.npccommands.npc;

import java.io.Serializable;

import lombok.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;

@Data
public class Waypoint implements Serializable {

	private Location location;
	private double walkingSpeed;
	private float endingYaw;
	private float endingPitch;
	private long delayInTicks;

	public Waypoint(Location location, double walkingSpeed, float endingYaw, float endingPitch, long delayInTicks) {
		this.location = location;
		this.walkingSpeed = walkingSpeed;
		this.endingYaw = endingYaw;
		this.endingPitch = endingPitch;
		this.delayInTicks = delayInTicks;
	}

	// Parses the output of toString() back into a Waypoint
	public static Waypoint fromString(String input) {
		// Each field is cut out between its own label and the next, so only text laid out exactly
		// as toString writes it parses; the world name starts at fixed offset 49. A missing label
		// makes substring or parsing throw.
		String worldstring = input.substring(49, input.indexOf("},x"));
		double x = Double.parseDouble(input.substring(input.indexOf("},x=") + 4, input.indexOf(",y=")));
		double y = Double.parseDouble(input.substring(input.indexOf(",y=") + 3, input.indexOf(",z=")));
		double z = Double.parseDouble(input.substring(input.indexOf(",z=") + 3, input.indexOf(",pitch=")));
		float yaw = Float.parseFloat(input.substring(input.indexOf(",yaw=") + 5, input.indexOf("}, walkingSpeed=")));
		// The location text lists pitch before yaw, so pitch ends where ",yaw=" begins.
		float pitch = Float.parseFloat(input.substring(input.indexOf(",pitch=") + 7, input.indexOf(",yaw=")));
		double speed = Double.parseDouble(input.substring(input.indexOf("}, walkingSpeed=") + 16, input.indexOf(", endingYaw=")));
		float endingyaw = Float.parseFloat(input.substring(input.indexOf(", endingYaw=") + 12, input.indexOf(", endingPitch=")));
		float endingpitch = Float.parseFloat(input.substring(input.indexOf(", endingPitch=") + 14, input.indexOf(", delayInTicks=")));
		// The last character is dropped before parsing the delay, matching the closing ")" of the
		// Lombok output.
		long delay = Long.parseLong(input.substring(input.indexOf(", delayInTicks=") + 15, input.length() - 1));
		// Bukkit.getWorld returns null for a world that is not loaded, leaving the Location
		// without a world.
		return new Waypoint(new Location(Bukkit.getWorld(worldstring), x, y, z, yaw, pitch), speed, endingyaw, endingpitch, delay);
	}

}
