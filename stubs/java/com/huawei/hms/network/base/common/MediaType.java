// Stand-in for the HMS network kit MediaType, which no registry serves.
package com.huawei.hms.network.base.common;

/**
 * A content type such as "application/json; charset=utf-8".
 */
public final class MediaType {
    private final String value;

    private MediaType(String value) {
        this.value = value;
    }

    /**
     * Null when the text is no valid media type.
     */
    public static MediaType parse(String value) {
        return okhttp3.MediaType.parse(value) == null ? null : new MediaType(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
