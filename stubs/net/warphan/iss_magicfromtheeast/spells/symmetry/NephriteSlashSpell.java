package net.warphan.iss_magicfromtheeast.spells.symmetry;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the iss_magicfromtheeast companion mod's NephriteSlashSpell: a plain spell with its id.
 */
public class NephriteSlashSpell extends PlainSpell {
    public NephriteSlashSpell() {
        super("iss_magicfromtheeast", "nephrite_slash");
    }
}
