package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Signs with s = (value from n and k)·(e + d·r) mod n and checks signatures of the same form.
 */
public class Dstu4145Signer implements ECConstants, org.bouncycastle.crypto.r {
    private DstuKeyParameters keyParams;
    private SecureRandom random;
    private final KCalculator kCalculator;

    public Dstu4145Signer() {
        this.kCalculator = new DeterministicKCalculator();
    }

    public Dstu4145Signer(KCalculator calculator) {
        this.kCalculator = calculator;
    }

    protected BigInteger messageToInteger(BigInteger n, byte[] message) {
        // Keeps the leftmost bits of the message when it is longer than the order. A 48-byte
        // message (384 bits) with a 256-bit order is shifted right by 128.
        int log2n = n.bitLength();
        int messageBitLength = message.length * 8;

        BigInteger trunc = new BigInteger(1, message);

        if (log2n < messageBitLength) {
            trunc = trunc.shiftRight(messageBitLength - log2n);
        }

        return trunc;
    }

    protected SecureRandom initRandom(boolean needed, SecureRandom provided) {
        // Returns null when no randomness is needed.
        return needed ? org.bouncycastle.crypto.p.a(provided) : null;
    }

    // picks the field element to compare against, depending on the curve's coordinate system
    protected ECFieldElement selectDerivedPoint(int coordinateSystem, ECPoint publicKeyPoint) {
        switch (coordinateSystem) {
            case 1:
            case 6:
            case 7:
                return publicKeyPoint.a(0);
            case 2:
            case 3:
            case 4:
                return publicKeyPoint.a(0).k();
            // Other coordinate systems give null, which makes verification fall back to comparing
            // the coordinate reduced mod n.
            default:
                return null;
        }
    }

    protected PointCalculator createCalculator() {
        return new DefaultPointCalculator();
    }

    @Override
    public void a(boolean forSigning, org.bouncycastle.crypto.k parameters) {
        SecureRandom tempRandom = null;
        // For signing, either a randomized wrapper or a bare private key is accepted, and for
        // verifying a public key is required. Any other type throws ClassCastException.
        if (forSigning) {
            if (parameters instanceof RandomizedKeyParameters) {
                RandomizedKeyParameters randomizedParams = (RandomizedKeyParameters)parameters;
                this.keyParams = (DstuPrivateKeyParameters)randomizedParams.getParameters();
                tempRandom = randomizedParams.getRandom();
            } else {
                this.keyParams = (DstuPrivateKeyParameters)parameters;
            }
        } else {
            this.keyParams = (DstuPublicKeyParameters)parameters;
        }
        org.bouncycastle.crypto.p.a(SignatureFactory.create("DSTU4145", this.keyParams, forSigning));
        // A random source is kept only for signing with a calculator that is not deterministic.
        this.random = initRandom(forSigning && !this.kCalculator.isDeterministic(), tempRandom);
    }

    @Override
    public boolean a(byte[] message, BigInteger r, BigInteger s) {
        DstuDomainParameters params = this.keyParams.getParameters();
        BigInteger n = params.getOrder();
        BigInteger e = messageToInteger(n, message);

        // r and s must each be at least ECConstants.b_3 and below n, otherwise the signature is
        // rejected at once.
        if (r.compareTo(ECConstants.b_3) < 0 || r.compareTo(n) >= 0) {
            return false;
        }
        if (s.compareTo(ECConstants.b_3) < 0 || s.compareTo(n) >= 0) {
            return false;
        }

        // u2 must be computed before u1 is overwritten, because both start from the same value
        // derived from n and s.
        BigInteger u1 = org.bouncycastle.util.b.b(n, s);
        BigInteger u2 = e.multiply(u1).mod(n);
        u1 = r.multiply(u1).mod(n);

        DstuPublicKeyParameters pubKey = (DstuPublicKeyParameters) this.keyParams;
        ECPoint point = ECAlgorithms.e(params.getGenerator(), u2, pubKey.getPublicPoint(), u1);

        // A point for which o() holds is rejected.
        if (point.o()) {
            return false;
        }

        ECCurve curve = point.f();
        ECFieldElement cofactor = null;
        if (curve != null) {
            BigInteger h = curve.f();
            // The field-element comparison is used only when the curve reports h and h is at most
            // ECConstants.f.
            if (null != h && h.compareTo(ECConstants.f) <= 0) {
                cofactor = selectDerivedPoint(curve.g(), point);
            }
        }
        if (null != cofactor && !cofactor.h()) {
            ECFieldElement comparison = point.l();

            // Tries r, then r + n, r + 2n, and so on, while curve.b accepts the candidate. It
            // returns false once none matched.
            while (curve.b(r)) {
                if (curve.a(r).c(cofactor).equals(comparison)) {
                    return true;
                }
                r = r.add(n);
            }

            return false;
        }
        BigInteger v = point.t().c().m().mod(n);

        return v.equals(r);
    }

    @Override
    public BigInteger[] a(byte[] message) {
        DstuDomainParameters params = this.keyParams.getParameters();
        BigInteger n = params.getOrder();

        BigInteger e = messageToInteger(n, message);

        BigInteger d = ((DstuPrivateKeyParameters) this.keyParams).getPrivateValue();

        // A deterministic calculator is seeded from the order, the private value and the message.
        // Others use the random source, which init sets only for them.
        if (this.kCalculator.isDeterministic()) {
            this.kCalculator.init(n, d, message);
        } else {
            this.kCalculator.init(n, this.random);
        }

        PointCalculator calculator = createCalculator();

        BigInteger r;
        // Draws a new k whenever r or s equals ECConstants.a_3, so the loop returns only a pair
        // with neither equal to it.
        do {
            BigInteger k = this.kCalculator.nextK();
            ECPoint point = calculator.multiply(params.getGenerator(), k).t();

            r = point.c().m().mod(n);
            if (r.equals(ECConstants.a_3)) {
                continue;
            }

            BigInteger s = org.bouncycastle.util.b.a(n, k).multiply(e.add(d.multiply(r))).mod(n);
            if (!s.equals(ECConstants.a_3)) {
                BigInteger[] result = new BigInteger[2];
                result[0] = r;
                result[1] = s;
                return result;
            }
        } while (true);
    }

    @Override
    public BigInteger getOrder() {
        // Valid only after init has set keyParams. Before that it throws NullPointerException.
        return this.keyParams.getParameters().getOrder();
    }
}
