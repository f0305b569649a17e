package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DSAValidationParameters;

/**
 * Key parameters made of three big integers and optional settings.
 */
public class BigIntKeyParams
        implements org.bouncycastle.crypto.CipherParameters {
    private BigInteger valueA;
    private BigInteger valueC;
    private BigInteger valueB;

    public DSAValidationParameters getSettings() {
        return settings;
    }

    /**
     * Null when built with the three-argument constructor.
     */
    private DSAValidationParameters settings;

    /**
     * Create new KeyParameters without settings.
     *
     * @param from    the value returned by {@link #getValueC()}.
     * @param to      the value returned by {@link #getValueB()}.
     * @param p       the value returned by {@link #getValueA()}.
     */
    public BigIntKeyParams(BigInteger from, BigInteger to, BigInteger p) {
        // Argument order differs from field names: p goes to valueA, from to valueC, to to valueB.
        this.valueA = p;

        this.valueC = from;
        this.valueB = to;
    }

    /**
     * Create new KeyParameters.
     *
     * @param from    the value returned by {@link #getValueC()}.
     * @param to      the value returned by {@link #getValueB()}.
     * @param p       the value returned by {@link #getValueA()}.
     * @param settings the settings.
     */
    public BigIntKeyParams(BigInteger from, BigInteger to, BigInteger p, DSAValidationParameters settings) {
        this.valueA = p;

        this.valueC = from;
        this.valueB = to;

        this.settings = settings;

    }

    public BigInteger getValueA() {
        return valueA;
    }

    public BigInteger getValueC() {
        return valueC;
    }

    public BigInteger getValueB() {
        return valueB;
    }

    @Override
    public boolean equals(Object obj) {
        // Also false for null, since instanceof rejects it.
        if (!(obj instanceof BigIntKeyParams)) {
            return false;
        }

        BigIntKeyParams other = (BigIntKeyParams) obj;

        // Settings are not compared, and every value must be non-null or this throws
        // NullPointerException.
        return other.getValueC().equals(this.valueC) && other.getValueB().equals(this.valueB) && other.getValueA().equals(this.valueA);
    }


    @Override
    public int hashCode() {

        // XOR of the three hashes stays consistent with equals by also ignoring settings; like
        // equals, it needs non-null values.
        return getValueC().hashCode() ^ getValueB().hashCode() ^ getValueA().hashCode();
    }

}
