// Stand-in for the constraint checker of Huawei's KFS validation library, which no registry serves.
package com.huawei.wisesecurity.kfs.validation.core;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import unnamed.DoubleArrayLengthValidator;

public final class ConstraintChecker {
    private ConstraintChecker() {
    }

    /**
     * Rejects a length constraint whose bounds cannot hold: a negative minimum or a maximum below it.
     */
    public static void check(DoubleArrayLengthValidator constraint) throws KfsValidationException {
        if (constraint.min() < 0 || constraint.max() < constraint.min()) {
            throw new KfsValidationException("invalid length bounds: min " + constraint.min() + ", max "
                    + constraint.max());
        }
    }
}
