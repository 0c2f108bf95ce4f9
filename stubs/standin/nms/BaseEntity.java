// Stand-in of the Minecraft server's entity (the host cannot be had here), the shared core under
// each version's net.minecraft.server Entity: position, flags, name and health kept in the data
// watcher, and, for mobs, the goal selectors and navigation run on every tick.
package standin.nms;

import org.bukkit.entity.Entity;

import standin.StandInEntity;

public abstract class BaseEntity<W extends NmsWorld, D extends Watcher> {

    private static final String FLAGS = "flags";
    private static final String CUSTOM_NAME = "customName";
    private static final String CUSTOM_NAME_VISIBLE = "customNameVisible";

    public W world;
    public D datawatcher;
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    public float lastYaw;
    public float lastPitch;
    public float headYaw;
    public float bodyYaw;
    public boolean fireProof;
    public boolean noclip;
    public boolean dead;
    private float health = 20;
    private Entity bukkitEntity;
    private GoalSelector goals;
    private GoalSelector targets;
    private Nav navigation;

    protected BaseEntity(W world, D datawatcher) {
        this.world = world;
        this.datawatcher = datawatcher;
        datawatcher.define(FLAGS, (byte) 0);
        datawatcher.define(CUSTOM_NAME, "");
        datawatcher.define(CUSTOM_NAME_VISIBLE, false);
    }

    /**
     * A mob's goal selectors and navigation, run by tickEntity.
     */
    protected void mob(GoalSelector goals, GoalSelector targets, Nav navigation) {
        this.goals = goals;
        this.targets = targets;
        this.navigation = navigation;
    }

    public void tickEntity() {
        if (goals != null) {
            goals.tickGoals();
            targets.tickGoals();
            if (!navigation.done()) {
                travel(0, (float) navigation.speed());
            }
        }
    }

    /**
     * The version's movement method, which the plug-in's entities override.
     */
    protected abstract void travel(float strafe, float forward);

    /**
     * What the movement method does unless overridden: one step along the navigation's path.
     */
    protected void walk() {
        if (navigation != null) {
            navigation.move();
        }
    }

    public void setPositionRotation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = lastYaw = yaw;
        this.pitch = lastPitch = pitch;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        setPositionRotation(x, y, z, yaw, pitch);
    }

    /**
     * Bit 5 of the flags is invisible, bit 6 glowing.
     */
    public void setFlag(int bit, boolean on) {
        byte flags = (Byte) datawatcher.value(FLAGS);
        datawatcher.put(FLAGS, (byte) (on ? flags | 1 << bit : flags & ~(1 << bit)));
    }

    public boolean getFlag(int bit) {
        return ((Byte) datawatcher.value(FLAGS) & 1 << bit) != 0;
    }

    public void setInvisible(boolean invisible) {
        setFlag(5, invisible);
    }

    public void setCustomName(String name) {
        datawatcher.put(CUSTOM_NAME, name);
    }

    public String getCustomName() {
        return (String) datawatcher.value(CUSTOM_NAME);
    }

    public void setCustomNameVisible(boolean visible) {
        datawatcher.put(CUSTOM_NAME_VISIBLE, visible);
    }

    public boolean getCustomNameVisible() {
        return (Boolean) datawatcher.value(CUSTOM_NAME_VISIBLE);
    }

    public void die() {
        dead = true;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.min(health, getMaxHealth());
    }

    public float getMaxHealth() {
        return 20;
    }

    /**
     * Damage as the server deals it when nothing overrides it: health goes down, and at zero the
     * entity dies.
     */
    protected boolean hurt(float amount) {
        setHealth(health - amount);
        if (health <= 0) {
            die();
        }
        return true;
    }

    public Entity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new StandInEntity(this);
        }
        return bukkitEntity;
    }

    public void setBukkitEntity(Entity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }
}
