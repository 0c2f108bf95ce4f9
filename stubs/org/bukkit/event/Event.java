// Stand-in of the Bukkit API (the host cannot be had here): something that happened on the server.
// The cancelled state lives here so that each Cancellable event shares one implementation.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
