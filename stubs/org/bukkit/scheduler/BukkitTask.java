// Stand-in of the Bukkit API (the host cannot be had here): a task handed to the scheduler.
package org.bukkit.scheduler;

public interface BukkitTask {

    int getTaskId();

    void cancel();
}
