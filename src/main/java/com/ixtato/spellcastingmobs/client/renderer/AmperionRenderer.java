/*
 * Passes the name amperion to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/amperion.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Amperion with its texture. */
public class AmperionRenderer extends SpellCastingMobRenderer {
    public AmperionRenderer(EntityRendererProvider.Context context) {
        super(context, "amperion");
    }
}
