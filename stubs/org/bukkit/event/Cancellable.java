// Stand-in of the Bukkit API (the host cannot be had here): an event a listener may stop.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
