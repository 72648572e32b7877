package io.redspace.ironsspellbooks.api.spells;

/**
 * Stand-in for Iron's Spellbooks' CastType: how a spell is cast.
 */
public enum CastType {
    NONE, INSTANT, LONG, CONTINUOUS
}
