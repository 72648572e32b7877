/*
 * Registers spawn egg items for this mod's mobs in the "spellcastingmobs" item register. The final
 * egg fields are created when the class first loads, while the two compat eggs are added only
 * inside register(), and only when their named mod is present. register() then attaches the whole
 * register to the mod event bus. Each egg pairs a mob entity type from ModEntities with two RGB
 * colors: the first is the egg body and the second is its spots.
 */
package com.ixtato.spellcastingmobs.items;

import com.ixtato.spellcastingmobs.entities.custom.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SMItems {
    /**
     * Shared by every egg below. Entries must be added before the bus fires its registry event,
     * because each holder only gets its value through that event.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("spellcastingmobs");

    /**
     * Stays null unless the mod with id iss_magicfromtheeast is loaded, so any code reading it
     * must check for null first.
     */
    public static DeferredItem<SpawnEggItem> FANGSHI_SPAWN_EGG;
    /**
     * Likewise null unless aero_additions is loaded.
     */
    public static DeferredItem<SpawnEggItem> AEROMANCER_SPAWN_EGG;

    /**
     * Compat eggs are added first so they are already in the register when it is attached to the
     * bus, and they are built in the same registration pass as the final eggs.
     */
    public static void register(IEventBus eventBus) {
        registerCompatItems();
        ITEMS.register(eventBus);
    }

    private static void registerCompatItems() {
        if (ModList.get().isLoaded("iss_magicfromtheeast")) {
            // DeferredSpawnEggItem takes the entity holder itself rather than its value, so the
            // entity type is looked up later instead of when the item is constructed.
            FANGSHI_SPAWN_EGG = ITEMS.register("fangshi_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.FANGSHI, 0x3C3B3B, 0x3F342A, new Item.Properties()));
        }
        if (ModList.get().isLoaded("aero_additions")) {
            AEROMANCER_SPAWN_EGG = ITEMS.register("aeromancer_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.AEROMANCER, 0x123456, 0x654321, new Item.Properties()));
        }
    }

    /**
     * The entity type's get() runs inside the supplier, so it is only resolved when the item
     * register builds this item, not at class load; the entity type must be available by then.
     */
    public static final DeferredItem<SpawnEggItem> ENDERMANCER_SPAWN_EGG = ITEMS.register("endermancer_spawn_egg",
            () -> new SpawnEggItem(ModEntities.ENDERMANCER.get(),
                    0x1A1A2E, // Background color
                    0x7A00FF, // Highlight color
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> HEMOGOBLIN_SPAWN_EGG = ITEMS.register("hemogoblin_spawn_egg",
            () -> new SpawnEggItem(ModEntities.HEMOGOBLIN.get(),
                    0x4E1C1F, // Background
                    0x2B1D16, // Highlight
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> DRUID_SPAWN_EGG = ITEMS.register("druid_spawn_egg",
            () -> new SpawnEggItem(ModEntities.DRUID.get(),
                    0x192817, // Background
                    0x2E2520, // Highlight
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> OBRAZIUS_SPAWN_EGG = ITEMS.register("obrazius_spawn_egg",
            () -> new SpawnEggItem(ModEntities.OBRAZIUS.get(),
                    0x182025, // Background: deep desaturated blue
                    0xB7B8BA, // Highlight
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> AMPERION_SPAWN_EGG = ITEMS.register("amperion_spawn_egg",
            () -> new SpawnEggItem(ModEntities.AMPERION.get(),
                    0x4F4254, // Background
                    0xCD894A, // Highlight
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> CELESTIAL_SPAWN_EGG = ITEMS.register("celestial_spawn_egg",
            () -> new SpawnEggItem(ModEntities.CELESTIAL.get(),
                    0xBFAFC9, // Background
                    0xDBA651, // Highlight
                    new Item.Properties()));

    /**
     * Uses the same body color as the celestial egg, so the two eggs differ only by spot color.
     */
    public static final DeferredItem<SpawnEggItem> FROST_KNIGHT_SPAWN_EGG = ITEMS.register("frost_knight_spawn_egg",
            () -> new SpawnEggItem(ModEntities.FROST_KNIGHT.get(),
                    0xBFAFC9, // Background
                    0x252525, // Highlight: dark charcoal
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> SOLACE_SPAWN_EGG = ITEMS.register("solace_spawn_egg",
            () -> new SpawnEggItem(ModEntities.SOLACE.get(),
                    0x050505, // Background
                    0xBA882D, // Highlight
                    new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> INFERNO_SPAWN_EGG = ITEMS.register("inferno_spawn_egg",
            () -> new SpawnEggItem(ModEntities.INFERNO.get(),
                    0xFFCC33, // Background
                    0x240038, // Highlight
                    new Item.Properties()));
}
