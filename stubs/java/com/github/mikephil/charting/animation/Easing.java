// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curves for chart animations.
 */
public final class Easing {
    /**
     * A curve that maps the animation's elapsed fraction to its progress.
     */
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInSine = input -> (float) (1 - Math.cos(input * Math.PI / 2));

    private Easing() {
    }
}
