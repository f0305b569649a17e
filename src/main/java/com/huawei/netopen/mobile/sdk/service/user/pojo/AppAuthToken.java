/*
 * Holds an app authentication token string and makes it Parcelable, with the token as the single
 * parcel entry.
 */
package com.huawei.netopen.mobile.sdk.service.user.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppAuthToken implements Parcelable {
    private String token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null token is written as a null string and comes back as null through readString.
        dest.writeString(token);
    }

    public static final Parcelable.Creator<AppAuthToken> CREATOR = new Parcelable.Creator<AppAuthToken>() {

        @Override
        public AppAuthToken createFromParcel(Parcel source) {
            // The creator builds the object with the no-argument constructor and the setter, since
            // the class has no Parcel constructor.
            AppAuthToken appAuthToken = new AppAuthToken();
            appAuthToken.setToken(source.readString());
            return appAuthToken;
        }

        @Override
        public AppAuthToken[] newArray(int size) {
            return new AppAuthToken[size];
        }

    };
}
