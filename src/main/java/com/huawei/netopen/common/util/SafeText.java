package com.huawei.netopen.common.util;

import java.text.Normalizer;

/**
 * Text made safe for logs and file paths.
 */
public final class SafeText {
    private SafeText() {
    }

    /**
     * The exception's class and stack frames, without its message (which may hold user data).
     */
    public static String safeExceptionLog(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        // Only this throwable's own frames are written, in StackTraceElement's text form; causes
        // and suppressed exceptions are not.
        StringBuilder builder = new StringBuilder(throwable.getClass().getName());
        for (StackTraceElement element : throwable.getStackTrace()) {
            builder.append("\n\tat ").append(element);
        }
        return builder.toString();
    }

    /**
     * The path in NFKC form, so look-alike characters cannot hide "..", "/" or a drive letter from
     * the checks that follow.
     */
    public static String safePath(String path) {
        // NFKC turns, for instance, fullwidth "．．／" into "../", so later checks see the plain
        // characters.
        return path == null ? null : Normalizer.normalize(path, Normalizer.Form.NFKC);
    }
}
