/*
 * Drives a Fangshi's spellcasting while it has a living target. It picks a spell from the distance
 * and a random roll, then casts it through the mob's initiateCastSpell. The goal can only start
 * when the mod with id iss_magicfromtheeast is loaded. Spells are then built from class names by
 * createSpell, so this class has no compile-time link to that mod. One cooldown counter, kept
 * across ticks, spaces casts 40 ticks apart.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Fangshi;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.neoforged.fml.ModList;

public class FangshiCastGoal extends Goal {
    private final Fangshi mob;
    private int cooldown = 0;

    public FangshiCastGoal(Fangshi mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        return ModList.get().isLoaded("iss_magicfromtheeast") && mob.getTarget() != null && mob.getTarget().isAlive();
    }

    // Spells come from an optional mod, so they are created by reflection
    private AbstractSpell createSpell(String className) {
        try {
            // The class needs a public no-argument constructor. Any failure, such as a missing
            // class, a missing constructor or the wrong type, returns null, and tick treats null
            // as "cast nothing".
            return (AbstractSpell) Class.forName(className).getConstructor().newInstance();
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

        LivingEntity target = mob.getTarget();
        if (target == null) return;

        double distance = mob.distanceTo(target);
        AbstractSpell spell = null;
        int spellLevel = 1;

        try {
            // Beyond 7 blocks the roll gives DragonGlide 25% of the time, DrapesOfReflection 30%
            // (0.25 to 0.55) and JadeBullet at level 5 for the remaining 45%. For example, a roll
            // of 0.4 picks DrapesOfReflection.
            if (distance > 7.0) {
                float roll = mob.getRandom().nextFloat();
                if (roll < 0.25f) {
                    spell = createSpell("net.warphan.iss_magicfromtheeast.spells.symmetry.DragonGlideSpell");
                    spellLevel = 1;
                } else if (roll < 0.55f) {
                    spell = createSpell("net.warphan.iss_magicfromtheeast.spells.symmetry.DrapesOfReflectionSpell");
                    spellLevel = 1;
                } else {
                    spell = createSpell("net.warphan.iss_magicfromtheeast.spells.symmetry.JadeBulletSpell");
                    spellLevel = 5;
                }
            } else if (distance > 5.0) {
                // spellLevel keeps its starting value of 1 in this band.
                spell = createSpell("net.warphan.iss_magicfromtheeast.spells.symmetry.JiangshiInvokeSpell");
            } else if (distance > 2.0) {
                spell = createSpell("net.warphan.iss_magicfromtheeast.spells.symmetry.NephriteSlashSpell");
                spellLevel = 1;
            } else {
                // Within 2 blocks nothing is cast and the cooldown stays 0, so the same check runs
                // again on the next tick.
                return;
            }

            if (spell != null) {
                mob.initiateCastSpell(spell, spellLevel);
                // The cooldown is set only when a spell was actually created, so a failed
                // reflective lookup is retried on the next tick.
                cooldown = 40;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
