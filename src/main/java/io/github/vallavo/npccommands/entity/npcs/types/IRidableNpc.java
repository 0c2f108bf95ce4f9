package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * An NPC that can be shown with or without a saddle.
 */
public interface IRidableNpc extends INpc {

	/**
	 * @param saddled - Whether or not the NPC should be saddled
	 */
	public void setNpcSaddled(boolean saddled);
	
}
