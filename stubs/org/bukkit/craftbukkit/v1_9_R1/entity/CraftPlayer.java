// Stand-in of CraftBukkit's 1.9 (v1_9_R1) player (the host cannot be had here), on the shared core:
// a right-click reaches the entity once for each hand, a hit reaches its damageEntity.
package org.bukkit.craftbukkit.v1_9_R1.entity;

import net.minecraft.server.v1_9_R1.DamageSource;
import net.minecraft.server.v1_9_R1.Entity;
import net.minecraft.server.v1_9_R1.EntityHuman;
import net.minecraft.server.v1_9_R1.EntityInsentient;
import net.minecraft.server.v1_9_R1.EnumHand;

import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;

import standin.StandInEntity;
import standin.StandInPlayer;
import standin.nms.BaseEntity;

public class CraftPlayer extends StandInPlayer {

    public CraftPlayer(String name, CraftWorld world) {
        super(new EntityHuman(world.getHandle()), name, 107);
        getHandle().setBukkitEntity(this);
    }

    @Override
    protected void interact(BaseEntity<?, ?> target) {
        if (target instanceof EntityInsentient) {
            for (EnumHand hand : EnumHand.values()) {
                ((EntityInsentient) target).a((EntityHuman) getHandle(), hand, null);
            }
        }
    }

    @Override
    public void hit(StandInEntity target) {
        ((Entity) target.getHandle()).damageEntity(DamageSource.playerAttack((EntityHuman) getHandle()), 1);
    }
}
