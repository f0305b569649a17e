package unnamed;

/**
 * The type Netscape revocation url.
 */
public class NetscapeRevocationUrl extends org.bouncycastle.asn1.DERIA5String {
    /**
     * Instantiates a new Netscape revocation url.
     *
     * @param url the url
     */
    public NetscapeRevocationUrl(org.bouncycastle.asn1.ASN1IA5String url) {
        // Only the string text of url is kept.
        super(url.getString());
    }

    @Override
    public String toString() {
        // A fixed label is prefixed to the stored text.
        return "NetscapeRevocationURL: " + this.getString();
    }
}
