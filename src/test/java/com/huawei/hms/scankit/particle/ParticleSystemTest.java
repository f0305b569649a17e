/*
 * Checks that a ParticleSystem with a pool of 10 particles and a radius range of 2 to 4, once
 * started in a rectangle and updated, has its whole pool active, with each position inside the
 * rectangle and each radius in range.
 */
package com.huawei.hms.scankit.particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParticleSystemTest {
    @Test
    public void emitsPoolInsideBoundsWithRadiusInRange() {
        ParticleSystem system = new ParticleSystem(10, 1000L).setRadiusRange(2f, 4f);
        system.start(new Rect(10, 20, 110, 60), 2000);

        system.updateParticles(100L);

        // All 10 particles are active after a single update, so the pool is filled at once under
        // these arguments.
        assertEquals(10, system.getActiveParticles().size());
        for (Particle p : system.getActiveParticles()) {
            // Rect(10, 20, 110, 60) means left 10, top 20, right 110, bottom 60. The right and
            // bottom edges are excluded here, as is the upper radius bound below.
            assertTrue(p.getX() >= 10 && p.getX() < 110);
            assertTrue(p.getY() >= 20 && p.getY() < 60);
            assertTrue(p.getRadius() >= 2f && p.getRadius() < 4f);
        }
    }
}
