/*
 * Builds the cloud form of an HTTP download test from fields inherited from HttpResult: total
 * time, file size and the rate rounded to one decimal, leaving out both delays.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HttpDownloadResult extends HttpResult implements ICloudJSONObject {

    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject result = new JSONObject();
        result.put("total-time", totalTime);
        result.put("rate", Float.valueOf((new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US))).format(rate)));
        result.put("file-size", fileSize);
        return result;
    }
}
