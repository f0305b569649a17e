package unnamed;

import java.io.IOException;
import java.util.function.BiFunction;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.commons.io.IOExceptionList;
import org.apache.commons.io.IOIndexedException;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOStream;

/**
 * <p>
 * Helps when working for Streams.
 * </p>
 */
final class StreamUtils {

    /**
     * A bare Object, so it equals only itself; compare with == to detect it.
     */
    static final Object SENTINEL = new Object();

    /**
     * Static helpers only; never instantiated.
     */
    private StreamUtils() {
    }

    /**
     * Runs an action, collecting errors into an {@link IOExceptionList}.
     *
     * @param <T> the type of input.
     * @param stream        the stream to iterate.
     * @param consumer      the action to execute on each element.
     * @throws IOExceptionList           if the action fails for any element.
     */
    static <T> void forEachThrowing(final Stream<T> stream, final IOConsumer<T> consumer) throws IOExceptionList {
        // Passes a factory that keeps the exception, but forEachWithExceptions ignores its factory, so failures
        // still surface as IOIndexedException.
        forEachWithExceptions(stream, consumer, (index, exception) -> exception);
    }

    /**
     * Runs an action.
     *
     * @param <T> the type of input.
     * @param stream        the stream to iterate.
     * @param consumer      the action to execute on each element.
     * @throws IOException if the action fails.
     */
    static <T> void forEachIo(final Stream<T> stream, final IOConsumer<T> consumer) throws IOException {
        final IOConsumer<T> safeConsumer = nonNullHandler(consumer);
        // A null stream acts as empty and a null handler as a no-op, so neither is dereferenced
        // here.
        nonNullStream(stream).forEach(element -> ActionRunner.accept(safeConsumer, element));
    }

    /**
     * Runs an action, collecting errors into an {@link IOExceptionList}.
     *
     * <p>
     * Failures are always reported as {@link IOIndexedException}; the given {@code errorFactory} is not used.
     * </p>
     *
     * @param <T> the type of input.
     * @param stream        the stream to iterate.
     * @param consumer      the action to execute on each element.
     * @param errorFactory  not used.
     * @throws IOExceptionList           if the action fails for any element.
     */
    static <T> void forEachWithExceptions(final Stream<T> stream, final IOConsumer<T> consumer,
                                          final BiFunction<Integer, IOException, IOException> errorFactory) throws IOExceptionList {
        // Each failure is wrapped in an IOIndexedException, which records the element's index
        // together with its IOException.
        IOStream.adapt(stream).forAll(consumer, IOIndexedException::new);
    }

    /**
     * Checks, converts an iterable to a Stream.
     *
     * @param <T>       the type of iterator.
     * @param iterable the input iterable.
     * @return a new Stream.
     */
    static <T> Stream<T> iterableToStream(final Iterable<T> iterable) {
        // Passing false gives a sequential stream; a null iterable yields an empty stream instead
        // of throwing.
        return iterable == null ? Stream.empty() : StreamSupport.stream(iterable.spliterator(), false);
    }

    /**
     * Returns the given stream, or an empty Stream if it is null.
     *
     * @param <T>          the type of elements.
     * @param inputStream the input stream.
     * @return a non-null Stream.
     */
    static <T> Stream<T> nonNullStream(final Stream<T> inputStream) {
        return inputStream == null ? Stream.empty() : inputStream;
    }

    /**
     * Checks, converts an array to a Stream.
     *
     * @param <T>       the type of elements.
     * @param objects the input array.
     * @return a new Stream.
     */
    @SafeVarargs
    static <T> Stream<T> arrayToStream(final T... objects) {
        // Only a null array gives an empty stream; arrayToStream((T) null) passes a one-element
        // array and yields one null element.
        return objects == null ? Stream.empty() : Stream.of(objects);
    }

    /**
     * Returns the given handler, or a no-op handler if it is null.
     *
     * @param <T>     the type consumed.
     */
    static <T> IOConsumer<T> nonNullHandler(final IOConsumer<T> handler) {
        return handler == null ? IOConsumer.noop() : handler;
    }

}
