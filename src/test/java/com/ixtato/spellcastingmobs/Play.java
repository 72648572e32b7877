package com.ixtato.spellcastingmobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import scene.Scene;

/**
 * Test helper: loads the mod through the stand-in loader as ./run does, sets up scenes, and reads
 * the casts out of a scene's events.
 */
final class Play {
    private static final Pattern CAST = Pattern.compile("tick (\\d+): (\\S+) starts casting (\\S+) level (\\d+)");

    /** One cast a mob started: when, which spell and at which level. */
    record Cast(int tick, String spell, int level) {
    }

    private Play() {
    }

    static void load(Dist dist, Path gameDir, String... companionMods) throws Exception {
        ModLoader.load(dist, gameDir, List.of(companionMods));
    }

    /** An overworld scene in the dark, the player {@code distance} blocks from the spot. */
    static Scene scene(double distance, long seed) {
        return new Scene(Level.OVERWORLD, new BlockPos(0, 64, 0), 0, false, distance, seed);
    }

    /** Spawns the mob by its egg and, when {@code pinned}, stops it walking, so its distance holds. */
    static Mob spawn(Scene scene, String name, boolean pinned) {
        Mob mob = scene.spawnByEgg(name);
        if (pinned)
            mob.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0);
        return mob;
    }

    static List<Cast> casts(List<String> events, Mob mob) {
        List<Cast> casts = new ArrayList<>();
        for (String event : events) {
            Matcher matcher = CAST.matcher(event);
            if (matcher.lookingAt() && matcher.group(2).equals(mob.toString()))
                casts.add(new Cast(Integer.parseInt(matcher.group(1)), matcher.group(3), Integer.parseInt(matcher.group(4))));
        }
        return casts;
    }

    /**
     * Spawns the mob by its egg under many seeds and asserts that it is the egg's mob, its weapon,
     * the level range each enchantment rolled in (as "name min-max", alphabetical), and the one
     * Iron's attribute it boosts with its factor ("-" for none).
     */
    static void assertSpawnSetup(String name, String weapon, String enchantmentRanges, String boost) {
        Map<String, int[]> ranges = new TreeMap<>();
        for (long seed = 0; seed < 80; seed++) {
            Mob mob = spawn(scene(10, seed), name, false);
            assertEquals(Scene.entityType(name), mob.getType());
            ItemStack weaponStack = mob.getMainHandItem();
            assertEquals(weapon, String.valueOf(weaponStack.getItem()));
            for (Holder<Enchantment> enchantment : weaponStack.getEnchantments().keySet()) {
                int level = weaponStack.getEnchantments().getLevel(enchantment);
                ranges.merge(enchantment.getRegisteredName().replace("minecraft:", ""), new int[] {level, level},
                        (seen, now) -> new int[] {Math.min(seen[0], now[0]), Math.max(seen[1], now[1])});
            }
            List<String> boosts = mob.getAttributes().getInstances().stream()
                    .filter(attribute -> !attribute.getModifiers().isEmpty())
                    .map(attribute -> String.format("%s x%.2f", attribute.getAttribute().getRegisteredName(),
                            attribute.getValue() / attribute.getBaseValue()))
                    .toList();
            assertEquals(boost.equals("-") ? List.of() : List.of(boost), boosts);
        }
        assertEquals(enchantmentRanges, ranges.entrySet().stream()
                .map(range -> range.getKey() + " " + range.getValue()[0] + "-" + range.getValue()[1])
                .collect(Collectors.joining(" ")));
    }

    /** The casts a pinned mob at that distance starts over the ticks. */
    static List<Cast> pinnedCasts(String name, double distance, int ticks, long seed) {
        Scene scene = scene(distance, seed);
        Mob mob = spawn(scene, name, true);
        return casts(scene.tick(ticks, null), mob);
    }

    /** How often a pinned mob at that distance started each spell over the ticks. */
    static Map<String, Integer> counts(String name, double distance, int ticks) {
        Map<String, Integer> counts = new TreeMap<>();
        for (Cast cast : pinnedCasts(name, distance, ticks, 7L))
            counts.merge(cast.spell().substring(cast.spell().indexOf(':') + 1), 1, Integer::sum);
        return counts;
    }

    /** Asserts the spells cast and each one's share of the casts, within 0.1. */
    static void assertShares(Map<String, Integer> counts, Map<String, Double> expected) {
        assertEquals(expected.keySet(), counts.keySet(), counts.toString());
        int total = counts.values().stream().mapToInt(Integer::intValue).sum();
        expected.forEach((spell, share) ->
                assertEquals(share, counts.get(spell) / (double) total, 0.1, counts.toString()));
    }
}
