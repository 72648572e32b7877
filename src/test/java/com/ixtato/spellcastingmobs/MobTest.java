/*
 * Spawns each mob by its egg in an overworld scene and checks two behaviours. First, over 100
 * ticks the mob ends between its two distances from the player, whether it starts close or far.
 * Second, it plays only its idle sound while out of range, then its hurt and death sounds when
 * struck, and it is removed. Sounds are taken from the scene's event lines by a regular
 * expression.
 */
package com.ixtato.spellcastingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.entity.Mob;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import scene.Scene;

/**
 * Keeping distance, and each mob's sounds.
 */
class MobTest extends LoadedServer {
    /**
     * Group 1 is the entity's toString, group 2 is the sound path after the spellcastingmobs
     * namespace, and groups 3 and 4 are the volume and pitch exactly as they are printed.
     */
    private static final Pattern SOUND = Pattern.compile("tick \\d+: (\\S+) plays sound spellcastingmobs:(\\S+), volume (\\S+), pitch (\\S+)");

    @ParameterizedTest
    @CsvSource({"celestite, 4, 6", "frost_knight, 3, 5", "inferno, 3, 5", "obrazius, 3, 5", "solace, 3, 5"})
    void keepsBetweenItsTwoDistancesFromItsTarget(String name, double min, double max) {
        // 1.5 starts the mob too close and 15 starts it too far, so both backing off and closing
        // in are tested.
        for (double start : new double[] {1.5, 15}) {
            Scene scene = Play.scene(start, 1L);
            // Not pinned, since the mob has to walk to reach its band.
            Mob mob = Play.spawn(scene, name, false);
            scene.tick(100, null);
            double distance = mob.distanceTo(scene.player);
            assertTrue(distance >= min && distance <= max, "from " + start + " to " + distance);
        }
    }

    /** The sounds one mob played, as "name volume pitch". */
    private static List<String> sounds(List<String> events, Mob mob) {
        // matches() needs the whole line to fit the pattern, unlike lookingAt in Play.casts, and
        // the toString filter drops every other entity's sounds.
        return events.stream().map(SOUND::matcher).filter(Matcher::matches).filter(sound -> sound.group(1).equals(mob.toString()))
                .map(sound -> sound.group(2) + " " + sound.group(3) + " " + sound.group(4)).toList();
    }

    /**
     * The celestite uses the celestial's sounds at half the volume, 0.10.
     */
    @ParameterizedTest
    @CsvSource({"endermancer, endermancer, 0.20", "hemogoblin, hemogoblin, 0.20", "druid, druid, 0.20", "obrazius, obrazius, 0.20",
            "amperion, amperion, 0.20", "celestial, celestial, 0.20", "frost_knight, frost_knight, 0.20", "solace, solace, 0.20",
            "inferno, inferno, 0.20", "celestite, celestial, 0.10"})
    void playsItsIdleHurtAndDeathSounds(String name, String sounds, String idleVolume) {
        // Beyond follow range, so nothing but the idle sound happens.
        Scene scene = Play.scene(40, 1L);
        Mob mob = Play.spawn(scene, name, false);
        // 2000 ticks of idling must give more than three idle sounds.
        List<String> idle = sounds(scene.tick(2000, null), mob);
        assertTrue(idle.size() > 3, idle.toString());
        for (String sound : idle) {
            String[] parts = sound.split(" ");
            // The volume is compared as printed text, so 0.20 has to match with two decimals.
            assertEquals(sounds + "_idle " + idleVolume, parts[0] + " " + parts[1]);
            double pitch = Double.parseDouble(parts[2]);
            // Each idle pitch must lie between 0.5 and 1.0.
            assertTrue(pitch >= 0.5 && pitch <= 1.0, sound);
        }
        // A light hit and then a killing one; one tick later the test expects exactly one hurt
        // sound followed by one death sound.
        mob.hurt(mob.damageSources().generic(), 1);
        mob.hurt(mob.damageSources().generic(), 1000);
        List<String> pain = sounds(scene.tick(1, null), mob);
        assertEquals(List.of(sounds + "_hurt", sounds + "_death"), pain.stream().map(sound -> sound.split(" ")[0]).toList());
        // Checked by identity, so the dead mob itself must be gone from the level after that tick.
        assertEquals(List.of(), scene.level.getAllEntities().stream().filter(entity -> entity == mob).toList(), "removed on death");
    }
}
