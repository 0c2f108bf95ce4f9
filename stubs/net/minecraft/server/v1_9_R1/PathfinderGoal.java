// Stand-in of the Minecraft 1.9 (v1_9_R1) server's AI goal (the host cannot be had here), on the
// shared core.
package net.minecraft.server.v1_9_R1;

import standin.nms.Goal;

public abstract class PathfinderGoal extends Goal {
}
