/*
 * Holds at most one cast, started by initiateCastSpell and advanced once per server AI step. A
 * 10-tick cast runs onCast on the tenth step, and a 0-tick cast on the next step.
 */
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Iron's Spellbooks' AbstractSpellCastingMob. A cast faces the target, counts down
 * the spell's cast time as shortened by the mob's cast_time_reduction, then runs the spell's
 * {@code onCast}. A new cast replaces one in progress, as in the library.
 */
public abstract class AbstractSpellCastingMob extends PathfinderMob {
    private final MagicData playerMagicData = new MagicData();
    @Nullable
    private AbstractSpell castingSpell;
    private int castingSpellLevel;
    private int castDurationRemaining;

    protected AbstractSpellCastingMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public boolean isCasting() {
        return castingSpell != null;
    }

    public void initiateCastSpell(AbstractSpell spell, int spellLevel) {
        if (castingSpell != null)
            level().log(this + " stops casting " + castingSpell.getSpellId());
        castingSpell = spell;
        castingSpellLevel = spellLevel;
        castDurationRemaining = spell.getEffectiveCastTime(spellLevel, this);
        faceTarget();
        level().log(this + " starts casting " + spell.getSpellId() + " level " + spellLevel + " (" + castDurationRemaining + " ticks)");
    }

    @Override
    protected void customServerAiStep() {
        super.customServerAiStep();
        if (castingSpell == null)
            return;
        faceTarget();
        if (--castDurationRemaining > 0)
            return;
        AbstractSpell spell = castingSpell;
        castingSpell = null;
        level().log(this + " casts " + spell.getSpellId());
        spell.onCast(level(), castingSpellLevel, this, CastSource.MOB, playerMagicData);
    }

    private void faceTarget() {
        if (getTarget() != null)
            getLookControl().setLookAt(getTarget());
    }
}
