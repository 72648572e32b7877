/*
 * Passes the name frost_knight to SpellCastingMobRenderer, giving the texture
 * spellcastingmobs:textures/entity/frost_knight.png with its underscore.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the FrostKnight with its texture. */
public class FrostKnightRenderer extends SpellCastingMobRenderer {
    public FrostKnightRenderer(EntityRendererProvider.Context context) {
        super(context, "frost_knight");
    }
}
