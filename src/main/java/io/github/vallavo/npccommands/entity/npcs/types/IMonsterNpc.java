package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * Has no methods of its own and only marks an NPC as a monster.
 */
public interface IMonsterNpc extends INpc {

	// Marks an NPC as a monster entity
	
}
