// Stand-in of the server's plug-in messenger (the host cannot be had here): the channels each
// plug-in may send on.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.Messenger;

public class StandInMessenger implements Messenger {

    private final Set<String> outgoing = new HashSet<>();

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(plugin.getName() + ":" + channel);
    }

    @Override
    public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
        return outgoing.contains(plugin.getName() + ":" + channel);
    }
}
