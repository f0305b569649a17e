/*
 * Reads single values from the config.properties asset. readProperty opens and parses the whole
 * file on every call and closes it through try-with-resources, and the named getters only choose
 * the key.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Properties;

import com.huawei.netopen.common.util.Logger;

public final class PropertyUtil {
    private static final String TAG = PropertyUtil.class.getName();

    private PropertyUtil() {
    }

    /**
     * Chooses which speed-test key to read from config.properties based on
     * CommonUtil2.isFeatureEnabled().
     */
    public static String getSpeedTestApiKey(Context context) {
        return CommonUtil2.isFeatureEnabled() ? readProperty(context, "WEFTTR_SPEED_TEST_API_KEY")
                : readProperty(context, "LINKHOME_SPEED_TEST_API_KEY");
    }

    /**
     * Returns the default.ip entry, with the same null and empty-string results as readProperty.
     */
    public static String getDefaultIp(Context context) {
        return readProperty(context, "default.ip");
    }

    /**
     * Returns the key's value, or null when the file lacks the key. The empty-string default
     * survives only when an IOException stops the read, since getProperty overwrites it otherwise.
     */
    public static String readProperty(Context context, String name) {
        String value = "";
        try (InputStream configStream = context.getAssets().open("config.properties");
                BufferedReader reader = new BufferedReader(
                    new InputStreamReader(configStream, Charset.defaultCharset()))) {
            Properties properties = new Properties();
            properties.load(reader);
            value = properties.getProperty(name);
        } catch (IOException e) {
            Logger.info(TAG, "getProperties value");
        }
        return value;
    }
}
