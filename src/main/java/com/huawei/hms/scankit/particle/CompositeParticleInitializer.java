/*
 * Runs several particle initializers as one, applying each to a particle in the order it was
 * added, so later ones can overwrite what earlier ones set.
 */
package com.huawei.hms.scankit.particle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CompositeParticleInitializer implements ParticleInitializer {
    private List<ParticleInitializer> initializers = new ArrayList<>();

    @Override
    public void initialize(@NonNull Particle particle) {
        // With no initializers added, the particle is left unchanged.
        for (ParticleInitializer particleInitializer : initializers) {
            particleInitializer.initialize(particle);
        }
    }

    public void addInitializer(@NonNull ParticleInitializer initializer) {
        if (initializers == null) {
            initializers = new ArrayList<>();
        }
        initializers.add(initializer);
    }

}
