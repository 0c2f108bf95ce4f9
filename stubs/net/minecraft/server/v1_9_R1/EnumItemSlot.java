// Stand-in of the Minecraft 1.9 (v1_9_R1) server's equipment slots (the host cannot be had here).
package net.minecraft.server.v1_9_R1;

public enum EnumItemSlot {
    MAINHAND
}
