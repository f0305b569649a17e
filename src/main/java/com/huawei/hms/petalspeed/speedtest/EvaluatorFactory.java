package com.huawei.hms.petalspeed.speedtest;

/**
 * Picks the evaluator that runs a model.
 */
public final class EvaluatorFactory {
    /**
     * Built eagerly, so getInstance needs no locking.
     */
    private static final EvaluatorFactory INSTANCE = new EvaluatorFactory();

    private EvaluatorFactory() {
    }

    public static EvaluatorFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Random forests are the only model kind; any other is refused.
     */
    public BatchEvaluator create(EvalModel model) {
        // A null model fails this check too, and is refused with the same exception.
        if (model instanceof RandomForestModel) {
            return new RandomForestEvaluateExecutor((RandomForestModel) model);
        }
        throw new IllegalArgumentException("no evaluator for " + model);
    }
}
