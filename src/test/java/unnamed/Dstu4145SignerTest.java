/*
 * Signs a SHA-256 hash with Dstu4145Signer on secp256r1 and checks the returned pair. The same
 * class verifies it, Bouncy Castle's ECDSASigner accepts it with the same public key, and signing
 * twice gives the same pair. The second test expects verification to fail for another message, and
 * for r or s that is zero or not below the curve order n. The key pair is fixed: the private
 * scalar is D, and the public point is G multiplied by D, both on DOMAIN.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.junit.Test;

public class Dstu4145SignerTest {
    /**
     * CustomNamedCurves supplies secp256r1, and DOMAIN carries its curve, base point G, order N
     * and cofactor H.
     */
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256r1");
    private static final ECDomainParameters DOMAIN =
            new ECDomainParameters(CURVE.getCurve(), CURVE.getG(), CURVE.getN(), CURVE.getH());
    /**
     * A fixed 128-bit scalar, so every run uses the same key pair.
     */
    private static final BigInteger D = new BigInteger("1234567890abcdef1234567890abcdef", 16);
    private static final ECPrivateKeyParameters PRIVATE_KEY = new ECPrivateKeyParameters(D, DOMAIN);
    private static final ECPublicKeyParameters PUBLIC_KEY =
            new ECPublicKeyParameters(DOMAIN.getG().multiply(D), DOMAIN);

    private static byte[] hash(String text) throws Exception {
        return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A new signer per call, initialised for signing (true), so two calls share no state and their
     * outputs can be compared.
     */
    private static BigInteger[] sign(byte[] message) {
        Dstu4145Signer signer = new Dstu4145Signer();
        signer.init(true, PRIVATE_KEY);
        return signer.generateSignature(message);
    }

    @Test
    public void signatureVerifiesHereAndWithBouncyCastleEcdsa() throws Exception {
        byte[] message = hash("gateway config");
        BigInteger[] signature = sign(message);

        Dstu4145Signer verifier = new Dstu4145Signer();
        verifier.init(false, PUBLIC_KEY);
        // generateSignature returns r at index 0 and s at index 1, the order in which both
        // verifiers take them.
        assertTrue(verifier.verifySignature(message, signature[0], signature[1]));
        ECDSASigner ecdsa = new ECDSASigner();
        ecdsa.init(false, PUBLIC_KEY);
        assertTrue(ecdsa.verifySignature(message, signature[0], signature[1]));
        // The default k calculator is deterministic.
        assertArrayEquals(signature, sign(message));
    }

    @Test
    public void rejectsOtherMessageAndOutOfRangeValues() throws Exception {
        byte[] message = hash("gateway config");
        BigInteger[] signature = sign(message);
        Dstu4145Signer verifier = new Dstu4145Signer();
        verifier.init(false, PUBLIC_KEY);

        assertFalse(verifier.verifySignature(hash("other config"), signature[0], signature[1]));
        // Each case changes one value. r = 0 is below the range and s = n is the first value past
        // it. r + n reduces to the same r modulo n, so the test expects a range check, not the
        // signature equation, to reject it.
        assertFalse(verifier.verifySignature(message, BigInteger.ZERO, signature[1]));
        assertFalse(verifier.verifySignature(message, signature[0], DOMAIN.getN()));
        assertFalse(verifier.verifySignature(message, signature[0].add(DOMAIN.getN()), signature[1]));
    }
}
