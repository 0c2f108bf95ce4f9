// Stand-in of the Minecraft 1.10 server's living entity (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

import java.util.EnumMap;
import java.util.Map;

public abstract class EntityLiving extends Entity {

    public float P;
    private final Map<EnumItemSlot, ItemStack> equipment = new EnumMap<>(EnumItemSlot.class);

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
    public void h(float yaw) {
        headYaw = yaw;
    }

    /**
     * Body yaw.
     */
    public void i(float yaw) {
        bodyYaw = yaw;
    }

    public void setEquipment(EnumItemSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }
}
