/*
 * Wraps the system WifiManager to scan for networks, build a WifiConfiguration for an SSID and
 * password, and join that network. joinWifi parses a JSON string holding "ssid" and "password".
 * createWifiInfo then looks the SSID up through a fresh scan and picks key management from the
 * scan result's capabilities, and addNetWork registers and enables the configuration. startScan is
 * the only writer of the cached scan list that the other methods read, and the connection info
 * behind getIpAddress is captured once in the constructor.
 */
package com.huawei.netopen.common.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import lombok.Getter;
import lombok.NonNull;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedInject;

public class WifiUtil {

    private static final String TAG = WifiUtil.class.getName();

    private final WifiInfo wifiInfo;

    @Getter
    private final WifiManager wifiManager;

    /**
     * Holds the results fetched by the latest startScan and is replaced on each scan.
     */
    private List<ScanResult> wifiList;

    @AssistedInject
    public WifiUtil(@NonNull @Assisted Context context) {
        // The application context is used, so the manager is not tied to the passed context; the
        // connection info read here is never refreshed, so getIpAddress reports the address at
        // construction time.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.wifiInfo = this.wifiManager.getConnectionInfo();
    }

    private ScanResult getScanResult(String ssid) {
        // Results are read after each scan request, whether or not the request is accepted.
        startScan();
        List<ScanResult> scanResultList = getWifiList();
        if (scanResultList != null) {
            for (ScanResult tmp : scanResultList) {
                // Matching ignores case, and the first match wins when several access points share
                // a name.
                if (tmp.SSID.equalsIgnoreCase(ssid)) {
                    return tmp;
                }
            }
        }
        return null;
    }

    /**
     * 获取wifiManager中是否已存在指定SSID的配置信息
     *
     * @param SSID
     * @return WifiConfiguration
     */
    private static WifiConfiguration getWiFiConfig(String SSID, WifiManager wifiManager) {
        List<WifiConfiguration> wifiConfigList = wifiManager.getConfiguredNetworks();
        if (wifiConfigList != null) {
            for (WifiConfiguration wifiConfig : wifiConfigList) {
                // Configured SSIDs are stored in double quotes, so the name is wrapped before an
                // exact, case-sensitive comparison.
                if (wifiConfig.SSID.equals("\"" + SSID + "\"")) {
                    return wifiConfig;
                }
            }
        }
        return null;
    }

    /**
     * 将int类型的ip地址转为XXX.XXX.XXX.XXX格式
     *
     * @param ipAddress ip地址
     * @return IP字符串
     */
    private static String intToIp(int ipAddress) {
        return (ipAddress & 255) + "." + (ipAddress >> 8 & 255) + "."
                + (ipAddress >> 16 & 255) + "." + (ipAddress >> 24 & 255);
    }

    /**
     * 添加网络并连接
     */
    public boolean addNetWork(WifiConfiguration config) {
        int netId = wifiManager.addNetwork(config);
        // Passing true as the second argument makes enableNetwork disable the other configured
        // networks while it connects.
        return wifiManager.enableNetwork(netId, true);
    }

    /**
     * 根据ssid密码创建一个配置
     */
    public WifiConfiguration createWifiInfo(String ssid, String pwd) {
        WifiConfiguration existConfig = getWiFiConfig(ssid, wifiManager);

        ScanResult result = getScanResult(ssid);
        if (result == null) {
            return null;
        }
        if (existConfig != null) {
            // Any existing profile for the SSID is removed once the network is found in the scan.
            wifiManager.removeNetwork(existConfig.networkId);
        }
        Logger.info(TAG, "createWifiInfo ScanResult: %s", result.toString());
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedGroupCiphers.clear();
        config.allowedProtocols.clear();

        config.hiddenSSID = false;
        config.SSID = "\"" + ssid + "\"";
        config.status = WifiConfiguration.Status.ENABLED;

        // Capabilities are tested in this order, so a string containing both "PSK" and "EAP" is
        // treated as PSK. PSK and EAP passwords are wrapped in quotes as a passphrase, while the
        // WEP key is stored unquoted.
        if (result.capabilities.contains("WEP")) {
            // 当有密码时
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            // WEP加密的密码是十六进制或ASCII码(密码为有限有效数字)
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.wepTxKeyIndex = 0;
            // wepTxKeyIndex is 0, so the password goes into the first WEP key slot.
            if (config.wepKeys != null && config.wepKeys.length > 0) {
                config.wepKeys[config.wepTxKeyIndex] = pwd;
            }
        } else if (result.capabilities.contains("PSK")) {
            config.preSharedKey = "\"" + pwd + "\"";
        } else if (result.capabilities.contains("EAP")) {
            // 企业级加密
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            config.preSharedKey = "\"" + pwd + "\"";
        } else {
            // 没有密码时
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.preSharedKey = null;
            if (config.wepKeys != null && config.wepKeys.length > 0) {
                config.wepKeys[config.wepTxKeyIndex] = "\"\"";
            }
            config.wepTxKeyIndex = 0;
        }
        return config;
    }

    /**
     * 获取扫描结果列表
     *
     * @return list
     */
    public JSONArray getAllNetWorkList() {
        JSONArray wifiListArray = new JSONArray();
        StringBuffer sb = new StringBuffer();
        startScan();
        List<ScanResult> scanResultList = getWifiList();
        if (scanResultList != null) {
            for (ScanResult result : scanResultList) {
                // Each scan result becomes an object with the keys ssid, bssid, level,
                // capabilities and frequency; with no scan results the array is empty.
                JSONObject ouID = new JSONObject();
                ouID.put("ssid", result.SSID);
                ouID.put("bssid", result.BSSID);
                ouID.put("level", result.level);
                ouID.put("capabilities", result.capabilities);
                ouID.put("frequency", result.frequency);
                wifiListArray.add(ouID);

                sb.append(result.BSSID).append("  ");
                sb.append(result.SSID).append("   ");
                sb.append(result.capabilities).append("   ");
                sb.append(result.frequency).append("   ");
                sb.append(result.level).append(System.lineSeparator());
            }

        }
        return wifiListArray;
    }

    /**
     * 获取IP地址
     *
     * @return 格式为字符串的IP地址
     */
    public String getIpAddress() {
        // Returns null only if the manager reported no connection info at construction.
        return wifiInfo == null ? null : intToIp(wifiInfo.getIpAddress());
    }

    /**
     * Stays null until startScan has been called.
     */
    public List<ScanResult> getWifiList() {
        return wifiList;
    }

    /**
     * 加入网络
     *
     * @param wifiInfoJsonString 参数
     * @return 是否成功
     */
    public boolean joinWifi(String wifiInfoJsonString) {
        boolean isSuccess = false;
        try {
            // A JSONException from parsing or reading the keys makes the method return false.
            com.alibaba.fastjson.JSONObject jsonObject =
                    FastJsonAdapter.parseObject(wifiInfoJsonString);
            String ssid = JsonUtil.getParameter(jsonObject, "ssid");
            String pwd = JsonUtil.getParameter(jsonObject, "password");
            WifiConfiguration config = createWifiInfo(ssid, pwd);
            if (config == null) {
                Logger.info("addNetWork", "config is null");
            } else {
                isSuccess = addNetWork(config);
            }
            Logger.error("addNetWork", String.valueOf(isSuccess));
        } catch (JSONException exp) {
            Logger.error(TAG, "joinWifi JSONException");
        }
        return isSuccess;
    }

    /**
     * startScan
     */
    public void startScan() {
        wifiManager.startScan();
        // get the scan results
        wifiList = wifiManager.getScanResults();
    }
}
