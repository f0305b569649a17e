package com.huawei.netopen.common.util;

/**
 * Security helpers for gateway commands.
 */
public final class SecurityUtils {
    private SecurityUtils() {
    }

    /**
     * A new random "SequenceId" for a gateway command, made by {@link Util#createSequenceID()}.
     */
    public static String getSequenceId() {
        // Each call returns a new value; nothing is cached here.
        return Util.createSequenceID();
    }
}
