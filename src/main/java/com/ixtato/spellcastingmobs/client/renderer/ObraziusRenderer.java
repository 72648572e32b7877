/*
 * Passes the name obrazius to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/obrazius.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Obrazius with its texture. */
public class ObraziusRenderer extends SpellCastingMobRenderer {
    public ObraziusRenderer(EntityRendererProvider.Context context) {
        super(context, "obrazius");
    }
}
