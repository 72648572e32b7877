package net.warphan.iss_magicfromtheeast.spells.symmetry;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the iss_magicfromtheeast companion mod's DrapesOfReflectionSpell: a plain spell with its id.
 */
public class DrapesOfReflectionSpell extends PlainSpell {
    public DrapesOfReflectionSpell() {
        super("iss_magicfromtheeast", "drapes_of_reflection");
    }
}
