// Stand-in of the Minecraft 1.9 (v1_9_R1) server's mob (the host cannot be had here): goal
// selectors and navigation on the shared core.
package net.minecraft.server.v1_9_R1;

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
     * Whether the mob stays in the world with no player near.
     */
    public boolean isPersistent() {
        return false;
    }

    /**
     * A check against a player that the plug-in's entities override; nothing here calls it.
     */
    public boolean a(EntityHuman human) {
        return false;
    }

    /**
     * A player's right-click with that hand.
     */
    public boolean a(EntityHuman human, EnumHand hand, ItemStack stack) {
        return false;
    }
}
