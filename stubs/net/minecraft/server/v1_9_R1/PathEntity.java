// Stand-in of the Minecraft 1.9 (v1_9_R1) server's path (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

import standin.nms.Nav;

public class PathEntity extends Nav.Path {

    PathEntity(double x, double y, double z) {
        super(x, y, z);
    }
}
