package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for Iron's Spellbooks' AcupunctureSpell: a plain spell with its id.
 */
public class AcupunctureSpell extends PlainSpell {
    public AcupunctureSpell() {
        super("irons_spellbooks", "acupuncture");
    }
}
