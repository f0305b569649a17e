package com.huawei.netopen.homenetwork.common.utils;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Pinyin initials of Chinese characters, for sorting names by letter.
 */
public final class PinyinUtils {
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * First GB2312 code of the level-1 characters for each initial, in the order of INITIALS.
     */
    private static final int[] BOUNDARIES = {
        0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8,
        0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    };

    /**
     * I, U and V are absent because no pinyin syllable starts with them; BOUNDARIES follows this
     * order.
     */
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private PinyinUtils() {
    }

    /**
     * The upper-case initial: a Latin letter stays itself, a level-1 Chinese character gives its
     * pinyin initial, anything else gives "#".
     */
    public static String getInitial(char character) {
        if (character < 0x80) {
            // Digits, punctuation and controls give "#".
            return Character.isLetter(character) ? String.valueOf(character).toUpperCase(Locale.ENGLISH) : "#";
        }
        byte[] bytes = String.valueOf(character).getBytes(GB2312);
        // A character outside GB2312 is replaced by a single byte when encoded, so it gives "#".
        if (bytes.length != 2) {
            return "#";
        }
        // Masking with 0xFF undoes byte sign extension; the two bytes form one big-endian 16-bit
        // code.
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        // BOUNDARIES has one entry more than INITIALS, so BOUNDARIES[i + 1] stays in range and
        // closes the last letter's range; codes outside all ranges give "#".
        for (int i = 0; i < INITIALS.length(); i++) {
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return String.valueOf(INITIALS.charAt(i));
            }
        }
        return "#";
    }
}
