package com.ixtato.spellcastingmobs.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

/** Draws the Druid with its texture. */
public class DruidRenderer extends SpellCastingMobRenderer {
    public DruidRenderer(EntityRendererProvider.Context context) {
        super(context, "druid");
    }
}
