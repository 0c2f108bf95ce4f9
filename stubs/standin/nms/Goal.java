// Stand-in of the Minecraft server's AI goal (the host cannot be had here), the shared core under
// each version's PathfinderGoal: a() may it start, b() may it go on, c() start, d() stop, e() update.
package standin.nms;

public abstract class Goal {

    public abstract boolean a();

    public boolean b() {
        return a();
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
