/*
 * Carries the address and login of an FTP download test and moves them either across processes as
 * a Parcel or out as a JSON object. Lombok supplies the accessors, and CREATOR rebuilds an
 * instance by reading three strings in the exact order writeToParcel writes them.
 */
package com.huawei.netopen.mobile.sdk.service.diagnosis.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.IJSONObject;

import lombok.Getter;
import lombok.Setter;

/**
 * FTP Download Setting
 */
@Getter
@Setter
public class FtpDownloadSetting implements Parcelable, IJSONObject {

    public static final Creator<FtpDownloadSetting> CREATOR = new Creator<FtpDownloadSetting>() {
        @Override
        public FtpDownloadSetting createFromParcel(Parcel parcel) {
            FtpDownloadSetting ftpDownloadSetting = new FtpDownloadSetting();
            // Reads follow the url, userName, password order of writeToParcel; changing either
            // side alone would put each string into the wrong field.
            ftpDownloadSetting.setUrl(parcel.readString());
            ftpDownloadSetting.setUserName(parcel.readString());
            ftpDownloadSetting.setPassword(parcel.readString());
            return ftpDownloadSetting;
        }

        @Override
        public FtpDownloadSetting[] newArray(int size) {
            return new FtpDownloadSetting[size];
        }
    };

    private String url;
    private String userName;
    private String password;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        jsonObject.put("userName", userName);
        jsonObject.put("password", password);
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
        parcel.writeString(userName);
        parcel.writeString(password);
    }
}
