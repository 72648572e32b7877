/*
 * Passes the name hemogoblin to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/hemogoblin.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Hemogoblin with its texture. */
public class HemogoblinRenderer extends SpellCastingMobRenderer {
    public HemogoblinRenderer(EntityRendererProvider.Context context) {
        super(context, "hemogoblin");
    }
}
