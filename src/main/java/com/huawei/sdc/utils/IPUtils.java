/*
 * Turns a dotted IPv4 string into its 32-bit int value, with the first octet as the highest byte.
 * Parse errors yield 0.
 */
package com.huawei.sdc.utils;

/**
 * IP地址工具类
 */
public class IPUtils {
    /**
     * TAG
     */
    private static final String TAG = "IPUtils";

    /**
     * String转字节
     *
     * @param ipStr ip字符串
     * @return ip对应字节
     */
    private static byte[] getIpBytes(String ipStr) {
        try {
            // Only the first four parts are read. Fewer than four parts, or a part that is not a
            // number, throws, and the catch returns four zero bytes. Values above 255 are masked,
            // so "300" becomes 44.
            String[] ipBytesStr = ipStr.split("\\.");
            byte[] ipBytes = new byte[4];
            for (int i = 0; i < ipBytes.length; i++) {
                int x = Integer.parseInt(ipBytesStr[i]);
                ipBytes[i] = (byte) (x & 0xFF);
            }
            return ipBytes;
        } catch (Exception e) {
            System.out.println(TAG + " getIpBytes, " + e.getMessage());
            return new byte[4];
        }
    }

    /**
     * 提取IP字段值
     *
     * @param ipStr IP字符串
     * @return 由IP四个字节拼成的整数值
     */
    public static int getIpV4Value(String ipStr) {
        byte[] ipBytes = getIpBytes(ipStr);
        int first = 24;
        return ipBytes[3] & 0xff | ipBytes[2] << 8 & 0xff00 | ipBytes[1] << 16 & 0xff0000 | ipBytes[0] << first
            & 0xff000000;
    }
}
