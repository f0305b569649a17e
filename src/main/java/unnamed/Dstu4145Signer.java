/*
 * Signs and verifies messages with an elliptic-curve scheme built on Bouncy Castle. init stores
 * the key, which supplies the generator G and the order n used by every other method.
 * generateSignature turns the message into an integer no wider than n and returns an (r, s) pair
 * built from a nonce k. verifySignature rebuilds a point from r, s, G and the public point and
 * checks its x coordinate against r. init must run first, with a private key before signing and a
 * public key before verifying, because each method casts keyParams to the matching type.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.DSAExt;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.DSAKCalculator;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.BigIntegers;

public class Dstu4145Signer implements ECConstants, DSAExt {
    private ECKeyParameters keyParams;
    private SecureRandom random;
    /**
     * Supplies each nonce k. When it is deterministic, no SecureRandom is kept.
     */
    private final DSAKCalculator kCalculator;

    public Dstu4145Signer() {
        // The HMAC-SHA-256 calculator is deterministic, so signing with this constructor needs no
        // random source.
        this.kCalculator = new HMacDSAKCalculator(new SHA256Digest());
    }

    public Dstu4145Signer(DSAKCalculator calculator) {
        this.kCalculator = calculator;
    }

    protected BigInteger messageToInteger(BigInteger n, byte[] message) {
        // The message is read as an unsigned big-endian number, and only its leftmost n-bit-length
        // bits are kept. For example, with a 256-bit n, a 48-byte message (384 bits) is shifted
        // right by 128. A 32-byte message is kept whole, and an empty one gives zero.
        int log2n = n.bitLength();
        int messageBitLength = message.length * 8;

        BigInteger trunc = new BigInteger(1, message);

        if (log2n < messageBitLength) {
            trunc = trunc.shiftRight(messageBitLength - log2n);
        }

        return trunc;
    }

    protected SecureRandom initRandom(boolean needed, SecureRandom provided) {
        // When needed, the registrar returns the provided generator, or its default one when
        // provided is null.
        return needed ? CryptoServicesRegistrar.getSecureRandom(provided) : null;
    }

    // picks the field element to compare against, depending on the curve's coordinate system
    protected ECFieldElement selectDerivedPoint(int coordinateSystem, ECPoint publicKeyPoint) {
        // Cases 1, 6 and 7 return the Z coordinate and cases 2, 3 and 4 return its square. Any
        // other value returns null, which sends verifySignature to its normalized affine
        // comparison.
        switch (coordinateSystem) {
            case 1:
            case 6:
            case 7:
                return publicKeyPoint.getZCoord(0);
            case 2:
            case 3:
            case 4:
                return publicKeyPoint.getZCoord(0).square();
            default:
                return null;
        }
    }

    protected ECMultiplier createCalculator() {
        // Used only for k times G in generateSignature, and subclasses can supply another
        // multiplier.
        return new FixedPointCombMultiplier();
    }

    @Override
    public void init(boolean forSigning, CipherParameters parameters) {
        SecureRandom tempRandom = null;
        // Signing may bring its own SecureRandom inside ParametersWithRandom. Verifying takes the
        // bare public key.
        if (forSigning) {
            if (parameters instanceof ParametersWithRandom) {
                ParametersWithRandom randomizedParams = (ParametersWithRandom)parameters;
                this.keyParams = (ECPrivateKeyParameters)randomizedParams.getParameters();
                tempRandom = randomizedParams.getRandom();
            } else {
                this.keyParams = (ECPrivateKeyParameters)parameters;
            }
        } else {
            this.keyParams = (ECPublicKeyParameters)parameters;
        }
        // The key is already stored when the constraint check runs.
        CryptoServicesRegistrar.checkConstraints(SignatureFactory.create("DSTU4145", this.keyParams, forSigning));
        // random stays null when verifying or when k is deterministic.
        this.random = initRandom(forSigning && !this.kCalculator.isDeterministic(), tempRandom);
    }

    @Override
    public boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        ECDomainParameters params = this.keyParams.getParameters();
        BigInteger n = params.getN();
        BigInteger e = messageToInteger(n, message);

        // r and s must each be at least ECConstants.ONE and below n, otherwise the signature is
        // rejected at once.
        if (r.compareTo(ECConstants.ONE) < 0 || r.compareTo(n) >= 0) {
            return false;
        }
        if (s.compareTo(ECConstants.ONE) < 0 || s.compareTo(n) >= 0) {
            return false;
        }

        // u1 starts as the inverse of s mod n (n must be odd). u2 becomes e times that inverse,
        // and u1 is then rescaled to r times it, so the point is u2 times G plus u1 times Q.
        BigInteger u1 = BigIntegers.modOddInverseVar(n, s);
        BigInteger u2 = e.multiply(u1).mod(n);
        u1 = r.multiply(u1).mod(n);

        ECPublicKeyParameters pubKey = (ECPublicKeyParameters) this.keyParams;
        ECPoint point = ECAlgorithms.sumOfTwoMultiplies(params.getG(), u2, pubKey.getQ(), u1);

        // The point at infinity is rejected.
        if (point.isInfinity()) {
            return false;
        }

        ECCurve curve = point.getCurve();
        ECFieldElement cofactor = null;
        if (curve != null) {
            BigInteger h = curve.getCofactor();
            // The field-element comparison is used only when the curve reports h and h is at most
            // ECConstants.EIGHT.
            if (null != h && h.compareTo(ECConstants.EIGHT) <= 0) {
                cofactor = selectDerivedPoint(curve.getCoordinateSystem(), point);
            }
        }
        // With no usable element, or a zero one, the point is normalized below and its affine x
        // mod n is compared with r.
        if (null != cofactor && !cofactor.isZero()) {
            ECFieldElement comparison = point.getXCoord();

            // Tries r, then r + n, r + 2n, and so on, while each is a valid field element. It
            // returns false once none matched.
            while (curve.isValidFieldElement(r)) {
                // Scaling r by the selected element and comparing it with the point's raw X
                // coordinate avoids the normalize() call used in the fallback path.
                if (curve.fromBigInteger(r).multiply(cofactor).equals(comparison)) {
                    return true;
                }
                r = r.add(n);
            }

            return false;
        }
        BigInteger v = point.normalize().getAffineXCoord().toBigInteger().mod(n);

        return v.equals(r);
    }

    @Override
    public BigInteger[] generateSignature(byte[] message) {
        ECDomainParameters params = this.keyParams.getParameters();
        BigInteger n = params.getN();

        BigInteger e = messageToInteger(n, message);

        // This cast needs a private key from init(true, …).
        BigInteger d = ((ECPrivateKeyParameters) this.keyParams).getD();

        // A deterministic calculator is seeded with n, d and the message, so the same key and
        // message give the same k. Otherwise k is drawn from the SecureRandom chosen in init.
        if (this.kCalculator.isDeterministic()) {
            this.kCalculator.init(n, d, message);
        } else {
            this.kCalculator.init(n, this.random);
        }

        ECMultiplier calculator = createCalculator();

        BigInteger r;
        // Draws a new k whenever r or s equals ECConstants.ZERO, so the loop returns only a pair
        // with neither equal to it.
        do {
            BigInteger k = this.kCalculator.nextK();
            ECPoint point = calculator.multiply(params.getG(), k).normalize();

            r = point.getAffineXCoord().toBigInteger().mod(n);
            if (r.equals(ECConstants.ZERO)) {
                continue;
            }

            // s is the inverse of k times (e + d times r), mod n. For example, with n = 7, k = 3
            // (inverse 5), e = 2, d = 4 and r = 1, this gives 5 times 6 = 30, and 30 mod 7 = 2.
            BigInteger s = BigIntegers.modOddInverse(n, k).multiply(e.add(d.multiply(r))).mod(n);
            if (!s.equals(ECConstants.ZERO)) {
                BigInteger[] result = new BigInteger[2];
                result[0] = r;
                result[1] = s;
                return result;
            }
        } while (true);
    }

    @Override
    public BigInteger getOrder() {
        // Reads n from the stored key, so init must have run.
        return this.keyParams.getParameters().getN();
    }
}
