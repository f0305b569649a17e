package unnamed;

import java.security.SecureRandom;

public class SecureKeyGenParams extends org.bouncycastle.crypto.d0 {
    private DstuDomainParameters params;

    public SecureKeyGenParams(DstuDomainParameters params, SecureRandom random) {
        // The bit length of the domain order is passed as the second argument, so a 256-bit order
        // passes 256.
        super(random, params.getOrder().bitLength());
        this.params = params;
    }

    public DstuDomainParameters getParams() {
        return params;
    }
}
