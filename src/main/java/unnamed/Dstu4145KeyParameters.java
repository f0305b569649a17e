/*
 * Elliptic-curve key parameters flagged as private (the true passed to super), carrying curve
 * coefficients A and B, a modulus, an order and a cofactor alongside the domain. A public point
 * can be attached afterwards through setPublicPoint. equals and hashCode both cover the five
 * BigIntegers plus the superclass state and leave the public point out, so two objects that differ
 * only in their point compare equal and share a hash.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.math.ec.ECPoint;

public class Dstu4145KeyParameters extends ECKeyParameters {
    private ECPoint publicPoint;
    private BigInteger coefficientA;
    private BigInteger coefficientB;
    private BigInteger modulus;
    private BigInteger orderValue;
    private BigInteger cofactorValue;

    public Dstu4145KeyParameters(ECDomainParameters domain,
                                 BigInteger coefficientA,
                                 BigInteger coefficientB,
                                 BigInteger modulus,
                                 BigInteger orderValue,
                                 BigInteger cofactorValue) {
        // The first argument marks these parameters as a private key in ECKeyParameters.
        super(true, domain);
        this.coefficientA = coefficientA;
        this.coefficientB = coefficientB;
        this.modulus = modulus;
        this.orderValue = orderValue;
        this.cofactorValue = cofactorValue;
    }

    /**
     * Any point may be set at any time, and it plays no part in equality.
     */
    public void setPublicPoint(ECPoint publicPoint) {
        this.publicPoint = publicPoint;
    }

    public ECPoint getPublicPoint() {
        return publicPoint;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Dstu4145KeyParameters)) {
            return false;
        }
        Dstu4145KeyParameters other = (Dstu4145KeyParameters) obj;
        // This keeps instanceof, so a subclass instance can equal this one. All five values must
        // be non-null on both objects, or the equals calls throw a NullPointerException.
        return other.getCoefficientA().equals(coefficientA)
                && other.getCoefficientB().equals(coefficientB)
                && other.getModulus().equals(modulus)
                && other.getOrderValue().equals(orderValue)
                && other.getCofactorValue().equals(cofactorValue)
                && super.equals(obj);
    }

    public BigInteger getCoefficientA() {
        return coefficientA;
    }

    public BigInteger getCoefficientB() {
        return coefficientB;
    }

    public BigInteger getModulus() {
        return modulus;
    }

    @Override
    public int hashCode() {
        // XOR combines the hashes in any order, so equal fields cancel. For example, if
        // coefficientA equals coefficientB, their two hashes XOR to zero.
        return coefficientA.hashCode()
                ^ coefficientB.hashCode()
                ^ modulus.hashCode()
                ^ orderValue.hashCode()
                ^ cofactorValue.hashCode()
                ^ super.hashCode();
    }

    public BigInteger getOrderValue() {
        return orderValue;
    }

    public BigInteger getCofactorValue() {
        return cofactorValue;
    }
}
