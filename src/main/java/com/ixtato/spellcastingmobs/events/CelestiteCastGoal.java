/*
 * Goal that fires a radiant bolt whenever the target is within 10 blocks, then waits 40 ticks.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Celestite;
import com.ixtato.spellcastingmobs.spells.ModSpells;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.ai.goal.Goal;

public class CelestiteCastGoal extends Goal {
    private final Celestite mob;
    private int cooldown = 0;
    public CelestiteCastGoal(Celestite mob){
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

        // Beyond 10 blocks no cooldown is set, so the distance is checked again on the next tick.
        if (distance <= 10.0) {
            AbstractSpell radiantSpell = ModSpells.RADIANT_BOLT.get();
            mob.initiateCastSpell(radiantSpell, 1);
            cooldown = 40;
        }
    }
}
