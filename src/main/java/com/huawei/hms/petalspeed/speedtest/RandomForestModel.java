/*
 * Carries one random-forest evaluation model as parsed by EvaluationModelParser.parseRandomForest:
 * model-level feature names, thresholds, norms, network types, peak times, gradient pass and stop
 * ranges, and the list of DecisionTree estimators. It adds no logic beyond storage. getSampleCount
 * exposes evalEndTime, which SpeedTestModelSet uses as the key under which the model is stored and
 * looked up.
 */
package com.huawei.hms.petalspeed.speedtest;

import java.util.List;

public class RandomForestModel implements EvalModel {
    /**
     * Read from eval_end_time; doubles as the sample count that identifies this model within a
     * model set.
     */
    public int evalEndTime;

    /**
     * Estimator trees in file order, with empty estimator objects already dropped by the parser.
     */
    public List<DecisionTree> estimateTrees;

    public List<String> featureNames;

    public List<GradientRange> gradientPassRanges;

    public List<GradientRange> gradientStopRanges;

    public List<String> networkTypes;

    public List<Double> norms;

    public List<Integer> peakTimes;

    /**
     * Model-level thresholds from the "threshold" key, separate from the per-node thresholds
     * inside each DecisionTree.
     */
    public List<Double> thresholds;

    public void setEvalEndTime(int evalEndTime) {
        this.evalEndTime = evalEndTime;
    }

    public void setEstimateTrees(List<DecisionTree> estimateTrees) {
        this.estimateTrees = estimateTrees;
    }

    public List<DecisionTree> getEstimateTrees() {
        return estimateTrees;
    }

    public void setFeatureNames(List<String> featureNames) {
        this.featureNames = featureNames;
    }

    public List<String> getFeatureNames() {
        return featureNames;
    }

    public void setGradientPassRanges(List<GradientRange> gradientPassRanges) {
        this.gradientPassRanges = gradientPassRanges;
    }

    public List<GradientRange> getGradientPassRanges() {
        return gradientPassRanges;
    }

    public void setGradientStopRanges(List<GradientRange> gradientStopRanges) {
        this.gradientStopRanges = gradientStopRanges;
    }

    public List<GradientRange> getGradientStopRanges() {
        return gradientStopRanges;
    }

    public void setNetworkTypes(List<String> networkTypes) {
        this.networkTypes = networkTypes;
    }

    public List<String> getNetworkTypes() {
        return networkTypes;
    }

    public void setNorms(List<Double> norms) {
        this.norms = norms;
    }

    public List<Double> getNorms() {
        return norms;
    }

    public void setPeakTimes(List<Integer> peakTimes) {
        this.peakTimes = peakTimes;
    }

    public List<Integer> getPeakTimes() {
        return peakTimes;
    }

    public void setThresholds(List<Double> thresholds) {
        this.thresholds = thresholds;
    }

    public List<Double> getThresholds() {
        return thresholds;
    }

    /**
     * Two models with the same evalEndTime collide in SpeedTestModelSet, where the later one added
     * replaces the earlier.
     */
    @Override
    public int getSampleCount() {
        return evalEndTime;
    }

    @Override
    public String toString() {
        // Lists and trees are printed through their own toString; DecisionTree defines none, so
        // each tree appears only as its default object identity text.
        return "RandomForestEvaluationModel{"
                + "evalEndTime="
                + evalEndTime
                + ", featureNames="
                + featureNames
                + ", thresholds="
                + thresholds
                + ", norms="
                + norms
                + ", networkTypes="
                + networkTypes
                + ", gradientPassRanges="
                + gradientPassRanges
                + ", gradientStopRanges="
                + gradientStopRanges
                + ", estimateTrees="
                + estimateTrees
                + ", peakTimes="
                + peakTimes
                + '}';
    }
}
