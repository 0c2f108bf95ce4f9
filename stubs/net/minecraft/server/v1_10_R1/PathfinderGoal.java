// Stand-in of the Minecraft 1.10 server's AI goal (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_10_R1;

import standin.nms.Goal;

public abstract class PathfinderGoal extends Goal {
}
