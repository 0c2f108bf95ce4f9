package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A guardian NPC that can be shown as an elder.
 */
public interface IGuardianNpc extends IMonsterNpc {
	
	/**
	 * @param isElder - Whether or not the NPC is an elder guardian
	 */
	public void setNpcElder(boolean isElder);
}
