// Stand-in of the Minecraft 1.10 server's creature (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public abstract class EntityCreature extends EntityInsentient {

    public EntityCreature(World world) {
        super(world);
    }
}
