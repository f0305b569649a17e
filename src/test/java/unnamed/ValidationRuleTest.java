/*
 * Checks two validation rules, each set up from an annotation read by reflection off a field of
 * this class. The length rule accepts double arrays whose length lies within min and max, both
 * ends included. The int rule accepts only the values listed in intArr. Both accept null.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationRuleTest {
    /**
     * These fields are never read or written; they exist only to carry the annotations the tests
     * fetch.
     */
    @DoubleArrayLengthValidator(min = 2, max = 4)
    private double[] samples;

    @IntArrayCheck(intArr = {2, 4})
    private int band;

    @Test
    public void lengthRuleBoundsAreInclusiveAndNullPasses() throws Exception {
        DoubleArrayLengthRule rule = new DoubleArrayLengthRule();
        rule.initialize("samples", getClass().getDeclaredField("samples").getAnnotation(DoubleArrayLengthValidator.class));

        assertTrue(rule.isValid(new double[2]));
        assertTrue(rule.isValid(new double[4]));
        assertFalse(rule.isValid(new double[1]));
        assertFalse(rule.isValid(new double[5]));
        assertTrue(rule.isValid(null));
    }

    @Test
    public void intRuleAcceptsOnlyListedValues() throws Exception {
        IntArrayRule rule = new IntArrayRule();
        rule.initialize("band", getClass().getDeclaredField("band").getAnnotation(IntArrayCheck.class));

        assertTrue(rule.isValid(4));
        // 3 lies between the listed 2 and 4 yet fails, showing the rule checks list membership,
        // not a range.
        assertFalse(rule.isValid(3));
        assertTrue(rule.isValid(null));
    }
}
