/*
 * Holds key generation settings whose strength comes from GOST3410 parameters, which are kept and
 * returned unchanged.
 */
package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.crypto.params.GOST3410Parameters;

public class KeyGenerationConfig
         extends org.bouncycastle.crypto.KeyGenerationParameters {
    private GOST3410Parameters params;

    public KeyGenerationConfig(SecureRandom random, GOST3410Parameters params) {
        // Strength is the bit length of P minus one, so a 1024-bit P gives 1023; null params throw
        // before anything is stored.
        super(random, params.getP().bitLength() - 1);

        this.params = params;
    }

    public GOST3410Parameters getParams() {
        return this.params;
    }


}
