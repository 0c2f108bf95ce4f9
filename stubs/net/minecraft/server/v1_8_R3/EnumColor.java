// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's colours (the host cannot be had here), in wool order.
package net.minecraft.server.v1_8_R3;

public enum EnumColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /**
     * The wool's index.
     */
    public int getColorIndex() {
        return ordinal();
    }
}
