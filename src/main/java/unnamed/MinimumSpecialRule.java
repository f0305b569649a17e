package unnamed;

/**
 * Passes when the password has at least minimumCount special characters: printable ASCII that
 * is neither a letter nor a digit (space included).
 */
public final class MinimumSpecialRule implements PasswordRule {
    private final int minimumCount;

    public MinimumSpecialRule(int minimumCount) {
        this.minimumCount = minimumCount;
    }

    @Override
    public ValidationResult validate(CharacterSource source) {
        int count = 0;
        for (char character : source.getChars()) {
            boolean letterOrDigit = (character >= 'a' && character <= 'z') || (character >= 'A' && character <= 'Z')
                || (character >= '0' && character <= '9');
            // ' ' to '~' is 0x20 to 0x7E, 95 printable characters; less the 62 letters and digits,
            // 33 count. Non-ASCII never counts.
            if (character >= ' ' && character <= '~' && !letterOrDigit) {
                count++;
            }
        }
        return new ValidationResult(count >= minimumCount);
    }
}
