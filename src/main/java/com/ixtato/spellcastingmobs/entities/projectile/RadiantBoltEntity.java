package com.ixtato.spellcastingmobs.entities.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/**
 * The radiant bolt spell's projectile. It flies straight, without gravity, from where the spell
 * puts it; the first living entity other than its owner that it hits takes the set damage as
 * magic damage from the owner, and the bolt is gone.
 */
public class RadiantBoltEntity extends Projectile {
    /**
     * At the spell's speed of 1.8 a tick, 100 ticks carry a bolt about 180 blocks before a miss
     * is removed.
     */
    private static final int MAX_LIFETIME = 100;

    private float damage;

    public RadiantBoltEntity(EntityType<RadiantBoltEntity> type, Level level) {
        super(type, level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide && tickCount >= MAX_LIFETIME)
            discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (level().isClientSide)
            return;
        Entity target = result.getEntity();
        target.hurt(damageSources().indirectMagic(this, getOwner()), damage);
        discard();
    }
}
