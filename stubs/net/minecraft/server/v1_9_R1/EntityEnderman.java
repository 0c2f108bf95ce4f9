// Stand-in of the Minecraft 1.9 (v1_9_R1) server's vanilla mob of this name
// (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public class EntityEnderman extends EntityCreature {

    public EntityEnderman(World world) {
        super(world);
    }
}
