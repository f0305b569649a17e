/*
 * Callback interface receiving a network's SSID, BSSID, IP address and a boolean flag.
 */
package com.huawei.netopen.homenetwork.home;

/**
 * 连接信息监听
 */
public interface ConnectInfoListener {
    void onConnectInfo(String ssid, String bssid, String ip, boolean isSetting);
}
