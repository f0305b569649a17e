/*
 * Converts one single-point Wi-Fi test result between three forms: a camelCase JSON object, a
 * hyphenated "cloud" JSON object, and an Android Parcel. All state lives in the
 * SinglePointTestResultProperty superclass, and this class only adds the conversions. The JSON
 * constructor reads the nested results through the load helpers, which keep a nested object only
 * when isaBoolean accepts it. Both JSON writers go through loadJsonObj, so every nested result key
 * is always present, with an empty object standing in for a missing result. The cloud writer also
 * turns the per-item result map into an array, where each entry's "parameter" is chosen by the
 * item's name.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 单验结果类
 *
 */
public class SinglePointTestResult extends SinglePointTestResultProperty implements Parcelable, IJSONObject, ICloudJSONObject {
    /**
     * Log tag for the single error message written when the JSON constructor hits a JSONException.
     */
    private static final String TAG = SinglePointTestResult.class.getSimpleName();

    /**
     * Rebuilds instances through the protected Parcel constructor, which hands the whole read to
     * the superclass so it mirrors the superclass writeToParcel.
     */
    public static final Parcelable.Creator<SinglePointTestResult> CREATOR = new Parcelable.Creator<SinglePointTestResult>() {
        @Override
        public SinglePointTestResult createFromParcel(Parcel source) {
            return new SinglePointTestResult(source);
        }

        @Override
        public SinglePointTestResult[] newArray(int size) {
            return new SinglePointTestResult[size];
        }
    };

    /**
     * Adds the cloud-format position, Wi-Fi info, suggestion list and test date to the given
     * object. The date is sent in whole seconds, so 1500123 ms becomes 1500. Because getTestDate
     * never returns null, an unset date is sent as the current time.
     */
    private void collectCloudJsonObject(JSONObject jsonObject) {
        loadJsonObj(jsonObject, getTestPosition(), "test-position", getTestPosition() == null ? null : getTestPosition().toCloudJSONObject());
        loadJsonObj(jsonObject, getWifiInfo(), "wifi-info", getWifiInfo() == null ? null : getWifiInfo().toCloudJSONObject());
        // A null suggestion list is written as an empty array, so the "suggest-html-list" key is
        // always present.
        if (getSuggestHTMLList() != null) {
            JSONArray jsonArray = new JSONArray();
            for (String suggestHTML : getSuggestHTMLList()) {
                jsonArray.add(suggestHTML);
            }
            jsonObject.put("suggest-html-list", jsonArray);
        } else {
            jsonObject.put("suggest-html-list", new JSONArray());
        }
        jsonObject.put("test-date", getTestDate().getTime() / 1000);
    }

    /**
     * Writes the five nested measurement results in camelCase form. Each key is filled by
     * loadJsonObj, so a result that was never set still appears as an empty object.
     */
    private void collectJsonObject(JSONObject jsonObject) {
        loadJsonObj(jsonObject, getPingResult(), "pingResult", getPingResult() == null ? null : getPingResult().toJSONObject());
        loadJsonObj(jsonObject, getHttpGetResult(), "httpGetResult", getHttpGetResult() == null ? null : getHttpGetResult().toJSONObject());
        loadJsonObj(jsonObject, getHttpDownloadResult(), "httpDownloadResult", getHttpDownloadResult() == null ? null : getHttpDownloadResult().toJSONObject());
        loadJsonObj(jsonObject, getFtpDownloadResult(), "ftpDownloadResult", getFtpDownloadResult() == null ? null : getFtpDownloadResult().toJSONObject());
        loadJsonObj(jsonObject, getNeighborInterferenceSourceInfo(), "neighborInterference", getNeighborInterferenceSourceInfo() == null ? null : getNeighborInterferenceSourceInfo().toJSONObject());
    }

    /**
     * Builds a map with one entry per key of the nested "testItemResult" object whose value is
     * itself an object. Keys whose value is not an object are skipped. A missing "testItemResult"
     * gives an empty map, never null.
     */
    private Map<String, TestItemResult> getStringTestItemResult(JSONObject jsonObject) throws JSONException {
        Map<String, TestItemResult> testItemResultMap = new HashMap<>();
        JSONObject testItem = jsonObject.getJSONObject("testItemResult");
        if (null != testItem) {
            for (Object rawKey : testItem.keySet()) {
                String key = String.valueOf(rawKey);
                JSONObject temp = testItem.getJSONObject(key);
                if (null != temp) {
                    testItemResultMap.put(key, new TestItemResult(temp));
                }
            }
        }
        return testItemResultMap;
    }

