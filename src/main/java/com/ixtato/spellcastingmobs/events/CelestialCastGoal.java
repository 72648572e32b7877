/*
 * Goal that runs a fixed opening of summon, fortify and guiding bolt. After that, each ready tick
 * takes the first action that applies: resummon plus a follow-up fortify when no allies are near,
 * a heal at low health, a melee hit up close, or else a radiant bolt. introStep carries this
 * sequence from tick to tick. The cooldown blocks every action except turning to look at the
 * target.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Celestial;
import com.ixtato.spellcastingmobs.entities.custom.Celestite;
import com.ixtato.spellcastingmobs.spells.ModSpells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class CelestialCastGoal extends Goal {

    private final Celestial mob;
    private int cooldown = 0;
    private int introStep = 0;

    public CelestialCastGoal(Celestial mob) {
        this.mob = mob;
        // Claiming LOOK keeps other goals from competing for head rotation. This goal turns the
        // mob to its target on every tick, even during cooldown.
        this.setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        return mob.getTarget() != null && mob.getTarget().isAlive();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void tick() {
        if (mob.level().isClientSide) return;

        LivingEntity target = mob.getTarget();
        if (target == null) return;

        mob.getLookControl().setLookAt(target);

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        double distance = mob.distanceTo(target);

        // Counts Celestite entities within 18 blocks of the mob's bounding box. The count is
        // ignored until the opening sequence is done.
        int nearbyCelestites = mob.level()
                .getEntitiesOfClass(
                        Celestite.class,
                        mob.getBoundingBox().inflate(18.0))
                .size();

        // INTRO RITUAL
        if (introStep == 0) {
            AbstractSpell summon = ModSpells.SUMMON_CELESTITES.get();
            introStep = 1;
            cast(summon, 1, 10);
            return;
        }

        if (introStep == 1) {
            AbstractSpell fortify = SpellRegistry.FORTIFY_SPELL.get();
            introStep = 2;
            cast(fortify, 1, 10);
            return;
        }

        if (introStep == 2) {
            AbstractSpell guidingBolt = SpellRegistry.GUIDING_BOLT_SPELL.get();
            introStep = 3;
            cast(guidingBolt, 1, 20);
            return;
        }

        // RESUMMONS + RE-FORTIFY
        if (nearbyCelestites == 0) {
            AbstractSpell summon = ModSpells.SUMMON_CELESTITES.get();
            introStep = 100;
            cast(summon, 1, 10);
            return;
        }

        if (introStep == 100) {
            AbstractSpell fortify = SpellRegistry.FORTIFY_SPELL.get();
            introStep = 3;
            cast(fortify, 1, 20);
            return;
        }

        // LOW HP HEAL
        if (mob.getHealth() <= mob.getMaxHealth() * 0.25f) {
            AbstractSpell heal = SpellRegistry.HEAL_SPELL.get();
            cast(heal, 1, 40);
            return;
        }

        // Melee
        if (distance <= 3.0) {
            // Within 3 blocks it strikes the target directly instead of casting.
            mob.doHurtTarget(target);
            cooldown = 20;
            return;
        }

        AbstractSpell spell = ModSpells.RADIANT_BOLT.get();
        cast(spell, 1, 30);
    }

    private void cast(AbstractSpell spell, int level, int nextCooldown) {
        mob.initiateCastSpell(spell, level);
        cooldown = nextCooldown;
    }
}
