/*
 * Converts stream media-type codes to localized labels and back. The codes are not contiguous, 2
 * for video only and 6 for video with audio, so an index into getEnumNames is not a code: index 1
 * holds the label of code 6.
 */
package com.huawei.sdc.common.enums;

import android.content.Context;

import com.huawei.sdc.R;

/**
 * GB/T 28181 视频流类型
 */
public enum MediaTypeEnum {
    VIDEO(2, R.string.media_type_video),
    VIDEO_AUDIO(6, R.string.media_type_video_audio);

    private final int value;

    private final int nameId;

    MediaTypeEnum(int value, int nameId) {
        this.value = value;
        this.nameId = nameId;
    }

    /**
     * 取值对应的名称，未知取值返回空串
     */
    public static String getEnumName(int value, Context context) {
        for (MediaTypeEnum item : values()) {
            if (item.value == value) {
                return context.getString(item.nameId);
            }
        }
        return "";
    }

    /**
     * 名称对应的取值，未知名称返回第一项的取值
     */
    public static int getEnumValue(String name, Context context) {
        for (MediaTypeEnum item : values()) {
            // Compares with the label in the current locale; an unmatched name returns 2, the
            // video-only code.
            if (context.getString(item.nameId).contentEquals(name)) {
                return item.value;
            }
        }
        return values()[0].value;
    }

    public static String[] getEnumNames(Context context) {
        String[] names = new String[values().length];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(values()[i].nameId);
        }
        return names;
    }
}
