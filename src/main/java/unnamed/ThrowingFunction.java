/*
 * Function from T to R that may throw E, with composition mirroring java.util.function.Function:
 * compose runs its argument first, andThen runs it afterwards. empty() hands back one shared raw
 * function mapping every input to null, and identity() returns its input.
 */
package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ThrowingFunction<T, R, E extends Throwable> {
    static  ThrowingFunction EMPTY = t -> null;


    static <T, R, E extends Throwable> ThrowingFunction<T, R, E> empty() {
        return EMPTY;
    }

    static <T, E extends Throwable> ThrowingFunction<T, T, E> identity() {
        return t -> t;
    }

    R apply(T t) throws E;

    default <V> ThrowingFunction<V, R, E> compose(ThrowingFunction<? super V, ? extends T, E> before) {
        Objects.requireNonNull(before);
        return t -> this.apply(before.apply(t));
    }

    default <V> ThrowingFunction<T, V, E> andThen(ThrowingFunction<? super R, ? extends V, E> after) {
        Objects.requireNonNull(after);
        return t -> after.apply(this.apply(t));
    }

    static Object passThrough(Object o) throws Throwable {
        return o;
    }
}
