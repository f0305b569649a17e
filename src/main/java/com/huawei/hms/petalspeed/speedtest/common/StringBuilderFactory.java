package com.huawei.hms.petalspeed.speedtest.common;

/**
 * Returns a new builder that starts with text.
 */
public class StringBuilderFactory {
    public static StringBuilder createStringBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
