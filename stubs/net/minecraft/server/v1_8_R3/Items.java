// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's items (the host cannot be had here): those the NPCs hold.
package net.minecraft.server.v1_8_R3;

public class Items {

    public static final Item BOW = new Item();
    public static final Item STONE_SWORD = new Item();
    public static final Item GOLDEN_SWORD = new Item();
}
