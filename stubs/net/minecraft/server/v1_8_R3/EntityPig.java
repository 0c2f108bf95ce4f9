// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's vanilla mob of this name (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

public class EntityPig extends EntityCreature {

    public EntityPig(World world) {
        super(world);
    }
}
