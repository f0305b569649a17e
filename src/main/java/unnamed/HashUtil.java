/*
 * Hashes text or bytes with SHA-256 and writes the digest as lower-case hex, two characters per
 * byte, so each digest is 64 characters long.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests as lower-case hex.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * Digest of the UTF-8 text; "" for null.
     */
    public static String hash(String text) {
        if (text == null) {
            return "";
        }
        return hash(text.getBytes(StandardCharsets.UTF_8));
    }

    static String hash(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen; it is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x pads to two digits and formats a byte's unsigned value: byte -1 becomes "ff",
            // and 10 becomes "0a".
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
