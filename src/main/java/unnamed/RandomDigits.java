package unnamed;

import java.security.SecureRandom;

/**
 * Secure random bytes and digit strings.
 */
public final class RandomDigits {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomDigits() {
    }

    public static SecureRandom getSecureRandom() {
        return RANDOM;
    }

    public static byte[] generateBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /**
     * A string of the given number of random decimal digits, e.g. "07" for 2.
     */
    public static String generate(int digits) {
        // 0 digits gives an empty string; a negative count throws here.
        StringBuilder builder = new StringBuilder(digits);
        for (int i = 0; i < digits; i++) {
            // nextInt(10) gives 0 to 9 with equal chance, and leading zeros are kept, so the
            // length always equals digits.
            builder.append(RANDOM.nextInt(10));
        }
        return builder.toString();
    }
}
