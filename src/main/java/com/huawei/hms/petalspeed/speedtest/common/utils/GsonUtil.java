/*
 * Converts between Java objects and JSON with Gson, creating a new Gson for each call so nothing
 * is shared between calls. The single-object readers log failures and return null. The list reader
 * returns whatever it parsed before an error.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtil {
    public static final String TAG = "GsonUtil";

    public static String fromBeanToString(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Lenient mode accepts relaxed syntax, but the END_DOCUMENT check rejects anything after the
     * first value, so trailing data yields null.
     */
    public static <T> T fromReaderToBean(Reader reader, Class<T> cls) {
        Gson gson = new Gson();
        JsonReader newJsonReader = gson.newJsonReader(reader);
        newJsonReader.setLenient(true);
        TypeAdapter adapter = gson.getAdapter(cls);
        try {
            T read = (T) adapter.read(newJsonReader);
            if (newJsonReader.peek() == JsonToken.END_DOCUMENT) {
                return read;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } catch (Exception e) {
            LogManager.e(TAG, "fromStringToList Exception: ", e);
            return null;
        }
    }

    public static <T> T fromStringToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, cls);
        } catch (Exception unused) {
            LogManager.e(TAG, "fromStringToBean catch a Exception: ");
            return null;
        }
    }

    /**
     * Each org.json element is turned back into text and bound with Gson. A JSONException,
     * including one from non-array input, ends the loop and keeps the elements already added.
     */
    public static <T> List<T> fromStringToList(String json, Class<T> cls) {
        List arrayList = new ArrayList();
        Gson gson = new Gson();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(gson.fromJson(jsonArray.get(i).toString(), cls));
            }
        } catch (JSONException unused) {
            LogManager.e(TAG, "fromStringToList Exception: ");
        }
        return arrayList;
    }

    /**
     * Removes every backslash that org.json wrote, so a value a/b appears as a/b instead of a\/b.
     */
    public static String stringToJson(Map<String, String> map) {
        return new JSONObject(map).toString().replace("\\", "");
    }
}
