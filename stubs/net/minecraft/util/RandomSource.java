package net.minecraft.util;

import java.util.Random;

/**
 * Stand-in for Minecraft's RandomSource, backed by java.util.Random so that a seed replays the
 * same rolls.
 */
public interface RandomSource {
    static RandomSource create(long seed) {
        return new JavaRandom(new Random(seed));
    }

    int nextInt(int bound);

    long nextLong();

    float nextFloat();

    boolean nextBoolean();

    double nextGaussian();

    /** The one implementation. */
    record JavaRandom(Random random) implements RandomSource {
        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        public long nextLong() {
            return random.nextLong();
        }

        public float nextFloat() {
            return random.nextFloat();
        }

        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        public double nextGaussian() {
            return random.nextGaussian();
        }
    }
}
