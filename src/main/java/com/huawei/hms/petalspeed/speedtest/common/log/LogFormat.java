/*
 * Prepares log content for output in two ways. It masks characters in a string with stars. It also
 * copies an exception chain into ThrowableWrapper objects whose messages pass through
 * StringUtil.anonymizeMessage, which leaves the original exceptions untouched.
 */
package com.huawei.hms.petalspeed.speedtest.common.log;

import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.util.regex.Pattern;

public class LogFormat {

    /**
     * Matched against one character at a time, so it accepts a single ASCII digit, an ASCII
     * letter, '|', or a character in the U+4E00–U+9FA5 range.
     */
    public static final Pattern charPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4E00-\u9FA5]*");

    public static final char STAR_CHAR = '*';

    public static final int STAR_INTERVAL = 5;

    // Replaces every fifth letter, digit or CJK character with '*'.
    public static String formatLogWithStar(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        int length = content.length();
        // A single character is always masked, whatever it is.
        if (length == 1) {
            return String.valueOf(STAR_CHAR);
        }
        StringBuilder result = new StringBuilder(length);
        // Only matching characters advance the count, so punctuation and spaces are never masked:
        // "abcdefghij" becomes "abcd*fghi*" and "ab-cde" becomes "ab-cd*".
        int number = 1;
        for (int i = 0; i < length; i++) {
            char ch = content.charAt(i);
            if (charPattern.matcher(String.valueOf(ch)).matches()) {
                if (number % STAR_INTERVAL == 0) {
                    ch = STAR_CHAR;
                }
                number++;
            }
            result.append(ch);
        }
        return result.toString();
    }

    public static Throwable getNewThrowable(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        // The original stack trace is copied so the wrapper prints the original frames; each cause
        // in the chain is wrapped the same way and linked through setCause.
        ThrowableWrapper root = new ThrowableWrapper(throwable);
        root.setStackTrace(throwable.getStackTrace());
        root.setMessage(StringUtil.anonymizeMessage(throwable.getMessage()));
        Throwable ourCause = throwable.getCause();
        ThrowableWrapper parent = root;
        while (ourCause != null) {
            ThrowableWrapper child = new ThrowableWrapper(ourCause);
            child.setStackTrace(ourCause.getStackTrace());
            child.setMessage(StringUtil.anonymizeMessage(ourCause.getMessage()));
            parent.setCause(child);
            parent = child;
            ourCause = ourCause.getCause();
        }
        return root;
    }
}
