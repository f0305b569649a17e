/*
 * Holds the arrays of one tree from a random-forest model, as
 * EvaluationModelParser.parseEstimatorTree fills them from a single estimator object; the setters
 * store the given references and the getters hand the same objects back, so neither side makes a
 * copy.
 */
package com.huawei.hms.petalspeed.speedtest;

import java.util.List;

public class DecisionTree {
    /**
     * Filled from the "_f" array; like every other field here it stays null until its setter is
     * called.
     */
    public List<Integer> featureIndices = null;

    public int[] leftChildren;

    public int[] rightChildren;

    public List<Double> thresholds = null;

    public List<Double> values;

    public List<Double> getValues() {
        return values;
    }

    public void setValues(List<Double> values) {
        this.values = values;
    }

    public void setLeftChildren(int[] leftChildren) {
        this.leftChildren = leftChildren;
    }

    public List<Integer> getFeatureIndices() {
        return featureIndices;
    }

    public void setFeatureIndices(List<Integer> featureIndices) {
        this.featureIndices = featureIndices;
    }

    public void setRightChildren(int[] rightChildren) {
        this.rightChildren = rightChildren;
    }

    public void setThresholds(List<Double> thresholds) {
        this.thresholds = thresholds;
    }

    public int[] getLeftChildren() {
        return leftChildren;
    }

    public int[] getRightChildren() {
        return rightChildren;
    }

    public List<Double> getThresholds() {
        return thresholds;
    }
}
