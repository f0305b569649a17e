package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>用于存储 匿名绑定信息 值对象</p>
 */

public class VerifyCodeInfo extends UserAnonymousBindInfo implements Parcelable {

    /**
     * Reads a session id, phone and email, in the same order that writeToParcel writes them.
     */
    public static final Creator<VerifyCodeInfo> CREATOR = new Creator<VerifyCodeInfo>() {
        @Override
        public VerifyCodeInfo createFromParcel(Parcel source) {
            VerifyCodeInfo verifyCodeInfo = new VerifyCodeInfo();
            verifyCodeInfo.setSessionId(source.readString());
            verifyCodeInfo.setPhone(source.readString());
            verifyCodeInfo.setEmail(source.readString());

            return verifyCodeInfo;
        }

        @Override
        public VerifyCodeInfo[] newArray(int size) {
            return new VerifyCodeInfo[size];
        }
    };

    /**
     * 某次会话ID
     */
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The session id is written, followed by the phone and email inherited from UserAnonymousBindInfo.
        dest.writeString(sessionId);
        dest.writeString(getPhone());
        dest.writeString(getEmail());
    }
}
