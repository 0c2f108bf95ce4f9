// Stand-in of CraftBukkit's 1.8.8 (v1_8_R3) player (the host cannot be had here), on the shared core.
// A right-click reaches the entity's a(EntityHuman), a hit its damageEntity. The client speaks protocol 47.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.DamageSource;
import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityInsentient;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

import standin.StandInEntity;
import standin.StandInPlayer;
import standin.nms.BaseEntity;

public class CraftPlayer extends StandInPlayer {

    public CraftPlayer(String name, CraftWorld world) {
        super(new EntityHuman(world.getHandle()), name, 47);
        getHandle().setBukkitEntity(this);
    }

    @Override
    protected void interact(BaseEntity<?, ?> target) {
        if (target instanceof EntityInsentient) {
            ((EntityInsentient) target).a((EntityHuman) getHandle());
        }
    }

    @Override
    public void hit(StandInEntity target) {
        ((Entity) target.getHandle()).damageEntity(DamageSource.playerAttack((EntityHuman) getHandle()), 1);
    }
}
