package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a password against a list of rules; it is valid when every rule passes.
 */
public final class PasswordValidator {
    private final List<PasswordRule> rules;

    public PasswordValidator(List<PasswordRule> rules) {
        // Copies the list, so later changes to the caller's list do not alter the rules.
        this.rules = new ArrayList<>(rules);
    }

    /**
     * The result is valid (isExclusive true) only if all rules pass; the first failing rule ends
     * the check.
     */
    public ValidationResult validate(char[] password) {
        // All rules read the same source. With no rules, every password is valid.
        CharacterSource source = new CharacterSource(password);
        for (PasswordRule rule : rules) {
            if (!rule.validate(source).isExclusive()) {
                return new ValidationResult(false);
            }
        }
        return new ValidationResult(true);
    }
}
