package unnamed;

/**
 * Passes when the password has between minLength and maxLength characters, both included.
 */
public final class LengthRule implements PasswordRule {
    private final int minLength;

    private final int maxLength;

    public LengthRule(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public ValidationResult validate(CharacterSource source) {
        // Counts chars, so a character outside the Basic Multilingual Plane counts as two; with
        // minLength above maxLength nothing passes.
        int length = source.getChars().length;
        return new ValidationResult(length >= minLength && length <= maxLength);
    }
}
