/*
 * Checks what each mob spawns with and where it may spawn naturally. The setup check hands every
 * mob to Play.assertSpawnSetup. The spawn checks build overworld scenes that differ in height,
 * light and open sky, and ask the mob's own spawn rules on a spot with no floor. Each negative
 * case changes a single condition from a case that passes.
 */
package com.ixtato.spellcastingmobs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import scene.Scene;

/**
 * What each mob spawns with, and where it may spawn naturally.
 */
class SpawnTest extends LoadedServer {
    /**
     * Each row gives the mob, its weapon's item id, the level range each enchantment reached over
     * 80 seeds in alphabetical order, and its one boosted attribute with its factor, or - when no
     * attribute has modifiers; the druid's staff, for one, never gets sharpness.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "endermancer | minecraft:iron_sword | fire_aspect 1-1 looting 1-2 mending 1-1 sharpness 1-4 sweeping_edge 1-2 unbreaking 1-2 | -",
            "hemogoblin | minecraft:golden_axe | fire_aspect 1-2 looting 1-3 mending 1-1 sharpness 1-5 sweeping_edge 1-3 unbreaking 1-3 | -",
            "druid | irons_spellbooks:graybeard_staff | fire_aspect 1-1 looting 1-2 mending 1-1 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:cast_time_reduction x1.75",
            "obrazius | minecraft:diamond_sword | fire_aspect 1-1 looting 1-2 mending 1-1 sharpness 1-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:spell_resist x3.00",
            "amperion | minecraft:wooden_sword | looting 1-2 mending 1-1 sharpness 4-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:cast_time_reduction x1.50",
            "celestial | minecraft:golden_sword | looting 1-2 mending 1-1 sharpness 4-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:cast_time_reduction x1.75",
            "frost_knight | minecraft:iron_sword | looting 1-2 mending 1-1 sharpness 1-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:ice_magic_resist x3.00",
            "solace | minecraft:iron_sword | fire_aspect 1-1 looting 1-2 mending 1-1 sharpness 1-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:evocation_magic_resist x3.00",
            "inferno | minecraft:iron_sword | fire_aspect 1-1 looting 1-2 mending 1-1 sharpness 1-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:fire_magic_resist x3.00",
            "celestite | minecraft:golden_sword | looting 1-2 mending 1-1 sharpness 4-4 sweeping_edge 1-2 unbreaking 1-2 | irons_spellbooks:cast_time_reduction x1.50"})
    void eachSpawnEggSpawnsItsMobArmedAndBoosted(String name, String weapon, String enchantments, String boost) {
        Play.assertSpawnSetup(name, weapon, enchantments, boost);
    }

    /**
     * The spot is (0, y, 0) with the given light level and sky flag; the player stands 10 blocks
     * away and the seed is 1.
     */
    private static Scene overworld(int y, int light, boolean sky) {
        return new Scene(Level.OVERWORLD, new BlockPos(0, y, 0), light, sky, 10, 1L);
    }

    /** The spawn rules on a spot with nothing below it. */
    private static boolean allowedWithoutFloor(String name) {
        // A bare new level in which nothing has been placed, so the mob at y 64 has no block under
        // it.
        ServerLevel level = new ServerLevel(Level.OVERWORLD, 1L, 0, 0, false);
        Mob mob = (Mob) Scene.entityType(name).create(level);
        // Centred on block (0, 64, 0) so that its spawn check looks at that block.
        mob.moveTo(0.5, 64, 0.5, 0, 0);
        return mob.checkSpawnRules(level, MobSpawnType.NATURAL);
    }

    @ParameterizedTest
    @ValueSource(strings = {"hemogoblin", "druid", "obrazius", "amperion", "celestial", "frost_knight", "solace", "inferno"})
    void naturalSpawnsNeedLightSevenOrLessAndASturdyFloor(String name) {
        // Light 7 is the highest level that lets it spawn; light 8 must give null.
        Mob mob = overworld(64, 7, true).spawnNaturally(name);
        assertNotNull(mob);
        // A natural spawn must still hold a weapon.
        assertFalse(mob.getMainHandItem().isEmpty(), "a natural spawn is set up too");
        assertNull(overworld(64, 8, true).spawnNaturally(name));
        assertFalse(allowedWithoutFloor(name));
    }

    @Test
    void endermancerSpawnsOnlyInTheDarkWithoutSkyBelowFortyOnAFloor() {
        // From the passing case at y 39, light 7 and no sky, each line below changes one thing: y
        // 40, open sky, light 8.
        assertNotNull(overworld(39, 7, false).spawnNaturally("endermancer"));
        assertNull(overworld(40, 7, false).spawnNaturally("endermancer"));
        assertNull(overworld(39, 7, true).spawnNaturally("endermancer"));
        assertNull(overworld(39, 8, false).spawnNaturally("endermancer"));
        assertFalse(allowedWithoutFloor("endermancer"));
    }

    @Test
    void celestiteNeedsOnlyTheDark() {
        // The only mob whose spawn rules pass with no floor.
        assertTrue(allowedWithoutFloor("celestite"));
        assertNotNull(overworld(64, 7, true).spawnNaturally("celestite"));
        assertNull(overworld(64, 8, true).spawnNaturally("celestite"));
    }
}
