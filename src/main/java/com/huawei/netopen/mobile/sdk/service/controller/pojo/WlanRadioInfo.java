/*
 * Describes one WLAN radio: identity, channel and power settings, traffic counters, band, ACS
 * mode, channel width and the SSIDs it carries. fastjson maps it to and from capitalised JSON keys
 * through @JSONField on the accessors. Band, ACS mode and channel width each have two pairs of
 * accessors sharing one field: a string or int pair that JSON uses and an enum pair that JSON
 * skips. writeToParcel and the Parcel constructor encode the enums and the SSID list by hand in
 * one fixed order that both must keep.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <p> WLAN端口设置实体类 </p>
 */
public class WlanRadioInfo implements Parcelable {

    /**
     * * MAC地址
     **/
    private String mac;

    /**
     * * 设备名称
     **/
    private String devName;

    /**
     * * 是否启用
     **/
    private boolean enable;

    /**
     * * 标准
     **/
    private String standard;

    /**
     * * 当前使用信道
     **/
    private int channel;

    /**
     * * 是否自动设置信道
     **/
    private boolean autoChannelEnable;

    /**
     * * 当前使用信道编号
     **/
    private String channelsInUse;

    /**
     * * 当前使用信道
     **/
    private List<String> channelsInUseList;

    /**
     * * 当前设置发射功率
     **/
    private String transmitPower;

    /**
     * * 频宽
     **/
    private String frequencyWidth;

    /**
     * * 底噪
     **/
    private String noise;

    /**
     * * 干扰点
     **/
    private String interferencePercent;

    /**
     * * 空闲时间百分比
     **/
    private String idlePercent;

    /**
     * * 接收包总数
     **/
    private String recvPackets;

    /**
     * * 发送包总数
     **/
    private String sendPackets;

    /**
     * * 偏移失败数量
     **/
    private String beaconFails;

    /**
     * * 当前网络模式：
     * G2P4("2.4G");
     * G5("5G");
     * ALL("all");
     **/
    private WlanRadioType wlanRadioType;

    /**
     * * 应答模式
     **/
    private AcsMode acsModeType;

    /**
     * * 设备类型
     */
    private String mDeviceType;

    /**
     * * 信道带宽
     **/
    private CurrentChannelWidth channelWidth;

    /**
     * * 单个SSID信息
     **/
    private List<SsidInfo> ssidList = new ArrayList<SsidInfo>();

    /**
     * Android calls this to rebuild instances; it delegates to the protected Parcel constructor.
     */
    public static final Creator<WlanRadioInfo> CREATOR = new Creator<WlanRadioInfo>() {
        @Override
        public WlanRadioInfo createFromParcel(Parcel in) {
            return new WlanRadioInfo(in);
        }

        @Override
        public WlanRadioInfo[] newArray(int size) {
            return new WlanRadioInfo[size];
        }
    };

    /**
     * Starts channelsInUseList empty so callers can add to it without a null check; ssidList is
     * initialised at its declaration.
     */
    public WlanRadioInfo() {
        channelsInUseList = new ArrayList<>();
    }


    /*************************************************************************
     * <p> 获取MAC地址 </p>
     *
     * @return MAC地址
     *********************************************************************************/
    @JSONField(name = "MAC")
    public String getMac() {
        // Getter and setter share the name MAC, so the same key is used for writing and reading
        // JSON.
        return mac;
    }

    /*************************************************************************
     * <p> 获取设备名称 </p>
     *
     * @return 设备名称
     *********************************************************************************/
    @JSONField(name = "DevName")
    public String getDevName() {
        return devName;
    }

    /*************************************************************************
     * <p> 是否启用 </p>
     *
     * @return 是否启用
     *********************************************************************************/
    @JSONField(name = "Enable")
    public boolean isEnable() {
        // The is-prefixed getter and setEnable both carry the key Enable, keeping reads and writes
        // on one key.
        return enable;
    }

    /*************************************************************************
     * <p> 获取标准 </p>
     *
     * @return 标准
     *********************************************************************************/
    @JSONField(name = "Standard")
    public String getStandard() {
        return standard;
    }

    /*************************************************************************
     * <p> 获取当前使用信道 </p>
     *
     * @return 当前使用信道
     *********************************************************************************/
    @JSONField(name = "Channel")
    public int getChannel() {
        // Channel is a primitive int, so an unset channel reads as 0.
        return channel;
    }

