package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * An NPC that takes a color; the method takes no value.
 */
public interface IColorNpc extends INpc {
	
	/**
	 * Sets the NPC's color
	 */
	public void setNpcColor();
	
}
