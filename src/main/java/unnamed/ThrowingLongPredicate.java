/*
 * A long predicate whose test may throw the checked exception type E, with shared constant
 * predicates and negate, and and or combinators that keep E in their signatures.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ThrowingLongPredicate<E extends Throwable> {
    @SuppressWarnings("rawtypes")
    ThrowingLongPredicate ALWAYS_TRUE = meterInfo -> true;

    @SuppressWarnings("rawtypes")
    ThrowingLongPredicate ALWAYS_FALSE = meterInfo -> false;

    boolean test(long meterInfo) throws E;

    /**
     * Returns the shared raw constant through an unchecked cast; it never throws, so it fits any
     * E.
     */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> ThrowingLongPredicate<E> alwaysTrue() {
        return ALWAYS_TRUE;
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> ThrowingLongPredicate<E> alwaysFalse() {
        return ALWAYS_FALSE;
    }

    default ThrowingLongPredicate<E> negate() {
        final ThrowingLongPredicate<E> self = this;
        return value -> !self.test(value);
    }

    default ThrowingLongPredicate<E> and(ThrowingLongPredicate<E> other) {
        // A null other is rejected when the predicates are combined, not later at test time. other
        // is tested only when self returns true.
        Objects.requireNonNull(other);
        final ThrowingLongPredicate<E> self = this;
        return value -> self.test(value) && other.test(value);
    }

    default ThrowingLongPredicate<E> or(ThrowingLongPredicate<E> other) {
        Objects.requireNonNull(other);
        final ThrowingLongPredicate<E> self = this;
        // Short-circuits: other is tested only when self returns false, and an exception thrown by
        // self propagates before other runs.
        return value -> self.test(value) || other.test(value);
    }
}
