package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for Iron's Spellbooks' BloodSlashSpell: a plain spell with its id.
 */
public class BloodSlashSpell extends PlainSpell {
    public BloodSlashSpell() {
        super("irons_spellbooks", "blood_slash");
    }
}
