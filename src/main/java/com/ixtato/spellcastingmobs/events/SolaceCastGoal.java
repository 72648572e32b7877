/*
 * Drives a Solace's casting while its target is alive. After each 40-tick cooldown it casts a
 * level-1 registry spell, chosen first by a chance roll and then by distance.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Solace;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SolaceCastGoal extends Goal {
    private final Solace mob;
    private int cooldown = 0;

    public SolaceCastGoal(Solace mob) {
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
        // This roll is drawn before distance is considered, so Invisibility (5%) can be cast at
        // any range and overrides the distance-based choice.
        float chance = mob.getRandom().nextFloat();

        AbstractSpell spell;
        if (chance < 0.05) {
            spell = SpellRegistry.INVISIBILITY_SPELL.get();
        } else if (distance > 10.0) {
            // A second, independent roll gives Firecracker 67% of the time and Arrow Volley 33%.
            // Beyond 10 blocks that works out to about 63.7% and 31.4% of all casts.
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.67f) {
                spell = SpellRegistry.FIRECRACKER_SPELL.get();
            } else {
                spell = SpellRegistry.ARROW_VOLLEY_SPELL.get();
            }
        } else {
            // Within 10 blocks every cast that is not Invisibility is Fang Ward, which is 95% of
            // them.
            spell = SpellRegistry.FANG_WARD_SPELL.get();
        }

        mob.initiateCastSpell(spell, 1);
        cooldown = 40;
    }
}
