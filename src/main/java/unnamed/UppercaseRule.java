/*
 * A password rule that passes when the source has at least minimumCount uppercase characters. On
 * failure it returns an INSUFFICIENT_CHARACTERS result whose details keep insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UppercaseRule implements PasswordRule {
    private final int minimumCount;

    public UppercaseRule(int minimumCount) {
        this.minimumCount = minimumCount;
    }

    private Map<String, ?> buildDetails(CharacterSource source) {
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("minimum Required", minimumCount);
        details.put("character Type", "uppercase");
        details.put("valid Character Count", source.getUppercaseCount());
        details.put("valid Characters", getAlphabet());
        return details;
    }

    @Override
    public ValidationResult validate(CharacterSource source) {
        // For example, with a minimum of 2, a count of 2 passes and a count of 1 fails.
        if (source.getUppercaseCount() >= minimumCount) {
            return new ValidationResult(true);
        }

        return new ValidationResult(false, new ValidationFailure("INSUFFICIENT_CHARACTERS", buildDetails(source)));
    }

    /**
     * Only reported in the failure details; the count comes from the source.
     */
    public String getAlphabet() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }
}
