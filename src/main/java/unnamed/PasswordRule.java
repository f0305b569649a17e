package unnamed;

/**
 * One rule a password must pass.
 */
public interface PasswordRule {
    /**
     * The result's isExclusive() is true when the password passes this rule.
     */
    ValidationResult validate(CharacterSource source);
}
