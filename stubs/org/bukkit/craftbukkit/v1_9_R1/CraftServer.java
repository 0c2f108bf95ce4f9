// Stand-in of CraftBukkit's 1.9 (v1_9_R1) server (the host cannot be had here): the shared core
// with this version's worlds and players. Its package names the running version.
package org.bukkit.craftbukkit.v1_9_R1;

import java.io.File;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;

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
