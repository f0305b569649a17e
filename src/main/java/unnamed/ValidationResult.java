package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * ValidationResult: a flag plus the collected failures.
 */
public class ValidationResult {

    /**
     * Fixed at construction.
     */
    private final boolean exclusive;

    private final List<ValidationFailure> items = new ArrayList<>();

    /**
     * @param exclusive
     *            exclusive
     */
    public ValidationResult(boolean exclusive) {
        this.exclusive = exclusive;
    }

    /**
     * @param failure
     *            failure
     */
    public void add(ValidationFailure failure) {
        items.add(failure);
    }

    /**
     * @return exclusive
     */
    public boolean isExclusive() {
        return exclusive;
    }

    /**
     * @return the first failure, or a new empty one if there is none
     */
    public ValidationFailure getFirst() {
        // Never returns null for an empty list: a fresh failure is built on each call and is not
        // stored.
        return items.isEmpty() ? new ValidationFailure() : items.get(0);
    }

    /**
     * @param exclusive
     *            exclusive
     * @param failure
     *            failure
     */
    public ValidationResult(boolean exclusive, ValidationFailure failure) {
        this.exclusive = exclusive;
        // The failure is stored as given, even if null, and then returned by getFirst.
        items.add(failure);
    }
}
