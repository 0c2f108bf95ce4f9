// Stand-in of the Minecraft 1.9 (v1_9_R1) server's navigation (the host cannot be had here), on the
// shared core's straight-line paths.
package net.minecraft.server.v1_9_R1;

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
    public boolean n() {
        return done();
    }
}
