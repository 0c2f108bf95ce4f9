// Stand-in of the Minecraft 1.9 (v1_9_R1) server's world (the host cannot be had here), on the
// shared core.
package net.minecraft.server.v1_9_R1;

import standin.nms.NmsWorld;

public class World extends NmsWorld {
}
