package unnamed;

@FunctionalInterface
public interface ThrowingLongToIntFunction<E extends Throwable> {
    /**
     * Raw shared instance that ignores its argument and always returns 0, despite the name.
     */
    ThrowingLongToIntFunction IDENTITY = value -> 0;

    /**
     * Returns a function that always returns zero.
     *
     * @param <E> the throws type
     * @return a function that always returns zero
     */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> ThrowingLongToIntFunction<E> identity() {
        // The one raw instance is cast to any E; this is sound because it never throws.
        return IDENTITY;
    }

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    int applyAsInt(long value) throws E;
}
