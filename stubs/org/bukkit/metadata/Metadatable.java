// Stand-in of the Bukkit API (the host cannot be had here): what can carry plug-in metadata.
package org.bukkit.metadata;

public interface Metadatable {

    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);
}
