package net.warphan.iss_magicfromtheeast.spells.symmetry;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the iss_magicfromtheeast companion mod's JadeBulletSpell: a plain spell with its id.
 */
public class JadeBulletSpell extends PlainSpell {
    public JadeBulletSpell() {
        super("iss_magicfromtheeast", "jade_bullet");
    }
}
