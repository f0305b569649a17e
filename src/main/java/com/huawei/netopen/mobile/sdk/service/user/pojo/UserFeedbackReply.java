package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The type User feedback reply.
 *
 */
public class UserFeedbackReply implements Parcelable {
    /**
     * Content.
     */
    private String content;

    /**
     * Date time.
     */
    private Date dateTime;

    /**
     * Phone num.
     */
    private String phoneNum;

    /**
     * User name.
     */
    private String userName;

    /**
     * All fields stay null until they are set. getDateTime then returns null.
     */
    public UserFeedbackReply() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets content.
     *
     * @return the content
     */
    public String getContent() {
        return content;
    }

    /**
     * Gets date time.
     *
     * @return the date time
     */
    public Date getDateTime() {
        // Returns a copy of the date, so callers cannot change the stored value.
        return dateTime == null ? null : new Date(dateTime.getTime());
    }

    /**
     * Gets phone num.
     *
     * @return the phone num
     */
    public String getPhoneNum() {
        return phoneNum;
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets content.
     *
     * @param content the content
     */
    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * Sets date time.
     *
     * @param dateTime the date time
     */
    public void setDateTime(final Date dateTime) {
        // A null date is ignored, so the earlier value stays in place.
        if (dateTime != null) {
            this.dateTime = new Date(dateTime.getTime());
        }
    }

    /**
     * Sets phone num.
     *
     * @param phoneNum the phone num
     */
    public void setPhoneNum(final String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Sets user name.
     *
     * @param userName the user name
     */
    public void setUserName(final String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.content);
        dest.writeString(this.userName);
        dest.writeString(this.phoneNum);
        // writeValue writes the Date as a Serializable, so a null date also makes the round trip.
        dest.writeValue(this.dateTime);
    }

    /**
     * Order is content, userName, phoneNum, dateTime. It must match writeToParcel.
     */
    protected UserFeedbackReply(final Parcel in) {
        this.content = in.readString();
        this.userName = in.readString();
        this.phoneNum = in.readString();
        this.dateTime = (Date) in.readValue(Date.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserFeedbackReply> CREATOR =
            new Parcelable.Creator<UserFeedbackReply>() {
                @Override
                public UserFeedbackReply createFromParcel(final Parcel source) {

                    return new UserFeedbackReply(source);
                }

                @Override
                public UserFeedbackReply[] newArray(final int size) {

                    return new UserFeedbackReply[size];
                }
            };
}
