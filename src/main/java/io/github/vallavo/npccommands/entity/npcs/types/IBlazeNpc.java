package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A blaze NPC whose burning look can be turned on or off.
 */
public interface IBlazeNpc extends IMonsterNpc {
	
	/**
	 * @param onFire - Whether or not the NPC should be on fire
	 */
	public void setNpcOnFire(boolean onFire);
}
