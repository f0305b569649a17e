package com.huawei.netopen.homenetwork.ont.wifisetting;

import com.huawei.netopen.common.util.Logger;

/**
 * Parses numbers from text and remembers whether parsing succeeded.
 */
public final class ParsedNumber {

    private static final String TAG = "p0";

    private long value;

    private boolean valid;

    private ParsedNumber() {

        // prevent instantiation
    }

    /**
     * Parse an integer from the text and return as a ParsedNumber object.
     *
     * @param text the text to parse
     * @return the ParsedNumber object
     */
    public static ParsedNumber parseInt(final String text) {
        final ParsedNumber parsedText = new ParsedNumber();
        try {
            // Fails for values outside the int range even though the result is stored as a long;
            // use parseLong for wider input.
            parsedText.value = Integer.parseInt(text);
            parsedText.valid = true;
        } catch (final NumberFormatException e) {
            Logger.error(TAG, "Illegal number entered ");
        }

        return parsedText;
    }

    /**
     * Parse a long integer from the text and return as a ParsedNumber object.
     *
     * @param text the text to parse
     * @return the ParsedNumber object
     */
    public static ParsedNumber parseLong(final String text) {
        final ParsedNumber parsedText = new ParsedNumber();
        try {
            parsedText.value = Long.parseLong(text);
            parsedText.valid = true;
        } catch (final NumberFormatException e) {
            Logger.error(TAG, "Illegal number entered ");
        }

        return parsedText;
    }

    /**
     * Whether parse operation was successful or not.
     *
     * @return True if the expression was parsed properly, otherwise false
     */
    public boolean isValid() {
        return this.valid;
    }

    /**
     * Return the numeric value parsed from the expression.
     *
     * @return Numeric value parsed from the expression
     */
    public long getValue() {
        return this.value;
    }

    /**
     * Helper that returns true if the value is invalid or below the specified one.
     *
     * @param val the number with which to compare to
     * @return true if the value is invalid or below the specified one, false otherwise
     */
    public boolean isBelow(final int val) {
        return !this.valid || this.value < val;
    }

    /**
     * Helper that returns true if the value is invalid or beyond the specified limits.
     *
     * @param min the lower bound
     * @param max the upper bound
     * @return true if the value is invalid or beyond the specified limits, false otherwise
     */
    public boolean isOutsideRange(final int min, final int max) {
        return !this.valid || this.value < min || this.value > max;
    }
}
