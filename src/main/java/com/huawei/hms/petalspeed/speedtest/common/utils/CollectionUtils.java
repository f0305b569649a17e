package com.huawei.hms.petalspeed.speedtest.common.utils;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * True for null or empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        // Null is checked first, so a null argument never throws.
        return collection == null || collection.isEmpty();
    }
}
