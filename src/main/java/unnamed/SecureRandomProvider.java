package unnamed;

import org.bouncycastle.crypto.KeyGenerationParameters;

import java.security.SecureRandom;

/**
 * Fixes the key strength at 255 bits for whatever generator receives these parameters; only the
 * random source varies.
 */
public class SecureRandomProvider extends KeyGenerationParameters {
    /**
     * Key generation parameters with a strength of 255 bits.
     *
     * @param secureRandom - secure random
     */
    public SecureRandomProvider(SecureRandom secureRandom) {
        super(secureRandom, 255);
    }
}
