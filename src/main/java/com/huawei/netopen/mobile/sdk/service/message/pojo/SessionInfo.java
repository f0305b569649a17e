/*
 * Carries a message session's id plus the destination account's name and id, and lets Android pass
 * it between components by writing those three strings to a Parcel and reading them back in the
 * same fixed order.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionInfo implements Parcelable {
    private String sessionId;
    private String destAccount;
    private String destAccountId;

    public String getDestAccount() {
        return destAccount;
    }

    public String getDestAccountId() {
        return destAccountId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setDestAccount(String destAccount) {
        this.destAccount = destAccount;
    }

    public void setDestAccountId(String destAccountId) {
        this.destAccountId = destAccountId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "SessionInfo{" +
                "sessionId='" + sessionId + '\'' +
                ", destAccount='" + destAccount + '\'' +
                ", destAccountId='" + destAccountId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order sessionId, destAccount, destAccountId must match the reads in
        // createFromParcel; changing one side alone would load each value into the wrong field.
        dest.writeString(sessionId);
        dest.writeString(destAccount);
        dest.writeString(destAccountId);
    }

    public static final Creator<SessionInfo> CREATOR = new Creator<SessionInfo>(){

        @Override
        public SessionInfo createFromParcel(Parcel source) {
            // Reads back in exactly the order writeToParcel wrote, and a field written as null
            // comes back as null.
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.setSessionId(source.readString());
            sessionInfo.setDestAccount(source.readString());
            sessionInfo.setDestAccountId(source.readString());
            return sessionInfo;
        }

        @Override
        public SessionInfo[] newArray(int size) {
            return new SessionInfo[size];
        }
    };

}
