/*
 * Counts the characters '0' to '9' in the source and passes when that count reaches minimumCount;
 * a minimumCount of zero or less lets every password pass, even an empty one.
 */
package unnamed;

/**
 * Passes when the password has at least minimumCount digits 0-9.
 */
public final class MinimumDigitRule implements PasswordRule {
    private final int minimumCount;

    public MinimumDigitRule(int minimumCount) {
        this.minimumCount = minimumCount;
    }

    @Override
    public ValidationResult validate(CharacterSource source) {
        int count = 0;
        for (char character : source.getChars()) {
            // Only ASCII digits count here, so digits from other scripts are not counted.
            if (character >= '0' && character <= '9') {
                count++;
            }
        }
        return new ValidationResult(count >= minimumCount);
    }
}
