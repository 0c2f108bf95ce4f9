// Stand-in of the Minecraft 1.10 server's item stack (the host cannot be had here).
package net.minecraft.server.v1_10_R1;

public class ItemStack {

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }
}
