// Stand-in of the ViaVersion plug-in's API (no registry serves it): the protocol version of each
// player's client, which the stand-in server keeps per player.
package us.myles.ViaVersion.api;

import org.bukkit.entity.Player;

import standin.StandInPlayer;

public class ViaVersion {

    private static final ViaVersion INSTANCE = new ViaVersion();

    public static ViaVersion getInstance() {
        return INSTANCE;
    }

    public int getPlayerVersion(Player player) {
        return ((StandInPlayer) player).getProtocolVersion();
    }
}
