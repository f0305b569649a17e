/*
 * Static helpers that read typed values from fastjson JSONObject and JSONArray, convert a
 * JSONObject to a string map, merge objects and URL-encode a parameter map. Readers come in two
 * kinds. The strict getters getBoolean, getInt, getLong and getString throw JSONException when the
 * key is absent. The lenient ones (optString, getParameter, getJobParam, getArrayParameter) fall
 * back to an empty or default value and log instead of throwing.
 */
package com.huawei.netopen.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON序列化工具类
 * 
 * 
 */
public final class JsonUtil
{
    private static final String TAG = JsonUtil.class.getName();

    /**
     * Private so the class is used only through its static methods.
     */
    private JsonUtil()
    {

    }

    /**
     * URL编码
     * 
     * @param params
     *            参数
     * @param paramsEncoding
     *            编码规则
     * @return String
     * @throws UnsupportedEncodingException
     *             异常返回
     */
    public static String encodeParameters(@NonNull Map<String, String> params, @NonNull String paramsEncoding)
            throws UnsupportedEncodingException
    {
        // Example: {"a":"1","b":"x y"} with "utf-8" gives "a=1&b=x+y"; pair order follows the
        // map's iteration order.
        StringBuilder encodedParams = new StringBuilder();
        try
        {
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            String result = encodedParams.toString();
            // 如果为空则直接返回，防止判断是否末尾为&时参数超出范围
            if (result.length() > 0)
            {
                // Drops the trailing '&' appended after the last pair; an empty map gives "".
                result = result.substring(0, result.length() - 1);
            }

            return result;
        }
        catch (UnsupportedEncodingException uee)
        {
            // Logged and rethrown, so the caller still sees the unsupported encoding.
            Logger.error(TAG, "", uee);

            throw uee;
        }
    }

    /**
     * 获取 JSONArray参数
     */
    public static JSONArray getArrayParameter(@NonNull JSONObject params, String name)
    {
        JSONArray jsonArrayParameter = new JSONArray();
        // String form of the value, "" when absent or null; it serves both the guard and the
        // fallback parse.
        String jsonstrParameter = optString(params, name);
        try
        {
            // A missing key, an empty value or the literal text "null" all leave the result as an
            // empty JSONArray.
            if (params.containsKey(name) && StringUtils.isNotEmpty(jsonstrParameter) && !"null".equals(jsonstrParameter))
            {
                jsonArrayParameter = params.getJSONArray(name);
            }
        }
        catch (JSONException e)
        {
            Logger.error(TAG, "getArrayParameter JSONException");
            // Fallback when fastjson cannot convert the stored value directly: the string form is
            // parsed as JSON array text, and a failure in this parse is not caught.
            jsonArrayParameter = JSON.parseArray(jsonstrParameter);
        }
        return jsonArrayParameter;
    }

    /**
     * 获取 boolean 类型值
     */
    public static boolean getBoolean(JSONObject params, String name)
    {
        // Strict read: an absent key throws instead of defaulting.
        if (!params.containsKey(name))
        {
            throw new JSONException();
        }

        // A present but null value also throws, so getBooleanValue below never turns a missing
        // value into false.
        if (null == params.getBoolean(name))
        {
            throw new JSONException();
        }

        return params.getBooleanValue(name);
    }

    /**
     * 获取int类型值
     */
    public static int getInt(JSONObject params, String name)
    {
        if (!params.containsKey(name))
        {
            throw new JSONException();
        }

        // Same null check as getBoolean, so an explicit null never reads as 0.
        if (null == params.getInteger(name))
        {
            throw new JSONException();
        }

        return params.getIntValue(name);
    }

    /**
     * 获取job参数
     */
    public static JSONObject getJobParam(@NonNull JSONObject params, String name)
    {
        // Returned as is when the key is missing or its value cannot be converted to an object.
        JSONObject jobParam = new JSONObject();
        try
        {
            if (params.containsKey(name))
            {
                jobParam = params.getJSONObject(name);
            }
        }
        catch (JSONException e)
        {
            Logger.error(TAG, "getJobParam JSONException");
        }
        return jobParam;
    }

    /**
     * 获取 long 类型值
     */
    public static long getLong(JSONObject params, String name)
    {
        if (!params.containsKey(name))
        {
            throw new JSONException();
        }

        // Same null check, so an explicit null never reads as 0L.
        if (null == params.getLong(name))
        {
            throw new JSONException();
        }

        return params.getLongValue(name);
    }

    /**
     * 获取 字符串参数
     */
    public static String getParameter(JSONObject params, String name)
    {
        // Stays "" for a null object, a missing key or a conversion error.
        String jsonstrParameter = "";
        try
        {
            if ((params != null) && params.containsKey(name))
            {
                jsonstrParameter = getString(params, name);
            }
        }
        catch (JSONException e)
        {
            Logger.error(TAG, "getParameter JSONException");
        }
        return jsonstrParameter;
    }

    /**
     * 获取string类型值
     */
    public static String getString(JSONObject params, String name)
    {
        if (!params.containsKey(name))
        {
            throw new JSONException();
        }

        // The key is known to exist here, so only a null value falls back to "".
        return optString(params, name);
    }

    /**
     * 将JSONObject转换为字符串Map
     */
    public static Map<String, String> jsonToMap(JSONObject json)
    {
        Map<String, String> map = new HashMap<>();
        if (json == null)
        {
            return map;
        }
        for (Object k : json.keySet())
        {
            // Keys and values are stringified, with a null value becoming the text "null"; e.g.
            // {"n":1,"z":null} gives {"n"="1","z"="null"}.
            String key = String.valueOf(k);
            String value;
            try
            {
                value = String.valueOf(json.get(key));
            }
            catch (ClassCastException ex)
            {
                // A value whose lookup throws ClassCastException is stored as "".
                Logger.error(TAG, "ClassCastException ", ex);
                value = "";
            }
            
            map.put(key, value);
        }
        return map;
    }

    /**
     * 将source的所有键值合并到target并返回target
     */
    public static JSONObject mergeAll(@NonNull JSONObject source, @NonNull JSONObject target)
    {
        for (String key : source.keySet())
        {
            // Keys that appear in both objects are overwritten in target with source's values.
            // target is changed in place.
            target.put(key, source.get(key));
        }

        // Returns the same target instance that was passed in.
        return target;
    }

    /**
     * 解析字符串
     */
    public static String optString(JSONObject params, String name)
    {
        // Defaults to "".
        return optString(params, name, "");
    }

    /**
     * 获取字符串
     * 
     * @return 字符串
     */
    public static String optString(JSONObject params, String name, String defaultValue)
    {
        if (params == null)
        {
            return defaultValue;
        }

        // A missing key and a null value both give defaultValue; e.g. with default "x", both {}
        // and {"k":null} return "x" for "k".
        if (!params.containsKey(name))
        {
            return defaultValue;
        }

        String value = params.getString(name);
        if (value != null)
        {
            defaultValue = value;
        }

        return defaultValue;
    }

    /**
     * 获取字符串数组中的元素
     * 
     * @return 字符串
     */
    public static String optString(JSONArray arr, int index)
    {
        String defaultValue = "";

        if (arr == null)
        {
            return "";
        }

        // Bounds check against the last index; for an empty array size()-1 is -1, so index 0
        // returns "".
        if (index > (arr.size() - 1))
        {
            return "";
        }

        // A null element also yields "".
        String value = arr.getString(index);
        if (value != null)
        {
            defaultValue = value;
        }

        return defaultValue;
    }
}
