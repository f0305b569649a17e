package com.huawei.hms.petalspeed.speedtest;

/**
 * the result of evaluation, which encapsulates the boolean result and the
 * evaluation time.
 *
 */
public class EarlyStopResult {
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
    public static final EarlyStopResult FALSE_RESULT = create(false);

    /**
     * Leaves evalTime at 0, the unset value.
     */
    public EarlyStopResult(boolean passed) {
        this.passed = passed;
    }

    public EarlyStopResult(boolean passed, int evaltime) {
        this.passed = passed;
        this.evalTime = evaltime;
    }

    /**
     * Builds a new result on each call. FALSE_RESULT is the one shared false result.
     */
    public static EarlyStopResult create(boolean pass) {
        return new EarlyStopResult(pass);
    }

    public static EarlyStopResult create(boolean pass, int evaltime) {
        return new EarlyStopResult(pass, evaltime);
    }

    public boolean getPassed() {
        return passed;
    }

    public int getEvalTime() {
        return evalTime;
    }
}
