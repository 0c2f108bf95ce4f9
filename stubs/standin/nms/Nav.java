// Stand-in of the Minecraft server's navigation (the host cannot be had here), the shared core under
// each version's Navigation: a path is a straight line to its end, walked at the given speed in
// blocks per tick, the entity facing where it goes.
package standin.nms;

public class Nav {

    private final BaseEntity<?, ?> entity;
    private Path path;
    private double speed;

    public static class Path {
        final double x;
        final double y;
        final double z;

        protected Path(double x, double y, double z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    protected Nav(BaseEntity<?, ?> entity) {
        this.entity = entity;
    }

    protected boolean follow(Path path, double speed) {
        this.path = path;
        this.speed = speed;
        return path != null;
    }

    protected boolean done() {
        return path == null || distance() < 1.0E-6;
    }

    double speed() {
        return speed;
    }

    private double distance() {
        double dx = path.x - entity.locX;
        double dy = path.y - entity.locY;
        double dz = path.z - entity.locZ;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    void move() {
        if (done()) {
            return;
        }
        double distance = distance();
        double step = Math.min(speed, distance) / distance;
        double dx = path.x - entity.locX;
        double dz = path.z - entity.locZ;
        float yaw = dx == 0 && dz == 0 ? entity.yaw : (float) Math.toDegrees(Math.atan2(-dx, dz));
        entity.setPositionRotation(entity.locX + dx * step, entity.locY + (path.y - entity.locY) * step,
                entity.locZ + dz * step, yaw, entity.pitch);
        if (distance() < 1.0E-6) {
            entity.setPositionRotation(path.x, path.y, path.z, yaw, entity.pitch);
        }
    }
}
