package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A creeper NPC that can be shown as charged.
 */
public interface ICreeperNpc extends IMonsterNpc {
	
	/**
	 * @param powered - Whether or not the NPC should have an electricity effect
	 */
	public void setNpcCharged(boolean powered);
}
