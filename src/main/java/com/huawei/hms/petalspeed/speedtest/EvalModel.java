package com.huawei.hms.petalspeed.speedtest;

/**
 *
 * the common model for evaluation, which is the tag interface for all concrete
 * subtypes, e.g. RandomForestModel and ....
 */
public interface EvalModel {
    /**
     * Number of samples the model is built for, reported as the evaluation time.
     */
    int getSampleCount();
}
