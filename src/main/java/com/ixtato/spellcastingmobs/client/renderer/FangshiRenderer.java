/*
 * Passes the name fangshi to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/fangshi.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Fangshi with its texture. */
public class FangshiRenderer extends SpellCastingMobRenderer {
    public FangshiRenderer(EntityRendererProvider.Context context) {
        super(context, "fangshi");
    }
}
