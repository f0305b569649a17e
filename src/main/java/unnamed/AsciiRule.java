package unnamed;

/**
 * Passes when every character is plain ASCII (code 0 to 127).
 */
public final class AsciiRule implements PasswordRule {
    private static final int MAX_ASCII = 127;

    @Override
    public ValidationResult validate(CharacterSource source) {
        for (char character : source.getChars()) {
            // Characters above 127 fail. An empty password passes, since nothing is checked.
            if (character > MAX_ASCII) {
                return new ValidationResult(false);
            }
        }
        return new ValidationResult(true);
    }
}
