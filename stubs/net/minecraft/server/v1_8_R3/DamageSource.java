// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's damage source (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

public class DamageSource {

    private final Entity entity;

    private DamageSource(Entity entity) {
        this.entity = entity;
    }

    public static DamageSource playerAttack(EntityHuman human) {
        return new DamageSource(human);
    }

    public Entity getEntity() {
        return entity;
    }
}
