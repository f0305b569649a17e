/*
 * ASN.1 value pairing a nonce with a tag length, written as a sequence of an octet string and an
 * optional integer. fromObject returns an existing instance unchanged, parses anything else as a
 * sequence, and maps null to null. The public constructor and getNonce copy the array.
 */
package unnamed;

public class AeadNonceParameters
        extends org.bouncycastle.asn1.ASN1Object {

    private byte[] nonce;
    private int tagLength;

    private AeadNonceParameters(org.bouncycastle.asn1.ASN1Sequence sequence) {
        this.nonce = org.bouncycastle.asn1.ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets();
        // Any sequence size other than 2 falls back to a tag length of 12.
        this.tagLength = sequence.size() == 2 ? org.bouncycastle.asn1.ASN1Integer.getInstance(sequence.getObjectAt(1)).intValueExact() : 12;
    }

    public AeadNonceParameters(byte[] nonce, int tagLength) {
        this.nonce = org.bouncycastle.util.Arrays.clone(nonce);
        this.tagLength = tagLength;
    }

    public static AeadNonceParameters fromObject(Object obj) {
        if (obj instanceof AeadNonceParameters) {
            return (AeadNonceParameters)obj;
        }
        if (obj != null) {
            return new AeadNonceParameters(org.bouncycastle.asn1.ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public org.bouncycastle.asn1.ASN1Primitive toASN1Primitive() {
        org.bouncycastle.asn1.ASN1EncodableVector vector = new org.bouncycastle.asn1.ASN1EncodableVector(2);
        vector.add(new org.bouncycastle.asn1.DEROctetString(this.nonce));
        // The default 12 is left out so encoding and parsing agree, e.g. 16 gives two elements and
        // 12 gives only the octet string.
        if (this.tagLength != 12) {
            vector.add(new org.bouncycastle.asn1.ASN1Integer(this.tagLength));
        }
        return new org.bouncycastle.asn1.DERSequence(vector);
    }

    public int getTagLength() {
        return this.tagLength;
    }

    public byte[] getNonce() {
        return org.bouncycastle.util.Arrays.clone(this.nonce);
    }
}
