/*
 * Registers the attribute sets of the mod's custom entity types when the mod event bus fires
 * EntityAttributeCreationEvent. Each entity type held in ModEntities is paired with the builder
 * from its class's createAttributes, which is built into a final attribute set. Ten types are
 * registered without a condition, while Fangshi and Aeromancer are registered only when their
 * ModEntities field is non-null.
 */
package com.ixtato.spellcastingmobs.events;

import com.ixtato.spellcastingmobs.entities.custom.Aeromancer;
import com.ixtato.spellcastingmobs.entities.custom.Amperion;
import com.ixtato.spellcastingmobs.entities.custom.Celestial;
import com.ixtato.spellcastingmobs.entities.custom.Celestite;
import com.ixtato.spellcastingmobs.entities.custom.Druid;
import com.ixtato.spellcastingmobs.entities.custom.Endermancer;
import com.ixtato.spellcastingmobs.entities.custom.Fangshi;
import com.ixtato.spellcastingmobs.entities.custom.FrostKnight;
import com.ixtato.spellcastingmobs.entities.custom.Hemogoblin;
import com.ixtato.spellcastingmobs.entities.custom.Inferno;
import com.ixtato.spellcastingmobs.entities.custom.ModEntities;
import com.ixtato.spellcastingmobs.entities.custom.Obrazius;
import com.ixtato.spellcastingmobs.entities.custom.Solace;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

/**
 * Subscribing on the MOD bus is what routes EntityAttributeCreationEvent to this class, and that
 * event is fired during mod loading.
 */
@EventBusSubscriber(modid = "spellcastingmobs", bus = EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.ENDERMANCER.get(), Endermancer.createAttributes().build());
        event.put(ModEntities.HEMOGOBLIN.get(), Hemogoblin.createAttributes().build());
        event.put(ModEntities.DRUID.get(), Druid.createAttributes().build());
        event.put(ModEntities.OBRAZIUS.get(), Obrazius.createAttributes().build());
        event.put(ModEntities.AMPERION.get(), Amperion.createAttributes().build());
        event.put(ModEntities.CELESTIAL.get(), Celestial.createAttributes().build());
        event.put(ModEntities.FROST_KNIGHT.get(), FrostKnight.createAttributes().build());
        event.put(ModEntities.SOLACE.get(), Solace.createAttributes().build());
        event.put(ModEntities.INFERNO.get(), Inferno.createAttributes().build());
        event.put(ModEntities.CELESTITE.get(), Celestite.createAttributes().build());
        // Only these two fields are checked for null before get is called; the other ten are
        // dereferenced without a check. The order of the put calls has no effect on the result.
        if (ModEntities.FANGSHI != null) {
            event.put(ModEntities.FANGSHI.get(), Fangshi.createAttributes().build());
        }

        if (ModEntities.AEROMANCER != null) {
            event.put(ModEntities.AEROMANCER.get(), Aeromancer.createAttributes().build());
        }
    }
}
