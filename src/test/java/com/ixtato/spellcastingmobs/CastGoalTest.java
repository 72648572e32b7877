/*
 * Checks each mob's spell choices against its distance to the player, using the cast events
 * gathered while scenes tick. Fixed cooldowns are checked as exact tick gaps, openings as an exact
 * order of spells, short runs as exact counts, and random picks as shares over long runs. Each
 * asserted gap is one tick more than the round number in the test name, e.g. 41 for every 40
 * ticks. Distances are picked in pairs on either side of a band's edge, such as 5 and 4 or 11 and
 * 10.
 */
package com.ixtato.spellcastingmobs;

import static com.ixtato.spellcastingmobs.Play.assertShares;
import static com.ixtato.spellcastingmobs.Play.casts;
import static com.ixtato.spellcastingmobs.Play.counts;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.ixtato.spellcastingmobs.Play.Cast;
import com.ixtato.spellcastingmobs.entities.custom.Celestite;

import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

import scene.Scene;

/**
 * What each mob's cast goal casts at which distance, how often, and in which order.
 * Mobs are pinned where the distance matters, and each scene has a fixed seed.
 */
class CastGoalTest extends LoadedServer {
    /** Asserts that the casts come exactly {@code gap} ticks apart. */
    private static void assertEvery(int gap, List<Cast> casts) {
        // More than two casts means at least two gaps are compared; with one cast or none the loop
        // below would check nothing.
        assertTrue(casts.size() > 2, casts.toString());
        // Each neighbouring pair is compared, e.g. casts at ticks 10, 51 and 92 pass for a gap of
        // 41.
        for (int i = 1; i < casts.size(); i++)
            assertEquals(gap, casts.get(i).tick() - casts.get(i - 1).tick(), casts.toString());
    }

    @Test
    void endermancerCastsMagicMissileBeyondSixAndShadowSlashWithinEvery40Ticks() {
        // Pinned at 7 blocks, just beyond six, for 400 ticks with seed 1.
        List<Cast> casts = Play.pinnedCasts("endermancer", 7, 400, 1L);
        assertEvery(41, casts);
        assertTrue(casts.stream().allMatch(cast -> cast.spell().equals("irons_spellbooks:magic_missile")), casts.toString());
        // At 6 blocks only shadow_slash comes, ten times in 400 ticks; the counts are keyed by the
        // spell's short name.
        assertEquals(Map.of("shadow_slash", 10), counts("endermancer", 6, 400));
    }

    @Test
    void hemogoblinPicksEvenlyWithinEachBandEvery60Ticks() {
        assertEvery(61, Play.pinnedCasts("hemogoblin", 5, 400, 1L));
        // 5 and 4 sit on either side of the band edge, each band splitting evenly between its two
        // spells over 8000 ticks.
        assertShares(counts("hemogoblin", 5, 8000), Map.of("wither_skull", 0.5, "blood_slash", 0.5));
        assertShares(counts("hemogoblin", 4, 8000), Map.of("devour", 0.5, "acupuncture", 0.5));
    }

    @Test
    void druidCastsOakskinFirstThenPoisonArrowBeyondEight() {
        // Nine blocks, one past the eight the test name speaks of.
        Scene scene = Play.scene(9, 1L);
        Mob druid = Play.spawn(scene, "druid", false);
        List<Cast> casts = casts(scene.tick(100, null), druid);
        assertEquals("irons_spellbooks:oakskin", casts.get(0).spell());
        assertTrue(casts.subList(1, casts.size()).stream().allMatch(cast -> cast.spell().equals("irons_spellbooks:poison_arrow")));
        // Compares casts 1 and 2, because cast 0 is the opening oakskin.
        assertEquals(21, casts.get(2).tick() - casts.get(1).tick());
    }

    @Test
    void druidRootsBouncesBackThenStompsAndWithinTwoCastsNothing() {
        Scene scene = Play.scene(5, 1L);
        Mob druid = Play.spawn(scene, "druid", false);
        // Twelve ticks at 5 blocks are enough for the opening oakskin and then root, and nothing
        // else.
        List<Cast> casts = casts(scene.tick(12, null), druid);
        assertEquals(List.of("irons_spellbooks:oakskin", "irons_spellbooks:root"), casts.stream().map(Cast::spell).toList());
        // Eight more ticks let the druid get more than 6 blocks away before the next check.
        scene.tick(8, null);
        assertTrue(druid.distanceTo(scene.player) > 6, "bounced back to " + druid.distanceTo(scene.player));
        casts = casts(scene.tick(100, null), druid);
        assertEquals("irons_spellbooks:stomp", casts.get(0).spell());
        // Consecutive stomps come 81 ticks apart.
        assertEquals(81, casts.get(1).tick() - casts.get(0).tick(), "the stomp's cooldown");

        // At 1.5 blocks the druid casts only its opening oakskin in 200 ticks.
        Scene close = Play.scene(1.5, 1L);
        Mob closeDruid = Play.spawn(close, "druid", false);
        assertEquals(List.of("irons_spellbooks:oakskin"), casts(close.tick(200, null), closeDruid).stream().map(Cast::spell).toList());
    }

