package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Error codes the screens react to, and the characters input fields refuse.
 */
public final class ErrorCodes {
    /**
     * Pushed errors after which the session is no longer valid (189: the account logged in
     * elsewhere); the invalid-session dialog is shown.
     */
    public static final Set<String> INVALID_DIALOG_ERROR_CODES = Collections.unmodifiableSet(new HashSet<>(
        java.util.Arrays.asList("189")));

    /**
     * Another name for the same set, so both always hold the same codes.
     */
    public static final Set<String> INVALID_DIALOG_CODES = INVALID_DIALOG_ERROR_CODES;

    /**
     * Emoji and other symbols outside the basic plane, plus the dingbat/symbol blocks.
     */
    public static final Pattern INVALID_CHAR_PATTERN = Pattern.compile("[\\x{10000}-\\x{10FFFF}\\ud800-\\udfff\\u2600-\\u27bf]");

    /**
     * These three names share one compiled pattern. Editing INVALID_CHAR_PATTERN changes what the
     * SSID checks and the special-character checks refuse.
     */
    public static final Pattern SPECIAL_CHAR_PATTERN = INVALID_CHAR_PATTERN;

    public static final Pattern SSID_FORBIDDEN_PATTERN = INVALID_CHAR_PATTERN;

    public static final Pattern INVALID_SSID_CHARS = INVALID_CHAR_PATTERN;

    /**
     * Emoji plus the characters a search or device name may not hold.
     */
    public static final Pattern ILLEGAL_CHAR_PATTERN = Pattern.compile("[\\x{10000}-\\x{10FFFF}\\ud800-\\udfff\\u2600-\\u27bf<>\"'\\\\]");

    private ErrorCodes() {
    }
}
