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
     * A null consumer2 is rejected when combining, not when calling. This runs first, and if it
     * throws, consumer2 does not run.
     */
    default ThrowingDoubleConsumer<E> andThen(ThrowingDoubleConsumer<E> consumer2) {
        Objects.requireNonNull(consumer2);
        return (t) -> {
            accept(t);
            consumer2.accept(t);
        };
    }
}
