package com.huawei.hms.petalspeed.speedtest;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * the global state of evaluation task, which maintain the some status shared
 * among work and estimator, e.g. cache the intermeidate variables.
 *
 */
public class EvaluationState {
    /**
     * Single global state shared by all estimators and work on the process.
     */
    public static final EvaluationState instance = new EvaluationState();

    /**
     * Volatile so a block set on an evaluating thread is seen by the thread adding samples.
     */
    public volatile boolean blocked = false;

    /**
     * Plain HashMap, not synchronized; callers must not touch it from several threads at once.
     */
    public final HashMap<String, Double> cache = new HashMap<>();

    public static EvaluationState getInstance() {
        return instance;
    }

    public void reset() {
        blocked = false;
        cache.clear();
    }

    public void block() {
        blocked = true;
    }

    public boolean isBlocked() {
        return blocked;
    }

    @NonNull
    public HashMap<String, Double> getCache() {
        return cache;
    }
}
