/*
 * Renders a ParticleSystem onto a Canvas as filled circles. The constructor resets the system and
 * starts emission over the given bounds. Each draw call adds wall-clock time to a running total,
 * advances the system to that total and paints every active particle. Particles without a colour
 * get a random blend of the two configured colours, and each particle's alpha shrinks the nearer
 * it is to the bottom of the destination rectangle.
 */
package com.huawei.hms.scankit.particle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.List;

public class ParticleDrawer {


    private Rect bounds;

    /**
     * Passed to ParticleSystem.start, which divides it by 1000 to get the number of particles
     * emitted per millisecond of elapsed time.
     */
    private int emitRate;

    private ParticleSystem system;

    private long lastFrameTime = 0;

    private long elapsedTime = 0;
    private float scale;

    private int startColor = Color.TRANSPARENT;
    private int endColor = Color.TRANSPARENT;

    /**
     * Only the first two entries of colors are used. A null or shorter array leaves both colours
     * transparent, which interpolateColor blends to opaque black.
     */
    public ParticleDrawer(@NonNull ParticleSystem system, Rect bounds, int emitRate, float scale, int[] colors) {
        this.system = system;
        this.bounds = bounds;
        this.emitRate = emitRate;
        if (colors != null && colors.length >= 2) {
            startColor = colors[0];
            endColor = colors[1];
        }
        this.scale = scale;
        start();
    }

    private void resetSystem() {
        if (system != null) {
            system.reset();
        }
    }


    private int interpolateColor() {
        // Picks a random point between the two colours on each channel and rounds by adding 0.5
        // before truncating, so red 0 to 200 at 0.25 gives 50.5, which becomes 50. The colours'
        // alpha is dropped and the result is opaque.
        float it = RandomUtils.nextFloat(1f);
        int red = Color.red(startColor);
        int blue = Color.blue(startColor);
        int green = Color.green(startColor);

        int endRed = Color.red(endColor);
        int endBlue = Color.blue(endColor);
        int endGreen = Color.green(endColor);

        red += ((endRed - red) * it) + 0.5f;
        green += ((endGreen - green) * it) + 0.5f;
        blue += ((endBlue - blue) * it) + 0.5f;

        return Color.rgb(red, green, blue);
    }

    /**
     * Called from the constructor. Any particles still active go back to the pool before emission
     * restarts with elapsed time at zero.
     */
    private void start() {

        resetSystem();
        elapsedTime = 0;
        lastFrameTime = System.currentTimeMillis();
        if (system != null && bounds != null) {
            system.start(bounds, emitRate);
        }
    }

    public void draw(@NonNull Canvas canvas, @NonNull Rect dstBound) {
        if (system == null || (canvas == null) || dstBound == null) {
            return;
        }
        // The running total is the number of milliseconds since start, which updateParticles
        // compares against each particle's emission time.
        long dt = System.currentTimeMillis() - lastFrameTime;

        elapsedTime += dt;

        system.updateParticles(elapsedTime);

        List<Particle> particles = system.getActiveParticles();

        if (particles == null || particles.isEmpty()) {
            return;
        }

        drawParticles(canvas, dstBound, particles);

        // This is refreshed only after a frame that had particles; after an empty frame, the next
        // delta is measured from this older timestamp.
        lastFrameTime = System.currentTimeMillis();
    }

    private void drawParticles(Canvas canvas, Rect dstBound, List<Particle> particles) {
        for (Particle particle : particles) {
            Paint paint = new Paint();
            // The colour is chosen once and stored on the particle. reset does not clear it, so a
            // recycled particle keeps its earlier colour.
            if (particle.getColor() == Color.TRANSPARENT) {
                particle.setColor(interpolateColor());
            }

            paint.setColor(particle.getColor());
            // True when the particle lies outside the rectangle's vertical range.
            boolean particleOutsideRectHeightRange =
                    (particle.getY() > Math.max(dstBound.top, dstBound.bottom))
                            || (particle.getY() < Math.min(dstBound.top, dstBound.bottom));

            // particles fade out towards the bottom of the bounds
            float particleTransparencyRatio = 0f;
            // The ratio runs from 0 at the bottom edge to 1 at the top. With top 0, bottom 200 and
            // y 150 it is (200 - 150) / 200 = 0.25, so alpha 255 is drawn at 63. A particle
            // outside the vertical range, or an empty rectangle, gets 0 and is skipped.
            if (dstBound.height() != 0 && dstBound.width() != 0 && !particleOutsideRectHeightRange) {
                particleTransparencyRatio = (dstBound.bottom - particle.getY()) / dstBound.height();
            }
            int alpha = (int) (particle.getAlpha() * Math.abs(particleTransparencyRatio));
            if (alpha > 0) {
                paint.setAlpha(alpha);
                // The radius is multiplied by the drawer's scale; the position is not scaled.
                canvas.drawCircle(particle.getX(), particle.getY(), particle.getRadius() * scale, paint);
            }


        }

    }


}
