/*
 * WAN connection details mapped to and from JSON by fastjson under capitalised keys such as
 * IpAddress and PPPoEUsername. Most fields are plain strings copied in and out. The DNS, gateway
 * and IP address getters pass the stored text through CommonUtil.checkAndParseFullIpv6WithoutZero
 * before returning it. The addressing and connection types are held as enums but appear in JSON
 * only as strings under AddressingType and ConnectionType. String setters build the enums through
 * their factory methods, and string getters emit getValue or an empty string.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

import com.huawei.netopen.common.util.CommonUtil;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WAN信息
 */
public class InternetWanInfo {
    @JSONField(name = "ConnectionStatus")
    private String connectionStatus;

    @JSONField(name = "Dns1")
    private String dns1;

    @JSONField(name = "Dns2")
    private String dns2;

    @JSONField(name = "GateWay")
    private String gateWay;

    @JSONField(name = "IpAddress")
    private String ipAddress;

    /**
     * A plain int, so it stays 0 until setLanPort or JSON input gives it a value.
     */
    @JSONField(name = "LanPort")
    private int lanPort;

    @JSONField(name = "PPPoEPassword")
    private String pppoePassword;

    @JSONField(name = "PPPoEUsername")
    private String pppoeUsername;

    @JSONField(name = "SubNetMask")
    private String subNetMask;

    @JSONField(name = "WanName")
    private String wanName;

    /**
     * Kept out of JSON directly. The AddressingType key is handled by getGatewayAddressingType and
     * setGatewayAddressingType, which convert to and from this enum.
     */
    private GatewayAddressingType addressingType;

    private GatewayConnectionType connectionType;

    /**
     * @return 返回 addressingType
     */
    @JSONField(serialize = false)
    public GatewayAddressingType getAddressingType() {
        return addressingType;
    }

    /**
     * @return 返回 connectionStatus
     */
    public String getConnectionStatus() {
        return connectionStatus;
    }

    /**
     * @return 返回 connectionType
     */
    @JSONField(serialize = false)
    public GatewayConnectionType getConnectionType() {
        return connectionType;
    }

    /**
     * @return 返回 dns1
     */
    public String getDns1() {
        // Only the getter converts. The field keeps the raw value given to setDns1, so the value
        // read back may differ from the value that was set; the same holds for dns2, gateWay and
        // ipAddress.
        return CommonUtil.checkAndParseFullIpv6WithoutZero(dns1);
    }

    /**
     * @return 返回 dns2
     */
    public String getDns2() {
        return CommonUtil.checkAndParseFullIpv6WithoutZero(dns2);
    }

    /**
     * @return 返回 gateWay
     */
    public String getGateWay() {
        return CommonUtil.checkAndParseFullIpv6WithoutZero(gateWay);
    }

    /**
     * @return 返回 addressingType
     */
    @JSONField(name = "AddressingType")
    public String getGatewayAddressingType() {
        // A null enum becomes an empty string under the AddressingType key rather than a missing
        // entry.
        return addressingType != null ? addressingType.getValue() : "";
    }

    /**
     * @return 返回 connectionType
     */
    @JSONField(name = "ConnectionType")
    public String getGatewayConnectionType() {
        // Same rule for the connection type: getValue when set, an empty string when null.
        return connectionType != null ? connectionType.getValue() : "";
    }

    /**
     * @return 返回 ipAddress
     */
    public String getIpAddress() {
        return CommonUtil.checkAndParseFullIpv6WithoutZero(ipAddress);
    }

    /**
     * @return 返回 lanPort
     */
    public int getLanPort() {
        return lanPort;
    }

    /**
     * @return 返回 pppoePassword
     */
    public String getPppoePassword() {
        return pppoePassword;
    }

    /**
     * @return 返回 pppoeUsername
     */
    public String getPppoeUsername() {
        return pppoeUsername;
    }

    /**
     * @return 返回 subNetMask
     */
    public String getSubNetMask() {
        return subNetMask;
    }

    /**
     * @return 返回 wanName
     */
    public String getWanName() {
        return wanName;
    }

    /**
     * @param addressingType 设置 addressingType
     */
    @JSONField(deserialize = false)
    public void setAddressingType(GatewayAddressingType addressingType) {
        this.addressingType = addressingType;
    }

    /**
     * @param connectionStatus 设置 connectionStatus
     */
    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    /**
     * @param connectionType 设置 connectionType
     */
    @JSONField(deserialize = false)
    public void setConnectionType(GatewayConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * @param dns1 设置 dns1
     */
    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    /**
     * @param dns2 设置 dns2
     */
    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    /**
     * @param gateWay 设置 gateWay
     */
    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    /**
     * 设置addressType
     *
     * @param addressingType 寻址类型字符串
     */
    @JSONField(name = "AddressingType")
    public void setGatewayAddressingType(String addressingType) {
        // JSON input for AddressingType arrives here as a string and becomes the enum through
        // GatewayAddressingType.createAddressingType. setAddressingType is excluded from
        // deserialization, so this is the only path for that key.
        this.addressingType = GatewayAddressingType.createAddressingType(addressingType);
    }

    /**
     * 设置连接类型
     *
     * @param connectionType 连接类型字符串
     */
    @JSONField(name = "ConnectionType")
    public void setGatewayConnectionTypee(String connectionType) {
        // Same conversion for ConnectionType through GatewayConnectionType.createConnectionType.
        // The JSONField name, not the method name, ties this setter to the key.
        this.connectionType = GatewayConnectionType.createConnectionType(connectionType);
    }

    /**
     * @param ipAddress 设置 ipAddress
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @param lanPort 设置 lanPort
     */
    public void setLanPort(int lanPort) {
        this.lanPort = lanPort;
    }

    /**
     * @param pppoePassword 设置 pppoePassword
     */
    public void setPppoePassword(String pppoePassword) {
        this.pppoePassword = pppoePassword;
    }

    /**
     * @param pppoeUsername 设置 pppoeUsername
     */
    public void setPppoeUsername(String pppoeUsername) {
        this.pppoeUsername = pppoeUsername;
    }

    /**
     * @param subNetMask 设置 subNetMask
     */
    public void setSubNetMask(String subNetMask) {
        this.subNetMask = subNetMask;
    }

    /**
     * @param wanName 设置 wanName
     */
    public void setWanName(String wanName) {
        this.wanName = wanName;
    }
}
