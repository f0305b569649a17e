/*
 * Prepares a particle's properties each time ParticleSystem emits it from the pool.
 */
package com.huawei.hms.scankit.particle;

import androidx.annotation.NonNull;

public interface ParticleInitializer {
    void initialize(@NonNull Particle particle);

}