    /*************************************************************************
     * <p> 是否自动设置信道 </p>
     *
     * @return 是否自动设置信道
     *********************************************************************************/
    @JSONField(name = "AutoChannelEnable")
    public boolean isAutoChannelEnable() {
        return autoChannelEnable;
    }

    /*************************************************************************
     * <p> 获取当前使用信道编号 </p>
     *
     * @return 当前使用信道编号
     *********************************************************************************/
    public String getChannelsInUse() {
        // Has no @JSONField, so fastjson uses the default property name channelsInUse; the JSON
        // key ChannelsInUse belongs to the list accessors instead.
        return channelsInUse;
    }

    /*************************************************************************
     * <p> 获取当前使用信道 </p>
     *
     * @return 当前使用信道
     *********************************************************************************/
    @JSONField(name = "ChannelsInUse")
    public List<String> getChannelsInUseList() {
        // Returns the stored list itself, so changes the caller makes are seen by this object and
        // by writeToParcel.
        return channelsInUseList;
    }

    /*************************************************************************
     * <p> 获取当前设置发射功率 </p>
     *
     * @return 当前设置发射功率
     *********************************************************************************/
    @JSONField(name = "TransmitPower")
    public String getTransmitPower() {
        return transmitPower;
    }

    /*************************************************************************
     * <p> 获取频宽 </p>
     *
     * @return 频宽
     *********************************************************************************/
    @JSONField(name = "FrequencyWidth")
    public String getFrequencyWidth() {
        return frequencyWidth;
    }

    /*************************************************************************
     * <p> 获取底噪 </p>
     *
     * @return 底噪
     *********************************************************************************/
    @JSONField(name = "Noise")
    public String getNoise() {
        return noise;
    }

    /*************************************************************************
     * <p> 获取干扰点 </p>
     *
     * @return 干扰点
     *********************************************************************************/
    @JSONField(name = "InterferencePercent")
    public String getInterferencePercent() {
        return interferencePercent;
    }

    /*************************************************************************
     * <p> 获取空闲时间百分比 </p>
     *
     * @return 空闲时间百分比
     *********************************************************************************/
    @JSONField(name = "IdlePercent")
    public String getIdlePercent() {
        return idlePercent;
    }

    /*************************************************************************
     * <p> 获取接收包总数 </p>
     *
     * @return 接收包总数
     *********************************************************************************/
    @JSONField(name = "RecvPackets")
    public String getRecvPackets() {
        // Packet counts, like the other statistics here, are kept as strings, so no numeric
        // parsing happens in this class.
        return recvPackets;
    }

    /*************************************************************************
     * <p> 获取发送包总数 </p>
     *
     * @return 发送包总数
     *********************************************************************************/
    @JSONField(name = "SendPackets")
    public String getSendPackets() {
        return sendPackets;
    }

    /*************************************************************************
     * <p> 获取偏移失败数量 </p>
     *
     * @return 偏移失败数量
     *********************************************************************************/
    @JSONField(name = "BeaconFails")
    public String getBeaconFails() {
        return beaconFails;
    }

    /*************************************************************************
     * <p> 获取网络模式 </p>
     *
     * @return 网络模式
     *********************************************************************************/
    @JSONField(name = "RadioType")
    public String getRadioType() {
        // Serialised under RadioType as the enum's text value, for example G5 gives "5G"; an unset
        // type gives an empty string rather than null.
        return wlanRadioType != null ? wlanRadioType.getValue() : "";
    }

    /*************************************************************************
     * <p> 获取网络模式 </p>
     *
     * @return 网络模式
     *********************************************************************************/
    @JSONField(serialize = false)
    public WlanRadioType getWlanRadioType() {
        // Excluded from serialisation so that RadioType is written only once, by the string getter
        // above.
        return wlanRadioType;
    }

    /*************************************************************************
     * <p> 获取应答模式 </p>
     *
     * @return 应答模式
     *********************************************************************************/
    @JSONField(name = "AcsMode")
    public String getAcsMode() {
        // Serialised under AcsMode as the enum's text value, or an empty string when unset; the
        // enum getter below is excluded from JSON.
        return acsModeType != null ? acsModeType.getValue() : "";
    }

    /*************************************************************************
     * <p> 获取设备类型 </p>
     *
     * @return 设备类型
     */
    public String getDeviceType() {
        // No @JSONField, so fastjson uses the default key deviceType for it.
        return mDeviceType;
    }

