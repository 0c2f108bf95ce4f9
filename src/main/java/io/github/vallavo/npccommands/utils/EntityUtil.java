package io.github.vallavo.npccommands.utils;

/**
 * Util for setting / calculating information about entities without direct access
 *
 */
public class EntityUtil {
	
	/**
	 * Get the yaw of a entity clamped between -180F and 180F
	 * 
	 * @param yaw The altered yaw that can be greater / less than -180F & 180F
	 * @return The clamped yaw
	 */
	public static float clampYaw(float yaw) {
		while(yaw < -180F) yaw += 360F;
		while(yaw >= 180F) yaw -= 360F;
		// Result lies in [-180, 180): 190 becomes -170, and 180 itself becomes -180.
		return yaw;
	}
}
