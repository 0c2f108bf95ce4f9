// Stand-in of the Bukkit API (the host cannot be had here): one plug-in's value under a metadata key.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {

    Object value();

    Plugin getOwningPlugin();
}
