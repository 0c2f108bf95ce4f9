// Stand-in of the Bukkit API (the host cannot be had here): why a creature was added to a world.
package org.bukkit.event.entity;

public class CreatureSpawnEvent {

    public enum SpawnReason { CUSTOM }
}
