/*
 * Carries an error code and an error message for a pushed message and passes them through an
 * Android Parcel. writeToParcel writes the code and then the message, and CREATOR reads them back
 * through the setters in that same order, so a null string stays null.
 */
package com.huawei.netopen.mobile.sdk.service.message.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推送消息实体类
 *
 */
public class NotificationMessage implements Parcelable {

    /**
     * 错误代码
     */
    private String errorCode;

    /**
     * 错误消息
     */
    private String errorMessage;

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorCode);
        dest.writeString(this.errorMessage);
    }

    public static final Creator<NotificationMessage> CREATOR = new Creator<NotificationMessage>() {

        // Builds the object with the no-argument constructor and fills it from the Parcel;
        // swapping the two reads would swap the code and the message.
        public NotificationMessage createFromParcel(Parcel source) {
            NotificationMessage notificationMessage = new NotificationMessage();
            notificationMessage.setErrorCode(source.readString());
            notificationMessage.setErrorMessage(source.readString());

            return notificationMessage;
        }

        public NotificationMessage[] newArray(int size) {
            return new NotificationMessage[size];
        }

    };

}