    @Test
    void obraziusPicksBetweenItsRangedSpellsBeyondTenAndWeighsItsCloseOnes() {
        assertShares(counts("obrazius", 11, 8000), Map.of("magic_arrow", 0.5, "starfall", 0.5));
        // The three close weights add up to 1.
        assertShares(counts("obrazius", 10, 8000), Map.of("dragon_breath", 0.25, "magic_missile", 0.30, "teleport", 0.45));
    }

    @Test
    void amperionChargesOnceThenPicksLightningByDistance() {
        List<Cast> casts = Play.pinnedCasts("amperion", 15, 400, 1L);
        assertEquals("irons_spellbooks:charge", casts.get(0).spell());
        assertEquals(11, casts.get(1).tick() - casts.get(0).tick());
        assertTrue(casts.subList(1, casts.size()).stream().allMatch(cast -> cast.spell().equals("irons_spellbooks:lightning_bolt")));
        // Charge is listed with a 0.0 share because it comes once per scene, as the 400-tick count
        // below shows.
        assertShares(counts("amperion", 14, 8000), Map.of("charge", 0.0, "lightning_lance", 0.5, "ball_lightning", 0.5));
        // At 8 blocks: one charge, then 13 shockwaves in 400 ticks.
        assertEquals(Map.of("charge", 1, "shockwave", 13), counts("amperion", 8, 400));
    }

    @Test
    void celestialOpensWithSummonFortifyAndGuidingBoltThenHealsStrikesAndResummons() {
        Scene scene = Play.scene(8, 1L);
        Mob celestial = Play.spawn(scene, "celestial", false);
        assertEquals(List.of("spellcastingmobs:summon_celestites", "irons_spellbooks:fortify", "irons_spellbooks:guiding_bolt",
                "spellcastingmobs:radiant_bolt"), casts(scene.tick(50, null), celestial).stream().map(Cast::spell).toList());

        // At health 5 the first cast within 35 ticks is heal.
        celestial.setHealth(5);
        assertEquals("irons_spellbooks:heal", casts(scene.tick(35, null), celestial).get(0).spell());

        celestial.setHealth(20);
        scene.player.setHealth(20);
        // Restores health and moves the player within 2 blocks, where the celestial is expected to
        // hit for 4.00 and cast nothing.
        scene.player.moveTo(celestial.getX() + 2, celestial.getY(), celestial.getZ());
        List<String> events = scene.tick(35, null);
        assertTrue(events.stream().anyMatch(event -> event.contains("player#" + scene.player.getId() + " takes 4.00 mob damage from " + celestial)),
                events.toString());
        assertEquals(List.of(), casts(events, celestial));

        scene.player.moveTo(celestial.getX() + 8, celestial.getY(), celestial.getZ());
        // Removes the celestites within 18 blocks so that a resummon is due; only the first two
        // casts after that are compared.
        scene.level.getEntitiesOfClass(Celestite.class, celestial.getBoundingBox().inflate(18)).forEach(Mob::discard);
        assertEquals(List.of("spellcastingmobs:summon_celestites", "irons_spellbooks:fortify"),
                casts(scene.tick(45, null), celestial).stream().map(Cast::spell).toList().subList(0, 2));
    }

    @Test
    void frostKnightWeighsItsIceSpellsInThreeBands() {
        assertShares(counts("frost_knight", 11, 8000), Map.of("icicle", 0.75, "ray_of_frost", 0.25));
        assertShares(counts("frost_knight", 10, 8000), Map.of("snowball", 0.25, "icicle", 0.75));
        assertShares(counts("frost_knight", 4, 8000), Map.of("cone_of_cold", 0.6, "ice_spikes", 0.4));
    }

    @Test
    void solaceTurnsInvisibleAtAnyRangeAndOtherwiseCastsByDistance() {
        // Twice as many ticks as the other share checks; invisibility keeps the same 0.05 share in
        // both bands.
        assertShares(counts("solace", 11, 16000), Map.of("invisibility", 0.05, "firecracker", 0.64, "arrow_volley", 0.31));
        assertShares(counts("solace", 10, 16000), Map.of("invisibility", 0.05, "fang_ward", 0.95));
    }

    @Test
    void infernoWeighsItsFireSpellsInThreeBands() {
        assertShares(counts("inferno", 9, 8000), Map.of("firebolt", 0.85, "blaze_storm", 0.15));
        assertShares(counts("inferno", 8, 8000), Map.of("magma_bomb", 0.45, "fire_arrow", 0.55));
        assertShares(counts("inferno", 4, 8000), Map.of("heat_surge", 0.40, "burning_dash", 0.35, "flaming_strike", 0.25));
    }

    @Test
    void celestiteCastsRadiantBoltWithinTenEvery40TicksAndNothingFarther() {
        List<Cast> casts = Play.pinnedCasts("celestite", 10, 400, 1L);
        assertEvery(41, casts);
        assertTrue(casts.stream().allMatch(cast -> cast.spell().equals("spellcastingmobs:radiant_bolt")));
        // At 10.5 blocks there are no casts at all, while 10 blocks still casts, so the limit
        // includes exactly 10.
        assertEquals(Map.of(), counts("celestite", 10.5, 400));
    }
}
