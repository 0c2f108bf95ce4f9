// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's mob (the host cannot be had here).
// Goal selectors and navigation on the shared core.
package net.minecraft.server.v1_8_R3;

public abstract class EntityInsentient extends EntityLiving {

    public PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    public boolean canPickUpLoot;
    private final Navigation navigation = new Navigation(this);
    private final ItemStack[] equipment = new ItemStack[5];

    public EntityInsentient(World world) {
        super(world);
        mob(goalSelector, targetSelector, navigation);
    }

    public Navigation getNavigation() {
        return navigation;
    }

    /**
     * A player's right-click.
     */
    public boolean a(EntityHuman human) {
        return false;
    }

    /**
     * Slot 0 is the held item, 1 to 4 the armour.
     */
    public void setEquipment(int slot, ItemStack stack) {
        equipment[slot] = stack;
    }
}
