package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * Why a rule failed: an error code and details keyed by name.
 */
public class ValidationFailure {
    private final String code;

    private final Map<String, ?> details;

    public ValidationFailure() {
        // No code and an immutable empty map, so getDetails never returns null for an instance
        // built here.
        this(null, Collections.emptyMap());
    }

    public ValidationFailure(String code, Map<String, ?> details) {
        this.code = code;
        // Stored as given, not copied.
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public Map<String, ?> getDetails() {
        return details;
    }
}
