/*
 * Reads Wi‑Fi state from the system WifiManager and turns it into DataWifiInfo beans, both for the
 * connected network and for nearby scan results. For the connected network,
 * collectSecureWifiInfoData reads connection info, DHCP DNS and netmask and the signal level, then
 * fills in frequency and channel width from the scan result with the same BSSID.
 * collectWifiInfoData calls it and adds gateway, local IPv4 and MAC. getScanWifiResults converts
 * each scan result through toWifiInfo and groups them by SSID, strongest first. Whether Wi‑Fi
 * counts as connected is decided by the connectivity helper of the MobileInfoManager singleton.
 */
package com.huawei.hms.petalspeed.mobileinfo.api;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.huawei.hms.petalspeed.mobileinfo.SafeContextCompatProxy;
import com.huawei.hms.petalspeed.mobileinfo.WifiChannelUtils;
import com.huawei.hms.petalspeed.mobileinfo.bean.DataWifiInfo;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * wifi manager compat
 *
 */
public class WifiManagerCompat {
    /**
     * RSSI in dBm at and above which the pre-Lollipop linear mapping in getSignalLevel returns
     * LEVEL_4; with MIN_RSSI it spans a 45 dB input range.
     */
    public static final int GOOD_RSSI = -55;

    /**
     * At or below this RSSI the pre-Lollipop mapping returns LEVEL_0.
     */
    public static final int MIN_RSSI = -100;

    public static final int LEVEL_0 = 0;

    public static final int LEVEL_1 = 1;

    public static final int LEVEL_2 = 2;

    public static final int LEVEL_3 = 3;

    public static final int LEVEL_4 = 4;

    /**
     * Used only as MAX_LEVEL - 1 = 4, the output range of the linear mapping; neither mapping can
     * return 5.
     */
    public static final int MAX_LEVEL = 5;

    public static final String TAG = "WifiManagerCompat";

    /**
     * Band-specific thresholds in dBm used by calculateSignalLevel: an RSSI at or above LEVELn
     * yields level n. For levels 1 to 3, 5 GHz needs a few dB more than 2.4 GHz, while level 4
     * starts at -65 on both bands.
     */
    public static final int RSSI_5G_LEVEL1 = -85;

    public static final int RSSI_5G_LEVEL2 = -79;

    public static final int RSSI_5G_LEVEL3 = -72;

    public static final int RSSI_5G_LEVEL4 = -65;

    public static final int RSSI_24G_LEVEL1 = -88;

    public static final int RSSI_24G_LEVEL2 = -82;

    public static final int RSSI_24G_LEVEL3 = -75;

    public static final int RSSI_24G_LEVEL4 = -65;

    /**
     * Each public method checks this for null and then returns null; the private helpers expect it
     * to be non-null.
     */
    public final WifiManager wifiManager;

    public WifiManagerCompat(Context context) {
        this.wifiManager = (WifiManager) SafeContextCompatProxy.getSystemService(context, Context.WIFI_SERVICE);
    }

    /**
     * Formats an int IPv4 address stored lowest byte first, as WifiInfo and DhcpInfo report it.
     * For example, 0x0100A8C0 becomes 192.168.0.1. The mask after >> 24 drops sign-extended bits.
     */
    private String ipToString(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * Returns both DNS servers as dns1/dns2; a server that isn't set shows as 0.0.0.0.
     */
    private String getDnsAddresses(@NonNull WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return ipToString(dhcpInfo.dns1) + "/" + ipToString(dhcpInfo.dns2);
    }

    /**
     * get gateway address
     *
     * @return null if dhcp info or gateway is unavailable
     */
    @Nullable
    private String getGatewayAddress(@NonNull WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // A zero gateway means none is assigned, so null is returned rather than 0.0.0.0.
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return null;
        }
        return Formatter.formatIpAddress(dhcpInfo.gateway);
    }

    /**
     * Maps RSSI to 0..4 using a separate threshold table per band. For example, -80 dBm gives
     * level 1 on 5 GHz (>= -85) but level 2 on 2.4 GHz (>= -82). Anything below the LEVEL1
     * threshold stays LEVEL_0.
     */
    private int calculateSignalLevel(int rssi, boolean is5G) {
        int rssiLevel = LEVEL_0;

        if (is5G) {
            if (rssi >= RSSI_5G_LEVEL4) {
                rssiLevel = LEVEL_4;
            } else if (rssi >= RSSI_5G_LEVEL3) {
                rssiLevel = LEVEL_3;
            } else if (rssi >= RSSI_5G_LEVEL2) {
                rssiLevel = LEVEL_2;
            } else if (rssi >= RSSI_5G_LEVEL1) {
                rssiLevel = LEVEL_1;
            }
        } else {
            if (rssi >= RSSI_24G_LEVEL4) {
                rssiLevel = LEVEL_4;
            } else if (rssi >= RSSI_24G_LEVEL3) {
                rssiLevel = LEVEL_3;
            } else if (rssi >= RSSI_24G_LEVEL2) {
                rssiLevel = LEVEL_2;
            } else if (rssi >= RSSI_24G_LEVEL1) {
                rssiLevel = LEVEL_1;
            }
        }
        return rssiLevel;
    }

