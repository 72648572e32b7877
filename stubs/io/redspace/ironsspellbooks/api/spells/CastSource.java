package io.redspace.ironsspellbooks.api.spells;

/**
 * Stand-in for Iron's Spellbooks' CastSource: what a spell was cast from.
 */
public enum CastSource {
    SPELLBOOK, SCROLL, SWORD, MOB, COMMAND, NONE
}
