// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's mob (the host cannot be had here).
// Goal selectors and navigation on the shared core.
package net.minecraft.server.v1_9_R2;

public abstract class EntityInsentient extends EntityLiving {

    public PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    public boolean canPickUpLoot;
    private final Navigation navigation = new Navigation(this);

    public EntityInsentient(World world) {
        super(world);
        mob(goalSelector, targetSelector, navigation);
    }

    public Navigation getNavigation() {
        return navigation;
    }

    /**
     * A player's right-click with that hand.
     */
    public boolean a(EntityHuman human, EnumHand hand, ItemStack stack) {
        return false;
    }
}
