package unnamed;

/**
 * The type Signature container.
 */
public class SignatureContainer extends org.bouncycastle.asn1.ASN1Object {

    private final org.bouncycastle.asn1.x509.b algorithm;

    private final org.bouncycastle.asn1.g0 certificates;

    private final org.bouncycastle.asn1.e signature;

    private SignatureContainer(
            org.bouncycastle.asn1.g0 seq) {
        // Element 0 is the algorithm. An o0 at index 1 supplies the certificates and moves the
        // signature to index 2. Otherwise the signature is read at index 1.
        algorithm = org.bouncycastle.asn1.x509.b
                .a(seq.b(0));
        int index = 1;
        if (seq.b(index)
                instanceof org.bouncycastle.asn1.o0) {
            certificates = org.bouncycastle.asn1.g0
                    .a((Object) org.bouncycastle.asn1.o0.a((Object) seq.b(index))
                            .r());
            index++;
        } else {
            certificates = null;
        }
        signature = org.bouncycastle.asn1.v1
                .a((Object) seq.b(index));
    }

    /**
     * Instantiates a new Signature container.
     *
     * @param algorithm the algorithm
     * @param signature the signature
     */
    public SignatureContainer(
            org.bouncycastle.asn1.x509.b algorithm,
            byte[] signature) {
        this.algorithm = algorithm;
        this.certificates = null;
        this.signature = new org.bouncycastle.asn1.v1(
                org.bouncycastle.util.a.b(signature));
    }

    /**
     * Instantiates a new Signature container.
     *
     * @param algorithm     the algorithm
     * @param certificates the certificates
     * @param signature    the signature
     */
    public SignatureContainer(org.bouncycastle.asn1.x509.b algorithm,
            org.bouncycastle.asn1.x509.o[]
                    certificates, byte[] signature) {
        this.algorithm = algorithm;
        this.certificates =
                new org.bouncycastle.asn1.k2(certificates);
        this.signature = new org.bouncycastle.asn1.v1(
                org.bouncycastle.util.a.b(signature));
    }

    /**
     * Gets instance.
     *
     * @param c the c
     * @return the instance
     */
    public static SignatureContainer getInstance(
            Object c) {
        // Returns an existing instance unchanged and null for null. Any other value is parsed.
        if (c instanceof SignatureContainer) {
            return (SignatureContainer) c;
        } else if (c != null) {
            return new SignatureContainer(
                    org.bouncycastle.asn1.g0.a(c));
        }
        return null;
    }

    @Override
    public org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        org.bouncycastle.asn1.j vec = new org.bouncycastle.asn1.j(3);
        vec.a(algorithm);
        // Writes in the same order the parser reads: algorithm, then optional certificates wrapped
        // in o2 with 0, then signature.
        if (this.certificates != null) {
            vec.a(new org.bouncycastle.asn1.o2(0, certificates));
        }
        vec.a(signature);
        return new org.bouncycastle.asn1.k2(vec);
    }

    /**
     * Gets certificates.
     *
     * @return the certificates
     */
    public org.bouncycastle.asn1.x509.o[] getCertificates() {
        if (certificates == null) {
            return null;
        }
        // Builds a new array on every call. It is null when the certificates were absent.
        org.bouncycastle.asn1.x509.o[] result =
                new org.bouncycastle.asn1.x509.o[certificates.size()];
        for (int i = 0; i != result.length; i++) {
            result[i] = org.bouncycastle.asn1.x509.o.a(certificates.b(i));
        }
        return result;
    }

    /**
     * Gets signature.
     *
     * @return the signature
     */
    public org.bouncycastle.asn1.e getSignature() {
        // Builds a new v1 from the stored value's m() and h() on each call.
        return new org.bouncycastle.asn1.v1(signature.m(), signature.h());
    }

    /**
     * Gets algorithm.
     *
     * @return the algorithm
     */
    public org.bouncycastle.asn1.x509.b getAlgorithm() {
        return algorithm;
    }
}
