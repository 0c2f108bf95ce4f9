// Stand-in of the Minecraft server (CraftBukkit), shared by the four versions: it loads plug-ins
// from their plugin.yml, runs their commands with permission defaults, ticks the scheduler and the
// worlds, and keeps a log of what the console and the players are made to do.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps plug-ins, commands, permission defaults, worlds and players in its own maps; unlike
 * CraftBukkit, nothing reaches a client, so plugin messages and unknown commands become log lines.
 */
public abstract class StandInServer implements Server {

    private final File pluginsFolder;
    private final List<String> log = new ArrayList<>();
    private PrintStream echo;
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, String> permissionDefaults = new HashMap<>();
    private final List<JavaPlugin> enabled = new ArrayList<>();
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInMessenger messenger = new StandInMessenger();
    private final Scheduler scheduler = new Scheduler(this);
    private final ConsoleCommandSender console = new Console(this);

    protected StandInServer(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    /**
     * Starts the server of that version, such as v1_10_R1, with one world named "world".
     */
    public static StandInServer start(String version, File pluginsFolder) throws ReflectiveOperationException {
        StandInServer server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer")
                .getConstructor(File.class).newInstance(pluginsFolder);
        Bukkit.setServer(server);
        server.addWorld(server.newWorld("world"));
        return server;
    }

    protected abstract StandInWorld newWorld(String name);

    protected abstract StandInPlayer newPlayer(String name, StandInWorld world);

    private void addWorld(StandInWorld world) {
        worlds.put(world.getName(), world);
    }

    public StandInPlayer join(String name) {
        // No PlayerJoinEvent is called here, unlike a real join, so listeners for joins never run.
        StandInPlayer player = newPlayer(name, worlds.get("world"));
        players.put(name, player);
        player.teleport(new Location(player.getWorld(), 0, 64, 0));
        player.getHandle().world.addEntity(player.getHandle(), null);
        return player;
    }

    /**
     * Loads the plug-in described by the plugin.yml on the class path, as the server's loader
     * does: its main class, data folder, commands and permissions, then onLoad and onEnable.
     */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException, IOException {
        Map<?, ?> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        Map<String, PluginCommand> declared = new HashMap<>();
        if (description.get("commands") instanceof Map) {
            for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
                // Only the command names are registered; aliases in plugin.yml are ignored, unlike
                // Bukkit's loader, which registers them too.
                declared.put(command.toString().toLowerCase(), new PluginCommand(command.toString()));
            }
        }
        if (description.get("permissions") instanceof Map) {
            for (Map.Entry<?, ?> permission : ((Map<?, ?>) description.get("permissions")).entrySet()) {
                Object def = permission.getValue() instanceof Map ? ((Map<?, ?>) permission.getValue()).get("default") : null;
                permissionDefaults.put(permission.getKey().toString(), String.valueOf(def));
            }
        }
        commands.putAll(declared);
        plugin.init(this, name, new File(pluginsFolder, name), declared);
        pluginManager.add(plugin);
        plugin.onLoad();
        plugin.onEnable();
        enabled.add(plugin);
        return plugin;
    }

    /**
     * Stands for another plug-in of that name, such as ChestCommands, being installed.
     */
    public void addPlugin(String name) {
        pluginManager.add(() -> name);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            for (StandInWorld world : worlds.values()) {
                world.handle().tickEntities();
            }
        }
    }

    public void stop() {
        for (JavaPlugin plugin : enabled) {
            plugin.onDisable();
            scheduler.cancelTasks(plugin);
        }
        enabled.clear();
        pluginManager.clear();
    }

    boolean hasPermission(StandInPlayer player, String permission) {
        String def = permissionDefaults.getOrDefault(permission, "op");
        if (def.equals("true") || def.equals("false")) {
            return Boolean.parseBoolean(def);
        }
        // Only a default starting with "not", such as "notop", means not-op; "!op", which Bukkit
        // reads as not-op, falls through here as op.
        return player.isOp() != def.startsWith("not");
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            log("[" + sender.getName() + " runs] /" + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    void pluginMessage(StandInPlayer player, String channel, byte[] message) {
        StringBuilder text = new StringBuilder();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(message))) {
            while (in.available() > 0) {
                text.append(' ').append(in.readUTF());
            }
        } catch (IOException e) {
            text.append(" (").append(message.length).append(" bytes)");
        }
        log("[plugin message on " + channel + " through " + player.getName() + "]" + text);
    }

    public void log(String line) {
        log.add(line);
        if (echo != null) {
            echo.println(line);
        }
    }

    public List<String> getLog() {
        return log;
    }

    public void setEcho(PrintStream echo) {
        this.echo = echo;
    }

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInMessenger getMessenger() {
        return messenger;
    }

    @Override
    public Scheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public StandInPlayer getPlayer(String name) {
        return players.get(name);
    }

    @Override
    public StandInWorld getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public Inventory createInventory(Object owner, int size, String title) {
        // The owner, size and title are ignored, unlike Bukkit, whose inventory has that size and
        // title.
        return new Inventory() {
        };
    }
}