    /**
     * calculate signal level
     *
     * @param rssi rssi
     * @param is5G is 5g frequency
     * @return signal level
     */
    private int getSignalLevel(int rssi, boolean is5G) {
        // From Lollipop on, the band-aware table is used; earlier releases use a linear scale
        // between MIN_RSSI and GOOD_RSSI that ignores the band.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return calculateSignalLevel(rssi, is5G);
        } else {
            if (rssi <= MIN_RSSI) {
                return LEVEL_0;
            } else if (rssi >= GOOD_RSSI) {
                return LEVEL_4;
            } else {
                // This branch only sees -100 < rssi < -55, so after truncation the result is 0..3.
                // For example, -77 gives 23 * 4 / 45 = 2.04, which truncates to 2.
                int inputRange = (GOOD_RSSI - MIN_RSSI);
                int outputRange = (MAX_LEVEL - 1);
                return (int) ((float) (rssi - MIN_RSSI) * outputRange / inputRange);
            }
        }
    }

    /**
     * Copies one scan result into a bean and replaces a null SSID or BSSID with an empty string.
     * getScanWifiResults relies on this, because it keys on the SSID and its comparator calls
     * compareTo on the BSSID. The signal level is computed last, from the bean's is5G() after the
     * frequency has been stored.
     */
    private DataWifiInfo toWifiInfo(ScanResult scanResult) {
        DataWifiInfo wifiInfo = new DataWifiInfo();
        wifiInfo.setFrequency(scanResult.frequency);

        int rssi = scanResult.level;
        wifiInfo.setRssi(rssi);

        String bssid = scanResult.BSSID;
        wifiInfo.setBssid(bssid == null ? "" : bssid);

        String ssid = scanResult.SSID;
        wifiInfo.setSsid(ssid == null ? "" : ssid);
        wifiInfo.setFrequency(scanResult.frequency);
        wifiInfo.setChannelId(WifiChannelUtils.frequencyToChannel(scanResult.frequency));
        int signalLevel = getSignalLevel(rssi, wifiInfo.is5G());
        wifiInfo.setSignalLevel(signalLevel);

        return wifiInfo;
    }

    /**
     * get the bssid of the connected wifi
     *
     * @return bssid
     */
    private String getConnectedBssid() {
        // Returns an empty string rather than null when not connected, so the result can be stored
        // directly.
        if (!isWifiConnected()) {
            return "";
        }
        return wifiManager.getConnectionInfo().getBSSID();
    }

    /**
     * Wi‑Fi counts as connected only when the singleton's connectivity helper reports it active,
     * not from WifiManager's own state.
     */
    private boolean isWifiConnected() {
        return MobileInfoManager.getInstance().getConnectivityManagerCompat().isWifiActive();
    }

    @NonNull
    private String formatMacAddress(@Nullable NetworkInterface networkInterface) {
        if (networkInterface == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            byte[] macBytes = networkInterface.getHardwareAddress();
            if (macBytes == null) {
                return "";
            }
            for (int i = 0; i < macBytes.length; i++) {
                if (i != 0) {
                    stringBuilder.append(":");
                }
                // Masking with 0xFF stops negative bytes from sign-extending into ffffff..
                // strings; a single digit is then zero-padded.
                String octet = Integer.toHexString(macBytes[i] & 0xFF);
                if (octet.length() == 1) {
                    octet = "0" + octet;
                }
                stringBuilder.append(octet);
            }
        } catch (SocketException e) {
            LogManager.i(TAG, "getLocalMacAddressFromIp: get mac failed !!");
        }
        return stringBuilder.toString();
    }

    /**
     * Turns the connection's int IP into an InetAddress by formatting it and parsing the dotted
     * literal, which needs no name lookup. Returns null if parsing fails. When no address is
     * assigned the int is 0 and the result is 0.0.0.0.
     */
    private InetAddress getLocalInetAddress(@NonNull WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ipv4Address = ipToString(wifiInfo.getIpAddress());
        InetAddress inetAddress = null;
        try {
            inetAddress = InetAddress.getByName(ipv4Address);
        } catch (UnknownHostException e) {  // NOSONAR
        }

        return inetAddress;
    }

    /**
     * Reads the netmask from DHCP info, in the same lowest-byte-first format as the addresses.
     */
    private String getSubnetMask(WifiManager wifiManager) {
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        return ipToString(dhcpInfo.netmask);
    }

    @NonNull
    private String getLocalIpv4Address(@NonNull WifiManager wifiManager) {
        InetAddress inetAddress = getLocalInetAddress(wifiManager);
        // Only an IPv4 result is returned; anything else, including null, yields an empty string.
        if (inetAddress instanceof Inet4Address) {
            return inetAddress.getHostAddress();
        }
        return "";
    }

    @NonNull
    private String getLocalMacAddress(@NonNull WifiManager wifiManager) {
        // Finds the MAC indirectly: the local IP selects the matching NetworkInterface, whose
        // hardware address is then formatted and upper-cased. A failed lookup leaves the interface
        // null, which formatMacAddress turns into an empty string.
        InetAddress inetAddress = getLocalInetAddress(wifiManager);
        if (inetAddress == null) {
            return "";
        }
        NetworkInterface networkInterface = null;
        try {
            networkInterface = NetworkInterface.getByInetAddress(inetAddress);
        } catch (SocketException e) {
            LogManager.i(TAG,"getLocalMacAddressFromIp: get mac failed !!");
        }

        return formatMacAddress(networkInterface).toUpperCase(Locale.ROOT);
    }

    /**
     * get the ssid of the connected wifi, without quotes
     *
     * @return ssid
     */
    private String getConnectedSsid() {
        // Android wraps a readable SSID in double quotes and reports <unknown ssid> when the name
        // can't be read. The latter becomes an empty string, and the quotes are stripped from the
        // former, so "Home" becomes Home.
        if (!isWifiConnected()) {
            return "";
        }
        String originalSSID = wifiManager.getConnectionInfo().getSSID();
        if (Objects.equals(originalSSID, "<unknown ssid>")) {
            return "";
        }
        return originalSSID.replace("\"", "");
    }

    /**
     * collect secure wifi info data
     *
     * <p>see {@link WifiManagerCompat#collectWifiInfoData()}
     *
     * @return data wifi info without private infos
     * @see DataWifiInfo
     */
    @Nullable
    public DataWifiInfo collectSecureWifiInfoData() {
        // Returns null when there is no WifiManager or Wi‑Fi is not connected. Otherwise it builds
        // the bean from connection data only, without gateway, local IP or MAC.
        if (wifiManager == null) {
            return null;
        }
        if (!isWifiConnected()) {
            return null;
        }
        DataWifiInfo wifiInfo = new DataWifiInfo();
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wifiInfo.set5GHzBandSupported(wifiManager.is5GHzBandSupported());
        }
        int rssi = connectionInfo.getRssi();
        wifiInfo.setRssi(rssi);
        wifiInfo.setLinkSpeed(connectionInfo.getLinkSpeed());
        wifiInfo.setSsid(getConnectedSsid());
        wifiInfo.setBssid(getConnectedBssid());

        wifiInfo.setDns(getDnsAddresses(wifiManager));
        wifiInfo.setMask(getSubnetMask(wifiManager));

        // Integer.MIN_VALUE marks that the connection supplied no frequency (pre-Lollipop), so the
        // scan-result fallback below knows to fill it in.
        int frequency = Integer.MIN_VALUE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frequency = connectionInfo.getFrequency();
            wifiInfo.setFrequency(frequency);
            wifiInfo.setChannelId(WifiChannelUtils.frequencyToChannel(frequency));
            int signalLevel = getSignalLevel(rssi, DataWifiInfo.freqIs5G(frequency));
            wifiInfo.setSignalLevel(signalLevel);
        }

        // The first scan result whose BSSID equals the connected one supplies what connection info
        // lacks. If none matches, the bean is returned with only what the connection gave and no
        // channel width.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        ScanResult currentScannedWifi = null;
        for (ScanResult result: scanResults) {
            if (StringUtil.isEqual(connectionInfo.getBSSID(), result.BSSID)) {
                currentScannedWifi = result;
                LogManager.d(TAG, "collectWifiInfoData: scan result ssid: " + result.BSSID);
                LogManager.d(TAG, "collectWifiInfoData: wifi info ssid: " + connectionInfo.getBSSID());
                break;
            }
        }

        if (currentScannedWifi == null) {
            return wifiInfo;
        }
        // Only before Lollipop, where the frequency was never read, does the scan result set the
        // frequency and signal level.
        if (frequency == Integer.MIN_VALUE) {
            frequency = currentScannedWifi.frequency;
            wifiInfo.setFrequency(frequency);
            int signalLevel = getSignalLevel(rssi, DataWifiInfo.freqIs5G(frequency));
            wifiInfo.setSignalLevel(signalLevel);
        }
        // ScanResult exposes channelWidth only from API 23 on; WifiChannelUtils converts it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wifiInfo.setChannelWidthInt(WifiChannelUtils.getChannelWidth(currentScannedWifi.channelWidth));
        }
        // Recomputed so that on this path the channel id matches the final frequency, including
        // one taken from the scan result.
        wifiInfo.setChannelId(WifiChannelUtils.frequencyToChannel(frequency));
        return wifiInfo;
    }

    @Nullable
    public DataWifiInfo collectWifiInfoData() {
        // Builds on the secure result and adds the identifying fields: the gateway may be null,
        // while local IP and MAC fall back to an empty string.
        DataWifiInfo wifiInfo = collectSecureWifiInfoData();
        if (wifiManager == null || wifiInfo == null) {
            return null;
        }
        wifiInfo.setGateway(getGatewayAddress(wifiManager));
        wifiInfo.setLocalIp(getLocalIpv4Address(wifiManager));
        wifiInfo.setLocalMac(getLocalMacAddress(wifiManager));
        return wifiInfo;
    }

    /**
     * Get all the WiFi scan information at once, and display each WiFi with the maximum signal
     * strength
     */
    @WorkerThread
    public List<List<DataWifiInfo>> getScanWifiResults() {
        // Returns null without a WifiManager; otherwise returns one list per network name.
        if (wifiManager == null) {
            return null;
        }
        List<ScanResult> scanResults = wifiManager.getScanResults();
        Map<String, TreeSet<DataWifiInfo>> wifiInfoMap = new HashMap<>();

        for (ScanResult scanResult : scanResults) {
            DataWifiInfo wifiInfo = toWifiInfo(scanResult);
            String ssid = wifiInfo.getSsid();

            // by default, set the name to be "Unknown Name" for any wifi whose name is unknown
            String key = StringUtil.isEmpty(ssid) ? "Unknown Name" : ssid;
            // Access points that share an SSID land in one bucket, so each bucket represents one
            // network name.
            if (wifiInfoMap.containsKey(key)) {
                TreeSet<DataWifiInfo> wifiInfoTreeSet = wifiInfoMap.get(key);
                if (wifiInfoTreeSet == null) {
                    continue;
                }
                wifiInfoTreeSet.add(wifiInfo);
            } else {
                // Orders by RSSI descending, then by BSSID ascending. Because it is a TreeSet,
                // entries equal on both count as duplicates and only the first is kept. For
                // example, RSSIs -40, -60 and -40 with one BSSID yield [-40, -60].
                TreeSet<DataWifiInfo> wifiInfoTreeSet = new TreeSet<>(
                        (infoA, infoB) -> infoB.getRssi() != infoA.getRssi()
                                ? infoB.getRssi() - infoA.getRssi()
                                : infoA.getBssid().compareTo(infoB.getBssid()));
                wifiInfoTreeSet.add(wifiInfo);
                wifiInfoMap.put(key, wifiInfoTreeSet);
            }
        }

        List<List<DataWifiInfo>> allWifiInfoList = new ArrayList<>();

        // HashMap iteration order is unspecified, so the outer list has no defined order.
        for (Map.Entry<String, TreeSet<DataWifiInfo>> entry : wifiInfoMap.entrySet()) {
            List<DataWifiInfo> wifiInfos = new ArrayList<>(entry.getValue());
            int size = wifiInfos.size();
            if (wifiInfos.isEmpty()) {
                continue;
            }
            // The first entry is the strongest access point of its group, and it is flagged with
            // setWifi(true).
            DataWifiInfo firstWifi = wifiInfos.get(0);
            firstWifi.setWifi(true);
            // Unnamed networks are not merged: each becomes its own single-element list, is
            // flagged, and is renamed to Unknown Name.
            if (StringUtil.isEqual(entry.getKey(), "Unknown Name")) {
                for (int i = 0; i < size; i++) {
                    DataWifiInfo wifi = wifiInfos.get(i);
                    allWifiInfoList.add(Collections.singletonList(wifi));
                    wifi.setWifi(true);
                    wifi.setSsid("Unknown Name");
                }
                continue;
            }
            // Named groups are copied into a new list, strongest first.
            allWifiInfoList.add(new ArrayList<>(wifiInfos));
        }
        return allWifiInfoList;
    }
}
