package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for Iron's Spellbooks' DevourSpell: a plain spell with its id.
 */
public class DevourSpell extends PlainSpell {
    public DevourSpell() {
        super("irons_spellbooks", "devour");
    }
}
