/*
 * Carries one device's running state as plain mutable fields: status, addresses, name and serial
 * number, CPU and RAM figures, traffic and speed counters, reboot details, WAN entries and model
 * information. It implements Parcelable so it can travel in Bundles and Intents. writeToParcel
 * writes the fields one by one, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order. toString prints a subset of the fields for logging.
 */
package com.huawei.netopen.homenetwork.ontmanage.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.mobile.sdk.service.controller.pojo.WanInfo;

import java.util.List;

/**
 * ONT设备运行信息，支持Parcel序列化
 */
public class Ont implements Parcelable {
    /**
     * Fields hold only Java defaults until a setter or the Parcel constructor fills them: strings
     * start null and numbers 0.
     */
    private String status;

    private long statTimeStamp;

    private String ip;

    private int onlineTime;

    private String mac;

    private String name;

    private String serialNumber;

    private int ram;

    private int cpu;

    private int downTotalFlow;

    private int upTotalFlow;

    private String lastRebootSource;

    private int downSpeed;

    private int usStats;

    private int upSpeed;

    private int dsStats;

    /**
     * Held by reference: setWanInfos stores the caller's list and getWanInfos returns that same
     * list, so a change made through either is seen by both.
     */
    private List<WanInfo> wanInfos;

    public List<WanInfo> getWanInfos() {
        return wanInfos;
    }

    public void setWanInfos(List<WanInfo> wanInfos) {
        this.wanInfos = wanInfos;
    }

    /**
     * In the parcel these counters go in the order downSpeed, usStats, upSpeed, dsStats, and both
     * directions must keep that order.
     */
    public void setDsStats(int dsStats) {
        this.dsStats = dsStats;
    }

    public void setUsStats(int usStats) {
        this.usStats = usStats;
    }

    /**
     * These fields are declared below some accessors, but that has no effect on their place in the
     * parcel, which only the write and read methods fix.
     */
    private String lastRebootReason;

    private String wanIp;

    private String version;

    private String type;

    private String led;

    private String model;

    private String productClass;

    private String wifiBand;

    private String memoName;

    private String offlineReason;

    public String getMemoName() {
        return memoName;
    }

    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

    public String getOfflineReason() {
        return offlineReason;
    }

    public void setOfflineReason(String offlineReason) {
        this.offlineReason = offlineReason;
    }

    public String getWifiBand() {
        return wifiBand;
    }

    public void setWifiBand(String wifiBand) {
        this.wifiBand = wifiBand;
    }

    public void setLastRebootReason(String lastRebootReason) {
        this.lastRebootReason = lastRebootReason;
    }

    public void setWanIp(String wanIp) {
        this.wanIp = wanIp;
    }


    public void setDownSpeed(int downSpeed) {
        this.downSpeed = downSpeed;
    }

