/*
 * Passes the name celestial to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/celestial.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Celestial with its texture. */
public class CelestialRenderer extends SpellCastingMobRenderer {
    public CelestialRenderer(EntityRendererProvider.Context context) {
        super(context, "celestial");
    }
}
