/*
 * Gives Iron's caster renderer an anonymous caster model whose texture is fixed when the renderer
 * is built. The name becomes a spellcastingmobs texture path, and every entity this renderer draws
 * gets that same texture, whatever its state.
 */
package com.ixtato.spellcastingmobs.client.renderer;

import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMobModel;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMobRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Iron's caster model and renderer, textured with textures/entity/&lt;name&gt;.png; each mob's
 * renderer is this with its name.
 */
public class SpellCastingMobRenderer extends AbstractSpellCastingMobRenderer {
    public SpellCastingMobRenderer(EntityRendererProvider.Context context, String name) {
        super(context, new AbstractSpellCastingMobModel() {
            // Built once per renderer, so getTextureResource returns the same location on every
            // call, e.g. "druid" gives spellcastingmobs:textures/entity/druid.png.
            private final ResourceLocation texture =
                    ResourceLocation.fromNamespaceAndPath("spellcastingmobs", "textures/entity/" + name + ".png");

            @Override
            public ResourceLocation getTextureResource(AbstractSpellCastingMob object) {
                return texture;
            }
        });
    }
}
