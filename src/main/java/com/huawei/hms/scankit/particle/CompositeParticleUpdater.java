/*
 * Passes one update call to every added particle updater in insertion order, so ParticleSystem can
 * give each particle a single updater.
 */
package com.huawei.hms.scankit.particle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CompositeParticleUpdater implements ParticleUpdater {
    private List<ParticleUpdater> updaters = new ArrayList<>();

    @Override
    public void update(@NonNull Particle particle, long time) {

        // Each updater sees the changes made by the ones before it in the same call.
        for (ParticleUpdater particleUpdater : updaters) {
            particleUpdater.update(particle, time);
        }

    }

    public void addUpdater(@NonNull ParticleUpdater updater) {
        if (updaters == null) {
            updaters = new ArrayList<>();
        }
        updaters.add(updater);
    }

}
