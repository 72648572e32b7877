package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for Iron's Spellbooks' WitherSkullSpell: a plain spell with its id.
 */
public class WitherSkullSpell extends PlainSpell {
    public WitherSkullSpell() {
        super("irons_spellbooks", "wither_skull");
    }
}
