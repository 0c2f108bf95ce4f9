// Stand-in of the Bukkit API (the host cannot be had here): the villager professions the plug-in names.
package org.bukkit.entity;

public interface Villager {

    enum Profession { NORMAL, LIBRARIAN }
}
