package com.huawei.hms.scankit.particle;

import androidx.annotation.NonNull;

/**
 * Called once per frame for each live particle with its time since spawn.
 */
public interface ParticleUpdater {
    void update(@NonNull Particle particle, long time);

}
