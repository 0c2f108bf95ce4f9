package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A slime NPC whose size is set with an int.
 */
public interface ISlimeNpc extends IMonsterNpc {
	
	/**
	 * @param size - The slime size
	 */
	public void setNpcSize(final int size);

}
