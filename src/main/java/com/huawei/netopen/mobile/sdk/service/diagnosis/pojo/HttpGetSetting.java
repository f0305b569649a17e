/*
 * Holds the target URL of an HTTP GET test and registers it with the injected RestUtil as trusted
 * each time it is set. Both constructors inject restUtil before setUrl can run. The CREATOR relies
 * on this when it rebuilds a setting from a single parcelled string. Only a getter is generated
 * for url, so setUrl is the one way to change it.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.IJSONObject;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;

import lombok.Getter;
import lombok.NonNull;

import javax.inject.Inject;
import unnamed.SdkComponent;
import unnamed.RootComponent;

/**
 * HTTP GET Setting
 */
public class HttpGetSetting implements Parcelable, IJSONObject {

    public static final Creator<HttpGetSetting> CREATOR = new Creator<HttpGetSetting>() {
        @Override
        public HttpGetSetting createFromParcel(Parcel parcel) {
            HttpGetSetting httpGetResult = new HttpGetSetting();
            // setUrl repeats the trusted registration in the process that reads the parcel.
            httpGetResult.setUrl(parcel.readString());
            return httpGetResult;
        }

        @Override
        public HttpGetSetting[] newArray(int size) {
            return new HttpGetSetting[size];
        }
    };

    @Getter
    private String url;

    @Inject
    protected RestUtil restUtil;

    public HttpGetSetting() {
        this(DaggerComponentRegister.getRegisteredComponent(), DaggerMaintenanceComponentRegister.getRegisteredComponent());
    }

    // Injects dependencies from both registered components
    protected HttpGetSetting(@NonNull RootComponent component, SdkComponent maintenanceServiceSDKComponent) {
        component.injectHttpGetSetting(this);
        maintenanceServiceSDKComponent.inject(this);
    }

    public void setUrl(String url) {
        this.url = url;
        // Runs on every call with no null check, so a null url is handed to addTrustedUrl as is.
        restUtil.addTrustedUrl(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
    }
}
