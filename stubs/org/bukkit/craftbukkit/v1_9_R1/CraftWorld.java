// Stand-in of CraftBukkit's 1.9 (v1_9_R1) world (the host cannot be had here), on the shared core.
package org.bukkit.craftbukkit.v1_9_R1;

import net.minecraft.server.v1_9_R1.World;

import standin.StandInWorld;

public class CraftWorld extends StandInWorld {

    public CraftWorld(String name) {
        super(name, new World());
    }

    public World getHandle() {
        return (World) handle();
    }
}
