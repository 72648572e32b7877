package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's DamageSources: makes the damage sources a level hands out.
 */
public class DamageSources {
    /**
     * Each source here carries only a name, not the game's damage type.
     */
    public DamageSource generic() {
        return new DamageSource("generic", null, null);
    }

    public DamageSource indirectMagic(Entity source, @Nullable Entity indirectEntity) {
        return new DamageSource("indirectMagic", source, indirectEntity);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }
}