    /**
     * Accepts a nested object only if it is non-null and has more than two entries. So
     * {"ttl":5,"networkTimeout":10} with two keys counts as absent, and the matching field stays
     * unset.
     */
    private boolean isaBoolean(JSONObject tempJsonObject) {
        return tempJsonObject != null && tempJsonObject.size() > 2;
    }

    /**
     * The FTP result is stored as the base HttpResult type, built from the same five integer
     * fields as the two HTTP results. fastjson's getIntValue gives 0 for any of those keys that is
     * missing.
     */
    private void loadFtpDownloadResult(JSONObject jsonObject) throws JSONException {
        JSONObject tempJsonObject;
        tempJsonObject = jsonObject.getJSONObject("ftpDownloadResult");
        if (isaBoolean(tempJsonObject)) {
            HttpResult ftpDownloadResult = new HttpResult();
            ftpDownloadResult.setTotalTime(tempJsonObject.getIntValue("totalTime"));
            ftpDownloadResult.setFileSize(tempJsonObject.getIntValue("fileSize"));
            ftpDownloadResult.setRate(tempJsonObject.getIntValue("rate"));
            ftpDownloadResult.setConnectionDelay(tempJsonObject.getIntValue("connectionDelay"));
            ftpDownloadResult.setTransmissionDelay(tempJsonObject.getIntValue("transmissionDelay"));

            setFtpDownloadResult(ftpDownloadResult);
        }
    }

    private void loadHttpDownloadResult(JSONObject jsonObject) throws JSONException {
        JSONObject tempJsonObject;
        tempJsonObject = jsonObject.getJSONObject("httpDownloadResult");
        if (isaBoolean(tempJsonObject)) {
            HttpDownloadResult httpDownloadResult = new HttpDownloadResult();
            httpDownloadResult.setTotalTime(tempJsonObject.getIntValue("totalTime"));
            httpDownloadResult.setFileSize(tempJsonObject.getIntValue("fileSize"));
            httpDownloadResult.setRate(tempJsonObject.getIntValue("rate"));
            httpDownloadResult.setConnectionDelay(tempJsonObject.getIntValue("connectionDelay"));
            httpDownloadResult.setTransmissionDelay(tempJsonObject.getIntValue("transmissionDelay"));
            setHttpDownloadResult(httpDownloadResult);
        }
    }

    private void loadHttpGetResult(JSONObject jsonObject) throws JSONException {
        JSONObject tempJsonObject;
        tempJsonObject = jsonObject.getJSONObject("httpGetResult");
        if (isaBoolean(tempJsonObject)) {
            HttpGetResult httpGetResult = new HttpGetResult();
            httpGetResult.setTotalTime(tempJsonObject.getIntValue("totalTime"));
            httpGetResult.setFileSize(tempJsonObject.getIntValue("fileSize"));
            httpGetResult.setRate(tempJsonObject.getIntValue("rate"));
            httpGetResult.setConnectionDelay(tempJsonObject.getIntValue("connectionDelay"));
            httpGetResult.setTransmissionDelay(tempJsonObject.getIntValue("transmissionDelay"));
            setHttpGetResult(httpGetResult);
        }
    }

    /**
     * Writes jsonObjects under arg when obj is non-null, otherwise writes an empty object. Callers
     * compute jsonObjects with their own null check, because Java evaluates arguments before the
     * call, so calling toJSONObject on a null result would fail before this check runs.
     */
    private void loadJsonObj(JSONObject jsonObject, Object obj, String arg, JSONObject jsonObjects) {
        if (obj != null) {
            jsonObject.put(arg, jsonObjects);
        } else {
            jsonObject.put(arg, new JSONObject());
        }
    }

