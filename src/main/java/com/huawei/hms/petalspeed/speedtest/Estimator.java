package com.huawei.hms.petalspeed.speedtest;

/**
 * Estimator
 *
 * Choose Estimator type ,add sample list -> model evaluate.
 */
public interface Estimator {

    /**
     * Number of samples after which the test stops by default.
     */
    int getSampleSize();

    /**
     * add Sample
     *
     * @param speed speed
     * @param time time
     * @return EvaluateResult evaluate result
     */
    EarlyStopResult addSample(float speed, float time);

    String getModelId();

    void reset();
}
