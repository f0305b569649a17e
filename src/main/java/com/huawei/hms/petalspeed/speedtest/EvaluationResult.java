package com.huawei.hms.petalspeed.speedtest;

/**
 * Pairs an evaluation state with the index of the evaluation that produced it, which defaults to
 * 0.
 */
public class EvaluationResult {
    public final EvaluationState2 state;
    public int evalIndex;

    public EvaluationResult(EvaluationState2 state) {
        this.state = state;
    }

    public EvaluationResult(EvaluationState2 state, int index) {
        this.state = state;
        this.evalIndex = index;
    }

    public static EvaluationResult create(EvaluationState2 state) {
        return new EvaluationResult(state);
    }

    public static EvaluationResult create(EvaluationState2 state, int index) {
        return new EvaluationResult(state, index);
    }

    public EvaluationState2 getState() {
        return state;
    }

    public void setEvalIndex(int evalIndex) {
        this.evalIndex = evalIndex;
    }

    public int getEvalIndex() {
        return evalIndex;
    }
}
