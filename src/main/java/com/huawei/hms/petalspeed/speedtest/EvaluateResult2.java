package com.huawei.hms.petalspeed.speedtest;

/**
 * the result of evaluation, which encapsulates the boolean result and the
 * evaluation time.
 *
 */
public class EvaluateResult2 {
    /**
     * True means the test may stop at this point.
     */
    public final boolean passed;

    /**
     * The sample count of the model that gave the result; 0 when unset.
     */
    public int evalTime;

    /**
     * the shared result for a false predicate, used for informing the tasks
     * not to stop.
     */
    public static final EvaluateResult2 FALSE_RESULT = create(false);

    public EvaluateResult2(boolean passed) {
        this.passed = passed;
    }

    public EvaluateResult2(boolean passed, int evaltime) {
        this.passed = passed;
        this.evalTime = evaltime;
    }

    public static EvaluateResult2 create(boolean pass) {
        return new EvaluateResult2(pass);
    }

    public static EvaluateResult2 create(boolean pass, int evaltime) {
        return new EvaluateResult2(pass, evaltime);
    }

    public boolean getPassed() {
        return passed;
    }

    public int getEvalTime() {
        return evalTime;
    }
}
