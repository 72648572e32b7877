/*
 * Passes the name celestite to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/celestite.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Celestite with its texture. */
public class CelestiteRenderer extends SpellCastingMobRenderer {
    public CelestiteRenderer(EntityRendererProvider.Context context) {
        super(context, "celestite");
    }
}
