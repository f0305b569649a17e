package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOConsumer;

/**
 * Runs an IOConsumer where only unchecked exceptions may leave, such as inside a stream's forEach,
 * and lets its IOException through unchanged.
 */
final class ActionRunner {
    private ActionRunner() {
    }

    static <T> void accept(IOConsumer<T> consumer, T element) {
        try {
            consumer.accept(element);
        } catch (IOException e) {
            // E is inferred as RuntimeException, so no throws clause is needed, yet the object
            // thrown is still the original IOException.
            throw ActionRunner.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable throwable) throws E {
        // The cast is erased at runtime, so it never fails.
        throw (E) throwable;
    }
}
