/*
 * Fetches an image over a URL connection and decodes it into a Bitmap, blocking the calling thread
 * for the whole transfer. On Android it must run off the main thread, where network access throws
 * NetworkOnMainThreadException. It returns null on an I/O failure or when the data does not
 * decode, and closes the input stream on every path where one was opened.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.huawei.netopen.common.util.Logger;

public final class UrlBitmapLoader {
    private static final String className = "com.huawei.netopen.homenetwork.common.utils.s0";
    
    private UrlBitmapLoader() {
    }
    
    static Bitmap downloadBitmap(String url) {
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Logger.error(className, "", e);
        } finally {
            // is stays null when opening or connecting fails before a stream exists.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    Logger.error(className, "InputStream close", e);
                }
            }
        }
        return bitmap;
    }
    
}
