package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Checks a downloaded file against the SHA-256 digest (hex) published with it.
 */
public final class FileSignatureChecker {
    private FileSignatureChecker() {
    }

    /**
     * False when the file cannot be read, no digest is given or they differ.
     */
    public static boolean verify(File file, String sign) {
        // An empty digest never matches.
        if (file == null || sign == null || sign.isEmpty()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Reads the file in 8 KiB chunks, so a large file is never held in memory whole.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            // The published digest is trimmed and lower-cased before comparing.
            // MessageDigest.isEqual takes the same time wherever the two differ.
            return MessageDigest.isEqual(HashUtil.toHex(digest.digest()).getBytes(), sign.trim().toLowerCase(Locale.ROOT).getBytes());
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }
}
