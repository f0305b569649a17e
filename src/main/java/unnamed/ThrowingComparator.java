/*
 * Two-type comparison that may throw E; empty() yields one shared raw comparator returning 0 for
 * all pairs.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingComparator<T, U, E extends Throwable> {
    static ThrowingComparator EMPTY = (t, u) -> 0;

    static <T, U, E extends Throwable> ThrowingComparator<T, U, E> empty() {
        return EMPTY;
    }

    int compare(T t, U u) throws E;
}
