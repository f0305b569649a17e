/*
 * Defines a long-to-double function that may throw E, plus a shared function that always returns
 * 0.0.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingLongToDouble<E extends Throwable> {
    ThrowingLongToDouble ZERO = l -> 0.0;

    @SuppressWarnings("unchecked")
    static <E extends Throwable> ThrowingLongToDouble<E> zero() {
        return ZERO;
    }

    double toDouble(long value) throws E;
}
