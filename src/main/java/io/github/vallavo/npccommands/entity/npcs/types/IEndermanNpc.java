package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * An enderman NPC that can be shown screaming.
 */
public interface IEndermanNpc extends IMonsterNpc {
	
	/**
	 * @param angry - Whether or not the NPC is screaming
	 */
	public void setNpcScreeming(boolean angry);
	
}
