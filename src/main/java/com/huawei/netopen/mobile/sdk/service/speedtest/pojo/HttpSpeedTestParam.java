/*
 * Holds the settings for an HTTP speed test, namely three URL strings and a TestMode, as a mutable
 * bean that Android can pass across components through a Parcel. writeToParcel and CREATOR depend
 * on one fixed order: test URL, report URL, download URL, then mode. A field added to one side
 * must be added at the same position on the other.
 */
package com.huawei.netopen.mobile.sdk.service.speedtest.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpSpeedTestParam implements Parcelable {

    /**
     * 测试URL
     */
    private String testURL;

    /**
     * 测试结果上传地址
     */
    private String reportURL;

    /**
     * 下载地址
     */
    private String downloadURL;

    /**
     * 测速模式
     */
    private TestMode mode;

    public String getDownloadURL() {
        return downloadURL;
    }

    public TestMode getMode() {
        return mode;
    }

    public String getReportURL() {
        return reportURL;
    }

    public String getTestURL() {
        return testURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setMode(TestMode mode) {
        this.mode = mode;
    }

    public void setReportURL(String reportURL) {
        this.reportURL = reportURL;
    }

    public void setTestURL(String testURL) {
        this.testURL = testURL;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(testURL);
        dest.writeString(reportURL);
        dest.writeString(downloadURL);
        dest.writeValue(mode);
    }

    /**
     * Android finds this static field by name to rebuild instances. It fills an empty object
     * through the setters, in write order.
     */
    public static final Creator<HttpSpeedTestParam> CREATOR = new Creator<HttpSpeedTestParam>() {
        @Override
        public HttpSpeedTestParam createFromParcel(Parcel source) {

            HttpSpeedTestParam httpSpeedTestParam = new HttpSpeedTestParam();
            httpSpeedTestParam.setTestURL(source.readString());
            httpSpeedTestParam.setReportURL(source.readString());
            httpSpeedTestParam.setDownloadURL(source.readString());
            // TestMode's class loader lets readValue resolve the enum type. The cast expects a
            // TestMode or null at this position.
            httpSpeedTestParam.setMode((TestMode) source.readValue(TestMode.class.getClassLoader()));
            return httpSpeedTestParam;
        }

        @Override
        public HttpSpeedTestParam[] newArray(int size) {
            return new HttpSpeedTestParam[size];
        }
    };
}
