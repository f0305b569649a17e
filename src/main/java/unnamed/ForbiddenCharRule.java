/*
 * Password rule that compares every character of the source with a copy of the forbidden
 * characters and fails on the first match.
 */
package unnamed;

/**
 * Fails when the password holds any of the forbidden characters.
 */
public final class ForbiddenCharRule implements PasswordRule {
    private final char[] forbidden;

    public ForbiddenCharRule(char[] forbidden) {
        // Cloned, so later changes to the caller's array don't change the rule.
        this.forbidden = forbidden.clone();
    }

    @Override
    public ValidationResult validate(CharacterSource source) {
        for (char character : source.getChars()) {
            for (char bad : forbidden) {
                if (character == bad) {
                    return new ValidationResult(false);
                }
            }
        }
        // Also reached at once with an empty forbidden array or an empty source.
        return new ValidationResult(true);
    }
}
