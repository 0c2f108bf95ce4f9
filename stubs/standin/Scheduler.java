// Stand-in of the server's scheduler (the host cannot be had here): a task set to run after a
// delay runs on the first tick at or after it, as on the server; a delay of 0 means the next tick.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Scheduler implements BukkitScheduler {

    private final StandInServer server;
    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int nextId = 1;
    private long currentTick;

    Scheduler(StandInServer server) {
        this.server = server;
    }

    private class Task implements BukkitTask {
        final int id = nextId++;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.period = period;
            this.nextRun = currentTick + Math.max(delay, 1);
            tasks.put(id, this);
        }

        @Override
        public int getTaskId() {
            return id;
        }

        @Override
        public void cancel() {
            tasks.remove(id);
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return new Task(plugin, task, delay, -1).id;
    }

    /**
     * A period under one tick runs the task on every tick.
     */
    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // Bukkit turns a period of 0 into 1 but runs a task with a negative period once; here any
        // period under one repeats on every tick.
        return new Task(plugin, task, delay, Math.max(period, 1)).id;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return new Task(plugin, task, delay, -1);
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    void cancelTasks(Plugin plugin) {
        tasks.values().removeIf(task -> task.plugin == plugin);
    }

    void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks.values())) {
            if (task.nextRun > currentTick || !tasks.containsKey(task.id)) {
                continue;
            }
            if (task.period > 0) {
                task.nextRun = currentTick + task.period;
            } else {
                tasks.remove(task.id);
            }
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                server.log("[warning] Task #" + task.id + " for " + task.plugin.getName() + " generated an exception: " + e);
            }
        }
    }
}
