/*
 * Evaluates a random-forest model against the collected speed and time samples to decide whether
 * the test may stop early. evaluate builds a feature record from the samples with the model's
 * normalization bounds and peak times, then requires every feature to fall inside the model's pass
 * ranges and stop ranges. A stop-range miss also blocks all further evaluation through the shared
 * EvaluationState. When both checks hold, each tree is walked to a leaf, the leaf values are
 * averaged, and the result passes if the model's first threshold exceeds that average.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RandomForestEvaluateExecutor
 *
 */
public class RandomForestEvaluateExecutor implements BatchEvaluator {
    public static final String TAG = "RandomForestEvaluateExecutor";

    public RandomForestModel model = null;

    public RandomForestEvaluateExecutor(RandomForestModel model) {
        this.model = model;
    }

    /**
     * Trees are flat arrays indexed by node, with node 0 as the root. A feature index of -2 marks
     * a leaf whose value is returned; otherwise values at or below the node's threshold go left.
     * Example: a root splitting feature 1 at 0.5 sends a record whose value is exactly 0.5 to its
     * left child.
     */
    private double evaluateTree(DecisionTree tree, SpeedFeatureRecord record)

    {
        final int[] leftChildren = tree.getLeftChildren();
        final int[] rightChildren = tree.getRightChildren();
        final List<Integer> fIndex = tree.getFeatureIndices();
        final List<Double> fThreshold = tree.getThresholds();
        final List<Double> fValue = tree.getValues();

        int currentIdx = 0;
        while (true) {
            int rawFeatureIdx = fIndex.get(currentIdx);
            if (rawFeatureIdx == -2) {
                return fValue.get(currentIdx);
            }
            double featureValue = record.getFeatureValue(rawFeatureIdx);
            if (featureValue <= fThreshold.get(currentIdx)) {
                currentIdx = leftChildren[currentIdx];
            } else {
                currentIdx = rightChildren[currentIdx];
            }
        }
    }

    private double average(List<Double> matrix) {
        double results = 0.0;
        // An empty tree list averages to 0.
        if (matrix == null || matrix.size() == 0) {
            LogManager.i(TAG, "matrix is empty");
            return results;
        }
        for (int i = 0; i < matrix.size(); i++) {
            results += matrix.get(i);
        }

        return results / matrix.size();
    }

    private boolean checkPassRange(RandomForestModel model, SpeedFeatureRecord record) {
        for (GradientRange rule : model.getGradientPassRanges()) {
            double val = record.computeFeatureValue(rule.getFeatureName());
            // Bounds are inclusive and every rule must hold, so an empty rule list accepts the
            // record.
            if (rule.getLowerLimit() > val || rule.getUpperLimit() < val) {
                return false;
            }
        }
        return true;
    }

    private boolean checkStopRange(RandomForestModel model, SpeedFeatureRecord record) {
        for (GradientRange rule : model.getGradientStopRanges()) {
            double val = record.computeFeatureValue(rule.getFeatureName());
            if (rule.getLowerLimit() > val || rule.getUpperLimit() < val) {
                return false;
            }
        }
        return true;
    }

    private EarlyStopResult buildResult(RandomForestModel model, SpeedFeatureRecord record) {
        final List<DecisionTree> trees = model.getEstimateTrees();
        final List<Double> evalResults = new ArrayList<>();
        for (DecisionTree t : trees) {
            evalResults.add(evaluateTree(t, record));
        }
        double avgResult = average(evalResults);
        LogManager.i(TAG, "evaluate result: model eval end time: " + model.getSampleCount()
                + "s, model avgEvalValue: " + avgResult
                + ", Thresholds Value: " + model.getThresholds().get(0));
        // Example: tree outputs 0.2, 0.4 and 0.6 average 0.4, and with a first threshold of 0.5
        // the result passes. The model's sample count is recorded as the evaluation time.
        return EarlyStopResult.create(model.getThresholds().get(0) > avgResult, model.getSampleCount());
    }

    @Override
    public EarlyStopResult evaluate(final List<Float> speedList, final List<Float> timeList) {
        if (model.getNorms() != null) {
            final double minSpeedFeatureNorm = model.getNorms().get(0);
            final double maxSpeedFeatureNorm = model.getNorms().get(1);

            final SpeedFeatureRecord record = new SpeedFeatureRecord(model.getFeatureNames(), speedList, timeList,
                    minSpeedFeatureNorm, maxSpeedFeatureNorm, model.getPeakTimes());
            if (!checkPassRange(model, record)) {
                LogManager.i(TAG, "model evalGradientPassRange block.");
                return EarlyStopResult.create(false, model.getSampleCount());
            }

            if (!checkStopRange(model, record)) {
                LogManager.i(TAG, "model evalGradientStopRange block.");
                // The block is global and lasts until EvaluationState is reset, so
                // SpeedTestEstimator.addSample returns the shared false result for every later
                // sample.
                EvaluationState.getInstance().block();
                return EarlyStopResult.create(false, model.getSampleCount());
            }

            LogManager.i(TAG, "model start evaluate.");
            return buildResult(model, record);
        } else {
            return EarlyStopResult.create(false, model.getSampleCount());
        }
    }
}
