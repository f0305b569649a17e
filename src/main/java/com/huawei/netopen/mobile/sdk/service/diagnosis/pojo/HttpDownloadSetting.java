/*
 * Holds the URL list of an HTTP download test and registers each URL with the injected RestUtil as
 * trusted whenever the list is set. The constructors inject restUtil before anything else. The
 * CREATOR depends on that because it calls setUrl right after construction, so unparcelling
 * registers the URLs again in the receiving process. The list leaves either as a JSON array under
 * "url" or as a Parcel list.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.RestUtil;
import com.huawei.netopen.mobile.sdk.IJSONObject;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;

import java.util.List;

import lombok.NonNull;

import javax.inject.Inject;
import unnamed.SdkComponent;
import unnamed.RootComponent;

/**
 * HTTP Download Setting
 */
public class HttpDownloadSetting implements Parcelable, IJSONObject {

    public static final Creator<HttpDownloadSetting> CREATOR = new Creator<HttpDownloadSetting>() {
        @Override
        public HttpDownloadSetting createFromParcel(Parcel parcel) {
            HttpDownloadSetting httpDownloadSetting = new HttpDownloadSetting();
            // A list written as null by writeList comes back as null, which setUrl stores without
            // registering anything.
            httpDownloadSetting.setUrl(parcel.readArrayList(String.class.getClassLoader()));
            return httpDownloadSetting;
        }

        @Override
        public HttpDownloadSetting[] newArray(int size) {
            return new HttpDownloadSetting[size];
        }
    };

    private List<String> urlList;

    /**
     * Set by injection in the constructor; setUrl dereferences it for any non-null list.
     */
    @Inject
    protected RestUtil restUtil;

    public HttpDownloadSetting() {
        this(DaggerComponentRegister.getRegisteredComponent(), DaggerMaintenanceComponentRegister.getRegisteredComponent());
    }

    // Injects dependencies from both registered components
    protected HttpDownloadSetting(@NonNull RootComponent component, @NonNull SdkComponent maintenanceServiceSDKComponent) {
        component.injectHttpDownloadSetting(this);
        maintenanceServiceSDKComponent.inject(this);
    }

    public List<String> getUrl() {
        return urlList;
    }

    /**
     * The list is stored by reference, not copied. A null list is stored and registers no
     * URLs.
     */
    public void setUrl(List<String> url) {
        this.urlList = url;
        if (null == url) {
            return;
        }
        // Every element, duplicates included, is passed to addTrustedUrl in list order.
        for (String u : url) {
            restUtil.addTrustedUrl(u);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // A null list leaves out the url key entirely; an empty list yields an empty array.
        if (null != urlList) {
            JSONArray jsonArray = new JSONArray();
            for (String u : urlList) {
                jsonArray.add(u);
            }
            jsonObject.put("url", jsonArray);
        }
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(urlList);
    }
}
