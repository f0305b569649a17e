/*
 * Holds one SSID's Wi-Fi state and moves it two ways: through the Parcel pair writeToParcel and
 * CREATOR.createFromParcel, which must keep the same value order, and through fastjson, where
 * JSONField names on getters set output keys and names on setters set input keys. The nested
 * SyncDevice travels inside the parcel as list entries and has its own parcel pair and JSON names.
 * Fields are plain storage with no validation, so nulls and any numeric values pass through
 * unchanged.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Wi-Fi settings and counters for one SSID, passed between components as a Parcelable and mapped
 * to named fields through JSONField on the accessors.
 */
public class WifiInfo implements Parcelable {
    /**
     * Rebuilds a WifiInfo by reading values in exactly the order writeToParcel writes them, which
     * differs from the field declaration order. Adding, removing or reordering a value on one side
     * without the other shifts every later read, giving wrong values or a read failure.
     */
    public static final Creator<WifiInfo> CREATOR = new Creator<WifiInfo>() {
        @Override
        public WifiInfo createFromParcel(Parcel in) {
            WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.setSsidIndex(in.readInt());
            wifiInfo.setSsid(in.readString());
            wifiInfo.setPassword(in.readString());
            wifiInfo.setChannel(in.readInt());
            // Booleans travel as one byte, 1 for true and 0 for false. A written true therefore
            // reads back as true under both this != 0 test and the == 1 test used for
            // serviceEnable.
            wifiInfo.setEnable((in.readByte() != 0));
            wifiInfo.setPowerLevel(in.readDouble());
            // readValue is given the type's class loader so the type tagged by writeValue can be
            // resolved. A null encrypt value was written as a null tag and comes back as null.
            wifiInfo.setEncrypt((EncryptMode) in.readValue(EncryptMode.class.getClassLoader()));
            wifiInfo.setSsidAdvertisementEnabled((in.readByte() != 0));
            wifiInfo.setStandard(in.readString());
            wifiInfo.setAutoChannelEnable((in.readByte() != 0));

            wifiInfo.setFrequencyWidth(in.readString());
            wifiInfo.setServiceEnable((in.readByte() == 1));
            wifiInfo.setRadioType((RadioType) in.readValue(RadioType.class.getClassLoader()));
            wifiInfo.setTransmitPower(in.readString());
            wifiInfo.setChannelsInUse(in.readString());
            wifiInfo.setDualbandCombine(
                    (DualbandCombineStatus) in.readValue(DualbandCombineStatus.class.getClassLoader()));
            wifiInfo.setAcsMode((AcsMode) in.readValue(AcsMode.class.getClassLoader()));

            wifiInfo.setWMMEnable(in.readString());
            wifiInfo.setRegulatoryDomain(in.readString());
            wifiInfo.setMaxUsers(in.readString());
            wifiInfo.setOnlineUsers(in.readInt());
            wifiInfo.setRecvPackets(in.readString());
            wifiInfo.setSendPackets(in.readString());

            wifiInfo.setVlanId(in.readString());
            // The speeds are longs, so they must be read with readLong to match writeLong; reading
            // them with any other width would misalign every value after them.
            wifiInfo.setUpSpeed(in.readLong());
            wifiInfo.setDownSpeed(in.readLong());
            // readArrayList returns a new ArrayList whose entries are built through
            // SyncDevice.CREATOR, which is why SyncDevice's class loader is passed. A list written
            // as null comes back as null.
            wifiInfo.setSyncApList(in.readArrayList(SyncDevice.class.getClassLoader()));
            wifiInfo.setServiceType(in.readInt());
            return wifiInfo;
        }

        @Override
        public WifiInfo[] newArray(int size) {
            return new WifiInfo[size];
        }
    };

    private int ssidIndex;

    private String ssid;

    private String password;

    private int channel;
    private boolean enable;

    private boolean ssidAdvertisementEnabled;

    private double powerLevel;

    private EncryptMode encrypt;

    private String standard;

    private boolean autoChannelEnable;

    private RadioType radioType;

    private String frequencyWidth;

    private boolean serviceEnable;

    private String transmitPower;

    private String channelsInUse;

    private DualbandCombineStatus dualbandCombine;

    private AcsMode acsMode;

    /**
     * This one field backs two accessor pairs: getWMMEnable/setWMMEnable, mapped to WMMEnable, and
     * getwMMEnable/setwMMEnable, which have no mapping.
     */
    private String wMMEnable;

    private String regulatoryDomain;
    private String maxUsers;
    private int onlineUsers;

    /**
     * The packet counters are kept as Strings, so no parsing or overflow check happens here.
     */
    private String recvPackets;
    private String sendPackets;

    private String vlanId;

