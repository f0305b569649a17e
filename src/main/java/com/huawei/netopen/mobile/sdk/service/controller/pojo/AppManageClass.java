/*
 * Describes an app-management group with an enable value, a name and a list of App entries, each
 * with its own enable value and name. Both types are Parcelable, and Lombok @Data supplies their
 * accessors, equals, hashCode and toString. The outer class writes its list with writeList, so
 * each App is stored with its class name and rebuilt through its own CREATOR.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class AppManageClass implements Parcelable {
    private String enable;

    private String name;

    private List<App> app;

    @Data
    @ToString
    @EqualsAndHashCode
    public static class App implements Parcelable {
        private String enable;
        private String name;

        public App() {
        }

        protected App(Parcel in) {
            this.enable = in.readString();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.enable);
            dest.writeString(this.name);
        }

        public static final Creator<App> CREATOR = new Creator<App>() {
            @Override
            public App createFromParcel(Parcel in) {
                return new App(in);
            }

            @Override
            public App[] newArray(int size) {
                return new App[size];
            }
        };
    }

    public AppManageClass() {
    }

    protected AppManageClass(Parcel in) {
        this.enable = in.readString();
        this.name = in.readString();
        // The App class loader lets the parcel find App.CREATOR for each element, and the read
        // order of enable, name, then list must match writeToParcel.
        this.app = in.readArrayList(App.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.enable);
        dest.writeString(this.name);
        // When the list is null, writeList writes a null marker and readArrayList then returns
        // null.
        dest.writeList(this.app);
    }

    public static final Creator<AppManageClass> CREATOR = new Creator<AppManageClass>() {
        @Override
        public AppManageClass createFromParcel(Parcel in) {
            return new AppManageClass(in);
        }

        @Override
        public AppManageClass[] newArray(int size) {
            return new AppManageClass[size];
        }
    };
}
