/*
 * Maps channel-width labels to constants and back; getIndex gives the label.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

public enum FrequencyWidth {
    M20("20M"),
    M40("40M"),
    AUTOM20M40("Auto20M40M"),
    AUTOM20M40M80("Auto20M40M80M"),
    M160("160M");

    private String index;

    FrequencyWidth(String index) {
        this.index = index;
    }

    /**
     * The match ignores case, so "auto20m40m" yields AUTOM20M40. Null or unknown text returns
     * null.
     */
    public static FrequencyWidth createFrequencyWidth(String frequency) {
        for (FrequencyWidth temp : values()) {
            if (temp.getIndex().equalsIgnoreCase(frequency)) {
                return temp;
            }
        }
        return null;
    }

    public String getIndex() {
        return index;
    }
}
