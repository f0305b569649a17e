/*
 * Holds the GB28181 access settings for one device: server address and port range, local port,
 * login domain, name and password, device and channel ids, heartbeat interval and count,
 * registration expiry, and several int-coded switches and types. Alarm input and audio output
 * channels are lists of ChannelEntity, each an id string with an index. Every field is a plain
 * value set and read only through its accessors. No setter checks a range or the relation between
 * fields, so consistency is left to whoever fills the object.
 */
package com.huawei.sdc.common.pojo;

import java.util.List;

/*
 * Description: GB28181 接入协议配置
 */
public class CloudConfigFor28181Info {
    // 报警输入通道
    private List<ChannelEntity> alarmInId;

    // 音频输出通道
    private List<ChannelEntity> audioOutId;

    // 通道ID
    private String channelId;

    // 设备ID
    private String deviceID;

    // 是否启用
    private int enable;

    // 码流加密类型
    private int encryptionType;

    // 注册有效期
    private int expiration;

    // 是否启用H.265
    private int h265Enable;

    // 心跳超时次数
    private int heartBeatCount;

    // 心跳间隔
    private int heartBeatInterval;

    // 接口索引
    private int interfaceIndex;

    // 是否删除重复码流
    private int isDeleteRepeatStream;

    // 本地端口
    private int localPort;

    // 登录域
    private String loginDomain;

    // 用户名
    private String loginName;

    // 媒体类型
    private int mediaType;

    // 密码
    private String password;

    // 端口范围
    private int portRange;

    // 产品名称
    private String productName;

    // 协议版本
    private int protocolVersion;

    // 服务器IP地址
    private String serverIp;

    // 服务器最大端口
    private int serverMaxPort;

    // 服务器最小端口
    private int serverMinPort;

    // 服务器端口号
    private int serverPort;

    /**
     * Int setting with no description of its own, read and written only through
     * getShLandMarkEnable and setShLandMarkEnable; 0 until set.
     */
    private int shLandMarkEnable;

    // SIP传输类型
    private int sipTransType;

    // 码流id
    private int streamId;

    /**
     * Returns the stored list reference itself, so a caller that changes the list changes this
     * object's alarm input channels too.
     */
    public List<ChannelEntity> getAlarmInId() {
        return alarmInId;
    }

    public List<ChannelEntity> getAudioOutId() {
        return audioOutId;
    }

    /**
     * The channel id is a string, while streamId is an int; the two are set independently.
     */
    public String getChannelId() {
        return channelId;
    }

    public String getDeviceID() {
        return deviceID;
    }

    /**
     * Enable is an int, not a boolean, so any int value is accepted; nothing here limits it to 0
     * or 1.
     */
    public int getEnable() {
        return enable;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    /**
     * Registration expiry as a raw int; the class holds no unit or lower bound for it.
     */
    public int getExpiration() {
        return expiration;
    }

    public int getH265Enable() {
        return h265Enable;
    }

    public int getHeartBeatCount() {
        return heartBeatCount;
    }

    /**
     * Heartbeat interval and heartBeatCount are stored separately and never combined in this
     * class.
     */
    public int getHeartBeatInterval() {
        return heartBeatInterval;
    }

    public int getInterfaceIndex() {
        return interfaceIndex;
    }

    public int getIsDeleteRepeatStream() {
        return isDeleteRepeatStream;
    }

    public int getLocalPort() {
        return localPort;
    }

    public String getLoginDomain() {
        return loginDomain;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getMediaType() {
        return mediaType;
    }

    /**
     * Returns the password string exactly as it was set.
     */
    public String getPassword() {
        return password;
    }

    public int getPortRange() {
        return portRange;
    }

    public String getProductName() {
        return productName;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getServerIp() {
        return serverIp;
    }

    /**
     * Nothing here checks that serverMinPort is at most serverMaxPort, or that either lies within
     * a valid port range.
     */
    public int getServerMaxPort() {
        return serverMaxPort;
    }

    public int getServerMinPort() {
        return serverMinPort;
    }

    public int getServerPort() {
        return serverPort;
    }

    public int getShLandMarkEnable() {
        return shLandMarkEnable;
    }

    public int getSipTransType() {
        return sipTransType;
    }

    public int getStreamId() {
        return streamId;
    }

    /**
     * Stores the given list reference without copying it; passing null leaves the field null.
     */
    public void setAlarmInId(List<ChannelEntity> alarmInId) {
        this.alarmInId = alarmInId;
    }

    public void setAudioOutId(List<ChannelEntity> audioOutId) {
        this.audioOutId = audioOutId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEncryptionType(int encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public void setH265Enable(int h265Enable) {
        this.h265Enable = h265Enable;
    }

    public void setHeartBeatCount(int heartBeatCount) {
        this.heartBeatCount = heartBeatCount;
    }

    public void setHeartBeatInterval(int heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
    }

    public void setInterfaceIndex(int interfaceIndex) {
        this.interfaceIndex = interfaceIndex;
    }

    /**
     * Int-coded switch like enable and h265Enable; stored unchanged.
     */
    public void setIsDeleteRepeatStream(int isDeleteRepeatStream) {
        this.isDeleteRepeatStream = isDeleteRepeatStream;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public void setLoginDomain(String loginDomain) {
        this.loginDomain = loginDomain;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPortRange(int portRange) {
        this.portRange = portRange;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setServerMaxPort(int serverMaxPort) {
        this.serverMaxPort = serverMaxPort;
    }

    public void setServerMinPort(int serverMinPort) {
        this.serverMinPort = serverMinPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public void setShLandMarkEnable(int shLandMarkEnable) {
        this.shLandMarkEnable = shLandMarkEnable;
    }

    public void setSipTransType(int sipTransType) {
        this.sipTransType = sipTransType;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }
}
