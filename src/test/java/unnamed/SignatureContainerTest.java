/*
 * Checks that SignatureContainer survives a round trip through its encoded form. The test builds a
 * container with and without a certificate chain, encodes it with getEncoded and parses it back
 * with getInstance. It then compares the algorithm, the signature octets and the certificates with
 * what went in. certificate() assembles a minimal self-issued X.509 certificate from ASN.1 parts,
 * so the test needs no key pair and does no signing.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.junit.Test;

public class SignatureContainerTest {
    /**
     * The same identifier goes into the certificate's two algorithm fields and into the container,
     * so the parsed algorithm can be checked with plain equals.
     */
    private static final AlgorithmIdentifier ALGORITHM =
            new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption);

    /**
     * Builds the certificate from fixed values, so every call gives equal content. Validity runs
     * from time zero to 86_400_000 ms later, which is 24 × 60 × 60 × 1000, one day. The key and
     * signature bit strings are single bytes that nothing here checks as RSA data.
     */
    private static Certificate certificate() {
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        X500Name name = new X500Name("CN=gateway");
        tbs.setSerialNumber(new org.bouncycastle.asn1.ASN1Integer(BigInteger.ONE));
        tbs.setSignature(ALGORITHM);
        tbs.setIssuer(name);
        tbs.setSubject(name);
        tbs.setStartDate(new Time(new Date(0)));
        tbs.setEndDate(new Time(new Date(86_400_000L)));
        tbs.setSubjectPublicKeyInfo(
                new SubjectPublicKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption), new byte[] {0}));
        // The sequence order is TBS part, algorithm, then signature bit string, as X.509 lays out
        // a certificate; getInstance reads the elements by position.
        return Certificate.getInstance(new DERSequence(
                new ASN1Encodable[] {tbs.generateTBSCertificate(), ALGORITHM, new DERBitString(new byte[] {1})}));
    }

    @Test
    public void parsesWhatItEncodesWithAndWithoutCertificates() throws Exception {
        byte[] signature = {5, 6, 7};
        SignatureContainer bare = SignatureContainer.getInstance(
                new SignatureContainer(ALGORITHM, signature).getEncoded());
        SignatureContainer withCertificate = SignatureContainer.getInstance(
                new SignatureContainer(ALGORITHM, new Certificate[] {certificate()}, signature).getEncoded());

        // A container built without certificates must parse back with null certificates, not an
        // empty array.
        assertNull(bare.getCertificates());
        assertEquals(ALGORITHM, bare.getAlgorithm());
        assertArrayEquals(signature, bare.getSignature().getOctets());
        // The check compares a fresh certificate() with the parsed one; Bouncy Castle ASN.1
        // objects compare by encoded content, so the two match only if the certificate came back
        // unchanged.
        assertEquals(certificate(), withCertificate.getCertificates()[0]);
        assertArrayEquals(signature, withCertificate.getSignature().getOctets());
    }
}
