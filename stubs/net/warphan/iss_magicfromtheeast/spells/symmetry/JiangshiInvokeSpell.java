package net.warphan.iss_magicfromtheeast.spells.symmetry;

import io.redspace.ironsspellbooks.spells.PlainSpell;

/**
 * Stand-in for the iss_magicfromtheeast companion mod's JiangshiInvokeSpell: a plain spell with its id.
 */
public class JiangshiInvokeSpell extends PlainSpell {
    public JiangshiInvokeSpell() {
        super("iss_magicfromtheeast", "jiangshi_invoke");
    }
}
