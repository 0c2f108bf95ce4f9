package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A wither NPC that can be shown with or without a shield.
 */
public interface IWitherNpc extends IMonsterNpc {
	
	/**
	 * @param shield - Whether or not the NPC has a shield
	 */
	public void setNpcShield(boolean shield);
}
