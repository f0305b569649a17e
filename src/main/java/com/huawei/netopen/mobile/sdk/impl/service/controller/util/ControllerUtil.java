package com.huawei.netopen.mobile.sdk.impl.service.controller.util;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads fields of the colon-separated records the gateway returns.
 */
public final class ControllerUtil {
    private ControllerUtil() {
    }

    /**
     * @return the index of the first field equal to element, or -1
     */
    public static int getElementIndex(String[] fields, String element) {
        for (int i = 0; i < fields.length; i++) {
            // A null element throws here; null fields only compare unequal.
            if (element.equals(fields[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return the number in the field, or 0 when the field is blank or not a number
     */
    public static int getIntValueFromString(String value) {
        if (StringUtils.isBlank(value)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42; "4x" and values beyond int range
            // give 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
