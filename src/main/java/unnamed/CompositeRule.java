package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes when at least requiredCount of its rules pass, e.g. two of digit, uppercase, special and
 * lowercase. With no count set, all rules must pass.
 */
public final class CompositeRule implements PasswordRule {
    private final List<PasswordRule> rules = new ArrayList<>();

    /**
     * -1 means every rule must pass. With no rules added, 0 of 0 passes.
     */
    private int requiredCount = -1;

    public void add(PasswordRule rule) {
        rules.add(rule);
    }

    public void setRequiredCount(int requiredCount) {
        this.requiredCount = requiredCount;
    }

    @Override
    public ValidationResult validate(CharacterSource source) {
        int passed = 0;
        for (PasswordRule rule : rules) {
            if (rule.validate(source).isExclusive()) {
                passed++;
            }
        }
        // With 4 rules and a count of 2, any two passing is enough. A count above the number of
        // rules never passes.
        return new ValidationResult(passed >= (requiredCount < 0 ? rules.size() : requiredCount));
    }
}
