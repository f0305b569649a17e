/*
 * Collects speed and time samples one at a time and, at chosen sample counts, hands them to the
 * evaluator for the matching model to decide on early stopping. Each addSample appends to both
 * lists and returns the shared false result if evaluation is blocked or the count is not an
 * evaluation point. Otherwise it picks a model from the set by sample count and builds an
 * evaluator through the factory. reset clears the samples and the global evaluation state
 * together.
 */
package com.huawei.hms.petalspeed.speedtest;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * SpeedTestEstimator
 *
 */
public class SpeedTestEstimator implements Estimator {
    public static final String TAG = "SpeedTestEstimator";

    public final List<Float> speedList = new ArrayList<>();

    public final List<Float> timeList = new ArrayList<>();

    // each end time should apply specific eval model which use as basis of some
    // decisions
    public ModelSet provider = null;

    public SpeedTestEstimator(ModelSet mp) {
        provider = mp;
    }

    private EvalModel getModel(int sampleSize) {
        return provider.getModel(toPointIndex(sampleSize - 1));
    }

    private EvaluationResult preEvaluate(List<Float> speeds) {
        EvaluationOutcome ret = EvaluationOutcome.NOT_SATISFIED;

        do {
            if (speeds == null || speeds.size() == 0) {
                break;
            }

            final int size = speeds.size();
            List<Integer> preList = provider.getStopTimes();
            LogManager.i(TAG, "model evalPoints is: " + preList.toString() + ", dataSize: " + size);
            if (!isSatisfyEvalPoint(preList, size)) {
                LogManager.i(TAG, "model isSatisfyEvalPoint block.");
                break;
            }
            ret = EvaluationOutcome.CONTINUE_EVALUATED;
        } while (false);

        return EvaluationResult.create(ret);
    }

    private boolean isSatisfyEvalPoint(List<Integer> preList, int dataSize) {
        int tmp = 0;
        for (Integer i : preList) {
            // An evaluation point is a sample count of 20 times a stop time plus one, so a stop
            // time of 3 matches the 61st sample.
            tmp = 20 * i + 1;
            if (tmp == dataSize) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: 61 samples give size 60 here, which maps to point 3. Sizes of 20 or less, or sizes
     * that are not a multiple of 20, give -1.
     */
    private int toPointIndex(int size) {
        if ((size <= 20)
                || (size % 20 != 0)) {
            return -1;
        }
        return size / 20;
    }

    /**
     * getSampleSize
     *
     * @return int
     */
    @Override
    public int getSampleSize() {
        // Falls back to 200 samples when no model set is supplied.
        return provider != null ? provider.getDefaultStopTime() : 200;
    }

    @Override
    public EarlyStopResult addSample(float speed, float time) {
        timeList.add(time);
        // Example: with speeds 5 and 7 recorded, a sample of 0 appends 5 instead. With fewer than
        // two samples, a 0 is kept as is.
        if (speed == 0 && speedList.size() >= 2) {
            // Avoid sharp downward spikes (repeat the second-to-last value)
            speedList.add(speedList.get(speedList.size() - 2));
        } else {
            speedList.add(speed);
        }

        if (EvaluationState.getInstance().isBlocked()) {
            return EarlyStopResult.FALSE_RESULT;
        }

        EvaluationResult prevResult = preEvaluate(speedList);
        if (prevResult.getState() != EvaluationOutcome.CONTINUE_EVALUATED) {
            LogManager.i(TAG, "model preEval block.");
            return EarlyStopResult.FALSE_RESULT;
        }

        EvalModel model = getModel(speedList.size());
        if (model == null) {
            LogManager.i(TAG, "model is null.");
            return EarlyStopResult.FALSE_RESULT;
        }

        BatchEvaluator evaluator = EvaluatorFactory.getInstance().create(model);
        return evaluator.evaluate(speedList, timeList);
    }

    @Override
    public String getModelId() {
        return provider != null ? provider.getModelName() : "";
    }

    @Override
    public void reset() {
        speedList.clear();
        timeList.clear();
        EvaluationState.getInstance().reset();
    }
}
