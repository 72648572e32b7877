package net.minecraft.util;

/**
 * Stand-in for Minecraft's Mth math helpers.
 */
public class Mth {
    public static int randomBetweenInclusive(RandomSource random, int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }

    public static float clamp(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }
}
