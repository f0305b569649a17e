/*
 * Builds an AttributeFilter from a set of items and a mode flag. The mode starts enabled; while
 * enabled, applyItem adds an item, and while disabled it removes one.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class ToggleFilter {
    private Set items;
    private boolean enabled;

    public ToggleFilter() {
        this.enabled = true;
        this.items = new HashSet();
    }

    public void toggle() {
        this.enabled ^= true;
    }

    public AttributeFilter build() {
        // An empty set returns a shared constant for the current mode; e.g. applyItem("a"),
        // toggle, applyItem("a") leaves the set empty, so EMPTY_DISABLED is returned.
        if (this.items.size() == 0) {
            if (this.enabled) {
                return AttributeFilter.EMPTY_ENABLED;
            }
            else {
                return AttributeFilter.EMPTY_DISABLED;
            }
        }
        else {
            return AttributeFilter.create(this.enabled, this.items);
        }
    }

    public void applyItem(final String item) {
        if (this.enabled) {
            this.items.add(item);
        }
        else {
            this.items.remove(item);
        }
    }
}
