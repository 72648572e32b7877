package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for Iron's Spellbooks' AbstractSpellCastingMobRenderer: draws the caster model with
 * the texture its model gives.
 */
public class AbstractSpellCastingMobRenderer extends EntityRenderer<AbstractSpellCastingMob> {
    private final AbstractSpellCastingMobModel model;

    public AbstractSpellCastingMobRenderer(EntityRendererProvider.Context renderManager, AbstractSpellCastingMobModel model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public ResourceLocation getTextureLocation(AbstractSpellCastingMob entity) {
        return model.getTextureResource(entity);
    }

    @Override
    public void render(AbstractSpellCastingMob entity, float entityYaw, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight) {
        // Only asks for a buffer with the model's texture and draws nothing; the library's
        // renderer draws an animated GeckoLib model.
        bufferSource.getBuffer(RenderType.entityCutoutNoCull(getTextureLocation(entity)));
    }
}
