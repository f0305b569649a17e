package com.huawei.hms.scankit.particle;

import java.security.SecureRandom;

/**
 * Random numbers for the particle effects.
 */
final class RandomUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /**
     * Returns a random int in [0, bound).
     */
    static int nextInt(int bound) {
        // bound must be positive, or nextInt throws IllegalArgumentException.
        return RANDOM.nextInt(bound);
    }

    /**
     * Returns a random float in [0, bound).
     */
    static float nextFloat(float bound) {
        // nextFloat is in [0, 1), so a negative bound gives values in (bound, 0].
        return RANDOM.nextFloat() * bound;
    }
}
