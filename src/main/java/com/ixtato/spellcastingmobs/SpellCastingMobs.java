package com.ixtato.spellcastingmobs;

import com.ixtato.spellcastingmobs.entities.custom.ModEntities;
import com.ixtato.spellcastingmobs.items.SMItems;
import com.ixtato.spellcastingmobs.sounds.SMSounds;
import com.ixtato.spellcastingmobs.spells.ModSpells;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point. It hooks every register to the mod bus and registers the COMMON config;
 * ModEvents and ClientModEvents join the bus through their own EventBusSubscriber annotations.
 */
@Mod("spellcastingmobs")
public class SpellCastingMobs {

    /**
     * Entities come first: the companion spawn eggs in SMItems take the holders that
     * ModEntities.register creates.
     */
    public SpellCastingMobs(IEventBus modEventBus, ModContainer modContainer) {
        ModEntities.register(modEventBus);
        SMItems.register(modEventBus);
        SMSounds.register(modEventBus);
        ModSpells.register(modEventBus);

        modContainer.registerConfig(ModConfig.Type.COMMON, SMConfig.SPEC);
    }
}
