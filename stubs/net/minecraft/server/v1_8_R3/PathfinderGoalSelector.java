// Stand-in of the Minecraft 1.8.8 (v1_8_R3) server's goal selector (the host cannot be had here).
// b holds the goals, c the running ones.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.util.UnsafeList;

import standin.nms.GoalSelector;

public class PathfinderGoalSelector extends GoalSelector {

    private final UnsafeList<Object> b;
    private final UnsafeList<Object> c;

    public PathfinderGoalSelector() {
        this(new UnsafeList<>(), new UnsafeList<>());
    }

    private PathfinderGoalSelector(UnsafeList<Object> b, UnsafeList<Object> c) {
        super(b, c);
        this.b = b;
        this.c = c;
    }

    public void a(int priority, PathfinderGoal goal) {
        add(priority, goal);
    }
}
