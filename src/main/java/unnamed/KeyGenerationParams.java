package unnamed;

import java.security.SecureRandom;

/**
 * Key generation parameters holding the scheme parameters.
 */
public class KeyGenerationParams extends org.bouncycastle.crypto.KeyGenerationParameters {

    private final SchemeParameters parameters;

    /**
     * Initialise the key generation parameters.
     *
     * @param random  source of randomness to be used in generating keys.
     * @param params  parameters specification to be used.
     */
    public KeyGenerationParams(SecureRandom random, SchemeParameters params) {
        // The strength given to the base class is fixed at 320, whatever params holds.
        super(random, 320);
        this.parameters = params;
    }

    /**
     * Return the parameters contained within this set of parameters.
     *
     * @return the parameters contained within this set of parameters.
     */
    public SchemeParameters getParameters() {
        return parameters;
    }
}
