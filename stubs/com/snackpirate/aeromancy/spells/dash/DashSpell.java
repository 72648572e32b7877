package com.snackpirate.aeromancy.spells.dash;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the aero_additions companion mod's DashSpell: a plain spell with its id.
 */
public class DashSpell extends PlainSpell {
    public DashSpell() {
        super("aero_additions", "dash");
    }
}
