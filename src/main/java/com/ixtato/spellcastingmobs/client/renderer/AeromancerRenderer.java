/*
 * Passes the name aeromancer to SpellCastingMobRenderer, so it textures with
 * spellcastingmobs:textures/entity/aeromancer.png.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Aeromancer with its texture. */
public class AeromancerRenderer extends SpellCastingMobRenderer {
    public AeromancerRenderer(EntityRendererProvider.Context context) {
        super(context, "aeromancer");
    }
}
