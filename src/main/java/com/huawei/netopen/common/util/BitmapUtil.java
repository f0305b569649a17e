package com.huawei.netopen.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.apache.commons.lang3.StringUtils;

/**
 * Turns images the cloud sends (Base64 text) or the app stored (files) into bitmaps.
 */
public final class BitmapUtil {
    private static final String TAG = BitmapUtil.class.getName();

    private BitmapUtil() {
    }

    /**
     * Decodes a Base64 image; null when the text is blank, not Base64 or not an image.
     */
    public static Bitmap getImage(String base64Image) {
        if (StringUtils.isBlank(base64Image)) {
            return null;
        }
        try {
            byte[] data = Base64Util.decode(base64Image);
            // decodeByteArray gives null for bytes that are no image, so only the Base64 failure
            // needs the catch.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IllegalArgumentException e) {
            Logger.error(TAG, "getImage: image is not Base64");
            return null;
        }
    }

    /**
     * Reads an image file; null when the path is blank or the file is missing or not an image.
     */
    public static Bitmap getLocalBitmap(String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }
        // decodeFile gives null, without throwing, when the file is missing or unreadable.
        return BitmapFactory.decodeFile(path);
    }
}
