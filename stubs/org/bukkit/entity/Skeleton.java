// Stand-in of the Bukkit API (the host cannot be had here): the skeleton's kinds, in the server's order.
package org.bukkit.entity;

public interface Skeleton {

    enum SkeletonType { NORMAL, WITHER, STRAY }
}
