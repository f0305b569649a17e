/*
 * Result states that an evaluation step can report, wrapped by EvaluationResult.
 */
package com.huawei.hms.petalspeed.speedtest;

public enum EvaluationOutcome {
    SATISFIED,

    NOT_SATISFIED,

    END_EVALUATED,

    NEVER_NO_EVALUATED,

    CONTINUE_EVALUATED,
}
