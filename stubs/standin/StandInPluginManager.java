// Stand-in of the server's plug-in manager (the host cannot be had here): plug-ins by name, and
// events handed to each registered @EventHandler method whose parameter takes them.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class StandInPluginManager implements PluginManager {

    private final StandInServer server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    StandInPluginManager(StandInServer server) {
        this.server = server;
    }

    void add(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
    }

    void clear() {
        handlers.clear();
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned, so a private @EventHandler is skipped, unlike Bukkit,
        // which also scans a listener's declared methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[] { listener, method });
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order, unlike Bukkit, which orders them by EventPriority.
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                method.invoke(handler[0], event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                server.log("[warning] Could not pass " + event.getClass().getSimpleName() + ": " + cause);
            }
        }
    }
}
