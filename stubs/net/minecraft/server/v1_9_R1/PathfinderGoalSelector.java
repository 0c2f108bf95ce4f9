// Stand-in of the Minecraft 1.9 (v1_9_R1) server's goal selector (the host cannot be had here): b
// holds the goals, c the running ones.
package net.minecraft.server.v1_9_R1;

import java.util.LinkedHashSet;

import standin.nms.GoalSelector;

public class PathfinderGoalSelector extends GoalSelector {

    private final LinkedHashSet<Object> b;
    private final LinkedHashSet<Object> c;

    public PathfinderGoalSelector() {
        this(new LinkedHashSet<>(), new LinkedHashSet<>());
    }

    private PathfinderGoalSelector(LinkedHashSet<Object> b, LinkedHashSet<Object> c) {
        super(b, c);
        this.b = b;
        this.c = c;
    }

    public void a(int priority, PathfinderGoal goal) {
        add(priority, goal);
    }
}
