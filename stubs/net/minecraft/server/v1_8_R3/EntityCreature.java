// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's creature (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

public abstract class EntityCreature extends EntityInsentient {

    public EntityCreature(World world) {
        super(world);
    }
}
