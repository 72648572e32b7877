package io.redspace.ironsspellbooks.api.magic;

/**
 * Stand-in for Iron's Spellbooks' MagicData: a caster's mana and casting state, which the mod
 * only passes along.
 */
public class MagicData {
}
