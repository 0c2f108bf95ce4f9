// Stand-in of the Minecraft 1.10 server's world (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_10_R1;

import standin.nms.NmsWorld;

public class World extends NmsWorld {
}
