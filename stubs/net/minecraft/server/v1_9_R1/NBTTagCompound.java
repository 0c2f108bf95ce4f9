// Stand-in of the Minecraft 1.9 (v1_9_R1) server's NBT compound (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public class NBTTagCompound {
}
