// Stand-in of CraftBukkit's 1.9.4 (v1_9_R2) server (the host cannot be had here).
// The shared core with this version's worlds and players. Its package names the running version.
package org.bukkit.craftbukkit.v1_9_R2;

import java.io.File;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;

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
