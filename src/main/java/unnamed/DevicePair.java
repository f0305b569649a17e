/*
 * Holds two OpticalItem values and records once, at construction, whether either reports abnormal;
 * the flag is not recomputed later.
 */
package unnamed;

public class DevicePair {
    private final OpticalItem first;
    private final OpticalItem second;
    private final boolean either;

    public DevicePair(OpticalItem first, OpticalItem second) {
        this.first = first;
        this.second = second;
        this.either = first.isAbnormal() || second.isAbnormal();
    }

    public OpticalItem getSecond() {
        return second;
    }

    public OpticalItem getFirst() {
        return first;
    }

    public boolean isEither() {
        return either;
    }
}
