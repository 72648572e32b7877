/*
 * Goal that casts magic missile at targets farther than 6 blocks and shadow slash at 6 or closer,
 * waiting 40 ticks between casts.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Endermancer;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.ender.MagicMissileSpell;
import io.redspace.ironsspellbooks.spells.ender.ShadowSlashSpell;

import net.minecraft.world.entity.ai.goal.Goal;

public class EndermancerCastGoal extends Goal {
    private final Endermancer mob;
    private int cooldown = 0;

    public EndermancerCastGoal(Endermancer mob) {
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

        AbstractSpell spell;

        if (distance > 6.0) {
            // Each cast builds a new spell object directly instead of taking one from the spell
            // registry.
            spell = new MagicMissileSpell();
        } else {
            spell = new ShadowSlashSpell();
        }

        mob.initiateCastSpell(spell, 1);
        cooldown = 40; // every ~2 seconds
    }
}
