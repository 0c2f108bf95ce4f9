// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's AI goal (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_8_R3;

import standin.nms.Goal;

public abstract class PathfinderGoal extends Goal {
}
