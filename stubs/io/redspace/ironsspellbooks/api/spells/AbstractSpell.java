/*
 * Turns the numbers a subclass sets into results that scale with level. With the defaults, level 3
 * has spell power 3. A 10-tick cast with cast_time_reduction 2.5 gets factor -0.5 and is clamped
 * to 0 ticks.
 */
package io.redspace.ironsspellbooks.api.spells;

import java.util.List;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Iron's Spellbooks' AbstractSpell: a spell's costs, power, cast time and effect.
 * Spell power here is the plain formula, without the caster's power attributes.
 */
public abstract class AbstractSpell {
    protected int baseSpellPower = 1;
    protected int spellPowerPerLevel = 1;
    protected int castTime = 0;
    protected int baseManaCost;
    protected int manaCostPerLevel;

    public abstract ResourceLocation getSpellResource();

    public abstract DefaultConfig getDefaultConfig();

    public abstract CastType getCastType();

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public int getManaCost(int level) {
        return baseManaCost + manaCostPerLevel * (level - 1);
    }

    public int getCastTime(int spellLevel) {
        return castTime;
    }

    /**
     * The cast time shortened by the caster's cast_time_reduction: 1 leaves it, 1.5 halves it,
     * 2 makes it instant.
     */
    public int getEffectiveCastTime(int spellLevel, @Nullable LivingEntity entity) {
        AttributeInstance reduction = entity == null ? null : entity.getAttribute(AttributeRegistry.CAST_TIME_REDUCTION);
        double factor = reduction == null ? 1.0 : 2.0 - reduction.getValue();
        return Math.max(0, Math.round(getCastTime(spellLevel) * (float) factor));
    }

    public float getSpellPower(int spellLevel, @Nullable Entity sourceEntity) {
        return baseSpellPower + spellPowerPerLevel * (spellLevel - 1);
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of();
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }
}
