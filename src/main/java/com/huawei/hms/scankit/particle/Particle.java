/*
 * Holds one particle's state: a position that moves away from a start point under velocity and
 * acceleration, plus the colour, radius and alpha that ParticleDrawer reads. ParticleSystem calls
 * reset when it takes the particle from the pool, then calls update each frame. update returns
 * false once the lifetime has passed, which tells the system to recycle the particle.
 */
package com.huawei.hms.scankit.particle;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

public class Particle {
    private ParticleUpdater updater;

    private float x;

    private float y;

    private float startX;

    private float startY;

    private float sizeFactor = 1f;

    private int maxAlpha = 255;

    private float velocityX = 0f;

    private float velocityY = 0f;

    private float accelerationX;

    private float accelerationY;

    private long lifetime;

    private long startTime;

    private int color = Color.TRANSPARENT;

    private float radius = 1.0f;

    private int alpha = 255;

    private int halfWidth;

    private int halfHeight;

    /**
     * The bitmap only sets the half sizes used to centre the particle on its emission point; with
     * null, both stay 0.
     */
    public Particle(Bitmap bitmap) {
        if (bitmap != null) {
            halfWidth = bitmap.getWidth() / 2;
            halfHeight = bitmap.getHeight() / 2;
        }
    }

    /**
     * Shifts the given point by half the bitmap size to get the top-left start, so a 20x10 bitmap
     * at (100, 50) starts at (90, 45). Colour, alpha and radius are not reset here.
     */
    public void reset(long lifetime, float x, float y, long startTime, @NonNull ParticleUpdater updater) {
        startX = x - halfWidth;
        startY = y - halfHeight;
        this.x = startX;
        this.y = startY;
        this.lifetime = lifetime;
        this.startTime = startTime;
        this.updater = updater;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getMaxAlpha() {
        return maxAlpha;
    }

    public float getRadius() {
        return radius;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * time uses the same clock as the startTime given to reset; a particle at exactly its lifetime
     * is still live.
     */
    public boolean update(long time) {
        long dt = time - startTime;
        if (dt > lifetime) {
            return false;
        }

        float t = (float) dt;

        // position under constant acceleration since the start time
        x = startX + velocityX * t + accelerationX * (dt * dt);
        y = startY + velocityY * t + accelerationY * (dt * dt);

        // The updater gets the time elapsed since this particle started, not the absolute time, so
        // updater windows are relative to each particle.
        updater.update(this, dt);

        return true;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setSizeFactor(float sizeFactor) {
        this.sizeFactor = sizeFactor;
    }


}
