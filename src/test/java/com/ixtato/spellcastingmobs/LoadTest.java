/*
 * Loads the mod with no companion mods and with a config file that sets allowOuterEndSpawns to
 * false, then checks what is registered and that the file's value takes effect. The own helper,
 * which CompanionLoadTest reuses, cuts each registry down to this mod's namespace. The spawn
 * checks contrast End spots with the same spot in the Overworld.
 */
package com.ixtato.spellcastingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.ixtato.spellcastingmobs.entities.custom.ModEntities;
import com.ixtato.spellcastingmobs.items.SMItems;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import scene.Scene;

/**
 * Loading without the companion mods, with a config file that turns outer End spawns off.
 */
class LoadTest {
    /**
     * Used only by the attribute check below; the expected entity list further on also has
     * radiant_bolt.
     */
    static final List<String> MOBS = List.of("endermancer", "hemogoblin", "druid", "obrazius", "amperion", "celestial",
            "frost_knight", "solace", "inferno", "celestite");

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void load() throws Exception {
        // The config folder must exist first, and the file must be written before Play.load so
        // that the load reads it.
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/spellcastingmobs-common.toml"), "allowOuterEndSpawns = false\n");
        Play.load(Dist.DEDICATED_SERVER, gameDir);
    }

    /**
     * Keeps only ids in the spellcastingmobs namespace and drops that prefix, so
     * spellcastingmobs:druid becomes druid; the result keeps the registry's own order.
     */
    static List<String> own(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("spellcastingmobs")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void loadsEverythingButTheCompanionMobsWhichStayNull() {
        // Compared as a list, so the order in which the types are registered matters too.
        assertEquals(List.of("endermancer", "hemogoblin", "druid", "obrazius", "amperion", "celestial", "frost_knight", "solace",
                "inferno", "celestite", "radiant_bolt"), own(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(9, own(BuiltInRegistries.ITEM).size());
        // All nine items are spawn eggs.
        assertTrue(own(BuiltInRegistries.ITEM).stream().allMatch(item -> item.endsWith("_spawn_egg")));
        assertEquals(33, own(BuiltInRegistries.SOUND_EVENT).size());
        assertEquals(List.of("radiant_bolt", "summon_celestites"), own(SpellRegistry.REGISTRY));
        for (String mob : MOBS)
            assertTrue(DefaultAttributes.hasSupplier(Scene.entityType(mob)), mob);
        // With the companion mods absent, both their entity fields and their egg fields stay null.
        assertNull(ModEntities.FANGSHI);
        assertNull(ModEntities.AEROMANCER);
        assertNull(SMItems.FANGSHI_SPAWN_EGG);
        assertNull(SMItems.AEROMANCER_SPAWN_EGG);
    }

    @Test
    void configFileTurnsObraziusSpawnsOnTheOuterEndIslandsOff() {
        assertFalse(SMConfig.ALLOW_OUTER_END_SPAWNS.get());
        // The test expects spawns blocked at x 1500 and at z -1001 but allowed at (900, -900),
        // which lies about 1273 blocks from the origin, so the bound these cases pin down is not a
        // 1000-block radius.
        assertNull(new Scene(Level.END, new BlockPos(1500, 64, 0), 0, false, 10, 1L).spawnNaturally("obrazius"));
        assertNull(new Scene(Level.END, new BlockPos(0, 64, -1001), 0, false, 10, 1L).spawnNaturally("obrazius"));
        assertNotNull(new Scene(Level.END, new BlockPos(900, 64, -900), 0, false, 10, 1L).spawnNaturally("obrazius"));
        // The same x in the Overworld still spawns, so the setting only affects the End.
        assertNotNull(new Scene(Level.OVERWORLD, new BlockPos(1500, 64, 0), 0, false, 10, 1L).spawnNaturally("obrazius"));
    }
}
