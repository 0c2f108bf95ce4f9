package io.github.vallavo.npccommands.entity.npcs.types;

/**
 * A horse NPC that can be a baby, with int type and variant values.
 */
public interface IHorseNpc extends IAgeableNpc {

	/**
	 * @param horseType - The horse type of the NPC
	 */
    public void setNpcHorseType(final int horseType);

    /**
     * @param horseVariantType - The horse variant of the NPC
     */
    public void setNpcHorseVariantType(final int horseVariantType);
}
