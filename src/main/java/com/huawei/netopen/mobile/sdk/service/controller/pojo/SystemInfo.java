/*
 * Holds one device's system status (software and hardware versions, addresses, CPU and memory
 * load, uplink mode and capability flags). fastjson fills it from JSON, with a few keys renamed,
 * and it is passed between Android components as a Parcelable. The parent's parcel fields come
 * first, then this class's fields in a fixed order, and writeToParcel and the Parcel constructor
 * must keep that order identical. The uplink mode is held as an UpLinkMode enum but appears in
 * JSON as its code string. supportedRadioOptimize is a bit field that three isSupport methods
 * decode.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.netopen.common.util.CommonUtil;

import lombok.Getter;
import lombok.Setter;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * System information
 *
 */
public class SystemInfo extends SystemAdditionalInfo implements Parcelable {
    /**
     * Android calls this to rebuild instances, and it delegates to the protected Parcel
     * constructor, so that constructor fixes the read order.
     */
    public static final Creator<SystemInfo> CREATOR = new Creator<SystemInfo>() {
        @Override
        public SystemInfo createFromParcel(Parcel in) {
            return new SystemInfo(in);
        }

        @Override
        public SystemInfo[] newArray(int size) {
            return new SystemInfo[size];
        }
    };

    /**
     * Shift count that isSupportAutoOptimize uses to drop bits 0 and 1 of supportedRadioOptimize
     * before testing the rest.
     */
    private static final int BIT_MOVE_RIGHT_LENGTH = 2;

    private String swVersion;

    private String hdVersion;

    private String productClass;

    private String mac;

    /**
     * Read and written under the JSON key "GPONSN" instead of the field name.
     */
    @JSONField(name = "GPONSN")
    private String gponSn;

    /**
     * Null until a setter runs, and setUpLinkMode can put null back; getUpLink reports null as the
     * UNKNOWN code.
     */
    private UpLinkMode upLink;

    private String wanIPAddr;

    private long sysDuration;

    private int cpuPercent;

    private int memPercent;

    private String lanIPAddr;

    private String devName;

    private String wiFiBands;

    private String okcCapability;

    private String standardCapability;

    private String platConnStatus;

    private String connFailReason;

    private String initConfigStatus;

    /**
     * Mapped to the JSON key "addParameter", with accessors generated by Lombok.
     */
    @Getter
    @Setter
    @JSONField(name = "addParameter")
    private ESightOntParameter eSightOntParameter;

    /**
     * Capability bit field: bit 0 is radio frequency optimisation, bit 1 is scenario optimisation,
     * and the bits from 2 upward feed isSupportAutoOptimize.
     */
    private int supportedRadioOptimize;

    private String devAliasName;

    /**
     * Mapped to the JSON key "MachineItem"; it is the last value written to and read from the
     * parcel.
     */
    @Getter
    @Setter
    @JSONField(name = "MachineItem")
    private String ontMachineItem;

    public SystemInfo() {
    }

    public String getConnFailReason() {
        return connFailReason;
    }

    /**
     * 获取cpu使用率。
     *
     * @return int cpu使用率
     */
    public int getCpuPercent() {
        return cpuPercent;
    }

    public String getDevAliasName() {
        return devAliasName;
    }

    /**
     * 获取设备名称。
     *
     * @return String 设备名称
     */
    public String getDevName() {
        return devName;
    }

    public String getGponSn() {
        return gponSn;
    }

    public String getHdVersion() {
        return hdVersion;
    }

    public String getInitConfigStatus() {
        return initConfigStatus;
    }

    public String getLanIPAddr() {
        // The stored text is passed through CommonUtil.checkAndParseFullIpv6WithoutZero on every
        // read, while the setter stores it unchanged.
        return CommonUtil.checkAndParseFullIpv6WithoutZero(lanIPAddr);
    }

    /**
     * 获取设备mac地址。
     *
     * @return String mac地址
     */
    @JSONField(name = "mac")
    public String getMAC() {
        // fastjson writes this under "mac", but setMAC takes the key "MAC", so the key read from
        // JSON differs in case from the key written.
        return mac;
    }

