/*
 * Holds a web password, a Wi-Fi settings object, an SSID index and a gateway configuration status
 * together, exposed only through plain getters and setters that do no checks or conversion.
 */
package com.huawei.netopen.mobile.sdk.service.controller.pojo;

/**
 * Web密码及WIFI信息
 * 
 */
public class WebPwdAndWifiInfo
{
    private WifiInfo wifiInfo;
    
    /**
     * A primitive int, so an instance that never had an index set reports 0 rather than an unset
     * value.
     */
    private int ssidIndex;
    
    private String webPassword;
    
    private GatewayConfigStatus gatewayConfigStatus;
    
    public GatewayConfigStatus getGatewayConfigStatus()
    {
        return gatewayConfigStatus;
    }
    
    public int getSsidIndex()
    {
        return ssidIndex;
    }
    
    public String getWebPassword()
    {
        return webPassword;
    }
    
    public WifiInfo getWifiInfo()
    {
        return wifiInfo;
    }
    
    public void setGatewayConfigStatus(GatewayConfigStatus gatewayConfigStatus)
    {
        this.gatewayConfigStatus = gatewayConfigStatus;
    }
    
    public void setSsidIndex(int ssidIndex)
    {
        this.ssidIndex = ssidIndex;
    }
    
    public void setWebPassword(String webPassword)
    {
        this.webPassword = webPassword;
    }
    
    public void setWifiInfo(WifiInfo wifiInfo)
    {
        this.wifiInfo = wifiInfo;
    }
    
}
