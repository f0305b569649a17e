/*
 * Pairs an EvaluationOutcome with an index. The outcome is fixed at construction, while evalIndex
 * stays mutable and is 0 when created through the one-argument constructor or factory; both
 * factories simply wrap the constructors.
 */
package com.huawei.hms.petalspeed.speedtest;

public class EvaluationResult {
    public final EvaluationOutcome state;
    public int evalIndex;

    public EvaluationResult(EvaluationOutcome state) {
        this.state = state;
    }

    public EvaluationResult(EvaluationOutcome state, int index) {
        this.state = state;
        this.evalIndex = index;
    }

    public static EvaluationResult create(EvaluationOutcome state) {
        return new EvaluationResult(state);
    }

    public static EvaluationResult create(EvaluationOutcome state, int index) {
        return new EvaluationResult(state, index);
    }

    public EvaluationOutcome getState() {
        return state;
    }

    public void setEvalIndex(int evalIndex) {
        this.evalIndex = evalIndex;
    }

    public int getEvalIndex() {
        return evalIndex;
    }
}