    public void setUpSpeed(int upSpeed) {
        this.upSpeed = upSpeed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatTimeStamp(long statTimeStamp) {
        this.statTimeStamp = statTimeStamp;
    }

    public void setUpTotalFlow(int upTotalFlow) {
        this.upTotalFlow = upTotalFlow;
    }

    public void setDownTotalFlow(int downTotalFlow) {
        this.downTotalFlow = downTotalFlow;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setRam(int ram) {
        this.ram = ram;
    }

    public void setCpu(int cpu) {
        this.cpu = cpu;
    }

    public int getDownSpeed() {
        return downSpeed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStatTimeStamp() {
        return statTimeStamp;
    }

    public int getRam() {
        return ram;
    }

    public String getStatus() {
        return status;
    }

    public int getUsStats() {
        return usStats;
    }

    public int getUpSpeed() {
        return upSpeed;
    }

    public int getDsStats() {
        return dsStats;
    }

    public int getUpTotalFlow() {
        return upTotalFlow;
    }

    public int getDownTotalFlow() {
        return downTotalFlow;
    }

    public String getIp() {
        return ip;
    }

    public void setOnlineTime(int onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getCpu() {
        return cpu;
    }

    public int getOnlineTime() {
        return onlineTime;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setLed(String led) {
        this.led = led;
    }

    public void setLastRebootSource(String lastRebootSource) {
        this.lastRebootSource = lastRebootSource;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getLastRebootReason() {
        return lastRebootReason;
    }

    public String getLed() {
        return led;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getLastRebootSource() {
        return lastRebootSource;
    }

    public String getWanIp() {
        return wanIp;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getProductClass() {
        return productClass;
    }

    /**
     * Prints a subset of the fields; after wan= the list's own text is followed directly by wanIp,
     * with no separator.
     */
    @Override
    public String toString() {
        return "Ont{" +
                "status='" + status + '\'' +
                ", statTimeStamp=" + statTimeStamp +
                ", upTotalFlow=" + upTotalFlow +
                ", downTotalFlow=" + downTotalFlow +
                ", ip='" + ip + '\'' +
                ", cpu=" + cpu +
                ", onlineTime=" + onlineTime +
                ", led='" + led + '\'' +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                ", downSpeed=" + downSpeed +
                ", usStats=" + usStats +
                ", upSpeed=" + upSpeed +
                ", dsStats=" + dsStats +
                ", ram=" + ram +
                ", wan=" + wanInfos + wanIp +
                ", lastRebootReason=" + lastRebootReason +
                ", lastRebootSource=" + lastRebootSource +
                ", wifiBand=" + wifiBand +
                '}';
    }

    /**
     * Used by code that fills the object through setters; each field starts at its Java default.
     */
    public Ont() {
    }

    /**
     * Must read exactly the sequence writeToParcel writes, because a Parcel stores values without
     * names. Adding, removing or reordering a field on one side only shifts every later read; for
     * example, one extra writeString before cpu would make cpu read from that string's bytes.
     */
    protected Ont(Parcel in) {
        status = in.readString();
        // statTimeStamp is the only long, so readLong here must pair with writeLong, or every
        // later field is read from the wrong position.
        statTimeStamp = in.readLong();
        upTotalFlow = in.readInt();
        downTotalFlow = in.readInt();
        ip = in.readString();
        cpu = in.readInt();
        onlineTime = in.readInt();
        led = in.readString();
        mac = in.readString();
        name = in.readString();
        serialNumber = in.readString();
        type = in.readString();
        version = in.readString();
        wanIp = in.readString();
        lastRebootReason = in.readString();
        lastRebootSource = in.readString();
        downSpeed = in.readInt();
        usStats = in.readInt();
        upSpeed = in.readInt();
        dsStats = in.readInt();
        ram = in.readInt();
        // These five strings end the sequence, matching the last five writes in writeToParcel.
        model = in.readString();
        productClass = in.readString();
        wifiBand = in.readString();
        memoName = in.readString();
        offlineReason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeLong(statTimeStamp);
        dest.writeInt(upTotalFlow);
        dest.writeInt(downTotalFlow);
        dest.writeString(ip);
        dest.writeInt(cpu);
        dest.writeInt(onlineTime);
        dest.writeString(led);
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(serialNumber);
        dest.writeString(type);
        dest.writeString(version);
        dest.writeString(wanIp);
        dest.writeString(lastRebootReason);
        dest.writeString(lastRebootSource);
        dest.writeInt(downSpeed);
        dest.writeInt(usStats);
        dest.writeInt(upSpeed);
        dest.writeInt(dsStats);
        dest.writeInt(ram);
        dest.writeString(model);
        dest.writeString(productClass);
        dest.writeString(wifiBand);
        dest.writeString(memoName);
        dest.writeString(offlineReason);
    }

    /**
     * Android rebuilds Parcelable objects through a public static field with exactly this name, so
     * it must keep that name and its modifiers.
     */
    public static final Creator<Ont> CREATOR = new Creator<Ont>() {
        @Override
        public Ont createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which holds the read order.
            return new Ont(in);
        }

        @Override
        public Ont[] newArray(int size) {
            // Returns an array of the requested size with null slots, used when arrays of Ont are
            // unparcelled.
            return new Ont[size];
        }
    };
}
