/*
 * Goal that makes a charge spell the first cast this goal object ever makes. After that it casts
 * lightning spells picked by distance, with a tick cooldown between casts.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Amperion;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.ai.goal.Goal;

public class AmperionCastGoal extends Goal {
    private final Amperion mob;
    private int cooldown = 0;
    /**
     * Set once and never reset, so the charge spell happens only on the first ready tick.
     */
    private boolean hasCastCharge = false;

    public AmperionCastGoal(Amperion mob) {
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

        var target = mob.getTarget();
        double distance = mob.distanceTo(target);

        // Initial Charge State
        if (!hasCastCharge) {
            AbstractSpell chargeSpell = SpellRegistry.CHARGE_SPELL.get();
            hasCastCharge = true;
            mob.initiateCastSpell(chargeSpell, 1);
            cooldown = 10;
            return;
        }

        // Spell Cast State
        AbstractSpell spell;
        // Over 14 blocks it casts lightning bolt. From over 8 up to 14 it flips a coin between
        // lightning lance and ball lightning, and at 8 or closer it casts shockwave.
        if (distance > 14.0) {
            spell = SpellRegistry.LIGHTNING_BOLT_SPELL.get();
        } else if (distance > 8.0) {
            spell = mob.getRandom().nextBoolean()
                    ? SpellRegistry.LIGHTNING_LANCE_SPELL.get()
                    : SpellRegistry.BALL_LIGHTNING_SPELL.get();
        } else {
            spell = SpellRegistry.SHOCKWAVE_SPELL.get();
        }

        mob.initiateCastSpell(spell, 1);
        // Lightning casts wait 30 ticks, while the charge opener waits only 10.
        cooldown = 30;
    }
}
