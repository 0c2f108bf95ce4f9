package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * An ocelot NPC that can be a baby, with an int cat type.
 */
public interface IOcelotNpc extends IAgeableNpc {

	/**
	 * @param catType - The cat type of the NPC
	 */
	public void setNpcCatType(int catType);
	
}