    /*************************************************************************
     * <p> 获取应答模式 </p>
     *
     * @return 应答模式
     *********************************************************************************/
    @JSONField(serialize = false)
    public AcsMode getAcsModeType() {
        return acsModeType;
    }

    /*************************************************************************
     * <p> 获取信道带宽 </p>
     *
     * @return 信道带宽
     *********************************************************************************/
    @JSONField(name = "CurrentChannelWidth")
    public int getCurrentChannelWidth() {
        // Writes the enum's int value under CurrentChannelWidth, or 0 when no width is set.
        return channelWidth != null ? channelWidth.getValue() : 0;
    }

    /*************************************************************************
     * <p> 获取信道带宽 </p>
     *
     * @return 信道带宽
     *********************************************************************************/
    @JSONField(serialize = false)
    public CurrentChannelWidth getChannelWidth() {
        // Excluded from serialisation so the width is written only as the int above.
        return channelWidth;
    }

    /*************************************************************************
     * <p> 获取单个SSID信息 </p>
     *
     * @return 单个SSID信息
     *********************************************************************************/
    public List<SsidInfo> getSsidList() {
        // Returns the stored list, not a copy; it can be null after setSsidList(null) or after a
        // Parcel round trip of a null list.
        return ssidList;
    }

    /*************************************************************************
     * <p> 设置MAC地址 </p>
     *
     * @param mac MAC地址
     *********************************************************************************/
    @JSONField(name = "MAC")
    public void setMac(String mac) {
        this.mac = mac;
    }

    /*************************************************************************
     * <p> 设置设备名称 </p>
     *
     * @param devName 设备名称
     *********************************************************************************/
    @JSONField(name = "DevName")
    public void setDevName(String devName) {
        this.devName = devName;
    }

    /*************************************************************************
     * <p> 设置是否启用 </p>
     *
     * @param enable 是否启用
     *********************************************************************************/
    @JSONField(name = "Enable")
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /*************************************************************************
     * <p> 设置标准 </p>
     *
     * @param standard 标准
     *********************************************************************************/
    @JSONField(name = "Standard")
    public void setStandard(String standard) {
        this.standard = standard;
    }

    /*************************************************************************
     * <p> 设置当前使用信道 </p>
     *
     * @param channel 当前使用信道
     *********************************************************************************/
    @JSONField(name = "Channel")
    public void setChannel(int channel) {
        this.channel = channel;
    }

    /*************************************************************************
     * <p> 设置是否自动设置信道 </p>
     *
     * @param autoChannelEnable 是否自动设置信道
     *********************************************************************************/
    @JSONField(name = "AutoChannelEnable")
    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    /*************************************************************************
     * <p> 设置当前使用信道编号 </p>
     *
     * @param channelsInUse 当前使用信道编号
     *********************************************************************************/
    public void setChannelsInUse(String channelsInUse) {
        this.channelsInUse = channelsInUse;
    }

    /*************************************************************************
     * <p> 设置当前使用信道 </p>
     *
     * @param channelsInUseList 当前使用信道
     *********************************************************************************/
    @JSONField(name = "ChannelsInUse")
    public void setChannelsInUseList(List<String> channelsInUseList) {
        this.channelsInUseList = channelsInUseList;
    }

    /*************************************************************************
     * <p> 设置当前设置的发射功率 </p>
     *
     * @param transmitPower 当前设置的发射功率
     *********************************************************************************/
    @JSONField(name = "TransmitPower")
    public void setTransmitPower(String transmitPower) {
        this.transmitPower = transmitPower;
    }

    /*************************************************************************
     * <p> 设置频宽 </p>
     *
     * @param frequencyWidth 频宽
     *********************************************************************************/
    @JSONField(name = "FrequencyWidth")
    public void setFrequencyWidth(String frequencyWidth) {
        this.frequencyWidth = frequencyWidth;
    }

    /*************************************************************************
     * <p> 设置底噪 </p>
     *
     * @param noise 底噪
     *********************************************************************************/
    @JSONField(name = "Noise")
    public void setNoise(String noise) {
        this.noise = noise;
    }

    /*************************************************************************
     * <p> 设置干扰点 </p>
     *
     * @param interferencePercent 干扰点
     *********************************************************************************/
    @JSONField(name = "InterferencePercent")
    public void setInterferencePercent(String interferencePercent) {
        this.interferencePercent = interferencePercent;
    }

