// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's AI goal (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_9_R2;

import standin.nms.Goal;

public abstract class PathfinderGoal extends Goal {
}
