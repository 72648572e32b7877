package io.redspace.ironsspellbooks.api.spells;

/**
 * Stand-in for Iron's Spellbooks' SpellRarity.
 */
public enum SpellRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY
}