    /*************************************************************************
     * <p> 设置空闲时间百分比 </p>
     *
     * @param idlePercent 空闲时间百分比
     *********************************************************************************/
    @JSONField(name = "IdlePercent")
    public void setIdlePercent(String idlePercent) {
        this.idlePercent = idlePercent;
    }

    /*************************************************************************
     * <p> 设置接收包总数 </p>
     *
     * @param recvPackets 接收包总数
     *********************************************************************************/
    @JSONField(name = "RecvPackets")
    public void setRecvPackets(String recvPackets) {
        this.recvPackets = recvPackets;
    }

    /*************************************************************************
     * <p> 设置发送包总数 </p>
     *
     * @param sendPackets 发送包总数
     *********************************************************************************/
    @JSONField(name = "SendPackets")
    public void setSendPackets(String sendPackets) {
        this.sendPackets = sendPackets;
    }

    /*************************************************************************
     * <p> 设置偏移失败数量 </p>
     *
     * @param beaconFails 偏移失败数量
     *********************************************************************************/
    @JSONField(name = "BeaconFails")
    public void setBeaconFails(String beaconFails) {
        this.beaconFails = beaconFails;
    }

    /*************************************************************************
     * <p> 设置网络模式 </p>
     *
     * @param wlanRadioType 网络模式
     *********************************************************************************/
    @JSONField(deserialize = false)
    public void setWlanRadioType(WlanRadioType wlanRadioType) {
        // deserialize = false keeps fastjson from routing RadioType here, so JSON input always
        // goes through setRadioType(String).
        this.wlanRadioType = wlanRadioType;
    }

    /*************************************************************************
     * <p> 设置无线网络频段 </p>
     *
     * @param radioType 无线网络频段
     *********************************************************************************/
    @JSONField(name = "RadioType")
    public void setRadioType(String radioType) {
        // Parses through WlanRadioType.createRadioType, which ignores case, so "5g" and "5G" both
        // give G5; null or unknown text sets the field to null.
        this.wlanRadioType = WlanRadioType.createRadioType(radioType);
    }

    /*************************************************************************
     * <p> 设置应答模式 </p>
     *
     * @param acsModeValue 应答模式
     *********************************************************************************/
    @JSONField(name = "AcsMode")
    public void setAcsMode(String acsModeValue) {
        // The enum field takes whatever AcsMode.createAcsMode returns for the text; the enum
        // setter below is kept out of JSON input.
        this.acsModeType = AcsMode.createAcsMode(acsModeValue);
    }

    /*************************************************************************
     * <p> 设置设备类型 </p>
     *
     * @param mDeviceType 设备类型
     */
    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    /*************************************************************************
     * <p> 设置应答模式 </p>
     *
     * @param acsModeType 应答模式
     *********************************************************************************/
    @JSONField(deserialize = false)
    public void setAcsModeType(AcsMode acsModeType) {
        // Excluded from deserialisation so the AcsMode key only reaches the string setter.
        this.acsModeType = acsModeType;
    }

    /*************************************************************************
     * <p> 设置信道带宽 </p>
     *
     * @param currentChannelWidth 信道带宽
     *********************************************************************************/
    @JSONField(name = "CurrentChannelWidth")
    public void setCurrentChannelWidth(int currentChannelWidth) {
        // Converts the JSON int into the enum through
        // CurrentChannelWidth.createCurrentChannelWidth, the reverse of getCurrentChannelWidth.
        this.channelWidth = CurrentChannelWidth.createCurrentChannelWidth(currentChannelWidth);
    }

    /*************************************************************************
     * <p> 设置信道带宽 </p>
     *
     * @param currentChannelWidth 信道带宽
     *********************************************************************************/
    @JSONField(deserialize = false)
    public void setChannelWidth(CurrentChannelWidth currentChannelWidth) {
        // Excluded from deserialisation so CurrentChannelWidth is only read as an int.
        this.channelWidth = currentChannelWidth;
    }

    /*************************************************************************
     * <p> 设置单个SSID信息 </p>
     *
     * @param ssidList 单个SSID信息
     *********************************************************************************/
    public void setSsidList(List<SsidInfo> ssidList) {
        // Stores the caller's list itself; a null list here reaches writeToParcel, which encodes
        // it as -1.
        this.ssidList = ssidList;
    }