    /**
     * networkTimeout is read as a long, while packet loss and TTL are read as ints.
     */
    private void loadPingResult(JSONObject jsonObject) throws JSONException {
        JSONObject tempJsonObject;
        tempJsonObject = jsonObject.getJSONObject("pingResult");
        if (isaBoolean(tempJsonObject)) {
            WiFiTestPingResult pingResult = new WiFiTestPingResult();
            pingResult.setNetworkTimeout(tempJsonObject.getLongValue("networkTimeout"));
            pingResult.setPacketLossProbability(tempJsonObject.getIntValue("packetLossProbability"));
            pingResult.setTtl(tempJsonObject.getIntValue("ttl"));
            setPingResult(pingResult);
        }
    }

    /**
     * Each put helper writes the matching result's cloud form under the same "parameter" key of
     * one item entry, or an empty object when that result is unset.
     */
    private void putFTPDownloadResult(JSONObject json) {
        loadJsonObj(json, getFtpDownloadResult(), "parameter", getFtpDownloadResult() == null ? null : getFtpDownloadResult().toCloudJSONObject());
    }

    private void putHttpDownloadResult(JSONObject json) {
        loadJsonObj(json, getHttpDownloadResult(), "parameter", getHttpDownloadResult() == null ? null : getHttpDownloadResult().toCloudJSONObject());
    }

    private void putHttpGetResult(JSONObject json) {
        loadJsonObj(json, getHttpGetResult(), "parameter", getHttpGetResult() == null ? null : getHttpGetResult().toCloudJSONObject());
    }

    private void putNeighborinterferenceResult(JSONObject json) {
        loadJsonObj(json, getNeighborInterferenceSourceInfo(), "parameter", getNeighborInterferenceSourceInfo() == null ? null : getNeighborInterferenceSourceInfo().toCloudJSONObject());
    }

    private void putPingResult(JSONObject json) {
        loadJsonObj(json, getPingResult(), "parameter", getPingResult() == null ? null : getPingResult().toCloudJSONObject());
    }

    /**
     * Turns the test-item map into an array. Each non-null entry becomes its own cloud JSON plus
     * "name" (the map key) and a "parameter" chosen by comparing the key with TestItemName
     * constant names. Null entries are dropped here, whereas toJSONObject keeps them as empty
     * objects. Array order follows the map's iteration order.
     */
    private JSONArray toCloudJsonArray() {
        JSONArray array = new JSONArray();
        if (null != getTestItemResult()) {
            for (Map.Entry<String, TestItemResult> entry : getTestItemResult().entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                JSONObject json = entry.getValue().toCloudJSONObject();
                json.put("name", entry.getKey());
                if (entry.getKey().equals(TestItemName.PING.name())) {
                    putPingResult(json);
                } else if (entry.getKey().equals(TestItemName.HTTP_GET.name())) {
                    putHttpGetResult(json);
                } else if (entry.getKey().equals(TestItemName.HTTP_DOWNLOAD.name())) {
                    putHttpDownloadResult(json);
                } else if (entry.getKey().equals(TestItemName.FTP_DOWNLOAD.name())) {
                    putFTPDownloadResult(json);
                } else if (entry.getKey().equals(TestItemName.NEIGHBORINTERFERENCE.name())) {
                    putNeighborinterferenceResult(json);
                } else if (entry.getKey().equals(TestItemName.CONTRACTED_BANWIDTH.name())) {
                    // Rounds the qualified rate to one decimal place, for example 87.46 becomes
                    // 87.5. The ".0" pattern formats with root-locale symbols, so the decimal
                    // separator is always a dot and Float.valueOf can parse the text.
                    json.put("parameter", new JSONObject().fluentPut("qualified-rate", Float.valueOf(new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(getQualifiedRate()))));
                } else {
                    // An item name that matches none of the known constants still gets an empty
                    // "parameter" object.
                    json.put("parameter", new JSONObject());
                }
                array.add(json);
            }
        }
        return array;
    }

    /**
     * Produces the cloud form: id and total score, then the shared fields from
     * collectCloudJsonObject, then the item array under "test-item-details".
     */
    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject json = new JSONObject();

        json.put("id", getId());
        json.put("total-score", getTotalScore());

        collectCloudJsonObject(json);