    private long upSpeed;

    private long downSpeed;

    /**
     * The list reference set here is the same one returned by getSyncApList and written to the
     * parcel, with no copy made.
     */
    private List<SyncDevice> syncApList;

    private int serviceType;

    public AcsMode getAcsMode() {
        // Unmapped accessors like this one have no JSONField name, so the mapper's default
        // naming applies to them.
        return acsMode;
    }

    public int getChannel() {
        return channel;
    }

    public String getChannelsInUse() {
        return channelsInUse;
    }

    /**
     * Getter and setter carry the same JSON name, so DownSpeed is used both for output and for
     * input. The same pairing holds for every mapped property except serviceType, whose name is on
     * the setter only, and serviceEnable.
     */
    @JSONField(name = "DownSpeed")
    public long getDownSpeed() {
        return downSpeed;
    }

    public DualbandCombineStatus getDualbandCombine() {
        return dualbandCombine;
    }

    @JSONField(name = "ENCRYPT")
    public EncryptMode getEncrypt() {
        return encrypt;
    }

    public String getFrequencyWidth() {
        return frequencyWidth;
    }

    @JSONField(name = "MaxUsers")
    public String getMaxUsers() {
        return maxUsers;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }

    @JSONField(name = "PWD")
    public String getPassword() {
        return password;
    }

    public double getPowerLevel() {
        return powerLevel;
    }

    @JSONField(name = "RadioType")
    public RadioType getRadioType() {
        return radioType;
    }

    public String getRecvPackets() {
        return recvPackets;
    }

    public String getRegulatoryDomain() {
        return regulatoryDomain;
    }

    public String getSendPackets() {
        return sendPackets;
    }

    /**
     * Unlike setServiceType, this getter has no JSONField name, so output uses default naming
     * rather than the ServiceType key that input expects.
     */
    public int getServiceType() {
        return serviceType;
    }

    @JSONField(name = "SSID")
    public String getSsid() {
        return ssid;
    }

    public int getSsidIndex() {
        return ssidIndex;
    }

    public String getStandard() {
        return standard;
    }

    @JSONField(name = "SyncApList")
    public List<SyncDevice> getSyncApList() {
        return syncApList;
    }

    public String getTransmitPower() {
        return transmitPower;
    }

    @JSONField(name = "UpSpeed")
    public long getUpSpeed() {
        return upSpeed;
    }

    @JSONField(name = "VlanId")
    public String getVlanId() {
        return vlanId;
    }

    @JSONField(name = "WMMEnable")
    public String getWMMEnable() {
        return wMMEnable;
    }

    /**
     * Reads the same wMMEnable field as getWMMEnable, but carries no JSONField, so it falls under
     * default naming.
     */
    public String getwMMEnable() {
        return wMMEnable;
    }

    public boolean isAutoChannelEnable() {
        return autoChannelEnable;
    }

    @JSONField(name = "Enable")
    public boolean isEnable() {
        return enable;
    }

    /**
     * serialize = false keeps this flag out of JSON output, but it is still written to and read
     * from the parcel.
     */
    @JSONField(serialize = false)
    public boolean isServiceEnable() {
        return serviceEnable;
    }

    @JSONField(name = "SSIDAdvertisementEnabled")
    public boolean isSsidAdvertisementEnabled() {
        return ssidAdvertisementEnabled;
    }

    public void setAcsMode(AcsMode acsMode) {
        this.acsMode = acsMode;
    }

