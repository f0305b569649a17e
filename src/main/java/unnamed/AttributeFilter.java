package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A fixed set of attribute names with the enabled state it was built in.
 */
public final class AttributeFilter {
    /**
     * Shared empty filters, one per state; they need no copying.
     */
    public static final AttributeFilter EMPTY_ENABLED = new AttributeFilter(true, Collections.emptySet());

    public static final AttributeFilter EMPTY_DISABLED = new AttributeFilter(false, Collections.emptySet());

    private final boolean enabled;

    private final Set<String> items;

    private AttributeFilter(boolean enabled, Set<String> items) {
        this.enabled = enabled;
        this.items = items;
    }

    /**
     * Copies the names, so later changes to the given set do not reach the filter.
     */
    public static AttributeFilter create(boolean enabled, Set<String> items) {
        // The names are copied and wrapped, so the filter cannot be changed through its own set
        // either. A null set throws here.
        return new AttributeFilter(enabled, Collections.unmodifiableSet(new HashSet<>(items)));
    }
}
