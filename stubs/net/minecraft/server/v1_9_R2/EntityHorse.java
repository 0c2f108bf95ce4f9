// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's vanilla mob of this name (the host cannot be had here).
package net.minecraft.server.v1_9_R2;

public class EntityHorse extends EntityCreature {

    public EntityHorse(World world) {
        super(world);
    }
}
