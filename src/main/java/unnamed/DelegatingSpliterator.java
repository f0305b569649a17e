/*
 * Presents a commons-io IOSpliterator as a standard java.util Spliterator by forwarding each call
 * to the single delegate fixed at construction. Size and characteristic queries pass straight
 * through, while traversal and splitting go through Uncheck so checked exceptions reach callers as
 * unchecked ones.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

import org.apache.commons.io.function.IOComparator;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.function.Uncheck;

/**
 * Adapts an IOSpliterator to Spliterator; calls that can throw checked exceptions go through
 * Uncheck.
 */
final class DelegatingSpliterator<T> implements Spliterator<T> {
    private final IOSpliterator<T> delegate;

    DelegatingSpliterator(IOSpliterator<T> delegate) {
        // A null delegate fails here with a NullPointerException naming "delegate", not later on
        // the first forwarded call.
        this.delegate = Objects.requireNonNull(delegate, "delegate");
    }

    @Override
    public int characteristics() {
        return this.delegate.characteristics();
    }

    @Override
    public long estimateSize() {
        return this.delegate.estimateSize();
    }

    @Override
    public void forEachRemaining(Consumer<? super T> consumer) {
        // The consumer is adapted through its accept method, so each remaining element reaches it
        // while delegate failures are rethrown unchecked.
        Uncheck.accept(delegate::forEachRemaining, consumer::accept);
    }

    @Override
    public Comparator<? super T> getComparator() {
        final IOComparator<? super T> comparator = this.delegate.getComparator();
        // Null means the delegate reports no comparator; otherwise the IOComparator is converted
        // to a plain Comparator.
        return comparator == null ? null : comparator.asComparator();
    }

    @Override
    public long getExactSizeIfKnown() {
        return this.delegate.getExactSizeIfKnown();
    }

    @Override
    public boolean hasCharacteristics(int i) {
        return this.delegate.hasCharacteristics(i);
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> consumer) {
        // The returned Boolean is unboxed into the primitive result.
        return Uncheck.apply(delegate::tryAdvance, consumer::accept);
    }

    @Override
    public Spliterator<T> trySplit() {
        final IOSpliterator<T> split = Uncheck.get(delegate::trySplit);
        // A null split means the delegate could not be divided, which Spliterator callers expect
        // as null; otherwise unwrap turns the split-off part back into a plain Spliterator.
        return split == null ? null : split.unwrap();
    }
}
