/*
 * Fades a particle's alpha between two values over a window of time measured from that particle's
 * own emission, and shapes the progress with an Android Interpolator. Particle.update calls it
 * with the particle's elapsed time. Outside the window, or when the window has zero length, the
 * alpha is left unchanged.
 */
package com.huawei.hms.scankit.particle;

import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

public class AlphaInterpolator implements ParticleUpdater {
    private final int startAlpha;

    private final int endAlpha;

    private final long startTime;

    private final long endTime;

    private final float duration;

    private final Interpolator interpolator;

    public AlphaInterpolator(int startAlpha, int endAlpha, long startTime, long endTime, @NonNull Interpolator interpolator) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.interpolator = interpolator;
    }

    /**
     * An end value of -1 means the particle's maximum alpha is used instead of a fixed value.
     */
    private int resolveEndAlpha(@NonNull Particle particle) {
        return endAlpha == -1 ? particle.getMaxAlpha() : endAlpha;
    }

    /**
     * A start value of -1 means the particle's current alpha is used, which earlier frames of this
     * updater may already have changed.
     */
    private int resolveStartAlpha(@NonNull Particle particle) {
        return startAlpha == -1 ? particle.getAlpha() : startAlpha;
    }

    private int alphaDelta(@NonNull Particle particle) {
        return resolveEndAlpha(particle) - resolveStartAlpha(particle);
    }

    @Override
    public void update(@NonNull Particle particle, long time) {

        // Both ends of the window are inclusive.
        if (time < startTime) {
            return;
        } else if (time > endTime) {
            return;
        }

        if (Float.compare(duration, 0.0f) == 0) {
            return;
        }

        // Progress is the fraction of the window that has passed. With a window of 0 to 1000, time
        // 500 and an interpolator that returns its input, start 0 and end 255 give 0 + 255 * 0.5 =
        // 127.5, cast down to 127.
        float it = interpolator.getInterpolation((time - startTime) / duration);

        particle.setAlpha((int) (resolveStartAlpha(particle) + alphaDelta(particle) * it));

    }

}
