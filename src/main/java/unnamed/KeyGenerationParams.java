package unnamed;

import java.security.SecureRandom;

import org.bouncycastle.pqc.crypto.falcon.FalconParameters;

/**
 * Key generation parameters holding the scheme parameters.
 */
public class KeyGenerationParams extends org.bouncycastle.crypto.KeyGenerationParameters {

    private final FalconParameters parameters;

    /**
     * Initialise the key generation parameters.
     *
     * @param random  source of randomness to be used in generating keys.
     * @param params  parameters specification to be used.
     */
    public KeyGenerationParams(SecureRandom random, FalconParameters params) {
        // The strength given to the base class is fixed at 320, whatever params holds.
        super(random, 320);
        this.parameters = params;
    }

    /**
     * Return the parameters contained within this set of parameters.
     *
     * @return the parameters contained within this set of parameters.
     */
    public FalconParameters getParameters() {
        return parameters;
    }
}
