/*
 * Drives an Obrazius's casting while its target is alive. After each 40-tick cooldown it picks a
 * registry spell from whether the target is beyond 10 blocks plus a random roll, and casts it at
 * level 1.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Obrazius;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class ObraziusCastGoal extends Goal {
    private final Obrazius mob;
    private int cooldown = 0;

    public ObraziusCastGoal(Obrazius mob) {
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

        if (distance > 10.0) {
            // Beyond 10 blocks a coin flip chooses Magic Arrow or Starfall, 50% each.
            spell = mob.getRandom().nextBoolean() ? SpellRegistry.MAGIC_ARROW_SPELL.get() : SpellRegistry.STARFALL_SPELL.get();
        } else {
            // Within 10 blocks it casts Dragon Breath 25% of the time, Magic Missile 30% (0.25 to
            // 0.55) and Teleport 45%. For example, a roll of 0.3 gives Magic Missile.
            float roll = mob.getRandom().nextFloat();
            if (roll < 0.25f) {
                spell = SpellRegistry.DRAGON_BREATH_SPELL.get();
            } else if (roll < 0.55f) {
                spell = SpellRegistry.MAGIC_MISSILE_SPELL.get();
            } else {
                spell = SpellRegistry.TELEPORT_SPELL.get();
            }
        }

        mob.initiateCastSpell(spell, 1);
        cooldown = 40;
    }
}
