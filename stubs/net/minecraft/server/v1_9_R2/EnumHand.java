// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's hands (the host cannot be had here).
package net.minecraft.server.v1_9_R2;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
