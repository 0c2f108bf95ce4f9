// Stand-in of the Minecraft 1.9 (v1_9_R1) server's vanilla mob of this name
// (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public class EntityBlaze extends EntityCreature {

    public EntityBlaze(World world) {
        super(world);
    }
}
