/*
 * Wraps fastjson parsing with set rules for blank input and parse errors. The typed parseObject
 * and parseArray return null or an empty list instead of throwing. The untyped forms throw
 * JSONException on blank text and never return null.
 */
package com.huawei.netopen.common.util;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * FastJson适配封装类
 */
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class FastJsonAdapter {
    private static final String TAG = FastJsonAdapter.class.getSimpleName();

    /**
     * Blank text gives null. A JSONException is logged without its details and also gives null, so
     * callers cannot tell bad input from empty input.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return null;
        }

        try {
            return JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            Logger.error(TAG, "parseObject error");
        }
        return null;
    }

    /**
     * Blank text or a JSONException gives an immutable empty list, so callers must copy the result
     * before adding to it.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        if (StringUtils.isBlank(json)) {
            return Collections.emptyList();
        }
        try {
            return JSON.parseArray(json, clazz);
        } catch (JSONException e) {
            Logger.error(TAG, "parseArray error");
        }
        return Collections.emptyList();
    }

    /**
     * Blank text throws. A null parse result is replaced with an empty JSONObject.
     */
    public static JSONObject parseObject(String json) throws JSONException {
        if (StringUtils.isBlank(json)) {
            throw new JSONException();
        }
        return JSON.parseObject(json) == null ? new JSONObject() : JSON.parseObject(json);
    }

    /**
     * Blank text throws an unchecked JSONException. A null parse result becomes an empty
     * JSONArray.
     */
    public static JSONArray parseArray(String json) {
        if (StringUtils.isBlank(json)) {
            throw new JSONException();
        }
        return JSON.parseArray(json) == null ? new JSONArray() : JSON.parseArray(json);
    }

    /**
     * A missing key or a null value throws JSONException instead of returning null.
     */
    public static JSONArray getJSONArray(JSONObject jsonObject, @NonNull String key) throws JSONException {
        if (jsonObject.getJSONArray(key) == null) {
            throw new JSONException();
        }

        return jsonObject.getJSONArray(key);
    }

    /**
     * A value that cannot be read as an array gives null instead of an exception.
     */
    public static JSONArray optJSONArray(JSONObject jsonObject, @Nullable String key) {
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            return null;
        }
    }
}
