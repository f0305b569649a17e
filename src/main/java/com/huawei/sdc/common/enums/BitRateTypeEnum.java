/*
 * Translates the device's bit-rate type codes to labels from string resources and back, so every
 * lookup needs a Context. Declaration order matches the codes, so index i of getBitRateTypeNames
 * is the label of code i.
 */
package com.huawei.sdc.common.enums;

import android.content.Context;

import com.huawei.sdc.R;

/**
 * 码率类型：0 定码率，1 变码率
 */
public enum BitRateTypeEnum {
    CBR(0, R.string.bit_rate_type_cbr),
    VBR(1, R.string.bit_rate_type_vbr);

    private final int value;

    private final int nameId;

    BitRateTypeEnum(int value, int nameId) {
        this.value = value;
        this.nameId = nameId;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value, Context context) {
        for (BitRateTypeEnum item : values()) {
            if (item.value == value) {
                return context.getString(item.nameId);
            }
        }
        return "";
    }

    /**
     * 名称对应的取值，未知名称返回第一项的取值
     */
    public static int getBitRateTypeValue(CharSequence name, Context context) {
        for (BitRateTypeEnum item : values()) {
            // Matches the label in the current locale, so a label saved under another locale
            // returns CBR's 0.
            if (context.getString(item.nameId).contentEquals(name)) {
                return item.value;
            }
        }
        return values()[0].value;
    }

    public static String[] getBitRateTypeNames(Context context) {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(values()[i].nameId);
        }
        return names;
    }
}
