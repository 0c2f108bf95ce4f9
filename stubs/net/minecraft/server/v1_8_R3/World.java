// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's world (the host cannot be had here), on the shared core.
package net.minecraft.server.v1_8_R3;

import standin.nms.NmsWorld;

public class World extends NmsWorld {
}
