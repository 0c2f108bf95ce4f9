package io.github.vallavo.npccommands.npc;

/**
 * The equipment of an npc. Only kept in a field of the v1_8_R3 npcs, through a getter and a
 * setter; it holds nothing yet.
 */
public class NpcEquipment {

}
