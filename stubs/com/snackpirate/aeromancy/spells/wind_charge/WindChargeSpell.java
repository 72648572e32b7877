package com.snackpirate.aeromancy.spells.wind_charge;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the aero_additions companion mod's WindChargeSpell: a plain spell with its id.
 */
public class WindChargeSpell extends PlainSpell {
    public WindChargeSpell() {
        super("aero_additions", "wind_charge");
    }
}
