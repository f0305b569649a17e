package unnamed;

import java.security.SecureRandom;

public class KeyGenerationConfig
         extends org.bouncycastle.crypto.KeyGenerationParameters {
    private RsaParams params;

    public KeyGenerationConfig(SecureRandom random, RsaParams params) {
        // Strength is P's bit length minus one, e.g. a 2048-bit P gives 2047; params must be
        // non-null.
        super(random, params.getP().bitLength() - 1);

        this.params = params;
    }

    public RsaParams getParams() {
        return this.params;
    }


}
