/*
 * Function from int to R that may throw E. empty() shares one instance that always returns null.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingIntFunction<R, E extends Throwable> {

    R apply(int value) throws E;


    ThrowingIntFunction EMPTY = s -> null;

    static <R, E extends Throwable> ThrowingIntFunction<R, E> empty() {
        return EMPTY;
    }


}
