/*
 * Decides from collected speed and time samples whether testing may stop early.
 */
package com.huawei.hms.petalspeed.speedtest;

import java.util.List;

/**
 * BatchEvaluator
 *
 */
public interface BatchEvaluator {
    EarlyStopResult evaluate(List<Float> speedList, List<Float> timeList);

}
