package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * An NPC that can be shown as either a baby or an adult.
 */
public interface IAgeableNpc extends INpc {
	
	/**
	 * @param isBaby - Whether or not the NPC should be a baby
	 */
	public void setNpcBaby(boolean isBaby);
	
}
