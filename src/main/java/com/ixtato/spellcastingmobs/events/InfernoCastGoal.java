/*
 * Drives an Inferno's fire spellcasting while its target is alive. Each server tick counts the
 * cooldown down. At zero, the distance to the target selects one of three bands and a random roll
 * picks a registry spell within that band. The spell is cast at level 1, followed by a 40-tick
 * wait.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Inferno;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class InfernoCastGoal extends Goal {
    private final Inferno mob;
    private int cooldown = 0;

    public InfernoCastGoal(Inferno mob) {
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

        // Beyond 8 blocks it casts Firebolt 85% of the time and Blaze Storm 15%.
        if (distance > 8.0) {
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.85f) {
                spell = SpellRegistry.FIREBOLT_SPELL.get();
            } else {
                spell = SpellRegistry.BLAZE_STORM_SPELL.get();
            }
        } else if (distance > 4.0) {
            float roll = mob.getRandom().nextFloat();
            // Above 4 and up to 8 blocks it casts Magma Bomb 45% of the time and Fire Arrow 55%.
            if (roll < 0.45f) {
                spell = SpellRegistry.MAGMA_BOMB_SPELL.get();
            } else {
                spell = SpellRegistry.FIRE_ARROW_SPELL.get();
            }
        } else {
            float roll = mob.getRandom().nextFloat();
            // The thresholds are cumulative: a roll under 0.40 gives Heat Surge (40%), 0.40 to
            // 0.75 gives Burning Dash (35%) and the rest give Flaming Strike (25%). For example, a
            // roll of 0.6 gives Burning Dash.
            if (roll < 0.40f) {
                spell = SpellRegistry.HEAT_SURGE_SPELL.get();
            } else if (roll < 0.75f) {
                spell = SpellRegistry.BURNING_DASH_SPELL.get();
            } else {
                spell = SpellRegistry.FLAMING_STRIKE_SPELL.get();
            }
        }

        mob.initiateCastSpell(spell, 1);
        cooldown = 40;
    }
}
