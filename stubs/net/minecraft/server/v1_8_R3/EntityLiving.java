// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's living entity (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

public abstract class EntityLiving extends Entity {

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    protected void travel(float strafe, float forward) {
        g(strafe, forward);
    }

    /**
     * Moves the entity on its way.
     */
    public void g(float strafe, float forward) {
        walk();
    }

    /**
     * Head yaw.
     */
    public void f(float yaw) {
        headYaw = yaw;
    }

    /**
     * Body yaw.
     */
    public void g(float yaw) {
        bodyYaw = yaw;
    }

    /**
     * The hurt sound.
     */
    protected String bo() {
        return "game.neutral.hurt";
    }

    /**
     * The death sound.
     */
    protected String bp() {
        return "game.neutral.die";
    }
}
