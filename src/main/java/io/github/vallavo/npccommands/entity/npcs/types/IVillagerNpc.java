package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A villager NPC that can be a baby; the profession method takes no value.
 */
public interface IVillagerNpc extends IAgeableNpc {

	/**
	 * Sets the NPC's profession
	 */
	public void setNpcProfession();
	
}
