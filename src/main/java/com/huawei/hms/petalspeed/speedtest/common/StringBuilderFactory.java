package com.huawei.hms.petalspeed.speedtest.common;

/**
 * Returns a new builder that starts with str.
 */
public class StringBuilderFactory {
    public static StringBuilder createStringBuilder(String str) {
        return new StringBuilder().append(str);
    }
}
