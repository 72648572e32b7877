package net.warphan.iss_magicfromtheeast.spells.symmetry;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the iss_magicfromtheeast companion mod's DragonGlideSpell: a plain spell with its id.
 */
public class DragonGlideSpell extends PlainSpell {
    public DragonGlideSpell() {
        super("iss_magicfromtheeast", "dragon_glide");
    }
}
