// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's path (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

import standin.nms.Nav;

public class PathEntity extends Nav.Path {

    PathEntity(double x, double y, double z) {
        super(x, y, z);
    }
}
