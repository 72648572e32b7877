package io.redspace.ironsspellbooks.spells.ender;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for Iron's Spellbooks' MagicMissileSpell: a plain spell with its id.
 */
public class MagicMissileSpell extends PlainSpell {
    public MagicMissileSpell() {
        super("irons_spellbooks", "magic_missile");
    }
}
