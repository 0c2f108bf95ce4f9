// Stand-in of the Minecraft 1.10 server's block state (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public interface IBlockData {
}
