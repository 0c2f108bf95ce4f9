// Stand-in of the Bukkit API (the host cannot be had here): a container of item slots.
package org.bukkit.inventory;

public interface Inventory {
}