    /**
     * 获取内存使用率。
     *
     * @return int 内存使用率
     */
    public int getMemPercent() {
        return memPercent;
    }

    /**
     * 获取终端是否支持OKC能力。
     *
     * @return OKC能力
     */
    public String getOkcCapability() {
        return okcCapability;
    }

    public String getPlatConnStatus() {
        return platConnStatus;
    }

    public String getProductClass() {
        return productClass;
    }

    public String getStandardCapability() {
        return standardCapability;
    }

    public int getSupportedRadioOptimize() {
        return supportedRadioOptimize;
    }

    /**
     * 获取软件版本号。
     *
     * @return 软件版本号
     */
    public String getSwVersion() {
        return swVersion;
    }

    /**
     * 获取设备在线时长。
     *
     * @return 设备在线时长
     */
    public long getSysDuration() {
        return sysDuration;
    }

    /**
     * 上行模式。 {@link UpLinkMode}
     *
     * @return 上行模式的值
     */
    @JSONField(name = "UPLink")
    public String getUpLink() {
        // Starts from the UNKNOWN code "99" so that a null upLink still yields a code; a GPON mode
        // yields "5".
        String upLinkMode = UpLinkMode.UNKNOWN.getValue();
        if (upLink != null) {
            upLinkMode = upLink.getValue();
        }
        return upLinkMode;
    }

    /**
     * Unlike getUpLink, returns the enum as stored, which may be null.
     */
    public UpLinkMode getUpLinkMode() {
        return upLink;
    }

    public String getWanIPAddr() {
        // Same conversion as getLanIPAddr; the raw WAN address is what gets parcelled and printed.
        return CommonUtil.checkAndParseFullIpv6WithoutZero(wanIPAddr);
    }

    public String getWiFiBands() {
        return wiFiBands;
    }

    // bit 2 and above of supportedRadioOptimize
    public boolean isSupportAutoOptimize() {
        // Shifts out bits 0 and 1 and compares the remainder with exactly 1. So 4 (0b100) and 5
        // (0b101) give true, but 12 (0b1100) shifts to 3 and gives false.
        return supportedRadioOptimize >> BIT_MOVE_RIGHT_LENGTH == 1;
    }

    // bit 0 of supportedRadioOptimize
    public boolean isSupportRadioFrequencyOptimize() {
        // Masks bit 0 alone: 5 gives true and 6 gives false.
        return (supportedRadioOptimize & 0x01) == 1;
    }

    // bit 1 of supportedRadioOptimize
    public boolean isSupportScenarioOptimize() {
        // The shift binds tighter than the mask, so this tests bit 1: 6 becomes 3 and 3 & 1 = 1,
        // true, while 5 becomes 2 and 2 & 1 = 0, false.
        return (supportedRadioOptimize >> 1 & 0x01) == 1;
    }

    public void setConnFailReason(String connFailReason) {
        this.connFailReason = connFailReason;
    }

    public void setCpuPercent(int cpuPercent) {
        this.cpuPercent = cpuPercent;
    }

