/*
 * Converts the registration encryption code to its display name and back; each display name equals
 * its constant name. Because an unknown name yields NONE's 0, a caller cannot tell a misspelling
 * from NONE.
 */
package com.huawei.sdc.common.enums;

/**
 * 注册加密方式
 */
public enum EncryptionTypeEnum {
    NONE(0, "NONE"),
    MD5(1, "MD5");

    private final int value;

    private final String name;

    EncryptionTypeEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value) {
        for (EncryptionTypeEnum item : values()) {
            if (item.value == value) {
                return item.name;
            }
        }
        return "";
    }

    /**
     * 名称对应的取值，未知名称返回第一项的取值
     */
    public static int getEnumValue(String name) {
        for (EncryptionTypeEnum item : values()) {
            // Case-sensitive, so "md5" yields 0, not 1.
            if (item.name.equals(name)) {
                return item.value;
            }
        }
        return values()[0].value;
    }

    public static String[] getEnumNames() {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = values()[i].name;
        }
        return names;
    }
}
