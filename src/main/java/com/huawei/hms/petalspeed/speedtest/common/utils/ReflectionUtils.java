package com.huawei.hms.petalspeed.speedtest.common.utils;

/**
 * Checks for classes that only some devices have.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /**
     * Whether the named class (binary name, e.g. "a.B$C") can be loaded.
     */
    public static boolean checkCompatible(String className) {
        try {
            // forName also runs the class's static initializer. LinkageError covers classes that
            // are present but fail to link or initialize.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
