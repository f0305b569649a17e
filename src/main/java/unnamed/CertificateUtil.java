/*
 * Computes the SHA-1 fingerprint of an installed package's first signing certificate in
 * colon-separated hex form. Every failure is reported as an empty string rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Fingerprints of an installed package's signing certificate.
 */
public final class CertificateUtil {
    private CertificateUtil() {
    }

    /**
     * SHA-1 of the first signing certificate as upper-case hex pairs joined by ':'; "" when the package or its
     * signature cannot be read.
     */
    public static String getSha1Fingerprint(Context context, String packageName) {
        if (context == null || packageName == null) {
            return "";
        }
        try {
            // GET_SIGNATURES fills info.signatures; only the first entry is used, so with several
            // signers the others are ignored.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // A separator goes before every byte but the first, so a 20-byte SHA-1 digest
                // gives 20 hex pairs and 19 colons, 59 characters in all.
                if (builder.length() > 0) {
                    builder.append(':');
                }
                // %02X pads to two digits, so byte 5 prints as 05, and a negative byte such as -1
                // prints as FF.
                builder.append(String.format("%02X", b));
            }
            return builder.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