        json.put("test-item-details", toCloudJsonArray());
        return json;
    }

    /**
     * Produces the camelCase form that the JSON constructor reads: id, position, Wi-Fi info, date,
     * suggestions, the five nested results, group, the item map, score and progress. Null item-map
     * values are written as empty objects. Note that the constructor would then turn such an empty
     * object into a TestItemResult, not a null.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        json.put("id", getId());
        loadJsonObj(json, getTestPosition(), "testPosition", getTestPosition() == null ? null : getTestPosition().toJSONObject());
        loadJsonObj(json, getWifiInfo(), "wifiInfo", getWifiInfo() == null ? null : getWifiInfo().toJSONObject());
        json.put("testDate", Util.getTime(getTestDate()));
        if (getSuggestHTMLList() != null) {
            JSONArray array = new JSONArray();
            for (String suggest : getSuggestHTMLList()) {
                array.add(suggest);
            }
            json.put("suggestHTMLList", array);
        } else {
            json.put("suggestHTMLList", new JSONArray());
        }
        collectJsonObject(json);
        json.put("group", getGroup());
        JSONObject testItemResultList = new JSONObject();
        if (getTestItemResult() != null) {
            for (Map.Entry<String, TestItemResult> entry : getTestItemResult().entrySet()) {
                if (entry.getValue() == null) {
                    testItemResultList.put(entry.getKey(), new JSONObject());
                    continue;
                }
                testItemResultList.put(entry.getKey(), entry.getValue().toJSONObject());
            }
        }
        json.put("testItemResult", testItemResultList);
        json.put("totalScore", getTotalScore());
        json.put("progress", getProgress());
        // progressStatus is written as its enum constant name and is left out entirely when null.
        if (getProgressStatus() != null) {
            json.put("progressStatus", getProgressStatus().name());
        }
        return json;
    }

    public SinglePointTestResult() {
    }

    /**
     * 构造函数
     * @param source Parcel
     */
    protected SinglePointTestResult(Parcel source) {
        super(source);
    }

    /**
     * 构造函数
     * @param jsonObject 　JSONObject
     */
    public SinglePointTestResult(JSONObject jsonObject) {
        // The id is read with getLongValue, so a missing id becomes 0 rather than null. It is read
        // before the try, so it is kept even if a later field fails to parse.
        this.setId(jsonObject.getLongValue("id"));
        // A JSONException from any step below stops the remaining steps. Fields set before the
        // failure keep their values, later ones keep their defaults, and the error is only logged.
        try {
            JSONObject tempJsonObject;
            // The position only has to be non-null, while Wi-Fi info just below must pass the
            // more-than-two-entries test.
            tempJsonObject = jsonObject.getJSONObject("testPosition");
            if (tempJsonObject != null) {
                this.setTestPosition(new SingleTestPosition(tempJsonObject));
            }
            tempJsonObject = jsonObject.getJSONObject("wifiInfo");
            if (isaBoolean(tempJsonObject)) {
                this.setWifiInfo(new NativeWifiInfo(tempJsonObject));
            }
            // If the date text cannot be turned into a Date and Util.getTime yields null,
            // setTestDate ignores it and getTestDate will later report the current time.
            this.setTestDate(Util.getTime(JsonUtil.optString(jsonObject, "testDate")));

            // These four helpers each set their result only when the nested object passes
            // isaBoolean.
            loadPingResult(jsonObject);
            loadHttpGetResult(jsonObject);
            loadHttpDownloadResult(jsonObject);
            loadFtpDownloadResult(jsonObject);

            tempJsonObject = jsonObject.getJSONObject("neighborInterference");
            if (tempJsonObject != null) {
                this.setNeighborInterferenceSourceInfo(new NativeNeighborInterferenceSourceInfo(tempJsonObject));
            }

            // The group text must match a WiFiTestGroup constant name exactly. Otherwise valueOf
            // throws IllegalArgumentException, which the JSONException catch below does not
            // handle.
            if (StringUtils.isNotEmpty(JsonUtil.optString(jsonObject, "group"))) {
                this.setGroup(WiFiTestGroup.valueOf(JsonUtil.optString(jsonObject, "group")));
            }
            // The item map is always set, and is empty when the key is absent. A missing
            // totalScore reads as 0.
            this.setTestItemResult(getStringTestItemResult(jsonObject));
            this.setTotalScore(jsonObject.getIntValue("totalScore"));
        } catch (JSONException e) {
            Logger.error(TAG, "singlePointTextResult error");
        }
    }

    /**
     * Adds no fields of its own, so the parcel layout is exactly the superclass's.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Returns 0 because nothing written carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
