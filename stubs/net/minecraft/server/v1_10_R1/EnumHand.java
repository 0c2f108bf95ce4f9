// Stand-in of the Minecraft 1.10 server's hands (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
