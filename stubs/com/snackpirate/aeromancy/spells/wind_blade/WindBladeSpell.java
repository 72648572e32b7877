package com.snackpirate.aeromancy.spells.wind_blade;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the aero_additions companion mod's WindBladeSpell: a plain spell with its id.
 */
public class WindBladeSpell extends PlainSpell {
    public WindBladeSpell() {
        super("aero_additions", "wind_blade");
    }
}
