/*
 * Function from T to long that may throw E. empty() shares one instance that always returns 0.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingToLongFunction<T, E extends Throwable> {
    ThrowingToLongFunction EMPTY = (o) -> {
        return 0L;
    };

    public static <T, E extends Throwable> ThrowingToLongFunction<T, E> empty() {
        return EMPTY;
    }

    long applyAsLong(T value) throws E;
}
