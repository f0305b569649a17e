/*
 * Stores evaluation models in a HashMap keyed by each model's sample count, along with the stop
 * times, the default stop time and the name that EvaluationModelParser.loadModels sets.
 */
package com.huawei.hms.petalspeed.speedtest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeedTestModelSet implements ModelSet {
    public final Map<Integer, EvalModel> models = new HashMap<>();

    public int defaultStopTime;

    public List<Integer> stopTimes;

    public String modelName;

    @Override
    public int getDefaultStopTime() {
        return defaultStopTime;
    }

    @Override
    public EvalModel getModel(int sampleCount) {
        // Returns null when no model was added for that sample count.
        return models.get(sampleCount);
    }

    @Override
    public void addModel(EvalModel model) {
        // A model with a sample count already in use replaces the earlier one.
        models.put(model.getSampleCount(), model);
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public void setStopTimes(List<Integer> stopTimes) {
        this.stopTimes = stopTimes;
    }

    @Override
    public String getModelName() {
        return modelName;
    }

    public void setDefaultStopTime(int defaultStopTime) {
        this.defaultStopTime = defaultStopTime;
    }

    @Override
    public List<Integer> getStopTimes() {
        return stopTimes;
    }

    @Override
    public List<EvalModel> getModels() {
        // Returns a new list on each call, in the map's unspecified order; changing it leaves the
        // set untouched.
        return new ArrayList<>(models.values());
    }
}
