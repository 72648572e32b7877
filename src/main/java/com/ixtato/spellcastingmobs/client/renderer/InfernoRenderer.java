/*
 * Passes the name inferno to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/inferno.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Inferno with its texture. */
public class InfernoRenderer extends SpellCastingMobRenderer {
    public InfernoRenderer(EntityRendererProvider.Context context) {
        super(context, "inferno");
    }
}
