/*
 * Manages a fixed pool of particles split between a pending list and an active list. start sets
 * the emission area and rate. Each updateParticles call moves particles from pending to active
 * until the emitted count reaches the rate times the elapsed time, then advances every active
 * particle and returns expired ones to pending. Builder-style methods add initializers and
 * updaters that apply to all particles. The lock guards active and the emitted count, while
 * pending is changed outside it in some places.
 */
package com.huawei.hms.scankit.particle;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ParticleSystem {
    /**
     * This lock is static, so every ParticleSystem instance shares it.
     */
    private static final Object lock = new Object();
    /**
     * Holds idle particles; emission takes from the front and recycling appends to the end.
     */
    private final ArrayList<Particle> pending = new ArrayList<>();
    private final ArrayList<Particle> active = new ArrayList<>();
    /**
     * The number of particles per millisecond, set by startEmission.
     */
    private float emissionRate;
    private int particleCount;
    private boolean emitting;
    private long lifetime;
    private int minY;
    private int maxY;
    private int maxX;
    private int minX;
    /**
     * Counts particles emitted since startEmission, so the number released keeps pace with the
     * cumulative target rather than a per-frame one.
     */
    private int emittedCount;
    private Path path;
    private PathMeasure pathMeasure;
    private boolean followPath = false;
    private CompositeParticleUpdater updaters = new CompositeParticleUpdater();
    private CompositeParticleInitializer initializers = new CompositeParticleInitializer();
    /**
     * Set to zero by setup and subtracted from every emission coordinate.
     */
    private int[] offset;


    /**
     * All count particles are created up front with no bitmap, so their half sizes are 0 and reset
     * uses the emission point as given.
     */
    public ParticleSystem(int count, long maxParticleLifetime) {
        setup(count, maxParticleLifetime);
        createParticles(null);
    }

    private void addInitializer(@NonNull ParticleInitializer initializer) {
        if (initializers == null) {
            initializers = new CompositeParticleInitializer();
        }
        initializers.addInitializer(initializer);
    }

    /**
     * Each call adds another initializer, so a second call overwrites the radius set by the first.
     */
    public ParticleSystem setRadiusRange(float minRadius, float maxRadius) {
        addInitializer(new RandomRangeInitializer(minRadius, maxRadius));

        return this;
    }

    /**
     * Returns a read-only view backed by active, not a snapshot, so later updates show through it.
     */
    public List<Particle> getActiveParticles() {
        synchronized (lock) {
            return Collections.unmodifiableList(active);
        }

    }

    public void updateParticles(long time) {
        boolean emit = emitting;
        // With emissionRate 0.05 (start called with 50) and time 400, toEmit is 20, so particles
        // are released until 20 have been emitted in total or the pool is empty.
        float toEmit = emissionRate * time;
        List<Particle> toRecycle = new ArrayList<>();


        synchronized (lock) {
            while (emit && !pending.isEmpty() && emittedCount < toEmit) {
                emitParticle(time);
            }

            Iterator<Particle> i = active.iterator();
            while (i.hasNext()) {
                Particle p = i.next();
                // An expired particle is removed through the iterator so the loop can continue,
                // and it is queued for the pool.
                if (!p.update(time)) {
                    i.remove();
                    toRecycle.add(p);
                }
            }
        }

        // Expired particles rejoin the pool after the lock is released.
        pending.addAll(toRecycle);
    }

    /**
     * start and end are alpha values, where -1 picks the particle's current or maximum alpha; the
     * times are relative to each particle's emission.
     */
    public ParticleSystem animateAlpha(int start, int end, long startTime, long endTime, @NonNull Interpolator interpolator) {
        addUpdater(new AlphaInterpolator(start, end, startTime, endTime, interpolator));

        return this;
    }

    private void addUpdater(@NonNull ParticleUpdater updater) {
        if (updaters == null) {
            updaters = new CompositeParticleUpdater();
        }
        updaters.addUpdater(updater);
    }

    private void setup(int count, long maxParticleLifetime) {
        offset = new int[2];
        particleCount = count;
        lifetime = maxParticleLifetime;
    }

    private void createParticles(Bitmap bitmap) {
        for (int i = 0; i < particleCount; i++) {
            pending.add(new Particle(bitmap));
        }
    }

    /**
     * emmisionDuration is divided by 1000 to give the number of particles emitted per millisecond
     * of elapsed time.
     */
    public void start(@NonNull Rect bound, int emmisionDuration) {
        setBounds(bound);
        startEmission(emmisionDuration);
    }

    private void startEmission(int emmisionDuration) {
        synchronized (lock) {
            // Restarting the count lets emission begin again from zero, matching the drawer
            // resetting its elapsed time.
            emittedCount = 0;
        }

        emissionRate = ((float) emmisionDuration / 1000);
        emitting = true;
    }

    /**
     * Moves live particles back into the pool and clears the active list.
     */
    private void recycleParticles() {
        ArrayList<Particle> clone;

        synchronized (lock) {
            // Copies active under the lock so pending can be refilled outside it; reset uses this
            // to put every particle back in the pool.
            clone = new ArrayList<>(active);
            active.clear();
        }

        pending.addAll(clone);
    }

    private void setBounds(@NonNull Rect bound) {
        // The emission area is the bounds shifted by offset. With a zero offset, left 10 and width
        // 100 give x values between 10 and 110.
        minX = bound.left - offset[0];
        maxX = minX + bound.width();
        minY = bound.top - offset[1];
        maxY = minY + bound.height();
    }

    private void emitParticle(long time) {
        // Takes from the front of pending; updateParticles checks that it is non-empty before
        // calling.
        Particle p = pending.remove(0);
        // Initializers run before reset places the particle and stamps its start time.
        initializers.initialize(p);

        if (followPath && pathMeasure != null) {

            float[] pOS = samplePath(0F, pathMeasure.getLength());
            int px = (int) pOS[0];
            int py = (int) pOS[1];


            p.reset(lifetime, px, py, time, updaters);

        } else {

            int px = randomInRange(minX, maxX);
            int py = randomInRange(minY, maxY);
            // Each particle gets this system's lifetime and shared updaters, and the current time
            // becomes its start time.
            p.reset(lifetime, px, py, time, updaters);
        }

        synchronized (lock) {
            active.add(p);
            emittedCount++;
        }
    }

    @SuppressWarnings("SameParameterValue")
    private int randomInRange(int start, int end) {
        // Equal bounds return without calling the random source, and reversed bounds are handled
        // by measuring from the smaller one.
        if (start == end) {
            return start;
        } else if (start < end) {
            return RandomUtils.nextInt((end - start)) + start;
        } else {
            return RandomUtils.nextInt((start - end)) + end;
        }
    }

    @SuppressWarnings("SameParameterValue")
    private float[] samplePath(float pos, float length) {
        // Picks a random distance along the path between pos and length, in either order, then
        // reads the point at that distance.
        if (Float.compare(pos, length) <= 0) {
            pos = RandomUtils.nextFloat(length - pos) + pos;
        } else {
            pos = length + RandomUtils.nextFloat(pos - length);
        }

        if (pathMeasure == null) {
            // The PathMeasure is created on first use, with the path treated as closed.
            pathMeasure = new PathMeasure(path, true);
        }

        float[] p = new float[2];
        pathMeasure.getPosTan(pos, p, null);

        p[0] -= offset[0];
        p[1] -= offset[1];


        return p;
    }

    public void reset() {
        recycleParticles();
    }

}
