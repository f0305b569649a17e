/*
 * Offers localized carrier labels only; an entry has no code, so its ordinal, 0 for MOBILE to 2
 * for UNICOM, equals its index in getEnumNames.
 */
package com.huawei.sdc.common.enums;

import android.content.Context;

import com.huawei.sdc.R;

/**
 * 运营商
 */
public enum CarrierTypeEnum {
    MOBILE(R.string.carrier_mobile),
    TELECOM(R.string.carrier_telecom),
    UNICOM(R.string.carrier_unicom);

    private final int nameId;

    CarrierTypeEnum(int nameId) {
        this.nameId = nameId;
    }

    public static String[] getEnumNames(Context context) {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(values()[i].nameId);
        }
        return names;
    }
}
