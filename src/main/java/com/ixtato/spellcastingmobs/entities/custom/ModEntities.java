/*
 * Collects the mod's entity types in one deferred register under the "spellcastingmobs" namespace.
 * Most entries are static finals registered when the class loads. FANGSHI and AEROMANCER are only
 * added when their companion mods are present, so those fields stay null otherwise. register(bus)
 * adds the conditional entries first and then binds the register to the mod event bus, and it is
 * expected to run once during mod construction.
 */
package com.ixtato.spellcastingmobs.entities.custom;

import com.ixtato.spellcastingmobs.entities.projectile.RadiantBoltEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "spellcastingmobs");

    /**
     * These stay null unless registerCompatEntities finds the matching mod loaded, so any use must
     * check for null first.
     */
    public static DeferredHolder<EntityType<?>, EntityType<Fangshi>> FANGSHI;
    public static DeferredHolder<EntityType<?>, EntityType<Aeromancer>> AEROMANCER;

    /**
     * Each entry is only added when its companion mod is loaded, so the mob never exists without
     * the mod it depends on. Calling this a second time would try to register the same names
     * again.
     */
    public static void registerCompatEntities() {
        if (ModList.get().isLoaded("iss_magicfromtheeast")) {
            FANGSHI = ENTITY_TYPES.register(
                    "fangshi",
                    () -> EntityType.Builder.of(Fangshi::new, MobCategory.MONSTER)
                            .sized(0.6F, 1.95F)
                            .build("fangshi")
            );
        }

        if (ModList.get().isLoaded("aero_additions")) {
            AEROMANCER = ENTITY_TYPES.register(
                    "aeromancer",
                    () -> EntityType.Builder.of(Aeromancer::new, MobCategory.MONSTER)
                            .sized(0.6F, 1.95F)
                            .build("aeromancer")
            );
        }
    }

    /**
     * sized(0.6F, 1.95F) is the hitbox width and height in blocks, the same as a player's. The
     * mobs below reuse it, except Celestite and the bolt.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Endermancer>> ENDERMANCER =
            ENTITY_TYPES.register("endermancer", () -> EntityType.Builder.of(Endermancer::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("endermancer"));

    public static final DeferredHolder<EntityType<?>, EntityType<Hemogoblin>> HEMOGOBLIN =
            ENTITY_TYPES.register("hemogoblin", () -> EntityType.Builder.of(Hemogoblin::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("hemogoblin"));

    public static final DeferredHolder<EntityType<?>, EntityType<Druid>> DRUID =
            ENTITY_TYPES.register("druid", () -> EntityType.Builder.of(Druid::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("druid"));

    public static final DeferredHolder<EntityType<?>, EntityType<Obrazius>> OBRAZIUS =
            ENTITY_TYPES.register("obrazius", () -> EntityType.Builder.of(Obrazius::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("obrazius"));

    public static final DeferredHolder<EntityType<?>, EntityType<Amperion>> AMPERION =
            ENTITY_TYPES.register("amperion", () -> EntityType.Builder.of(Amperion::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("amperion"));

    public static final DeferredHolder<EntityType<?>, EntityType<Celestial>> CELESTIAL =
            ENTITY_TYPES.register("celestial", () -> EntityType.Builder.of(Celestial::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("celestial"));

    public static final DeferredHolder<EntityType<?>, EntityType<FrostKnight>> FROST_KNIGHT =
            ENTITY_TYPES.register("frost_knight", () -> EntityType.Builder.of(FrostKnight::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("frost_knight"));

    public static final DeferredHolder<EntityType<?>, EntityType<Solace>> SOLACE =
            ENTITY_TYPES.register("solace", () -> EntityType.Builder.of(Solace::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .build("solace"));

    /**
     * fireImmune spares this mob from fire and lava damage, on top of the fire magic resistance
     * Inferno adds when it spawns.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Inferno>> INFERNO =
            ENTITY_TYPES.register("inferno", () -> EntityType.Builder.of(Inferno::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F)
                    .fireImmune()
                    .build("inferno"));

    /**
     * A smaller hitbox, 0.35 blocks wide and 0.90 tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Celestite>> CELESTITE =
            ENTITY_TYPES.register("celestite", () -> EntityType.Builder.of(Celestite::new, MobCategory.MONSTER)
                    .sized(0.35F, 0.90F)
                    .build("celestite"));

    /**
     * MISC keeps the bolt out of mob spawning. Its client tracking range is 8 chunks, and
     * updateInterval(1) sends position updates every tick so its flight stays smooth for clients.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RadiantBoltEntity>> RADIANT_BOLT =
            ENTITY_TYPES.register("radiant_bolt", () -> EntityType.Builder.<RadiantBoltEntity>of(RadiantBoltEntity::new, MobCategory.MISC)
                    .sized(0.35f, 0.35f)
                    .clientTrackingRange(8)
                    .updateInterval(1)
                    .build("spellcastingmobs:radiant_bolt"));


    public static void register(IEventBus modEventBus) {
        // The conditional entries must be added before the register is bound to the bus, because
        // entries cannot be added once registration has run.
        registerCompatEntities();
        ENTITY_TYPES.register(modEventBus);
    }
}
