/*
 * Reports whether a value is null, an empty String or an empty List; any other object, including
 * an empty array or Set, counts as non-empty.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import java.util.List;

public class Utils {
    public static boolean isEmpty(Object object) {
        if (object == null)
            return true;
        if (object instanceof String)
            return (((String)object).length() == 0);
        if (object instanceof List)
            return (((List)object).size() == 0);
        return false;
    }
}
