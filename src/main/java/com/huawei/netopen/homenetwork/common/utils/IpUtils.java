/*
 * Finds the phone's IPv4 address and checks text for IPv4 or IPv6 syntax. getIpAddress tries the
 * Wi-Fi connection first and then scans every network interface. The IPv4 check is a regex alone,
 * while the IPv6 check is a regex followed by parsing with InetAddress.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The phone's own IP address and IP address syntax checks.
 */
public final class IpUtils {
    private static final Pattern IPV4_PATTERN = Pattern.compile(
        "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static final Pattern IPV6_PATTERN = Pattern.compile("^[0-9a-fA-F:]+(%\\w+)?$");

    private IpUtils() {
    }

    /**
     * The Wi-Fi IPv4 address, or the first non-loopback IPv4 address of any interface; "" if none.
     */
    public static String getIpAddress(Context context) {
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The Wi-Fi address arrives as an int with the first octet in the lowest byte; 0 means
            // Wi-Fi has no address, so the interface scan is used instead.
            int ip = wifiManager == null || wifiManager.getConnectionInfo() == null ? 0
                : wifiManager.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                // Example: ip 0x0101A8C0 gives bytes C0, A8, 01, 01 from low to high, so the
                // result is 192.168.1.1.
                return String.format(Locale.ENGLISH, "%d.%d.%d.%d", ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff,
                    (ip >> 24) & 0xff);
            }
        }
        try {
            // If getNetworkInterfaces gives null, Collections.list throws NullPointerException,
            // and the catch turns that into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    public static boolean isIpv4Address(String ip) {
        return ip != null && IPV4_PATTERN.matcher(ip).matches();
    }

    public static boolean isIpv6Address(String ip) {
        // The regex runs first, so only hex digits, colons and an optional %zone ever reach
        // getByName; the instanceof test then accepts only a result that parsed as an IPv6
        // address.
        if (ip == null || !ip.contains(":") || !IPV6_PATTERN.matcher(ip).matches()) {
            return false;
        }
        try {
            return InetAddress.getByName(ip) instanceof Inet6Address;
        } catch (java.net.UnknownHostException e) {
            return false;
        }
    }
}
