// Stand-in of an online player (CraftPlayer), shared by the four versions. What the player is told
// is kept and logged; right-click and hit are the host's part of a click, done per version.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.Plugin;

import standin.nms.BaseEntity;

public abstract class StandInPlayer extends StandInEntity implements Player {

    private final String name;
    private final List<String> messages = new ArrayList<>();
    private boolean op = true;
    private int protocolVersion;

    protected StandInPlayer(BaseEntity<?, ?> handle, String name, int protocolVersion) {
        super(handle);
        this.name = name;
        this.protocolVersion = protocolVersion;
    }

    private StandInServer server() {
        return (StandInServer) Bukkit.getServer();
    }

    /**
     * Right-clicks the entity: PlayerInteractEntityEvent first, then, unless it is cancelled, the
     * entity's own interact method.
     */
    public void rightClick(StandInEntity target) {
        PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(this, target);
        server().getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            interact(target.getHandle());
        }
    }

    protected abstract void interact(BaseEntity<?, ?> target);

    /**
     * Hits the entity: its damageEntity with this player as the source.
     */
    public abstract void hit(StandInEntity target);

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(ChatColor.stripColor(message));
        server().log("[to " + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public void sendMessage(String[] messages) {
        for (String message : messages) {
            sendMessage(message);
        }
    }

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public boolean isOnline() {
        return server().getPlayer(name) == this;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    @Override
    public boolean hasPermission(String permission) {
        return server().hasPermission(this, permission);
    }

    /**
     * A message starting with '/' is a command the player runs.
     */
    @Override
    public void chat(String message) {
        if (message.startsWith("/")) {
            server().dispatchCommand(this, message.substring(1));
        } else {
            server().log("<" + name + "> " + message);
        }
    }

    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!server().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Channel " + channel + " is not registered by " + source.getName());
        }
        server().pluginMessage(this, channel, message);
    }
}
