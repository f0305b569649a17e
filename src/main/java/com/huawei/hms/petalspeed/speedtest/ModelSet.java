/*
 * Contract for a set of evaluation models looked up by sample count, with stop-time settings and a
 * model name.
 */
package com.huawei.hms.petalspeed.speedtest;

import java.util.List;

public interface ModelSet {
    void addModel(EvalModel model);

    EvalModel getModel(int sampleCount);

    List<EvalModel> getModels();

    int getDefaultStopTime();

    String getModelName();

    void setStopTimes(List<Integer> stopTimes);
    List<Integer> getStopTimes();
}
