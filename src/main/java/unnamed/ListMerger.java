package unnamed;

import java.util.List;
import java.util.function.BinaryOperator;

/**
 * Raw-typed combiner that mutates and returns the left list; a single shared instance is exposed.
 */
public final class ListMerger implements BinaryOperator<List> {
    public static final ListMerger INSTANCE = new ListMerger();

    private ListMerger() {
    }

    @Override
    public List apply(List left, List right) {
        // Merges the right list into the left one and returns the left list
        left.addAll(right);
        return left;
    }
}
