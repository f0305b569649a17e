package com.huawei.netopen.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for the gateway's "Parameter" fields and for images: text is UTF-8, output has no line
 * breaks. With the message switch off, text passes through encode/decodeToString unchanged.
 */
public final class Base64Util {
    private static final String TAG = Base64Util.class.getName();

    /**
     * Volatile, so a switch made on one thread is seen on others. It affects only the text
     * methods, never the byte-array ones.
     */
    private static volatile boolean base64Enable = true;

    private Base64Util() {
    }

    /**
     * Switches Base64 of message text on (the default) or off.
     */
    public static void setBase64Enable(boolean enable) {
        base64Enable = enable;
    }

    public static String encode(String text) {
        if (!base64Enable) {
            return text;
        }
        // With the switch on, null text throws NullPointerException. With it off, null passes
        // through.
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Line breaks in the input are allowed; text that is not Base64 throws IllegalArgumentException.
     */
    public static byte[] decode(String base64) {
        // Unaffected by the switch, so AES cipher text is always decoded.
        return Base64.decode(base64, Base64.DEFAULT);
    }

    /**
     * Decodes to UTF-8 text; null when the input is null or not Base64 (input as is when switched off).
     */
    public static String decodeToString(String base64) {
        if (base64 == null || !base64Enable) {
            return base64;
        }
        try {
            return new String(decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, "decodeToString: input is not Base64");
            return null;
        }
    }
}
