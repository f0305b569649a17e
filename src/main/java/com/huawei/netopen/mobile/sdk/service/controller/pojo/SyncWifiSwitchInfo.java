/*
 * Wraps one WifiSwitch value so it can travel as a Parcelable, and the whole payload is that
 * single type-tagged value.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SyncWifiSwitchInfo implements Parcelable {
    /**
     * wifi总开关信息
     */
    private WifiSwitch wifiSwitch;

    public WifiSwitch getWifiSwitch() {
        return wifiSwitch;
    }

    public void setWifiSwitch(WifiSwitch wifiSwitch) {
        this.wifiSwitch = wifiSwitch;
    }

    public static final Creator<SyncWifiSwitchInfo> CREATOR = new Creator<SyncWifiSwitchInfo>() {
        @Override
        public SyncWifiSwitchInfo createFromParcel(Parcel source) {
            SyncWifiSwitchInfo info = new SyncWifiSwitchInfo();
            // The WifiSwitch class loader lets readValue rebuild the object, and a null written
            // value comes back null.
            info.setWifiSwitch((WifiSwitch) source.readValue(WifiSwitch.class.getClassLoader()));
            return info;
        }

        @Override
        public SyncWifiSwitchInfo[] newArray(int size) {
            return new SyncWifiSwitchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only item written, because createFromParcel reads exactly one value.
        dest.writeValue(wifiSwitch);
    }
}
