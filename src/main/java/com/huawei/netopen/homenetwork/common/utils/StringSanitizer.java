/*
 * Replaces every character outside ASCII letters, ASCII digits and the five characters / . - _ and
 * space with '%', keeping the length unchanged; null input returns null. For example, "a:b c"
 * becomes "a%b c".
 */
package com.huawei.netopen.homenetwork.common.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StringSanitizer {
    private static final List<Character> SAFE_CHARS =
        new ArrayList<>(Arrays.asList('/', '.', '-', '_', ' '));

    private StringSanitizer() {
    }

    static String sanitize(String input) {
        if (input == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            sb.append(sanitizeChar(ch));
        }
        return sb.toString();
    }

    private static char sanitizeChar(char ch) {
        if (isAsciiLetterOrDigit(ch) || SAFE_CHARS.contains(ch)) {
            return ch;
        }

        return '%';
    }

    /**
     * The ranges are ASCII '0'-'9', 'A'-'Z' and 'a'-'z', so accented and other non-ASCII letters
     * are replaced.
     */
    private static boolean isAsciiLetterOrDigit(char ch) {
        return (ch >= 0x30 && ch <= 0x39) || (ch >= 0x41 && ch <= 0x5A) || (ch >= 0x61 && ch <= 0x7A);
    }
}
