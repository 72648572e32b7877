/*
 * Defines a charged holy spell that summons two Celestite entities around the caster on the
 * server. Each summon is scaled by half the spell power and the spell level. If the caster is a
 * Mob, each summon also takes over that mob's current target. Each summon is stamped with a
 * despawn timer that grows with spell level.
 */
package com.ixtato.spellcastingmobs.spells;

import com.ixtato.spellcastingmobs.entities.custom.Celestite;
import com.ixtato.spellcastingmobs.entities.custom.ModEntities;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class SummonCelestiteSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "summon_celestites");

    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.UNCOMMON)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(60)
            .build();

    @Override
    public List<MutableComponent> getUniqueInfo(int level, LivingEntity caster) {
        // These lines are text only, so they must be kept in step with the loop count of 2 and the
        // DespawnTimer formula in onCast. The two agree when the timer counts ticks at 20 per
        // second: at level 3, 20 + 12 = 32 seconds and 400 + 240 = 640 ticks.
        return List.of(
                Component.literal("Summons 2 Celestites"),
                Component.literal("Duration: " + (20 + level * 4) + " sec")
        );
    }

    public SummonCelestiteSpell() {
        this.baseManaCost = 30;
        this.manaCostPerLevel = 6;
        this.baseSpellPower = 8;
        this.spellPowerPerLevel = 2;
        this.castTime = 45;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public int getManaCost(int level) {
        // Level 5, the maximum, costs 30 + 6 * 5 = 60 mana.
        return baseManaCost + (manaCostPerLevel * level);
    }

    @Override
    public int getCastTime(int level) {
        return castTime;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity caster, CastSource castSource, MagicData data) {
        // Returns at once on any non-server level, so no summons are created on the client.
        if (!(world instanceof ServerLevel serverLevel)) return;

        float holyPower = getSpellPower(spellLevel, caster) * 0.5f;

        for (int i = 0; i < 2; i++) {
            Celestite celestite = ModEntities.CELESTITE.get().create(world);
            // If creation returns null, that summon is skipped rather than retried, so fewer than
            // two may appear.
            if (celestite == null) continue;

            // Each summon lands at a random offset with a standard deviation of 2 blocks on X and
            // Z, at the caster's feet height, facing the caster's yaw with zero pitch.
            celestite.moveTo(
                    caster.getX() + world.random.nextGaussian() * 2.0,
                    caster.getY(),
                    caster.getZ() + world.random.nextGaussian() * 2.0,
                    caster.getYRot(), 0
            );

            celestite.applySummonScaling(holyPower, spellLevel);

            // Only Mob casters have a target to hand over; for any other caster this step leaves
            // the summon's target unset.
            if (caster instanceof Mob mob && mob.getTarget() != null) {
                celestite.setTarget(mob.getTarget());
            }

            // Custom summon despawn timer
            celestite.getPersistentData().putInt("DespawnTimer", 400 + (spellLevel * 80));

            // Added only after position, scaling, target and timer are all set.
            world.addFreshEntity(celestite);
        }
    }
}
