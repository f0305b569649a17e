/*
 * One registration server entry, nested in RegisterInfo lists: primary address and port, backup
 * address and port, device id, server index, register mode, and two int switches for enable and
 * client certificate. All values are stored as given, with no validation of addresses or ports.
 */
package com.huawei.sdc.common.pojo;

/*
 * Description: 服务器信息
 */
public class ServerInfo {
    /**
     * Backup address, paired with backupServerPort; a string like serverAddr.
     */
    private String backupServerAddr;

    /**
     * Port for the backup address; 0 when unset, since it is a primitive int.
     */
    private int backupServerPort;

    // 是否需要客户端证书
    private int clientCertNeeded;

    /**
     * Device identifier stored per server entry, so two entries in one list can carry different
     * ids.
     */
    private String deviceId;

    // 是否启用
    private int enable;

    // 注册模式
    private int registerMode;

    /**
     * Primary server address, used together with serverPort.
     */
    private String serverAddr;

    // 服务器索引
    private int serverIndex;

    /**
     * Primary port as an int; values outside 0 to 65535 are not rejected here.
     */
    private int serverPort;

    public String getBackupServerAddr() {
        return backupServerAddr;
    }

    public int getBackupServerPort() {
        return backupServerPort;
    }

    public int getClientCertNeeded() {
        return clientCertNeeded;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getEnable() {
        return enable;
    }

    public int getRegisterMode() {
        return registerMode;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public int getServerIndex() {
        return serverIndex;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setBackupServerAddr(String backupServerAddr) {
        this.backupServerAddr = backupServerAddr;
    }

    public void setBackupServerPort(int backupServerPort) {
        this.backupServerPort = backupServerPort;
    }

    public void setClientCertNeeded(int clientCertNeeded) {
        this.clientCertNeeded = clientCertNeeded;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setRegisterMode(int registerMode) {
        this.registerMode = registerMode;
    }

    public void setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public void setServerIndex(int serverIndex) {
        this.serverIndex = serverIndex;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
}
