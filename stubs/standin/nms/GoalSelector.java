// Stand-in of the Minecraft server's goal selector (the host cannot be had here), the shared core
// under each version's PathfinderGoalSelector: on each tick a running goal goes on or stops, and an
// idle one starts when it may.
package standin.nms;

import java.util.ArrayList;
import java.util.Collection;

public class GoalSelector {

    private final Collection<Object> goals;
    private final Collection<Object> running;

    private static class Entry {
        final int priority;
        final Goal goal;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    /**
     * goals and running are the version's own sets, which the plug-in may clear.
     */
    @SuppressWarnings("unchecked")
    protected GoalSelector(Collection<?> goals, Collection<?> running) {
        this.goals = (Collection<Object>) goals;
        this.running = (Collection<Object>) running;
    }

    protected void add(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
    }

    public void tickGoals() {
        for (Object object : new ArrayList<>(goals)) {
            Entry entry = (Entry) object;
            if (running.contains(entry)) {
                if (entry.goal.b()) {
                    entry.goal.e();
                } else {
                    entry.goal.d();
                    running.remove(entry);
                }
            } else if (entry.goal.a()) {
                entry.goal.c();
                running.add(entry);
            }
        }
    }
}
