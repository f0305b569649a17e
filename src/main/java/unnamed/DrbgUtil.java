package unnamed;

import org.bouncycastle.crypto.Mac;

/**
 * Limits of the SP 800-90A deterministic random bit generators.
 */
final class DrbgUtil {
    private DrbgUtil() {
    }

    /**
     * Highest security strength, in bits, an HMAC DRBG reaches with the MAC's digest (SP 800-57):
     * 128 for SHA-1, 192 for SHA-224 and SHA-512/224, 256 for the larger SHA-2 digests.
     */
    static int getMaxSecurityStrength(Mac mac) {
        String name = mac.getAlgorithmName();
        // Names look like "SHA-256/HMAC". Everything before the last '/' is kept, so
        // "SHA-512/224/HMAC" gives "SHA-512/224". A name without '/' makes substring throw
        // StringIndexOutOfBoundsException.
        String digest = name.substring(0, name.lastIndexOf('/'));
        switch (digest) {
            case "SHA-1":
                return 128;
            case "SHA-224":
            case "SHA-512/224":
                return 192;
            case "SHA-256":
            case "SHA-384":
            case "SHA-512":
            case "SHA-512/256":
                return 256;
            default:
                throw new IllegalArgumentException("Unsupported digest: " + digest);
        }
    }
}
