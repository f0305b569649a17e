package unnamed;

/**
 * The type Signature container.
 */
public class SignatureContainer extends org.bouncycastle.asn1.ASN1Object {

    private final org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm;

    private final org.bouncycastle.asn1.ASN1Sequence certificates;

    private final org.bouncycastle.asn1.ASN1BitString signature;

    private SignatureContainer(
            org.bouncycastle.asn1.ASN1Sequence seq) {
        // Element 0 is the algorithm. A tagged object at index 1 supplies the certificates and moves the
        // signature to index 2. Otherwise the signature is read at index 1.
        algorithm = org.bouncycastle.asn1.x509.AlgorithmIdentifier
                .getInstance(seq.getObjectAt(0));
        int index = 1;
        if (seq.getObjectAt(index)
                instanceof org.bouncycastle.asn1.ASN1TaggedObject) {
            certificates = org.bouncycastle.asn1.ASN1Sequence
                    .getInstance(org.bouncycastle.asn1.ASN1TaggedObject.getInstance(seq.getObjectAt(index))
                            .getExplicitBaseObject());
            index++;
        } else {
            certificates = null;
        }
        signature = org.bouncycastle.asn1.DERBitString
                .getInstance(seq.getObjectAt(index));
    }

    /**
     * Instantiates a new Signature container.
     *
     * @param algorithm the algorithm
     * @param signature the signature
     */
    public SignatureContainer(
            org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm,
            byte[] signature) {
        this.algorithm = algorithm;
        this.certificates = null;
        this.signature = new org.bouncycastle.asn1.DERBitString(
                org.bouncycastle.util.Arrays.clone(signature));
    }

    /**
     * Instantiates a new Signature container.
     *
     * @param algorithm     the algorithm
     * @param certificates the certificates
     * @param signature    the signature
     */
    public SignatureContainer(org.bouncycastle.asn1.x509.AlgorithmIdentifier algorithm,
            org.bouncycastle.asn1.x509.Certificate[]
                    certificates, byte[] signature) {
        this.algorithm = algorithm;
        this.certificates =
                new org.bouncycastle.asn1.DERSequence(certificates);
        this.signature = new org.bouncycastle.asn1.DERBitString(
                org.bouncycastle.util.Arrays.clone(signature));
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
                    org.bouncycastle.asn1.ASN1Sequence.getInstance(c));
        }
        return null;
    }

    @Override
    public org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        org.bouncycastle.asn1.ASN1EncodableVector vec = new org.bouncycastle.asn1.ASN1EncodableVector(3);
        vec.add(algorithm);
        // Writes in the same order the parser reads: algorithm, then optional certificates wrapped
        // in a DERTaggedObject with tag 0, then signature.
        if (this.certificates != null) {
            vec.add(new org.bouncycastle.asn1.DERTaggedObject(0, certificates));
        }
        vec.add(signature);
        return new org.bouncycastle.asn1.DERSequence(vec);
    }

    /**
     * Gets certificates.
     *
     * @return the certificates
     */
    public org.bouncycastle.asn1.x509.Certificate[] getCertificates() {
        if (certificates == null) {
            return null;
        }
        // Builds a new array on every call. It is null when the certificates were absent.
        org.bouncycastle.asn1.x509.Certificate[] result =
                new org.bouncycastle.asn1.x509.Certificate[certificates.size()];
        for (int i = 0; i != result.length; i++) {
            result[i] = org.bouncycastle.asn1.x509.Certificate.getInstance(certificates.getObjectAt(i));
        }
        return result;
    }

    /**
     * Gets signature.
     *
     * @return the signature
     */
    public org.bouncycastle.asn1.ASN1BitString getSignature() {
        // Builds a new DERBitString from the stored bytes and pad bits on each call.
        return new org.bouncycastle.asn1.DERBitString(signature.getBytes(), signature.getPadBits());
    }

    /**
     * Gets algorithm.
     *
     * @return the algorithm
     */
    public org.bouncycastle.asn1.x509.AlgorithmIdentifier getAlgorithm() {
        return algorithm;
    }
}
