/*
 * Drives a Hemogoblin's blood-school casting while its target is alive. A coin flip chooses
 * between two spells, and which pair it uses depends on whether the target is beyond 4 blocks.
 * After each cast it waits 60 ticks before choosing again.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Hemogoblin;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.blood.AcupunctureSpell;
import io.redspace.ironsspellbooks.spells.blood.BloodSlashSpell;
import io.redspace.ironsspellbooks.spells.blood.DevourSpell;
import io.redspace.ironsspellbooks.spells.blood.WitherSkullSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class HemogoblinCastGoal extends Goal {
    private final Hemogoblin mob;
    private int cooldown = 0;

    public HemogoblinCastGoal(Hemogoblin mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void tick() {
        // Casts are decided only on the server, and client ticks return before the cooldown is
        // touched.
        if (mob.level().isClientSide) return;

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        LivingEntity target = mob.getTarget();
        double distance = mob.distanceTo(target);

        AbstractSpell spell;

        if (distance > 4.0) {
            // These spells are new instances rather than registry entries, and each flip is 50/50.
            spell = mob.getRandom().nextBoolean() ? new WitherSkullSpell() : new BloodSlashSpell();
        } else {
            spell = mob.getRandom().nextBoolean() ? new DevourSpell() : new AcupunctureSpell();
        }

        mob.initiateCastSpell(spell, 1);
        // 60 ticks is longer than the 40 used by the other cast goals.
        cooldown = 60;
    }
}
