/*
 * Monster NPC type that adds a switch for a wither form.
 */
package io.github.vallavo.npccommands.entity.npcs.types;

public interface ISkeletonNpc extends IMonsterNpc {

    public void setNpcWither(boolean isWither);
    
}
