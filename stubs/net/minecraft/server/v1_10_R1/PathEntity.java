// Stand-in of the Minecraft 1.10 server's path (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

import standin.nms.Nav;

public class PathEntity extends Nav.Path {

    PathEntity(double x, double y, double z) {
        super(x, y, z);
    }
}
