/*
 * Converts mirror-mode codes 0 to 3 to localized labels and back through a Context. No method here
 * lists all labels.
 */
package com.huawei.sdc.common.enums;

import android.content.Context;

import com.huawei.sdc.R;

/**
 * 镜像模式
 */
public enum MirrorModeEnum {
    NONE(0, R.string.mirror_mode_none),
    HORIZONTAL(1, R.string.mirror_mode_horizontal),
    VERTICAL(2, R.string.mirror_mode_vertical),
    CENTER(3, R.string.mirror_mode_center);

    private final int value;

    private final int nameId;

    MirrorModeEnum(int value, int nameId) {
        this.value = value;
        this.nameId = nameId;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value, Context context) {
        for (MirrorModeEnum item : values()) {
            if (item.value == value) {
                return context.getString(item.nameId);
            }
        }
        return "";
    }

    /**
     * 名称对应的取值，未知名称返回第一项的取值
     */
    public static int getMirrorModeValue(String name, Context context) {
        for (MirrorModeEnum item : values()) {
            // Compares with the label in the current locale; a name that matches none returns 0,
            // the code of NONE, so a failed lookup means no mirroring.
            if (context.getString(item.nameId).contentEquals(name)) {
                return item.value;
            }
        }
        return values()[0].value;
    }
}
