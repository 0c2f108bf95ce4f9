// Stand-in of the Minecraft 1.9.4 (v1_9_R2) server's item stack (the host cannot be had here).
package net.minecraft.server.v1_9_R2;

public class ItemStack {

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }
}
