/*
 * Defines a charged holy spell that, on the server, fires one radiant bolt projectile from the
 * caster's eyes along its view direction. getUniqueInfo and onCast use the same damage formula, so
 * a change to one must be made in the other to keep the tooltip and the real damage in agreement.
 */
package com.ixtato.spellcastingmobs.spells;

import com.ixtato.spellcastingmobs.entities.custom.ModEntities;
import com.ixtato.spellcastingmobs.entities.projectile.RadiantBoltEntity;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class RadiantBoltSpell extends AbstractSpell {
    /**
     * Must match the name the spell is registered under in ModSpells.
     */
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "radiant_bolt");

    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(SchoolRegistry.HOLY_RESOURCE)
            .setMaxLevel(8)
            .setCooldownSeconds(3)
            .build();

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // For example, a spell power of 10 is shown as 10 * 0.35 + 1 = 4.5 damage, truncated to
        // two decimals.
        return List.of(
                Component.translatable("ui.irons_spellbooks.damage",
                        Utils.stringTruncation(getSpellPower(spellLevel, caster) * 0.35f + 1.0f, 2))
        );
    }

    public RadiantBoltSpell() {
        this.baseManaCost = 8;
        this.manaCostPerLevel = 2;
        this.baseSpellPower = 4;
        this.spellPowerPerLevel = 1;
        this.castTime = 12; // 0.6 seconds
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public int getManaCost(int level) {
        // Level 3 costs 8 + 2 * 3 = 14 mana.
        return baseManaCost + (manaCostPerLevel * level);
    }

    public int getCastTime(int level) {
        return castTime;
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG; // Requires charging
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // Spawning happens on the server only; clients receive the bolt once the server adds it.
        if (world.isClientSide)
            return;

        RadiantBoltEntity bolt = new RadiantBoltEntity(ModEntities.RADIANT_BOLT.get(), world);
        // The owner is spared by the bolt, which starts inside its box, and is credited with the hit.
        bolt.setOwner(caster);

        // Position is set before shootFromRotation so the bolt starts at the caster's eye height.
        // It then gets speed 1.8 along the caster's pitch and yaw, with zero inaccuracy.
        bolt.moveTo(caster.getX(), caster.getEyeY(), caster.getZ());
        bolt.shootFromRotation(caster, caster.getXRot(), caster.getYRot(), 0.0f, 1.8f, 0.0f);

        // Scale damage with spell power
        float damage = getSpellPower(spellLevel, caster) * 0.35f + 1.0f;
        bolt.setDamage(damage);

        // Added last so the entity enters the world with its owner, motion and damage already set.
        world.addFreshEntity(bolt);
    }
}
