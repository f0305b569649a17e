package unnamed;

public class NamedKeyParams extends NamedDomainParameters {
    private final org.bouncycastle.asn1.z curveOid;
    private final org.bouncycastle.asn1.z hashOid;
    private final org.bouncycastle.asn1.z encryptionOid;

    public NamedKeyParams(DomainParameters keyParamSet, org.bouncycastle.asn1.z curveOid, org.bouncycastle.asn1.z hashOid) {
        // encryptionOid is null with this constructor, so getEncryptionOid returns null.
        this(keyParamSet, curveOid, hashOid, null);
    }

    public NamedKeyParams(DomainParameters keyParamSet, org.bouncycastle.asn1.z curveOid, org.bouncycastle.asn1.z hashOid, org.bouncycastle.asn1.z encryptionOid) {
        super(curveOid, keyParamSet);

        // A keyParamSet that is itself NamedDomainParameters must pass curveOid.b against its
        // name, or construction throws; other parameter sets are not checked.
        if (keyParamSet instanceof NamedDomainParameters && !curveOid.b(((NamedDomainParameters) keyParamSet).getName())) {
            throw new IllegalArgumentException("named parameters do not match publicKeyParamSet value");
        }

        this.curveOid = curveOid;
        this.hashOid = hashOid;
        this.encryptionOid = encryptionOid;
    }

    public org.bouncycastle.asn1.z getHashOid() {
        return hashOid;
    }

    public org.bouncycastle.asn1.z getEncryptionOid() {
        return encryptionOid;
    }

    public org.bouncycastle.asn1.z getCurveOid() {
        return curveOid;
    }
}
