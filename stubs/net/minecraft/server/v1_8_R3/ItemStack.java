// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's item stack (the host cannot be had here).
package net.minecraft.server.v1_8_R3;

public class ItemStack {

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }
}
