/*
 * Converts the SIP transport code to its display name and back; 0 is UDP and 1 is TCP, and index i
 * of getEnumNames is the name of code i.
 */
package com.huawei.sdc.common.enums;

/**
 * SIP 传输协议
 */
public enum TransProtocolEnum {
    UDP(0, "UDP"),
    TCP(1, "TCP");

    private final int value;

    private final String name;

    TransProtocolEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value) {
        for (TransProtocolEnum item : values()) {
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
        for (TransProtocolEnum item : values()) {
            // Exact, case-sensitive match, so "tcp" returns 0, the UDP code, not 1.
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
