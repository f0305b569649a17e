/*
 * Describes a card widget tied to an app through relativeAppName and carries it across an Android
 * Parcel. writeToParcel writes the fields, and CREATOR rebuilds the widget with the no-argument
 * constructor and setters.
 */
package com.huawei.netopen.mobile.sdk.plugin.model.app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class CardWidgest implements Parcelable {
    @Getter
    @Setter
    private String name;

    @Getter @Setter private String relativeAppName;

    @Getter
    @Setter
    private String title;

    @Getter
    @Setter
    private String widgestPath;

    @Getter
    @Setter
    private List<String> featureExps;

    /**
     * Starts as true. A widget rebuilt by CREATOR takes the flag that was parceled instead.
     */
    @Getter
    @Setter
    private boolean enabled = true;

    public static final Creator<CardWidgest> CREATOR = new Creator<CardWidgest>() {
        @Override
        public CardWidgest createFromParcel(Parcel in) {
            CardWidgest result = new CardWidgest();
            // The flag travels first, as one byte: 1 for true and 0 for false. Any non-zero byte
            // reads back as true. The remaining reads follow writeToParcel's order exactly.
            result.setEnabled(in.readByte() != 0);
            result.setName(in.readString());
            result.setRelativeAppName(in.readString());
            result.setTitle(in.readString());
            result.setWidgestPath(in.readString());
            result.setFeatureExps(in.createStringArrayList());
            return result;
        }

        @Override
        public CardWidgest[] newArray(int size) {
            return new CardWidgest[size];
        }
    };

    @Override
    public String toString(){
        // Returns only the title, which may be null.
        return getTitle();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        dest.writeString(this.name);
        dest.writeString(this.relativeAppName);
        dest.writeString(this.title);
        dest.writeString(this.widgestPath);
        dest.writeStringList(this.featureExps);
    }
}
