package unnamed;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

/**
 * This class implements the valid logic rule with length limitation for a double array.
 */
public class DoubleArrayLengthRule implements ConstraintRule<DoubleArrayLengthValidator, double[]> {
    public int minLength;

    public int maxLength;

    public String message;

    /**
     * Specify the conditions to initialize a rule by providing the task of verifying validation information.
     *
     * @param field          The name of the field to which the rule applies
     * @param constraint     Field DoubleArrayLengthValidator rule
     * @throws KfsValidationException com.huawei.wisesecurity.kfs.exception.KfsValidationException
     */
    @Override
    public void initialize(String field, DoubleArrayLengthValidator constraint) throws KfsValidationException {
        // An invalid annotation throws here, before any field is assigned.
        com.huawei.wisesecurity.kfs.validation.core.ConstraintChecker.check(constraint);
        minLength = constraint.min();
        maxLength = constraint.max();
        message = MessageUtils.lengthMessage(constraint, field);
    }

    /**
     * Implement the logic of a DoubleArrayLengthRule.
     *
     * @param value  the value of a field with the DoubleArrayLengthValidator annotation to validate
     * @return true or false
     */
    @Override
    public boolean isValid(double[] value) {
        // If the value is empty, it needs to be combined with the @NotNull setting.
        if (value == null) {
            return true;
        }
        // Verify if value is lengthier than maxLength or shorter than minLength
        int len = value.length;
        // Both bounds are inclusive. With min 2 and max 4, lengths 2 to 4 pass and 1 or 5 fail. An
        // empty array passes only when min is at most 0.
        return !(len < minLength || len > maxLength);
    }

    @Override
    public String getMessage() {
        return message;
    }
}
