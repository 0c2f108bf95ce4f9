package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A zombie NPC that can be a baby and a villager zombie.
 */
public interface IZombieNpc extends IAgeableNpc, IMonsterNpc {
	
	/**
	 * @param villager - Whether or not the NPC is a villager zombie
	 */
	public void setNpcVillager(boolean villager);

}
