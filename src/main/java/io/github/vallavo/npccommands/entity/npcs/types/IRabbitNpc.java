package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A rabbit NPC that can be a baby, with an int rabbit type.
 */
public interface IRabbitNpc extends IAgeableNpc {

	/**
	 * @param rabbitType - The rabbit type of the NPC
	 */
    public void setNpcRabbitType(int rabbitType);

}
