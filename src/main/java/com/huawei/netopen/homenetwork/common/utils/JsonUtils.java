/*
 * Provides fastjson helpers: a null-tolerant string lookup in a JSONObject, lenient parsing of a
 * JSON array into typed objects, and reading a text file from the assets localconfig folder. Each
 * method logs its failures and returns a fallback value instead of throwing.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.huawei.netopen.common.util.Logger;

/**
 * Json工具类
 */
public final class JsonUtils {
    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.v0";

    private JsonUtils() {
    }

    /**
     * 获取json的string
     *
     * @param object 对象
     * @param key    key
     * @return key对应的value
     */
    public static String getJsonString(JSONObject object, String key) {
        if (object == null) {
            return "";
        } else {
            // Missing keys and null values both become "". getString is called twice, once to test
            // and once to return.
            return object.containsKey(key) && object.getString(key) != null ? object.getString(key) : "";
        }
    }

    /**
     * 解析JSON数组
     *
     * @param jsonString  json字符串
     * @param targetClass 目标实体类对象
     * @return 解析结果
     */
    public static <T> List<T> parseJsonArray(String jsonString, Class<T> targetClass) {
        List<T> result = new ArrayList<>();

        try {
            // On a JSONException the empty list created above is returned. On success the list
            // fastjson returns replaces it.
            result = JSON.parseArray(jsonString, targetClass);
        } catch (JSONException ignored) {
            Logger.error(TAG, "parseArray %s", jsonString);
        }

        return result;
    }

    /**
     * 读取assets中的json
     *
     * @param context context
     * @param name    json名
     * @return json串
     */
    public static String readAssetJson(Context context, String name) {
        StringBuilder assetJson = new StringBuilder();
        // Files are looked up under assets/localconfig/ and decoded as UTF-8. Try-with-resources
        // closes the reader even when reading fails.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("localconfig/" + name), StandardCharsets.UTF_8))) {
            String jsonLine = bufferedReader.readLine();
            while (jsonLine != null) {
                // Lines are joined with no separator, so newlines are dropped. JSON parsing does
                // not need them.
                assetJson.append(jsonLine);
                jsonLine = bufferedReader.readLine();
            }
        } catch (IOException e) {
            // A missing file or a read error yields whatever was read so far, which may be an
            // empty string.
            Logger.error(TAG, "getJson exception");
        }
        return assetJson.toString();
    }

}
