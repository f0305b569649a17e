// Stand-in for the SecureX SafeBase64, which no registry serves; it uses android.util.Base64.
package com.huawei.secure.android.common.util;

import android.util.Base64;

/**
 * Base64 that gives an empty result instead of throwing on bad input.
 */
public final class SafeBase64 {
    private SafeBase64() {
    }

    public static byte[] decode(String text, int flags) {
        try {
            return Base64.decode(text, flags);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String encodeToString(byte[] data, int flags) {
        return data == null ? "" : Base64.encodeToString(data, flags);
    }
}
