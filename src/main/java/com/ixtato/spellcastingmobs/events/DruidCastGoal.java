/*
 * Goal that opens with oakskin, then picks poison arrows at range or a root-and-stomp combo closer
 * in. Casting root also bounces the mob backward and halts its pathing for 40 ticks. comboStep
 * then makes the next ready cast a stomp, followed by an 80-tick pause.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Druid;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DruidCastGoal extends Goal {

    private final Druid mob;
    private int cooldown = 0;
    /**
     * Counts down separately from the cooldown, and stops navigation on every tick it is positive,
     * even while the cooldown runs.
     */
    private int movementLockTicks = 0;
    private boolean hasCastOakskin = false;
    private int comboStep = 0;


    public DruidCastGoal(Druid mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @Override
    public void tick() {

        if (mob.level().isClientSide) return;

        // Movement lock
        if (movementLockTicks > 0) {
            movementLockTicks--;
            mob.getNavigation().stop();
        }

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        var target = mob.getTarget();
        if (target == null) return;

        double distance = mob.distanceTo(target);

        AbstractSpell spell;

        // -----------------------------
        // Oakskin when target first seen
        // -----------------------------
        if (!hasCastOakskin) {

            spell = SpellRegistry.OAKSKIN_SPELL.get();

            hasCastOakskin = true;

            mob.initiateCastSpell(spell, 1);

            cooldown = 10;
            return;
        }

        // -----------------------------
        // Stomp after Knockback
        // -----------------------------
        if (comboStep == 1) {
            // Set by the root branch, so this stomp follows root 10 ticks later whatever the
            // distance is by then.
            spell = SpellRegistry.STOMP_SPELL.get();
            comboStep = 0;
            mob.initiateCastSpell(spell,1);
            cooldown = 80;
            return;
        }

        // -----------------------------
        // Druid Positioning – Root opening
        // -----------------------------

        if (distance > 8.0) {
            // Beyond 8 blocks it casts poison arrow every 20 ticks, with no combo.
            spell = SpellRegistry.POISON_ARROW_SPELL.get();
            mob.initiateCastSpell(spell, 1);
            cooldown = 20;
            return;
        }
        if (distance > 2.0) {
            spell = SpellRegistry.ROOT_SPELL.get();
            comboStep = 1;
            mob.initiateCastSpell(spell, 1);
            LivingEntity opponent = mob.getTarget();
            if (opponent != null) {
                // Get direction AWAY from opponent
                double dx = mob.getX() - opponent.getX();
                double dz = mob.getZ() - opponent.getZ();
                // Normalize
                double length = Math.sqrt(dx * dx + dz * dz);
                // The length check skips the push when mob and opponent share x and z, which
                // avoids dividing by zero. For example, a mob at x 10, z 0 and an opponent at x 7,
                // z 4 give dx 3, dz -4 and length 5. The push is then 0.36 on x and -0.48 on z,
                // with 0.4 upward.
                if (length > 0) {
                    dx /= length;
                    dz /= length;
                    // Apply backward bounce
                    mob.setDeltaMovement(dx * 0.6, 0.4, dz * 0.6);
                }
            }
            movementLockTicks = 40;
            cooldown = 10;
            return;
        }
        // Within 2 blocks nothing is cast and no cooldown is set, so the goal checks again on the
        // next tick.
        comboStep = 0;
    }
}
