/*
 * Converts encoding codes to fixed display names and back without resources or a Context. The
 * codes run 0 to 2 in declaration order, so index i of getEncodingFormatNames is the name of code
 * i.
 */
package com.huawei.sdc.common.enums;

/**
 * 视频编码格式
 */
public enum EncodingFormatEnum {
    H264(0, "H.264"),
    MJPEG(1, "MJPEG"),
    H265(2, "H.265");

    private final int value;

    /**
     * Only a field: name() still returns H264 while this holds H.264.
     */
    private final String name;

    EncodingFormatEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value) {
        for (EncodingFormatEnum item : values()) {
            if (item.value == value) {
                return item.name;
            }
        }
        return "";
    }

    /**
     * 名称对应的取值，未知名称返回第一项的取值
     */
    public static int getEncodingFormatValue(String name) {
        for (EncodingFormatEnum item : values()) {
            // Exact, case-sensitive match, so "h.265" returns 0, not 2.
            if (item.name.equals(name)) {
                return item.value;
            }
        }
        return values()[0].value;
    }

    public static String[] getEncodingFormatNames() {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = values()[i].name;
        }
        return names;
    }
}
