/*
 * Bundles elliptic-curve domain parameters with a SecureRandom for key generation. The strength
 * passed on is the bit length of the order n, so a 256-bit n gives 256.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.ECDomainParameters;

public class SecureKeyGenParams extends org.bouncycastle.crypto.KeyGenerationParameters {
    private ECDomainParameters params;

    public SecureKeyGenParams(ECDomainParameters params, SecureRandom random) {
        super(random, params.getN().bitLength());
        this.params = params;
    }

    public ECDomainParameters getParams() {
        return params;
    }
}
