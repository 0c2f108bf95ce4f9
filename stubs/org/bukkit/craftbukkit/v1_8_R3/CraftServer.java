// Stand-in of CraftBukkit's 1.8.8 (v1_8_R3) server (the host cannot be had here).
// The shared core with this version's worlds and players. Its package names the running version.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

public class CraftServer extends StandInServer {

    public CraftServer(File pluginsFolder) {
        super(pluginsFolder);
    }

    @Override
    protected StandInWorld newWorld(String name) {
        return new CraftWorld(name);
    }

    @Override
    protected StandInPlayer newPlayer(String name, StandInWorld world) {
        return new CraftPlayer(name, (CraftWorld) world);
    }
}
