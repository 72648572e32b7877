/*
 * Goal that casts spells from an optional add-on mod. It loads each spell by class name through
 * reflection, picks it by distance to the target, and waits 20 ticks after each successful cast.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Aeromancer;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.ai.goal.Goal;
import net.neoforged.fml.ModList;

public class AeromancerCastGoal extends Goal {
    private final Aeromancer mob;
    private int cooldown = 0;

    public AeromancerCastGoal(Aeromancer mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // Starts only when the add-on mod is loaded and a living target exists.
        return ModList.get().isLoaded("aero_additions")
                && mob.getTarget() != null && mob.getTarget().isAlive();
    }

    /**
     * Builds a spell with its public no-argument constructor. Any failure, such as a missing class
     * or one that is not a spell, returns null instead of throwing.
     */
    private AbstractSpell createSpell(String className) {
        try {
            return (AbstractSpell) Class.forName(className)
                    .getConstructor()
                    .newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void tick() {
        if (mob.level().isClientSide) return;
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        var target = mob.getTarget();
        if (target == null) return;

        double distance = mob.distanceTo(target);

        AbstractSpell spell = null;
        int spellLevel = 1;

        try {
            // Over 7 blocks it uses wind charge at level 5. From over 3 up to 7 it uses wind blade
            // at level 1, and at 3 or less it uses dash at level 1.
            if (distance > 7.0) {
                spell = createSpell("com.snackpirate.aeromancy.spells.wind_charge.WindChargeSpell");
                spellLevel = 5;
            } else if (distance > 3.0) {
                spell = createSpell("com.snackpirate.aeromancy.spells.wind_blade.WindBladeSpell");
            } else {
                spell = createSpell("com.snackpirate.aeromancy.spells.dash.DashSpell");
            }

            // The cooldown is set only on success, so a null spell is retried on every tick.
            if (spell != null) {
                mob.initiateCastSpell(spell, spellLevel);
                cooldown = 20;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