    public void setDevAliasName(String devAliasName) {
        this.devAliasName = devAliasName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setGponSn(String gponSn) {
        this.gponSn = gponSn;
    }

    public void setHdVersion(String hdVersion) {
        this.hdVersion = hdVersion;
    }

    public void setInitConfigStatus(String initConfigStatus) {
        this.initConfigStatus = initConfigStatus;
    }

    public void setLanIPAddr(String lanIPAddr) {
        this.lanIPAddr = lanIPAddr;
    }

    @JSONField(name = "MAC")
    public void setMAC(String MAC) {
        // Used by fastjson for the incoming key "MAC".
        this.mac = MAC;
    }

    public void setMemPercent(int memPercent) {
        this.memPercent = memPercent;
    }

    public void setOkcCapability(String okcCapability) {
        this.okcCapability = okcCapability;
    }

    public void setPlatConnStatus(String platConnStatus) {
        this.platConnStatus = platConnStatus;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public void setStandardCapability(String standardCapability) {
        this.standardCapability = standardCapability;
    }

    public void setSupportedRadioOptimize(int supportedRadioOptimize) {
        this.supportedRadioOptimize = supportedRadioOptimize;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public void setSysDuration(long sysDuration) {
        this.sysDuration = sysDuration;
    }

    @JSONField(name = "UPLink")
    public void setUpLink(String upLink) {
        // Converts the code string through createUpLinkMode. Null, empty or unmatched codes become
        // UNKNOWN, so this path never stores null; for example, "5" gives GPON.
        this.upLink = UpLinkMode.createUpLinkMode(upLink);
    }

    public void setUpLinkMode(UpLinkMode upLink) {
        // Stores the enum directly, null included, without going through the code lookup.
        this.upLink = upLink;
    }

    public void setWanIPAddr(String wanIPAddr) {
        this.wanIPAddr = wanIPAddr;
    }

    public void setWiFiBands(String wiFiBands) {
        this.wiFiBands = wiFiBands;
    }

    @Override
    public String toString() {
        // Prints the stored LAN and WAN addresses, not the converted forms the getters return, and
        // takes the parent's values through its getters.
        return "SystemInfo{" + "swVersion='" + swVersion + '\'' + ", hdVersion='" + hdVersion + '\'' + ", productClass='" + productClass + '\'' + ", mac='" + mac + '\'' + ", gponSn='" + gponSn
                + '\'' + ", upLink=" + upLink + ", wanIPAddr='" + wanIPAddr + '\'' + ", sysDuration=" + sysDuration + ", cpuPercent=" + cpuPercent + ", memPercent=" + memPercent + ", lanIPAddr='"
                + lanIPAddr + '\'' + ", devName='" + devName + '\'' + ", wiFiBands='" + wiFiBands + '\'' + ", okcCapability='" + okcCapability + '\'' + ", standardCapability='" + standardCapability
                + '\'' + ", platConnStatus='" + platConnStatus + '\'' + ", connFailReason='" + connFailReason + '\'' + ", initConfigStatus='" + initConfigStatus + '\'' + ", lastOfflineReason='"
                + getLastOfflineReason() + '\'' + ", lastResetReason='" + getLastResetReason() + '\'' + ", lastResetTerminal='" + getLastResetTerminal() + '\'' + ", timeZoneOffset='" + getTimeZoneOffset()
                + '\'' + ", supportedUniPorts='" + getSupportedUniPorts() + '\'' + ", ontMachineItem='" + getOntMachineItem() + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its fields first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(swVersion);
        dest.writeString(hdVersion);
        dest.writeString(productClass);
        dest.writeString(mac);
        dest.writeString(gponSn);
        // writeValue tags the enum with its type and accepts null, which the constructor reads
        // back with readValue and UpLinkMode's class loader.
        dest.writeValue(upLink);
        dest.writeString(wanIPAddr);
        dest.writeLong(sysDuration);
        dest.writeInt(cpuPercent);
        dest.writeInt(memPercent);
        dest.writeString(lanIPAddr);
        dest.writeString(devName);
        dest.writeString(wiFiBands);
        dest.writeString(okcCapability);
        dest.writeString(standardCapability);
        dest.writeString(platConnStatus);
        dest.writeString(connFailReason);
        dest.writeString(initConfigStatus);
        dest.writeInt(supportedRadioOptimize);
        dest.writeString(devAliasName);
        dest.writeString(ontMachineItem);
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it; any field added must take the
     * same position in both methods.
     */
    protected SystemInfo(Parcel in) {
        super(in);
        swVersion = in.readString();
        hdVersion = in.readString();
        productClass = in.readString();
        mac = in.readString();
        gponSn = in.readString();
        upLink = (UpLinkMode) in.readValue(UpLinkMode.class.getClassLoader());
        wanIPAddr = in.readString();
        sysDuration = in.readLong();
        cpuPercent = in.readInt();
        memPercent = in.readInt();
        lanIPAddr = in.readString();
        devName = in.readString();
        wiFiBands = in.readString();
        okcCapability = in.readString();
        standardCapability = in.readString();
        platConnStatus = in.readString();
        connFailReason = in.readString();
        initConfigStatus = in.readString();
        supportedRadioOptimize = in.readInt();
        devAliasName = in.readString();
        ontMachineItem = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }
}
