/*
 * A functional interface for an action on an object and a long. empty() hands out the shared raw
 * NOOP, which does nothing.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingObjLongConsumer<T, E extends Throwable> {
    static <T, E extends Throwable> ThrowingObjLongConsumer<T, E> empty() {
        return NOOP;
    }

    void accept(T o, long t) throws E;

    ThrowingObjLongConsumer NOOP = (t, x) -> {
    };
}
