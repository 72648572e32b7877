/*
 * Client-only mod-bus listener that tells the game which renderer to build for each mod entity
 * type. Each call pairs a type from ModEntities with a renderer constructor used as a factory. The
 * game calls that factory later, when it creates renderers, not during this method.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.client.renderer.AeromancerRenderer;
import com.ixtato.spellcastingmobs.client.renderer.AmperionRenderer;
import com.ixtato.spellcastingmobs.client.renderer.CelestialRenderer;
import com.ixtato.spellcastingmobs.client.renderer.CelestiteRenderer;
import com.ixtato.spellcastingmobs.client.renderer.DruidRenderer;
import com.ixtato.spellcastingmobs.client.renderer.EmptyRenderer;
import com.ixtato.spellcastingmobs.client.renderer.EndermancerRenderer;
import com.ixtato.spellcastingmobs.client.renderer.FangshiRenderer;
import com.ixtato.spellcastingmobs.client.renderer.FrostKnightRenderer;
import com.ixtato.spellcastingmobs.client.renderer.HemogoblinRenderer;
import com.ixtato.spellcastingmobs.client.renderer.InfernoRenderer;
import com.ixtato.spellcastingmobs.client.renderer.ObraziusRenderer;
import com.ixtato.spellcastingmobs.client.renderer.SolaceRenderer;
import com.ixtato.spellcastingmobs.entities.custom.ModEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this listener off dedicated servers, where client rendering classes are not
 * available.
 */
@EventBusSubscriber(modid = "spellcastingmobs",
        value = Dist.CLIENT,
        bus = EventBusSubscriber.Bus.MOD)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {

        // get() resolves the registered entity type from its holder. A type left out here would
        // have no renderer on the client.
        event.registerEntityRenderer(
                ModEntities.ENDERMANCER.get(),
                EndermancerRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.HEMOGOBLIN.get(),
                HemogoblinRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.DRUID.get(),
                DruidRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.OBRAZIUS.get(),
                ObraziusRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.AMPERION.get(),
                AmperionRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.CELESTITE.get(),
                CelestiteRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.CELESTIAL.get(),
                CelestialRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.FROST_KNIGHT.get(),
                FrostKnightRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.SOLACE.get(),
                SolaceRenderer::new
        );

        event.registerEntityRenderer(
                ModEntities.INFERNO.get(),
                InfernoRenderer::new
        );

        // The radiant bolt entity is paired with EmptyRenderer rather than a model renderer of its
        // own.
        event.registerEntityRenderer(
                ModEntities.RADIANT_BOLT.get(),
                EmptyRenderer::new
        );

        // These two fields are checked for null before get() is called, because calling get()
        // through a null field would throw. When a field is null, no renderer is registered for
        // that entity.
        if (ModEntities.FANGSHI != null) {
            event.registerEntityRenderer(
                    ModEntities.FANGSHI.get(),
                    FangshiRenderer::new
            );
        }
        if (ModEntities.AEROMANCER != null) {
            event.registerEntityRenderer(ModEntities.AEROMANCER.get(), AeromancerRenderer::new);
        }
    }
}
