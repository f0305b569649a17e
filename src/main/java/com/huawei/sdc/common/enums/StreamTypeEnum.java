/*
 * Converts stream codes, which are also the stream indices 0 to 2, to localized labels and back,
 * and turns a list of codes into an array of labels. Every lookup resolves labels through a
 * Context, so results follow the current locale.
 */
package com.huawei.sdc.common.enums;

import android.content.Context;

import com.huawei.sdc.R;

import java.util.List;

/**
 * 码流类型，取值即码流序号
 */
public enum StreamTypeEnum {
    MAIN(0, R.string.stream_type_main),
    SUB1(1, R.string.stream_type_sub1),
    SUB2(2, R.string.stream_type_sub2);

    private final int value;

    private final int nameId;

    StreamTypeEnum(int value, int nameId) {
        this.value = value;
        this.nameId = nameId;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value, Context context) {
        for (StreamTypeEnum item : values()) {
            if (item.value == value) {
                return context.getString(item.nameId);
            }
        }
        return "";
    }

    /**
     * 名称对应的取值，未知名称返回第一项的取值
     */
    public static int getStreamTypeValue(String name, Context context) {
        for (StreamTypeEnum item : values()) {
            // An unmatched name returns 0, the main stream.
            if (context.getString(item.nameId).contentEquals(name)) {
                return item.value;
            }
        }
        return values()[0].value;
    }

    public static String[] getStreamTypeNames(Context context) {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(values()[i].nameId);
        }
        return names;
    }

    /**
     * 依次取各取值的名称
     */
    public static String[] getEnumNameArr(List<Integer> valueList, Context context) {
        // The result always has one slot per list element; for [0, 2] it holds the main and sub2
        // labels, and an unknown code such as 5 leaves an empty string in its slot.
        String[] names = new String[valueList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = getEnumName(valueList.get(i), context);
        }
        return names;
    }
}
