// The start: a stand-in of the server's console (the host cannot be had here). It starts the
// stand-in server of the version given (v1_8_R3, v1_9_R1, v1_9_R2 or v1_10_R1), with any other
// plug-ins named after it present, loads the plug-in from plugin.yml, lets one player, Steve, join,
// and reads typed lines until "stop" or the end of input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

/**
 * Reads lines as the joined player's actions rather than as console commands: a line starting with
 * '/' becomes Steve's chat, so the command runs with his op state and the permission defaults,
 * unlike the server console, which takes commands without the slash and runs them as the console
 * sender.
 */
public class Start {

    private static final String HELP = "Lines: /<command> typed by Steve | move <x> <y> <z> [yaw] [pitch] | click | hit"
            + " (the nearest entity) | tick <n> | protocol <n> | op <true|false> | unload <chunkX> <chunkZ> | stop";

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(args.length > 0 ? args[0] : "v1_10_R1", new File("plugins"));
        server.setEcho(System.out);
        for (int i = 1; i < args.length; i++) {
            server.addPlugin(args[i]);
        }
        server.loadPlugin();
        StandInPlayer player = server.join("Steve");
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].startsWith("/")) {
                    player.chat(line.trim());
                } else if (words[0].equals("move")) {
                    player.teleport(new Location(player.getWorld(), Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), words.length > 4 ? Float.parseFloat(words[4]) : 0,
                            words.length > 5 ? Float.parseFloat(words[5]) : 0));
                } else if (words[0].equals("click") || words[0].equals("hit")) {
                    StandInEntity target = nearest(player);
                    System.out.println("[Steve " + words[0] + "s " + (target == null ? "nothing"
                            : target.getHandle().getClass().getSimpleName() + " at " + target.getLocation()) + "]");
                    if (target != null && words[0].equals("click")) {
                        player.rightClick(target);
                    } else if (target != null) {
                        player.hit(target);
                    }
                } else if (words[0].equals("tick")) {
                    server.tick(Integer.parseInt(words[1]));
                } else if (words[0].equals("protocol")) {
                    player.setProtocolVersion(Integer.parseInt(words[1]));
                } else if (words[0].equals("op")) {
                    player.setOp(Boolean.parseBoolean(words[1]));
                } else if (words[0].equals("unload")) {
                    boolean unloaded = player.getWorld().unloadChunk(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    System.out.println("[chunk " + (unloaded ? "unloaded]" : "kept loaded]"));
                } else if (!words[0].isEmpty()) {
                    System.out.println(HELP);
                }
            } catch (RuntimeException e) {
                System.out.println("[error] " + e);
            }
        }
        server.stop();
    }

    private static StandInEntity nearest(StandInPlayer player) {
        StandInEntity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : player.getWorld().getEntities()) {
            double distance = entity.getLocation().distanceSquared(player.getLocation());
            if (entity != player && distance < best) {
                best = distance;
                nearest = (StandInEntity) entity;
            }
        }
        return nearest;
    }
}
