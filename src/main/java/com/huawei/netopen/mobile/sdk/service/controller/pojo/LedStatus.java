package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public enum LedStatus {
    /**
     * UN_SUPPORT carries an empty value. getLedStatus never returns it, because the lookup goes by
     * constant name.
     */
    ON("ON"), OFF("OFF"), UN_SUPPORT("");

    private String value;

    LedStatus(String ledStatus) {
        this.value = ledStatus;
    }

    /**
     * Matches by constant name after upper-casing with the English locale, so "on" gives ON. Blank
     * input as judged by StringUtils.isEmpty, or unknown text, yields null.
     */
    public static LedStatus getLedStatus(String value) {
        LedStatus ledStatus = null;
        try {
            if (!StringUtils.isEmpty(value)) {
                // Locale.ENGLISH keeps upper-casing stable whatever the device locale, which
                // valueOf's exact name match relies on.
                ledStatus = LedStatus.valueOf(value.toUpperCase(Locale.ENGLISH));
            }
        } catch (IllegalArgumentException exception) {
            // unknown status text yields null
        }
        return ledStatus;
    }

    public String getValue() {
        return this.value;
    }
}
