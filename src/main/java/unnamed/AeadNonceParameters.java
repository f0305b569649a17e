package unnamed;

/**
 * Holds a nonce and a tag length. A tag length of 12 is the default: it is never written out, and
 * it is assumed when absent.
 */
public class AeadNonceParameters
        extends org.bouncycastle.asn1.x {

    private byte[] nonce;
    private int tagLength;

    private AeadNonceParameters(org.bouncycastle.asn1.g0 sequence) {
        this.nonce = org.bouncycastle.asn1.a0.a((Object)sequence.b(0)).m();
        // Element 0 is the nonce. A second element is optional and overrides the default of 12.
        this.tagLength = sequence.size() == 2 ? org.bouncycastle.asn1.u.a((Object)sequence.b(1)).p() : 12;
    }

    public AeadNonceParameters(byte[] nonce, int tagLength) {
        this.nonce = org.bouncycastle.util.a.b(nonce);
        this.tagLength = tagLength;
    }

    /**
     * Returns the same instance unchanged and null for null input; anything else is parsed through
     * the private constructor.
     */
    public static AeadNonceParameters fromObject(Object obj) {
        if (obj instanceof AeadNonceParameters) {
            return (AeadNonceParameters)obj;
        }
        if (obj != null) {
            return new AeadNonceParameters(org.bouncycastle.asn1.g0.a(obj));
        }
        return null;
    }

    @Override
    public org.bouncycastle.asn1.d0 i() {
        org.bouncycastle.asn1.j vector = new org.bouncycastle.asn1.j(2);
        vector.a(new org.bouncycastle.asn1.g2(this.nonce));
        // Leaving out the default means an encoded 12 reads back as 12 with no second element.
        if (this.tagLength != 12) {
            vector.a(new org.bouncycastle.asn1.u(this.tagLength));
        }
        return new org.bouncycastle.asn1.k2(vector);
    }

    public int getTagLength() {
        return this.tagLength;
    }

    public byte[] getNonce() {
        return org.bouncycastle.util.a.b(this.nonce);
    }
}
