/*
 * Bundles the optional sub-settings of a Wi-Fi test (ping, HTTP GET, HTTP download, FTP download,
 * bandwidth, user and city) so they can be passed between Android components as a Parcelable and
 * sent as a JSON object. Each sub-setting is held by reference and may be null. writeToParcel and
 * CREATOR.createFromParcel move the seven fields in one fixed order, so the two must stay in step.
 * toJSONObject nests the JSON form of each non-null sub-setting under its own key.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

public class WiFiTestSetting implements Parcelable, IJSONObject {
    private WiFiTestPingSetting pingSetting;

    private HttpGetSetting httpGetSetting;

    private HttpDownloadSetting httpDownloadSetting;

    private FtpDownloadSetting ftpDownloadSetting;

    private WiFiTestBandwidthSetting bandwidthSetting;

    private WiFiTestUserSetting userSetting;

    private WiFiTestCitySetting citySetting;

    /**
     * Rebuilds an instance through the no-argument constructor and the setters, reading values in
     * exactly the order writeToParcel wrote them. Swapping two reads would hand one setting's
     * object to another setting's cast and fail with a ClassCastException. Each read passes the
     * class loader of the expected type so the nested object's class can be resolved.
     */
    public static final Parcelable.Creator<WiFiTestSetting> CREATOR = new Parcelable.Creator<WiFiTestSetting>() {
        @Override
        public WiFiTestSetting createFromParcel(Parcel source) {
            WiFiTestSetting wiFiTestSetting = new WiFiTestSetting();
            wiFiTestSetting.setPingSetting((WiFiTestPingSetting) source.readValue(WiFiTestPingSetting.class.getClassLoader()));

            wiFiTestSetting.setHttpGetSetting((HttpGetSetting) source.readValue(HttpGetSetting.class.getClassLoader()));

            wiFiTestSetting.setHttpDownloadSetting(
                    (HttpDownloadSetting) source.readValue(HttpDownloadSetting.class.getClassLoader()));

            wiFiTestSetting.setFtpDownloadSetting(
                    (FtpDownloadSetting) source.readValue(FtpDownloadSetting.class.getClassLoader()));

            wiFiTestSetting.setBandwidthSetting(
                    (WiFiTestBandwidthSetting) source.readValue(WiFiTestBandwidthSetting.class.getClassLoader()));

            wiFiTestSetting.setUserSetting(
                    (WiFiTestUserSetting) source.readValue(WiFiTestUserSetting.class.getClassLoader()));

            wiFiTestSetting.setCitySetting(
                    (WiFiTestCitySetting) source.readValue(WiFiTestCitySetting.class.getClassLoader()));
            return wiFiTestSetting;
        }

        @Override
        public WiFiTestSetting[] newArray(int size) {
            return new WiFiTestSetting[size];
        }
    };

    public WiFiTestBandwidthSetting getBandwidthSetting() {
        return bandwidthSetting;
    }

    public WiFiTestCitySetting getCitySetting() {
        return citySetting;
    }

    public FtpDownloadSetting getFtpDownloadSetting() {
        return ftpDownloadSetting;
    }

    public HttpDownloadSetting getHttpDownloadSetting() {
        return httpDownloadSetting;
    }

    public HttpGetSetting getHttpGetSetting() {
        return httpGetSetting;
    }

    public WiFiTestPingSetting getPingSetting() {
        return pingSetting;
    }

    public WiFiTestUserSetting getUserSetting() {
        return userSetting;
    }

    public void setBandwidthSetting(WiFiTestBandwidthSetting bandwidthSetting) {
        this.bandwidthSetting = bandwidthSetting;
    }

    public void setCitySetting(WiFiTestCitySetting citySetting) {
        this.citySetting = citySetting;
    }

    public void setFtpDownloadSetting(FtpDownloadSetting ftpDownloadSetting) {
        this.ftpDownloadSetting = ftpDownloadSetting;
    }

    public void setHttpDownloadSetting(HttpDownloadSetting httpDownloadSetting) {
        this.httpDownloadSetting = httpDownloadSetting;
    }

    public void setHttpGetSetting(HttpGetSetting httpGetSetting) {
        this.httpGetSetting = httpGetSetting;
    }

    public void setPingSetting(WiFiTestPingSetting pingSetting) {
        this.pingSetting = pingSetting;
    }

    public void setUserSetting(WiFiTestUserSetting userSetting) {
        this.userSetting = userSetting;
    }

    /**
     * Builds a fresh JSON object on each call. A null sub-setting is left out rather than written
     * under its key, so an instance with nothing set yields an empty object. With only pingSetting
     * set, the result is {"pingSetting": {...}}, holding whatever that setting's own toJSONObject
     * returns.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();

        if (null != pingSetting) {
            object.put("pingSetting", pingSetting.toJSONObject());
        }

        if (null != httpGetSetting) {
            object.put("httpGetSetting", httpGetSetting.toJSONObject());
        }

        if (null != httpDownloadSetting) {
            object.put("httpDownloadSetting", httpDownloadSetting.toJSONObject());
        }

        if (null != ftpDownloadSetting) {
            object.put("ftpDownloadSetting", ftpDownloadSetting.toJSONObject());
        }

        if (null != bandwidthSetting) {
            object.put("bandwidthSetting", bandwidthSetting.toJSONObject());
        }

        if (null != userSetting) {
            object.put("userSetting", userSetting.toJSONObject());
        }

        if (null != citySetting) {
            object.put("citySetting", citySetting.toJSONObject());
        }
        return object;
    }

    /**
     * Reports no special parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so a null field is written as a null marker and
     * comes back as null in createFromParcel. The order here defines the layout that CREATOR
     * reads, so a new field must be appended in both places. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pingSetting);
        dest.writeValue(httpGetSetting);
        dest.writeValue(httpDownloadSetting);
        dest.writeValue(ftpDownloadSetting);
        dest.writeValue(bandwidthSetting);
        dest.writeValue(userSetting);
        dest.writeValue(citySetting);
    }
}