    public void setAutoChannelEnable(boolean autoChannelEnable) {
        this.autoChannelEnable = autoChannelEnable;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelsInUse(String channelsInUse) {
        this.channelsInUse = channelsInUse;
    }

    @JSONField(name = "DownSpeed")
    public void setDownSpeed(long downSpeed) {
        this.downSpeed = downSpeed;
    }

    public void setDualbandCombine(DualbandCombineStatus dualbandCombine) {
        this.dualbandCombine = dualbandCombine;
    }

    @JSONField(name = "Enable")
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @JSONField(name = "ENCRYPT")
    public void setEncrypt(EncryptMode encrypt) {
        this.encrypt = encrypt;
    }

    public void setFrequencyWidth(String frequencyWidth) {
        this.frequencyWidth = frequencyWidth;
    }

    @JSONField(name = "MaxUsers")
    public void setMaxUsers(String maxUsers) {
        this.maxUsers = maxUsers;
    }

    public void setOnlineUsers(int onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    @JSONField(name = "PWD")
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPowerLevel(double powerLevel) {
        this.powerLevel = powerLevel;
    }

    @JSONField(name = "RadioType")
    public void setRadioType(RadioType radioType) {
        this.radioType = radioType;
    }

    public void setRecvPackets(String recvPackets) {
        this.recvPackets = recvPackets;
    }

    public void setRegulatoryDomain(String regulatoryDomain) {
        this.regulatoryDomain = regulatoryDomain;
    }

    public void setSendPackets(String sendPackets) {
        this.sendPackets = sendPackets;
    }

    /**
     * serialize governs only output, and deserialize is left at its default here.
     */
    @JSONField(serialize = false)
    public void setServiceEnable(boolean serviceEnable) {
        this.serviceEnable = serviceEnable;
    }

    @JSONField(name = "ServiceType")
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    @JSONField(name = "SSID")
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @JSONField(name = "SSIDAdvertisementEnabled")
    public void setSsidAdvertisementEnabled(boolean ssidAdvertisementEnabled) {
        this.ssidAdvertisementEnabled = ssidAdvertisementEnabled;
    }

    public void setSsidIndex(int ssidIndex) {
        this.ssidIndex = ssidIndex;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    @JSONField(name = "SyncApList")
    public void setSyncApList(List<SyncDevice> syncApList) {
        this.syncApList = syncApList;
    }

    public void setTransmitPower(String transmitPower) {
        this.transmitPower = transmitPower;
    }

    @JSONField(name = "UpSpeed")
    public void setUpSpeed(long upSpeed) {
        this.upSpeed = upSpeed;
    }

    @JSONField(name = "VlanId")
    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    @JSONField(name = "WMMEnable")
    public void setWMMEnable(String wMMEnable) {
        this.wMMEnable = wMMEnable;
    }

    /**
     * This is a second setter for the same field, so whichever of the two setters runs last
     * decides the stored value.
     */
    public void setwMMEnable(String wMMEnable) {
        this.wMMEnable = wMMEnable;
    }

    /**
     * Writes each value once in a fixed order that createFromParcel mirrors one for one, and flags
     * is not used. Objects go through writeValue, which tags the type and handles null; strings go
     * through writeString, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ssidIndex);
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeInt(channel);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeDouble(powerLevel);
        dest.writeValue(encrypt);
        dest.writeByte((byte) (ssidAdvertisementEnabled ? 1 : 0));
        dest.writeString(standard);
        dest.writeByte((byte) (autoChannelEnable ? 1 : 0));
        dest.writeString(frequencyWidth);
        dest.writeByte((byte) (serviceEnable ? 1 : 0));
        dest.writeValue(radioType);
        dest.writeString(transmitPower);
        dest.writeString(channelsInUse);
        dest.writeValue(dualbandCombine);
        dest.writeValue(acsMode);
        dest.writeString(wMMEnable);
        dest.writeString(regulatoryDomain);
        dest.writeString(maxUsers);
        dest.writeInt(onlineUsers);
        dest.writeString(recvPackets);
        dest.writeString(sendPackets);
        dest.writeString(vlanId);
        dest.writeLong(upSpeed);
        dest.writeLong(downSpeed);
        // writeList writes the size and then each entry through writeValue, which for a Parcelable
        // entry writes its class name and calls its writeToParcel.
        dest.writeList(syncApList);
        dest.writeInt(serviceType);
    }

    /**
     * One entry of syncApList: a MAC string and an int flag, mapped to MAC and SyncFlag in JSON
     * and parcelled as the string and then the int.
     */
    public static class SyncDevice implements Parcelable {

        public static final Creator<SyncDevice> CREATOR = new Creator<SyncDevice>() {

            // Delegates to the protected Parcel constructor, so the read order sits beside
            // writeToParcel.
            @Override
            public SyncDevice createFromParcel(Parcel source) {
                return new SyncDevice(source);
            }

            @Override
            public SyncDevice[] newArray(int size) {
                return new SyncDevice[size];
            }
        };

        private String mac;
        private int syncFlag;

        /**
         * Lets instances be built without a Parcel, for example when mapping from JSON.
         */
        public SyncDevice() {}

        @JSONField(name = "MAC")
        public String getMac() {
            return mac;
        }

        @JSONField(name = "SyncFlag")
        public int getSyncFlag() {
            return syncFlag;
        }

        @JSONField(name = "MAC")
        public void setMac(String mac) {
            this.mac = mac;
        }

        @JSONField(name = "SyncFlag")
        public void setSyncFlag(int syncFlag) {
            this.syncFlag = syncFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mac);
            dest.writeInt(syncFlag);
        }

        /**
         * Reads mac and then syncFlag, the order writeToParcel writes them, so the two methods
         * must change together.
         */
        protected SyncDevice(Parcel in) {
            this.mac = in.readString();
            this.syncFlag = in.readInt();
        }
    }

    /**
     * Returns 0 because no file descriptors are written, and SyncDevice does the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
