/*
 * Pairs a verification code image with the session id it belongs to and carries both across
 * Android Parcels. Both fields are final and are set only by the constructor.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class VerifyCode implements Parcelable {

    public static final Creator<VerifyCode> CREATOR = new Creator<VerifyCode>() {
        @Override
        public VerifyCode createFromParcel(Parcel source) {
            // The bitmap is read first because writeToParcel writes it before the session id, and
            // the two orders must match.
            Bitmap bitmap = Bitmap.CREATOR.createFromParcel(source);
            String sessionId = source.readString();
            return new VerifyCode(bitmap, sessionId);
        }

        @Override
        public VerifyCode[] newArray(int size) {
            return new VerifyCode[size];
        }
    };

    private final Bitmap verifyCodeImage;

    private final String sessionId;

    public VerifyCode(Bitmap verifyCodeImage, String sessionId) {
        this.verifyCodeImage = verifyCodeImage;
        this.sessionId = sessionId;
    }

    /**
     * @return the verifyCodeImage
     */
    public Bitmap getImage() {
        return verifyCodeImage;
    }

    /**
     * @return the sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Hands off to the Bitmap's own parceling with the same flags, so the image must be
        // non-null here.
        verifyCodeImage.writeToParcel(dest, flags);
        dest.writeString(sessionId);
    }
}
