// Stand-in of CraftBukkit's 1.8.8 (v1_8_R3) world (the host cannot be had here), on the shared core.
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.World;

import standin.StandInWorld;

public class CraftWorld extends StandInWorld {

    public CraftWorld(String name) {
        super(name, new World());
    }

    public World getHandle() {
        return (World) handle();
    }
}
