package unnamed;

import java.util.Objects;

@FunctionalInterface
public interface ThrowingDoubleConsumer<E extends Throwable> {
    static <E extends Throwable> ThrowingDoubleConsumer<E> empty() {
        return NOOP;
    }

    void accept(double t) throws E;

    /**
     * One shared raw-typed no-op. empty() returns it for any E through an unchecked conversion.
     */
    ThrowingDoubleConsumer NOOP = (t) -> {
    };

    /**
     * A null after is rejected when combining, not when calling. This runs first, and if it
     * throws, after does not run.
     */
    default ThrowingDoubleConsumer<E> andThen(ThrowingDoubleConsumer<E> after) {
        Objects.requireNonNull(after);
        return (t) -> {
            accept(t);
            after.accept(t);
        };
    }
}
