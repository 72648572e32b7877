/*
 * Passes the name endermancer to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/endermancer.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Endermancer with its texture. */
public class EndermancerRenderer extends SpellCastingMobRenderer {
    public EndermancerRenderer(EntityRendererProvider.Context context) {
        super(context, "endermancer");
    }
}
