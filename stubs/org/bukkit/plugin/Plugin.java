// Stand-in of the Bukkit API (the host cannot be had here): a plug-in loaded by the server.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
