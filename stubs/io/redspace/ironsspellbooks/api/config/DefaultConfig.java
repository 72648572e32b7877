/*
 * Holds a spell's defaults through chained setters that each return this same object.
 */
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Iron's Spellbooks' DefaultConfig: a spell's default server settings.
 */
public class DefaultConfig {
    public SpellRarity minRarity = SpellRarity.COMMON;
    public ResourceLocation schoolResource;
    public int maxLevel = 1;
    public double cooldownInSeconds;

    public DefaultConfig setMinRarity(SpellRarity rarity) {
        this.minRarity = rarity;
        return this;
    }

    public DefaultConfig setSchoolResource(ResourceLocation schoolResource) {
        this.schoolResource = schoolResource;
        return this;
    }

    public DefaultConfig setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
        return this;
    }

    public DefaultConfig setCooldownSeconds(double cooldownInSeconds) {
        this.cooldownInSeconds = cooldownInSeconds;
        return this;
    }

    public DefaultConfig build() {
        return this;
    }
}
