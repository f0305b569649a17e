/*
 * Bundles EC domain parameters with object identifiers for the curve, a hash and an optional
 * encryption algorithm. The curve identifier also becomes the superclass name. A parameter set
 * that already carries a different name is rejected at construction.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;

public class NamedKeyParams extends ECNamedDomainParameters {
    private final ASN1ObjectIdentifier curveOid;
    private final ASN1ObjectIdentifier hashOid;
    private final ASN1ObjectIdentifier encryptionOid;

    public NamedKeyParams(ECDomainParameters keyParamSet, ASN1ObjectIdentifier curveOid, ASN1ObjectIdentifier hashOid) {
        // The encryption identifier is left null, so getEncryptionOid returns null for objects
        // built this way.
        this(keyParamSet, curveOid, hashOid, null);
    }

    public NamedKeyParams(ECDomainParameters keyParamSet, ASN1ObjectIdentifier curveOid, ASN1ObjectIdentifier hashOid, ASN1ObjectIdentifier encryptionOid) {
        // Passing curveOid here makes it the superclass name as well as the value stored below.
        super(curveOid, keyParamSet);

        // A keyParamSet that is itself ECNamedDomainParameters must pass curveOid.equals against its
        // name, or construction throws; other parameter sets are not checked.
        if (keyParamSet instanceof ECNamedDomainParameters && !curveOid.equals(((ECNamedDomainParameters) keyParamSet).getName())) {
            throw new IllegalArgumentException("named parameters do not match publicKeyParamSet value");
        }

        this.curveOid = curveOid;
        this.hashOid = hashOid;
        this.encryptionOid = encryptionOid;
    }

    public ASN1ObjectIdentifier getHashOid() {
        return hashOid;
    }

    public ASN1ObjectIdentifier getEncryptionOid() {
        return encryptionOid;
    }

    public ASN1ObjectIdentifier getCurveOid() {
        return curveOid;
    }
}