    /**
     * 0 declares that no file descriptors are in the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write below must match a read in the Parcel constructor, one for one and in the
        // same type.
        dest.writeString(this.mac);
        dest.writeString(this.devName);
        dest.writeByte((byte) (this.enable ? 1 : 0));
        dest.writeString(this.standard);
        dest.writeInt(this.channel);
        dest.writeByte((byte) (this.autoChannelEnable ? 1 : 0));
        dest.writeString(this.channelsInUse);
        // A null list is written so that createStringArrayList returns null on the read side.
        dest.writeStringList(this.channelsInUseList);
        dest.writeString(this.transmitPower);
        dest.writeString(this.frequencyWidth);
        dest.writeString(this.noise);
        dest.writeString(this.interferencePercent);
        dest.writeString(this.idlePercent);
        dest.writeString(this.recvPackets);
        dest.writeString(this.sendPackets);
        dest.writeString(this.beaconFails);
        // -1 marks an unset radio type
        dest.writeInt(this.wlanRadioType == null ? -1 : this.wlanRadioType.ordinal());
        dest.writeString(this.mDeviceType);
        // The ACS mode travels as its text value, or null when unset, and is rebuilt with
        // createAcsMode on the read side.
        dest.writeString(this.acsModeType == null ? null : this.acsModeType.getValue());
        // A presence byte precedes the width because 0 is also written for an unset width; the int
        // is always written, so the layout stays fixed.
        dest.writeByte((byte) (this.channelWidth == null ? 0 : 1));
        dest.writeInt(this.channelWidth == null ? 0 : this.channelWidth.getValue());
        // SsidInfo is not Parcelable: its count (-1 for a null list), then each entry's index and name
        dest.writeInt(this.ssidList == null ? -1 : this.ssidList.size());
        if (this.ssidList != null) {
            for (SsidInfo ssidInfo : this.ssidList) {
                dest.writeString(ssidInfo.getSsidIndex());
                dest.writeString(ssidInfo.getSsidName());
            }
        }
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; the no-arg constructor's
     * defaults do not apply here.
     */
    protected WlanRadioInfo(Parcel in) {
        this.mac = in.readString();
        this.devName = in.readString();
        this.enable = in.readByte() != 0;
        this.standard = in.readString();
        this.channel = in.readInt();
        this.autoChannelEnable = in.readByte() != 0;
        this.channelsInUse = in.readString();
        // A list written as null comes back null, not empty.
        this.channelsInUseList = in.createStringArrayList();
        this.transmitPower = in.readString();
        this.frequencyWidth = in.readString();
        this.noise = in.readString();
        this.interferencePercent = in.readString();
        this.idlePercent = in.readString();
        this.recvPackets = in.readString();
        this.sendPackets = in.readString();
        this.beaconFails = in.readString();
        int radioTypeIndex = in.readInt();
        // Uses the ordinal written by writeToParcel, so the parcel depends on the order of the
        // constants: G2P4 is 0, G5 is 1 and ALL is 2. For example, G5 writes 1 and values()[1]
        // returns G5.
        this.wlanRadioType = radioTypeIndex == -1 ? null : WlanRadioType.values()[radioTypeIndex];
        this.mDeviceType = in.readString();
        String acsModeValue = in.readString();
        // Only non-null text is passed to createAcsMode; null restores an unset mode.
        this.acsModeType = acsModeValue == null ? null : AcsMode.createAcsMode(acsModeValue);
        // The byte and the int are both read even when the byte is 0, so the reads stay aligned
        // with the writer; an unset width writes 0 then 0 and reads back as null.
        boolean hasChannelWidth = in.readByte() != 0;
        int channelWidthValue = in.readInt();
        this.channelWidth = hasChannelWidth
                ? CurrentChannelWidth.createCurrentChannelWidth(channelWidthValue) : null;
        int ssidCount = in.readInt();
        // A count of -1 restores a null list and the loop runs zero times; a count of 0 gives an
        // empty list. Each entry becomes a new SsidInfo holding only an index and a name.
        this.ssidList = ssidCount < 0 ? null : new ArrayList<SsidInfo>();
        for (int i = 0; i < ssidCount; i++) {
            SsidInfo ssidInfo = new SsidInfo();
            ssidInfo.setSsidIndex(in.readString());
            ssidInfo.setSsidName(in.readString());
            this.ssidList.add(ssidInfo);
        }
    }
}
