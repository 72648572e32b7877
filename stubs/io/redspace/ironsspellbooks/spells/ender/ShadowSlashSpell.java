package io.redspace.ironsspellbooks.spells.ender;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for Iron's Spellbooks' ShadowSlashSpell: a plain spell with its id.
 */
public class ShadowSlashSpell extends PlainSpell {
    public ShadowSlashSpell() {
        super("irons_spellbooks", "shadow_slash");
    }
}
