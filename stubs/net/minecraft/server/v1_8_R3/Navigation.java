// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's navigation (the host cannot be had here).
// On the shared core's straight-line paths.
package net.minecraft.server.v1_8_R3;

import standin.nms.Nav;

public class Navigation extends Nav {

    public Navigation(EntityInsentient entity) {
        super(entity);
    }

    public PathEntity a(double x, double y, double z) {
        return new PathEntity(x, y, z);
    }

    public boolean a(PathEntity path, double speed) {
        return follow(path, speed);
    }

    /**
     * Whether there is no path left to follow.
     */
    public boolean m() {
        return done();
    }
}
