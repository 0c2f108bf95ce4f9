// Stand-in of the Minecraft 1.9 (v1_9_R1) server's colours (the host cannot be had here), in wool
// order.
package net.minecraft.server.v1_9_R1;

public enum EnumColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public static EnumColor fromColorIndex(int index) {
        return values()[index & 15];
    }

    /**
     * The dye's index, which counts the other way.
     */
    public int getInvColorIndex() {
        return 15 - ordinal();
    }
}
