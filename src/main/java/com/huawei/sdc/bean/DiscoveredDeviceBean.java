/*
 * Serializable record of one device found by discovery, together with state the app adds while the
 * user works with it. It holds the network settings the device reports (ipv4_*), its identity and
 * versions, a selection flag, the IP settings requested for it (setIp*), and the result of a batch
 * operation (mulRespCode, mulResp). No method does more than read or write one field, and nothing
 * here keeps related fields in step. Being Serializable, an instance can be put into a Bundle or
 * Intent extra.
 */
package com.huawei.sdc.bean;

import java.io.Serializable;

public class DiscoveredDeviceBean implements Serializable {

    /**
     * Fixed at 1 so serialized copies still read back after fields are added; incompatible field
     * type changes need a new value.
     */
    private static final long serialVersionUID = 1L;
    /**
     * False until set, so a device whose reply lacks the flag reads as not activated.
     */
    private boolean activated;
    private int channel_cnt;
    private String device_mode;
    private String device_name;
    private String device_type;
    private String hardware_version;
    private String ipv4_dns;
    private String ipv4_dns2;
    private String ipv4_gateway;
    private String ipv4_ip;
    private String ipv4_netmask;
    private String MAC;
    private String method;
    private boolean om_support;
    /**
     * Held as a plain int code; nothing here maps it to a padding scheme.
     */
    private int rsa_padding;
    private String sn;
    private String software_version;
    private String vendor;
    /**
     * Selection state from the UI, separate from any device data.
     */
    private boolean checked;
    /**
     * Kept apart from device_mode so one can change while the other keeps its earlier value; no
     * code here copies between them.
     */
    private String origin_device_mode;
    /**
     * The setIp* fields hold the settings to apply and are separate from the reported ipv4_*
     * values, which stay unchanged when these are edited.
     */
    private boolean setIpDHCP;
    private String setIpIP;
    private String setIpMask;
    private String setIpGateway;


    /**
     * A second DHCP flag beside setIpDHCP; the two are never synchronised here, so callers must
     * choose which one they read.
     */
    private boolean DHCP;
    /**
     * Batch result code, 0 until set; mulResp holds the matching text and stays null until set.
     */
    private int mulRespCode;
    private String mulResp;

    public int getChannel_cnt() {
        return channel_cnt;
    }

    public String getDevice_mode() {
        return device_mode;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getHardware_version() {
        return hardware_version;
    }

    public String getIpv4_dns() {
        return ipv4_dns;
    }

    public String getIpv4_dns2() {
        return ipv4_dns2;
    }

    public String getIpv4_gateway() {
        return ipv4_gateway;
    }

    public String getIpv4_ip() {
        return ipv4_ip;
    }

    public String getIpv4_netmask() {
        return ipv4_netmask;
    }

    public String getMAC() {
        return MAC;
    }

    public String getMethod() {
        return method;
    }

    public int getRsa_padding() {
        return rsa_padding;
    }

    public String getSn() {
        return sn;
    }

    public String getSoftware_version() {
        return software_version;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isOm_support() {
        return om_support;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setChannel_cnt(int channel_cnt) {
        this.channel_cnt = channel_cnt;
    }

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public void setIpv4_dns(String ipv4_dns) {
        this.ipv4_dns = ipv4_dns;
    }

    public void setIpv4_dns2(String ipv4_dns2) {
        this.ipv4_dns2 = ipv4_dns2;
    }

    public void setIpv4_gateway(String ipv4_gateway) {
        this.ipv4_gateway = ipv4_gateway;
    }

    public void setIpv4_ip(String ipv4_ip) {
        this.ipv4_ip = ipv4_ip;
    }

    public void setIpv4_netmask(String ipv4_netmask) {
        this.ipv4_netmask = ipv4_netmask;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOm_support(boolean om_support) {
        this.om_support = om_support;
    }

    public void setRsa_padding(int rsa_padding) {
        this.rsa_padding = rsa_padding;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOrigin_device_mode() {
        return origin_device_mode;
    }

    public void setOrigin_device_mode(String origin_device_mode) {
        this.origin_device_mode = origin_device_mode;
    }

    public boolean isSetIpDHCP() {
        return setIpDHCP;
    }

    public void setSetIpDHCP(boolean setIpDHCP) {
        this.setIpDHCP = setIpDHCP;
    }

    public String getSetIpIP() {
        return setIpIP;
    }

    public void setSetIpIP(String setIpIP) {
        this.setIpIP = setIpIP;
    }

    public String getSetIpMask() {
        return setIpMask;
    }

    public void setSetIpMask(String setIpMask) {
        this.setIpMask = setIpMask;
    }

    public String getSetIpGateway() {
        return setIpGateway;
    }

    public void setSetIpGateway(String setIpGateway) {
        this.setIpGateway = setIpGateway;
    }

    public boolean isDHCP() {
        return DHCP;
    }

    public void setDHCP(boolean DHCP) {
        this.DHCP = DHCP;
    }

    public int getMulRespCode() {
        return mulRespCode;
    }

    public void setMulRespCode(int mulRespCode) {
        this.mulRespCode = mulRespCode;
    }

    public String getMulResp() {
        return mulResp;
    }

    public void setMulResp(String mulResp) {
        this.mulResp = mulResp;
    }
}
