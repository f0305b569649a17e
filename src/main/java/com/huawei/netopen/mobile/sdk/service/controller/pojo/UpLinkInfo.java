/*
 * Groups a device's uplink state: optical module details, a list of WAN entries and a numeric LED
 * status. writeToParcel writes the module with writeValue, the list with writeList and the LED
 * status as a long. CREATOR reads them back in that same order, and it must keep matching when a
 * field is added.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 上行信道信息
 *
 */
public class UpLinkInfo implements Parcelable {

    public static final Creator<UpLinkInfo> CREATOR = new Creator<UpLinkInfo>() {
        @Override
        public UpLinkInfo createFromParcel(Parcel source) {
            UpLinkInfo upLinkInfo = new UpLinkInfo();
            // readValue returns null if a null module was written, so this can replace the default
            // module the constructor created.
            upLinkInfo.setOpticalModule((PonInformation) source.readValue(PonInformation.class.getClassLoader()));
            // readArrayList restores each element with WanInfo's class loader and returns null if
            // a null list was written.
            upLinkInfo.setwANStatusList(source.readArrayList(WanInfo.class.getClassLoader()));
            upLinkInfo.setLedStatus(source.readLong());
            return upLinkInfo;
        }

        @Override
        public UpLinkInfo[] newArray(int size) {
            return new UpLinkInfo[size];
        }
    };
    
    /**
     * Plain number; the nested LedStatus enum gives 0 for off and 1 for on.
     */
    private long ledStatus;

    private PonInformation opticalModule;

    private List<WanInfo> wANStatusList;

    /**
     * 无参构造函数
     */
    public UpLinkInfo() {
        // Starts with an empty module and an empty list so a new object's getters return non-null
        // values until a setter replaces them.
        opticalModule = new PonInformation();
        wANStatusList = new ArrayList<>();
    }

    public long getLedStatus() {
        return ledStatus;
    }

    /**
     * 获取光模块信息
     *
     * @return 光模块信息
     */
    public PonInformation getOpticalModule() {
        return opticalModule;
    }

    public List<WanInfo> getwANStatusList() {
        return wANStatusList;
    }

    public void setLedStatus(long ledStatus) {
        this.ledStatus = ledStatus;
    }

    /**
     * 设置光模块信息
     *
     * @param opticalModule 光模块信息
     */
    public void setOpticalModule(PonInformation opticalModule) {
        this.opticalModule = opticalModule;
    }

    /**
     * 设置Wan信息列表
     *
     * @param wANStatusList Wan信息
     */
    public void setwANStatusList(List<WanInfo> wANStatusList) {
        this.wANStatusList = wANStatusList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order and encoding as CREATOR reads
        dest.writeValue(opticalModule);
        dest.writeList(wANStatusList);
        dest.writeLong(ledStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * led状态
     * 
     *
     */
    public enum LedStatus {
        /**
         * Off maps to 0 and on maps to 1, read back through getValue.
         */
        LED_STATUS_OFF(0), LED_STATUS_ON(1);
        private long value;

        LedStatus(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }
}
