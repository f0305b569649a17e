/*
 * Offers static string helpers: a short hex hash, masking of part of a string, and path
 * sanitizing. sha256Short hashes with MessageDigest and hex-encodes part of the digest. If the
 * digest algorithm is unavailable, it falls back to the string's hashCode. maskMiddle stars out up
 * to four characters just before the last two. sanitizePath builds a whitelist map of characters
 * and keeps only the characters of the input that are in it, dropping every other character.
 */
package unnamed;

import com.huawei.netopen.common.util.Logger;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public final class TextHashUtils {

    private static final String TAG = "tk";

    private static final int MASK_TAIL_LENGTH = 2;

    private static final int MASK_LENGTH = 4;

    private static final int MAX_DIGIT = 9;

    private TextHashUtils() {

    }

    public static String sha256Short(String key) {
        String reString;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
            byte[] sha256 = messageDigest.digest(key.getBytes(Charset.defaultCharset()));
            // Only the middle half of the digest is encoded. For a 32-byte digest it starts at
            // byte 8 and takes 16 bytes, which gives 32 hex characters.
            reString = toHex(sha256, sha256.length / 4, sha256.length / 2);
        } catch (NoSuchAlgorithmException e) {
            Logger.error(TAG, "getSha256 %s", e.toString());
            // The fallback is a decimal hashCode, so its format differs from the hex result.
            reString = String.valueOf(key.hashCode());
        }
        return reString;
    }

    /**
     * Example: "13812345678" has 11 characters, so the mask covers indices 5 to 8, giving
     * "13812****78". Strings of three to six characters get a negative start index, so every
     * character but the last two is masked; "abcde" becomes "***de". Null or empty input is
     * returned unchanged.
     */
    public static String maskMiddle(String sourceStr) {

        if (TextUtils.isEmpty(sourceStr)) {
            return sourceStr;
        }

        char[] sourceCharArr = sourceStr.toCharArray();

        if (sourceCharArr.length <= MASK_TAIL_LENGTH) {
            return "*";
        }

        StringBuilder builder = new StringBuilder();
        int startMaskIndex = sourceCharArr.length - MASK_TAIL_LENGTH - MASK_LENGTH;
        int endMaskIndex = sourceCharArr.length - MASK_TAIL_LENGTH;
        for (int i = 0; i < sourceCharArr.length; i++) {
            if (i >= startMaskIndex && i < endMaskIndex) {
                builder.append('*');
            } else {
                builder.append(sourceCharArr[i]);
            }
        }
        return builder.toString();
    }

    public static String sanitizePath(String path) {
        // A new map is built on each call, so these additions never affect other callers.
        Map<String, String> charMap = allowedCharMap();
        charMap.put(":", ":");
        charMap.put("_", "_");
        charMap.put(".", ".");
        charMap.put("/", "/");
        charMap.put("-", "-");
        charMap.put("(", "(");
        charMap.put(")", ")");
        charMap.put(",", ",");
        charMap.put("@", "@");
        // Adds the platform separator; where it is "/" this just overwrites the entry above.
        charMap.put(File.separator, File.separator);

        return mapCharacters(charMap, path);
    }

    private static String toHex(byte[] buffer, int start, int len) {
        StringBuilder hashStringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Stops at the end of the buffer, so a start plus length that runs past it yields a
            // shorter string instead of an exception.
            if (i + start > buffer.length - 1) {
                break;
            }

            String hex = Integer.toHexString(buffer[i + start] & 0xFF);
            // Pads single-digit values with a leading zero so each byte always becomes two hex
            // characters.
            if (hex.length() == 1) {
                hashStringBuilder.append("0" + hex);
            } else {
                hashStringBuilder.append(hex);
            }
        }
        return hashStringBuilder.toString().trim();
    }

    private static Map<String, String> allowedCharMap() {
        Map<String, String> map = new HashMap<>();
        for (char ch = 'a'; ch <= 'z'; ch++) {
            map.put(String.valueOf(ch), String.valueOf(ch));
        }
        for (char ch = 'A'; ch <= 'Z'; ch++) {
            map.put(String.valueOf(ch), String.valueOf(ch));
        }

        for (int ch = 0; ch <= MAX_DIGIT; ch++) {
            map.put(String.valueOf(ch), String.valueOf(ch));
        }

        map.put(" ", " ");
        return map;
    }

    /**
     * Works on single chars, so each half of a surrogate pair is looked up on its own and dropped
     * unless mapped.
     */
    private static String mapCharacters(Map<String, String> convert, String source) {
        if (source == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < source.length(); index++) {
            String key = String.valueOf(source.charAt(index));
            String replacement = convert.get(key);
            if (replacement != null) {
                result.append(replacement);
            }
        }
        return result.toString();
    }
}
