/*
 * Collects static string helpers used across the speed-test code. They cover null-safe checks and
 * comparison, truncation with an ellipsis, masking, underscore joining, Base64 and URL encoding,
 * fixed-locale formatting and case conversion, and lenient parsing into numbers with a caller
 * default. Most helpers return the input, an empty string, an empty array or the default for null
 * or empty input instead of throwing. Encoding, decoding and parsing failures are logged through
 * LogManager and mapped to those same fallbacks. Resource lookups go through ContextHolder, which
 * must hold a context.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;

import com.huawei.hms.petalspeed.speedtest.common.R;
import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.secure.android.common.util.SafeBase64;
import com.huawei.secure.android.common.util.SafeString;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.IllegalFormatException;
import java.util.Locale;

import unnamed.RandomDigits;

public class StringUtil {
    public static final String TAG = "StringUtil";

    /**
     * Always formats with Locale.ENGLISH, so digits do not change with the device locale. An empty
     * pattern returns null, and so does a pattern that throws IllegalFormatException, such as "%d"
     * with a String argument.
     */
    public static String formatOrNull(Locale loc, String format, Object... args) {
        String formatted;
        if (TextUtils.isEmpty(format)) {
            return null;
        }
        try {
            formatted = String.format(Locale.ENGLISH, format, args);
        } catch (IllegalFormatException e) {
            formatted = null;
            LogManager.e("StringUtils", "IllegalFormatException happened.");
        }
        return formatted;
    }

    public static boolean isEmptyArray(String[] input) {
        return (input == null || input.length == 0);
    }

    /**
     * Two nulls count as equal, and a null never equals a non-null string.
     */
    public static boolean isEqual(String str1, String str2) {
        if (str1 == null) {
            return (str2 == null);
        }
        return str1.equals(str2);
    }

    public static boolean isEmpty(String str) {
        return (str == null || str.length() == 0);
    }

    /**
     * When data is longer than limit, it keeps limit - 3 leading characters and adds "...". For
     * example, a 15-character string with limit 10 becomes its first 7 characters plus "...", 10
     * characters in all.
     */
    public static String getStringWithLimit(String data, int limit) {
        if (isEmpty(data))
            return data;
        if (data.length() <= limit)
            return data;
        return cutString(data, 0, limit - 3) + "...";
    }

    /**
     * Masks every even index, so "abcd" becomes "*b*d" and a one-character string becomes "*".
     */
    public static String anonymizeMessage(String data) {
        if (TextUtils.isEmpty(data))
            return data;
        char[] chars = data.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i % 2 == 0)
                chars[i] = '*';
        }
        return String.valueOf(chars);
    }

    /**
     * The index counter skips the separator before the first part, so ("a", "b", "c") gives
     * "a_b_c"; a null part is appended as the text "null".
     */
    public static String append(String... sect) {
        if (isEmptyArray(sect))
            return "";
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (String word : sect) {
            if (index++ != 0)
                builder.append("_");
            builder.append(word);
        }
        return builder.toString();
    }

    /**
     * Null or empty input returns an empty array without calling SafeBase64; base64Encode likewise
     * returns an empty string for a null or empty array.
     */
    public static byte[] base64Decode(String data) {
        if (TextUtils.isEmpty(data))
            return new byte[0];
        return SafeBase64.decode(data, 2);
    }

    public static String base64Encode(byte[] data) {
        if (data == null || data.length == 0)
            return "";
        return SafeBase64.encodeToString(data, 2);
    }

    /**
     * Undoes base64UrlEncode in reverse order: Base64 first, then URL decoding. A malformed
     * percent escape makes URLDecoder throw IllegalArgumentException, which, like an unsupported
     * charset, returns an empty string.
     */
    public static String base64UrlDecode(String content) {
        if (isEmpty(content))
            return "";
        try {
            String base64url = new String(base64Decode(content), StandardCharsets.UTF_8);
            return URLDecoder.decode(base64url, "UTF-8");
        } catch (UnsupportedEncodingException|IllegalArgumentException e) {
            LogManager.e("StringUtil", "the named decoding is not supported");
            return "";
        }
    }

    /**
     * URL-encodes first and then Base64-encodes the UTF-8 bytes, so "a b" becomes "a+b" before
     * Base64; base64UrlDecode reverses both steps.
     */
    public static String base64UrlEncode(String content) {
        if (isEmpty(content))
            return "";
        try {
            String base64url = URLEncoder.encode(content, "UTF-8");
            return base64Encode(base64url.getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            LogManager.e("StringUtil", "the named encoding is not supported");
            return "";
        }
    }

    /**
     * getCurrentDate yields a 14-digit yyyyMMddHHmmss stamp, and cutting from index 2 drops the
     * century digits, leaving yyMMddHHmmss. RandomDigits.generate(2) is appended, so calls within
     * the same second differ only in that suffix.
     */
    public static String createSerialNo() {
        String date = TimeUtil.getCurrentDate();
        return cutString(date, 2) + RandomDigits.generate(2);
    }

    public static String cutString(String text, int start) {
        return SafeString.substring(text, start);
    }

    public static String cutString(String text, int start, int end) {
        return SafeString.substring(text, start, end);
    }

    /**
     * Mode Gravity.START keeps the tail after "..."; mode Gravity.CENTER keeps head and tail
     * around "..."; any other mode keeps the head before "...". A maxlength of 0 returns the
     * content unchanged.
     */
    public static String ellipsisReplaceMecism(String content, int maxlength, int mode) {
        if (TextUtils.isEmpty(content))
            return content;
        if (content.length() <= maxlength)
            return content;
        if (maxlength == 0)
            return content;
        // START keeps the last maxlength characters, so "abcdefgh" with maxlength 3 gives
        // "...fgh"; the ellipsis adds three characters on top of maxlength.
        if (mode == Gravity.START)
            return StringBuilderFactory.createStringBuilder("...").append(content.subSequence(content.length() - maxlength,
                    content.length())).toString();
        // Example: maxlength 5 splits into a 2-character head and a 3-character tail, so
        // "abcdefgh" becomes "ab...fgh"; the tail takes the extra character when maxlength is odd.
        if (mode == Gravity.CENTER) {
            int headLength = maxlength / 2;
            int tailLength = maxlength - headLength;
            if (tailLength != 0)
                return content.subSequence(0, headLength) + "..." + content
                        .subSequence(content.length() - tailLength, content.length());
            return content.subSequence(0, headLength) + "...";
        }
        return content.subSequence(0, maxlength) + "...";
    }

    public static String formatByUsLocale(String format, Object... args) {
        return formatOrNull(Locale.ENGLISH, format, args);
    }

    /**
     * The pattern comes from the decimals_patten string resource, so the output shape depends on
     * that resource. Text that is not a decimal number makes the BigDecimal constructor throw
     * NumberFormatException, which is not caught here.
     */
    public static String formatToPercent(String text) {
        if (TextUtils.isEmpty(text))
            return "";
        DecimalFormat df = new DecimalFormat(getStringRes(R.string.decimals_patten));
        return df.format(new BigDecimal(text));
    }

    /**
     * Needs ContextHolder to hold a context, and resId must name a string resource.
     */
    public static String getStringRes(int resId) {
        return ContextHolder.getContext().getString(resId);
    }

    /**
     * Only the first occurrence of tag is styled, and an absent tag returns before any span is
     * set. The color and bold spans are inclusive, so text inserted later at either edge inherits
     * them. The 1.4x size span is exclusive and does not grow.
     */
    public static void setBoldSpan(String content, SpannableString ss, String tag) {
        int start = content.indexOf(tag);
        int end = start + tag.length();
        if (start == -1)
            return;
        if (start > content.length())
            start = content.length();
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.4F), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Locale.ENGLISH keeps case mapping independent of the device language, which matters for
     * letters such as the Turkish dotted and dotless i; null and empty input come back unchanged.
     */
    public static String str2UpperCase(String key) {
        if (!TextUtils.isEmpty(key))
            return key.toUpperCase(Locale.ENGLISH);
        return key;
    }

    /**
     * Follows the same fixed-locale rule as str2UpperCase, returning null or empty input as is.
     */
    public static String toLowerCase(String key) {
        if (!TextUtils.isEmpty(key))
            return key.toLowerCase(Locale.ENGLISH);
        return key;
    }

    /**
     * URLEncoder applies form encoding, so spaces become "+" rather than "%20"; empty input and an
     * unsupported charset both give an empty string.
     */
    public static String urlEncode(String content) {
        if (isEmpty(content))
            return "";
        try {
            return URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogManager.e("StringUtil", "the URLEncoding is not supported");
            return "";
        }
    }

    /**
     * A malformed escape such as a lone "%" throws IllegalArgumentException, which is caught and
     * gives an empty string, the same result as empty input.
     */
    public static String urlDecode(String content) {
        if (isEmpty(content))
            return "";
        try {
            return URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException|IllegalArgumentException e) {
            LogManager.e("StringUtil", "the URLDecoding is not supported");
            return "";
        }
    }

    /**
     * Returns defaultValue for empty text and for anything Integer.parseInt rejects, such as
     * "12.5" or a value above Integer.MAX_VALUE; the failure is logged as a warning.
     */
    public static int stringToInteger(String text, int defaultValue) {
        if (TextUtils.isEmpty(text))
            return defaultValue;
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            LogManager.w("StringUtil", "String to Integer catch NumberFormatException.", e);
            return defaultValue;
        }
    }

    /**
     * Float.parseFloat also accepts forms such as "1e3" and "NaN", so only unparsable text falls
     * back to defaultValue.
     */
    public static float stringToFloat(String text, float defaultValue) {
        if (TextUtils.isEmpty(text))
            return defaultValue;
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            LogManager.w("StringUtil", "String to Double catch NumberFormatException.", e);
            return defaultValue;
        }
    }

    /**
     * Uses the same fallback as stringToInteger over the long range, so "9223372036854775808"
     * returns defaultValue.
     */
    public static long stringToLong(String text, long defaultValue) {
        if (TextUtils.isEmpty(text))
            return defaultValue;
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            LogManager.w("StringUtil", "String to Long catch NumberFormatException.", e);
            return defaultValue;
        }
    }

    /**
     * Boolean.parseBoolean does not throw and returns true only for "true" in any letter case.
     * Text such as "yes" or "1" therefore gives false, and defaultValue applies only to null or
     * empty text.
     */
    public static boolean stringToBoolean(String text, boolean defaultValue) {
        if (TextUtils.isEmpty(text))
            return defaultValue;
        try {
            return Boolean.parseBoolean(text);
        } catch (NumberFormatException e) {
            LogManager.w("StringUtil", "String to Integer catch NumberFormatException.", e);
            return defaultValue;
        }
    }

    public static double stringToDouble(String text, double defaultValue) {
        if (TextUtils.isEmpty(text))
            return defaultValue;
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            LogManager.w("StringUtil", "String to Double catch NumberFormatException.", e);
            return defaultValue;
        }
    }

    public static String replace(String info, CharSequence origin, CharSequence source) {
        return SafeString.replace(info, origin, source);
    }
}
