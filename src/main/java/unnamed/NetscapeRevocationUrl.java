package unnamed;

/**
 * The type Netscape revocation url.
 */
public class NetscapeRevocationUrl extends org.bouncycastle.asn1.DERIA5String {
    /**
     * Instantiates a new Netscape revocation url.
     *
     * @param str the str
     */
    public NetscapeRevocationUrl(org.bouncycastle.asn1.ASN1IA5String str) {
        // Only the string text of str is kept.
        super(str.getString());
    }

    @Override
    public String toString() {
        // A fixed label is prefixed to the stored text.
        return "NetscapeRevocationURL: " + this.getString();
    }
}
