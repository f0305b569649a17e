/*
 * Holds two BigInteger values, set only by the constructor and read back through getFirst and
 * getSecond.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerPair {
    private BigInteger first;

    private BigInteger second;

    public BigIntegerPair(BigInteger first, BigInteger second) {
        this.first = first;
        this.second = second;
    }

    public BigInteger getSecond() {
        return second;
    }

    public BigInteger getFirst() {
        return first;
    }

}
