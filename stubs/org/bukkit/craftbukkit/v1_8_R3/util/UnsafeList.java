// Stand-in of CraftBukkit's 1.8.8 (v1_8_R3) unchecked list (the host cannot be had here).
// The goal selector keeps its goals in it.
package org.bukkit.craftbukkit.v1_8_R3.util;

import java.util.ArrayList;

public class UnsafeList<E> extends ArrayList<E> {
}
