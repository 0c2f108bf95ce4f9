// Stand-in of the Bukkit API (the host cannot be had here): a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
