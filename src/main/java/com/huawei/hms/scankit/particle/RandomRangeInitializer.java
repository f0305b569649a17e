/*
 * Gives each particle a random radius between min and max and also stores it as the particle's
 * size factor.
 */
package com.huawei.hms.scankit.particle;

import androidx.annotation.NonNull;

public class RandomRangeInitializer implements ParticleInitializer {
    private final float min;

    private final float max;

    public RandomRangeInitializer(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void initialize(@NonNull Particle particle) {
        float radius = max;
        // Equal bounds skip the random call and use max; with 2 and 6, the radius is 2 plus a
        // random value scaled by 4.
        if (radius != min) {
            radius = RandomUtils.nextFloat(radius - min) + min;
        }

        particle.setRadius(radius);
        particle.setSizeFactor(radius);
    }

}
