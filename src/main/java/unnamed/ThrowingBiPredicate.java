/*
 * Defines a two-argument predicate that may throw a checked exception of type E. It offers shared
 * constant-result instances and negate, and and or combinators. The combinators return lambdas
 * that call test lazily.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ThrowingBiPredicate<T, U, E extends Throwable> {
    @SuppressWarnings("rawtypes")
    ThrowingBiPredicate ALWAYS_TRUE = (l, r) -> true;

    @SuppressWarnings("rawtypes")
    ThrowingBiPredicate ALWAYS_FALSE = (l, r) -> false;

    /**
     * Returns one raw shared instance cast to the requested types; it ignores its arguments, so
     * the unchecked cast is harmless.
     */
    @SuppressWarnings("unchecked")
    static <T, U, E extends Throwable> ThrowingBiPredicate<T, U, E> alwaysTrue() {
        return ALWAYS_TRUE;
    }

    @SuppressWarnings("unchecked")
    static <T, U, E extends Throwable> ThrowingBiPredicate<T, U, E> alwaysFalse() {
        return ALWAYS_FALSE;
    }

    boolean test(T t, U u) throws E;

    default ThrowingBiPredicate<T, U, E> negate() {
        return (l, r) -> !test(l, r);
    }

    default ThrowingBiPredicate<T, U, E> and(ThrowingBiPredicate<? super T, ? super U, E> other) {
        Objects.requireNonNull(other);
        // Short-circuits: other is not called when this predicate returns false. In or below, it
        // is not called when this predicate returns true.
        return (l, r) -> test(l, r) && other.test(l, r);
    }

    default ThrowingBiPredicate<T, U, E> or(ThrowingBiPredicate<? super T, ? super U, E> other) {
        Objects.requireNonNull(other);
        return (l, r) -> test(l, r) || other.test(l, r);
    }

}
