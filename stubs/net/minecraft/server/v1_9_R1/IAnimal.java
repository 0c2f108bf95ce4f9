// Stand-in of the Minecraft 1.9 (v1_9_R1) server's marker for animals
// (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public interface IAnimal {
}
