/*
 * Builds stream collectors that turn any objects into one string. concatenate appends each element
 * to a StringBuilder. The joining overloads feed each mapped element to a StringJoiner with a
 * delimiter, prefix and suffix, defaulting to no prefix or suffix and to Objects::toString. Every
 * collector is a CollectorImpl holding the supplier, accumulator, combiner and finisher, declared
 * with no characteristics, so the stream always runs the finisher.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

public final class StringCollectors {
    /**
     * Without IDENTITY_FINISH the finisher turns the container into a String; without CONCURRENT a
     * parallel stream fills one container per thread and merges them with the combiner.
     */
    private static final Set<Collector.Characteristics> emptyCharacteristics = Collections.emptySet();

    private StringCollectors() {}

    /**
     * (A,B,C) -> ABC
     */
    public static Collector<Object, ?, String> concatenate() {
        // StringBuilder::append resolves to append(Object), which writes a null element as "null";
        // for 1, "x", 2.5 the result is "1x2.5".
        return new CollectorImpl<Object, StringBuilder, String>(StringBuilder::new, StringBuilder::append,
                (left, right) -> left.append(right), StringBuilder::toString, emptyCharacteristics);
    }

    public static Collector<Object, ?, String> joining(CharSequence delimiter) {
        return joining(delimiter, "", "");
    }

    public static Collector<Object, ?, String> joining(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        // Objects::toString maps a null element to "null" rather than throwing.
        return joining(delimiter, prefix, suffix, Objects::toString);
    }

    /**
     * (A,B,C) -> prefix + mapper(A) + delimiter + mapper(B) + delimiter + mapper(C) + suffix
     *
     * @param delimiter
     *            placed between the mapped elements
     * @param prefix
     *            placed before the first element
     * @param suffix
     *            placed after the last element
     * @param mapper
     *            turns each element into a string
     * @return the joined string
     */
    public static Collector<Object, ?, String> joining(CharSequence delimiter, CharSequence prefix, CharSequence suffix,
                                                       Function<Object, String> mapper) {
        // merge appends the other joiner's content as one element, without its prefix and suffix;
        // joining(", ", "[", "]") gives "[1, 2]" for 1, 2 and "[]" for an empty stream.
        return new CollectorImpl<Object, StringJoiner, String>(() -> new StringJoiner(delimiter, prefix, suffix),
                (sj, e) -> sj.add(mapper.apply(e)), StringJoiner::merge, StringJoiner::toString,
                emptyCharacteristics);
    }

    /**
     * Each Collector method hands back the function given to the constructor unchanged.
     */
    private static class CollectorImpl<T, A, R> implements Collector<T, A, R> {
        private final Supplier<A> supplyFn;
        private final BiConsumer<A, T> accumulatorFn;
        private final BinaryOperator<A> combinerFn;
        private final Function<A, R> finisherFn;
        private final Set<Collector.Characteristics> characteristicSet;

        @Override
        public BiConsumer<A, T> accumulator() {
            return accumulatorFn;
        }

        @Override
        public Set<Collector.Characteristics> characteristics() {
            return characteristicSet;
        }

        @Override
        public BinaryOperator<A> combiner() {
            return combinerFn;
        }

        @Override
        public Function<A, R> finisher() {
            return finisherFn;
        }

        @Override
        public Supplier<A> supplier() {
            return supplyFn;
        }

        private CollectorImpl(Supplier<A> supplyFn, BiConsumer<A, T> accumulatorFn, BinaryOperator<A> combinerFn,
                              Function<A, R> finisherFn, Set<Collector.Characteristics> characteristicSet) {
            this.supplyFn = supplyFn;
            this.accumulatorFn = accumulatorFn;
            this.combinerFn = combinerFn;
            this.finisherFn = finisherFn;
            this.characteristicSet = characteristicSet;
        }
    }
}
