/*
 * Drives a FrostKnight's casting while its target is alive. Each server tick first counts the
 * cooldown down. At zero it picks a frost spell from the registry by distance band and a random
 * roll, casts it at level 1, and waits 40 ticks before choosing again.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.FrostKnight;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class FrostKnightCastGoal extends Goal {
    private final FrostKnight mob;
    private int cooldown = 0;

    public FrostKnightCastGoal(FrostKnight mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void tick() {
        if (mob.level().isClientSide) return;

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        LivingEntity target = mob.getTarget();
        double distance = mob.distanceTo(target);

        AbstractSpell spell;

        // Beyond 10 blocks it casts Icicle 75% of the time and Ray of Frost 25%.
        if (distance > 10.0) {
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.75f) {
                spell = SpellRegistry.ICICLE_SPELL.get();
            } else {
                spell = SpellRegistry.RAY_OF_FROST_SPELL.get();
            }
        } else if (distance > 4.0) {
            // Above 4 and up to 10 blocks it casts Snowball 25% of the time and Icicle otherwise,
            // so Icicle is the most common spell at any range above 4 blocks.
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.25f) {
                spell = SpellRegistry.SNOWBALL_SPELL.get();
            } else {
                spell = SpellRegistry.ICICLE_SPELL.get();
            }
        } else {
            // At 4 blocks or closer, a roll below 0.6 gives Cone of Cold (60%) and any other roll
            // gives Ice Spikes.
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.6f) {
                spell = SpellRegistry.CONE_OF_COLD_SPELL.get();
            } else {
                spell = SpellRegistry.ICE_SPIKES_SPELL.get();
            }
        }

        mob.initiateCastSpell(spell, 1);
        // 40 ticks is two seconds at the standard 20 ticks per second.
        cooldown = 40;
    }
}
