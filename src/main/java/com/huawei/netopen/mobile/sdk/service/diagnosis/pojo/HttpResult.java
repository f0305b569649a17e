/*
 * Carries the measurements of an HTTP test (total time, file size, rate and two delays) and
 * renders them three ways. The Parcel form and the camelCase JSON object carry all five values,
 * while the hyphen-keyed cloud object carries only time, size and rate. Subclasses reuse the
 * protected fields and override the cloud form for their own test type.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.ICloudJSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

/**
 * HTTP Result
 */
@Getter
@Setter
public class HttpResult implements Parcelable, IJSONObject, ICloudJSONObject {

    public static final Creator<HttpResult> CREATOR = new Creator<HttpResult>() {
        @Override
        public HttpResult createFromParcel(Parcel parcel) {
            // Always builds a plain HttpResult, so a subclass instance sent through this CREATOR
            // comes back as the base type. Values are read in the same order writeToParcel writes
            // them.
            HttpResult httpResult = new HttpResult();
            httpResult.setTotalTime(parcel.readInt());
            httpResult.setFileSize(parcel.readInt());
            httpResult.setRate(parcel.readFloat());
            httpResult.setConnectionDelay(parcel.readInt());
            httpResult.setTransmissionDelay(parcel.readInt());
            return httpResult;
        }

        @Override
        public HttpResult[] newArray(int size) {
            return new HttpResult[size];
        }
    };

    protected int totalTime;
    protected int fileSize;
    protected float rate;
    protected int connectionDelay;
    /**
     * Private, unlike the other measurements, so subclasses reach it only through the Lombok
     * getter.
     */
    private int transmissionDelay;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toCloudJSONObject() {
        JSONObject result = new JSONObject();
        result.put("total-time", totalTime);
        result.put("file-size", fileSize);
        // The rate is rounded to one decimal through DecimalFormat and parsed back, so 3.26
        // becomes 3.3. The format uses US symbols, so the decimal separator is always a point
        // that Float.valueOf can parse.
        result.put("rate", Float.valueOf((new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US))).format(rate)));
        return result;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        result.put("totalTime", totalTime);
        result.put("fileSize", fileSize);
        // Rounded the same way as the cloud form, e.g. 12.04 becomes 12.0.
        result.put("rate", Float.valueOf((new DecimalFormat(".0", DecimalFormatSymbols.getInstance(Locale.US))).format(rate)));
        result.put("connectionDelay", connectionDelay);
        result.put("transmissionDelay", transmissionDelay);
        return result;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must match the CREATOR's reads.
        parcel.writeInt(totalTime);
        parcel.writeInt(fileSize);
        parcel.writeFloat(rate);
        parcel.writeInt(connectionDelay);
        parcel.writeInt(transmissionDelay);
    }
}
