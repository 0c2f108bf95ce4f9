// Stand-in of the Bukkit API (the host cannot be had here): the rabbit's looks, in the server's order.
package org.bukkit.entity;

public interface Rabbit {

    enum Type { BROWN, WHITE, BLACK, BLACK_AND_WHITE, GOLD, SALT_AND_PEPPER, THE_KILLER_BUNNY }
}
