/*
 * Reports the device's network link state and sends JSON packets to a gateway over TCP. The three
 * injected collaborators are held for the object's life: TCPUtils performs each send,
 * WifiUtilFactory supplies the WifiManager for connection info, and BaseSharedPreferences stores
 * values after a bind search. sendMessage is the shared send path that bindSearch also uses; it
 * retries blank replies, passes one special code back unchanged, and otherwise unwraps a Base64
 * field from the JSON reply.
 */
package com.huawei.netopen.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.JSONException;
import com.huawei.netopen.mobile.sdk.wrapper.OntWrapper;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**
     * Return codes of getNetworkState.
     */
    public static final int NONE = 0;

    public static final int WIFI = 1;

    public static final int MOBILE = 2;

    public static final String BIND_SEARCH_PORT = "BIND_SEARCH_PORT";

    /**
     * Counts retries after the first attempt, so sendMessage sends at most three times.
     */
    public static final int RETRY_TIMES = 2;

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final WifiUtilFactory wifiUtilFactory;

    @NonNull
    private final TCPUtils tcpUtils;

    @Inject
    public NetworkUtils(@NonNull BaseSharedPreferences baseSharedPreferences, @NonNull WifiUtilFactory wifiUtilFactory,
            @NonNull TCPUtils tcpUtils) {
        // Each missing collaborator is rejected at construction, so the methods below need no null
        // checks on the fields.
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        if (wifiUtilFactory == null) {
            throw new IllegalArgumentException("wifiUtilFactory is marked non-null but is null");
        }
        if (tcpUtils == null) {
            throw new IllegalArgumentException("tcpUtils is marked non-null but is null");
        }
        this.baseSharedPreferences = baseSharedPreferences;
        this.wifiUtilFactory = wifiUtilFactory;
        this.tcpUtils = tcpUtils;
    }

    public String bindSearch(String ip) {
        // Always uses SSL and port 27998; the port and an OntSupportSSL value of "1" are written
        // to preferences after the send whether or not it returned a result.
        String result = sendMessage(ip, OntWrapper.getBindSearchPacket().toString(), true, 27998);
        baseSharedPreferences.setInt(BIND_SEARCH_PORT, 27998);
        baseSharedPreferences.setString("OntSupportSSL", "1");
        return result;
    }

    public String getLocalWiFiIP(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Missing DHCP info returns null; otherwise the gateway's int address is turned into
        // dotted text by StringSDKUtils.intToIp.
        DhcpInfo d = wm.getDhcpInfo();
        if (d == null) {
            Logger.warn(TAG, "maybe no wifi");
            return null;
        }
        return StringSDKUtils.intToIp(d.gateway);
    }

    public int getNetworkState(Context context) {
        int netWorkState = NONE;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // 3G, 4G(include GPRS, EDGE)
        NetworkInfo neSDKNfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Mobile is checked first, so a device that is up on both mobile and Wi-Fi reports MOBILE;
        // CONNECTING counts as up for both types.
        if (neSDKNfo != null) {
            NetworkInfo.State mobileState = neSDKNfo.getState();
            if ((NetworkInfo.State.CONNECTED == mobileState) || (NetworkInfo.State.CONNECTING == mobileState)) {
                return MOBILE;
            }
        }

        // WIFI
        neSDKNfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (neSDKNfo != null) {
            NetworkInfo.State wifiState = neSDKNfo.getState();
            if ((NetworkInfo.State.CONNECTED == wifiState) || (NetworkInfo.State.CONNECTING == wifiState)) {
                netWorkState = WIFI;
            }
        }
        return netWorkState;
    }

    public String getWifiHost(@NonNull Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is marked non-null but is null");
        }
        String gatewayApp = null;
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifi = networkInfo != null ? networkInfo.getState() : null;

        // 得到wifi网关
        if (wifi == NetworkInfo.State.CONNECTED) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm.getDhcpInfo() == null) {
                return null;
            }
            gatewayApp = StringSDKUtils.intToIp(wm.getDhcpInfo().gateway);
        }

        return gatewayApp;
    }

    public WifiInfo getWifiInfo(Context context) {
        // Goes through the injected factory rather than the context's system service, unlike the
        // other Wi-Fi methods here.
        WifiManager wifiManager = wifiUtilFactory.create(context).getWifiManager();
        return wifiManager.getConnectionInfo();
    }

    /**
     * @param ip     目的ip
     * @param packet 发送的JSON报文
     * @param isSsl  判断是否是安全报文
     * @param port   目的端口
     * @return 查询结果
     */
    public String sendMessage(String ip, String packet, boolean isSsl, int port) {
        // 运营版多次发包，成功即返回
        String result;

        // Loop trace with blank replies: count 1 continues, count 2 continues, count 3 stops
        // because 3 exceeds RETRY_TIMES, giving three sends; a non-blank reply ends the loop at
        // once.
        int count = 0;
        do {
            count += 1;
            Logger.info(TAG, "sendMessage times = %s", String.valueOf(count));
            if (isSsl) {
                result = tcpUtils.sendNearRequest(ip, port, packet, true);
            } else {
                result = tcpUtils.sendNearRequest(ip, port, packet, false);
            }
        } while (StringUtils.isBlank(result) && (count <= RETRY_TIMES));

        // 如果重试后仍失败，返回""
        if (StringUtils.isBlank(result)) {
            Logger.error(TAG, "WRONG, try %s times, also return result empty", String.valueOf(count));
            return "";
        }

        // 此结果是外部名网关通过接口是否支持SSL接口的返回值
        if ("911".equals(result)) {
            Logger.info(TAG, "result is ONT_SSL_FAILED");
            return result;
        }

        try {
            // The reply is parsed as JSON and its return_Parameter string is Base64-decoded and
            // returned; a parse failure yields the same empty string as a blank reply.
            return Base64Util.decodeToString(JsonUtil.optString(FastJsonAdapter.parseObject(result), "return_Parameter"));

        } catch (JSONException e) {
            Logger.debug(TAG, "sendMessage faile");
            return "";
        }
    }

}
