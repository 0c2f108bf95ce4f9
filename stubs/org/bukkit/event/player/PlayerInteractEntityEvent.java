// Stand-in of the Bukkit API (the host cannot be had here): a player right-clicks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event implements Cancellable {

    private final Player player;
    private final Entity clickedEntity;

    public PlayerInteractEntityEvent(Player who, Entity clickedEntity) {
        this.player = who;
        this.clickedEntity = clickedEntity;
    }

    public Player getPlayer() {
        return player;
    }

    public Entity getRightClicked() {
        return clickedEntity;
    }
}
