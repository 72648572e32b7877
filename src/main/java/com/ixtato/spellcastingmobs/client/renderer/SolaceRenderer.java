/*
 * Passes the name solace to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/solace.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Solace with its texture. */
public class SolaceRenderer extends SpellCastingMobRenderer {
    public SolaceRenderer(EntityRendererProvider.Context context) {
        super(context, "solace");
    }
}
