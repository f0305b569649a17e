/*
 * Static string helpers for the SDK. They cover blank and "null" checks, hex encoding and decoding
 * of byte arrays, MAC and IPv4 formatting, placeholder substitution, number parsing with fallback
 * values, and Java serialization round trips through ISO-8859-1 strings. The blank checks all end
 * in checkTrimEmpty, and formatMac, getI18nString, isNumeric, isNull and isNotNull go through
 * isEmpty, so a whitespace-only string counts as empty in all of them. The hex helpers share the
 * HEXSTRING table, so encode writes uppercase digits and hexStringToBytes reads them back. No
 * state is kept beyond constants.
 */
package com.huawei.netopen.common.util;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具类
 */
public final class StringSDKUtils {
    /**
     * Log tag passed to Logger on the serialization and number parsing failure paths.
     */
    private static final String TAG = StringSDKUtils.class.getName();

    @Deprecated
    public static final String EMPTYSTR = "";

    /**
     * Keeps bits 4-7 of the sign-extended byte, so a right shift by 4 gives an index 0-15 into
     * HEXSTRING; for the byte 0xFF (-1) this is 0xF0 >> 4 = 15, which is 'F'.
     */
    private static final int UPPER_8BITS_MASK = 0xF0;

    private static final int LOWER_8BITS_MASK = 0x0F;

    /**
     * 用于16进制转换
     */
    private static final String HEXSTRING = "0123456789ABCDEF";

    /**
     * Compiled once and shared. It matches an optional leading minus followed by digits with no
     * length bound, so a match does not promise the value fits in an int.
     */
    private static final Pattern IS_NUM = Pattern.compile("-?[0-9]*");

    private StringSDKUtils() {
    }

    /**
     * Plain bitwise AND; callers pass the operands in either order, which gives the same result.
     */
    private static int getStartIp(int value, int bitMask) {
        return value & bitMask;
    }

    /**
     * Maps an uppercase hex digit to its value 0-15; indexOf gives -1 for any character outside
     * the table.
     */
    private static byte charToByte(char value) {
        return (byte) HEXSTRING.indexOf(value);
    }

    /**
     * 判断字符串是否为空，带空格的字符串也会判空
     *
     * @param input 字符串
     * @return 空返回true；非空返回false
     */
    public static boolean checkTrimEmpty(@NonNull String input) {
        // Empty input falls through to true. Character.isWhitespace decides each character, so a
        // non-breaking space counts as content.
        for (int i = 0; i < input.length(); i++)
            if (!Character.isWhitespace(input.charAt(i)))
                return false;
        return true;
    }

    /**
     * @param in 字符串
     * @return 将空字符串转换成null
     */
    @Nullable
    public static String emptyToNull(String in) {
        // Unlike isEmpty, only null and "" become null here; "  " is returned unchanged.
        return StringUtils.isNotEmpty(in) ? in : null;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        // 两位用一个byte来表示
        StringBuilder sb = new StringBuilder(2 * data.length);
        for (byte item : data) {
            // Two uppercase digits per byte, high nibble first: {0x1A, -1} encodes to "1AFF". The
            // builder reserves twice the array length for this.
            sb.append(HEXSTRING.charAt(getStartIp(item, UPPER_8BITS_MASK) >> 4));
            sb.append(HEXSTRING.charAt(getStartIp(item, LOWER_8BITS_MASK)));
        }
        return sb.toString();
    }

    /**
     * Writes the same digits as encode with the separator only between bytes: {0x1A, 0x02} with
     * ":" gives "1A:02", one byte gives no separator and an empty array gives "".
     */
    public static String encodeWithSeparator(byte[] bts, String close) {
        if (bts == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < bts.length; i++) {
            sb.append(HEXSTRING.charAt((bts[i] & 0xF0) >> 4));
            sb.append(HEXSTRING.charAt(bts[i] & 0x0F));
            if (i != bts.length - 1) {
                sb.append(close);
            }
        }

        return sb.toString();
    }

    /**
     * 格式化传过来的Mac地址，去掉冒号并转为大写
     *
     * @param inputMac 输入的Mac地址
     * @return 格式化后的Mac地址
     */
    public static String formatMac(String inputMac) {
        // Blank input, not just null, yields "".
        if (isEmpty(inputMac)) {
            return "";
        }
        // Every colon is removed before uppercasing, so "a0:b1:c2" becomes "A0B1C2"; other
        // separators such as "-" are kept.
        return inputMac.replaceAll(":", "").toUpperCase(Locale.getDefault());
    }

    /**
     * 国际化字符串，把字符串中的 {i} 格式的字符串和替换值数组对应
     *
     * @param param        国际化字符串
     * @param replaceValue 替换值数组
     * @return 返回国际化后的字符串
     */
    public static String getI18nString(String param, @NonNull String[] replaceValue) {
        String result = param;
        // Blank or null text, or an empty value array, returns param unchanged.
        if (isEmpty(result) || replaceValue.length <= 0) {
            return result;
        }

        // Each "{i}" is replaced literally (String.replace, not a regex) by the value at index i,
        // so "{0} of {1}" with ["3","5"] gives "3 of 5". The passes run in index order over text
        // that earlier passes have already changed.
        for (int i = 0; i < replaceValue.length; i++) {
            String regex = "{" + i + "}";
            result = result.replace(regex, replaceValue[i]);
        }
        return result;
    }

    /**
     * @param hexString 16进制字符串,例如:66687
     * @return 拼接成对应的字节数组
     */
    public static byte[] hexStringToBytes(@NonNull String hexString) {
        // Uppercasing lets lowercase digits decode through the uppercase table.
        String hex = hexString.toUpperCase(Locale.ENGLISH);
        // Each byte takes two characters and a trailing odd character is dropped, so "66687"
        // yields {0x66, 0x68}.
        int len = hex.length() / 2;
        char[] chars = hex.toCharArray();
        byte[] targetByte = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;// 两个16进制数一个字节来表示
            // The high digit is shifted into bits 4-7 and OR-ed with the low digit: "1A" gives 1
            // << 4 | 10 = 0x1A.
            targetByte[i] = (byte) (charToByte(chars[pos]) << 4 | charToByte(chars[pos + 1]));
        }
        return targetByte;
    }

    /**
     * int类型的IP地址转成形如"192.168.1.101"的IP地址
     *
     * @param serverIP 待转换的IP地址
     * @return 返回形如"192.168.1.101"的IP地址
     */
    public static String intToIp(int serverIP) {
        return getStartIp(serverIP, 0xFF) + "." + getStartIp(0xFF, serverIP >> 8) + "." + getStartIp(0xFF, serverIP >> 16)
                + "." + getStartIp(0xFF, serverIP >> 24);
    }

    /**
     * 判空，带空格的字符串也会判空
     *
     * @param mString 字符串
     * @return 空返回true；非空返回false
     */
    @Deprecated
    public static boolean isEmpty(String mString) {
        // null, "" and whitespace-only strings all count as empty.
        return mString == null || checkTrimEmpty(mString);
    }

    /**
     * 判断字符串是否非空，带空格的字符串也会判空
     *
     * @param mString 字符串
     * @return 空返回false；非空返回true
     */
    @Deprecated
    public static boolean isNotEmpty(String mString) {
        return mString != null && !checkTrimEmpty(mString);
    }

    public static boolean isNotNull(String mString) {
        // Also treats the literal text "null" in any case as absent. " null" with spaces is not
        // matched, because equalsIgnoreCase does not trim.
        return isNotEmpty(mString) && !"null".equalsIgnoreCase(mString);
    }

    public static boolean isNull(String mString) {
        return isEmpty(mString) || "null".equalsIgnoreCase(mString);
    }

    /**
     * Blank input returns false before the pattern runs; "12" and "-7" match, while "1.5" and "+3"
     * do not.
     */
    public static boolean isNumeric(String string) {
        if (isEmpty(string)) {
            return false;
        }
        Matcher matcher = IS_NUM.matcher(string);
        return matcher.matches();
    }

    /**
     * 获取字符串，null时返回空字符串
     *
     * @param sourceStr 字符串
     * @return 返回字符串
     */
    @Deprecated
    public static String getValue(String sourceStr) {
        // Returns the same results as nullToEmpty.
        String returnStr;
        if (sourceStr == null) {
            returnStr = EMPTYSTR;
        }
        else {
            returnStr = sourceStr;
        }
        return returnStr;
    }

    /**
     * @param in 字符串
     * @return 将null转换为空字符串
     */
    public static String nullToEmpty(String in) {
        return in == null ? "" : in;
    }

    /**
     * 将对象序列化为字符串
     *
     * @param obj 待序列化的对象
     * @return 如果对象序列化成功，则返回序列化的字符串，失败则返回空字符串
     */
    public static String serializeObject2String(Object obj) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            // ISO-8859-1 maps each byte value 0-255 to exactly one char, so string2SerializeObject
            // can turn this string back into the same bytes.
            String username = baos.toString("ISO-8859-1");

            oos.close();
            baos.close();

            return username;
        }
        catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "UnsupportedEncodingException", e);
        }
        catch (IOException e) {
            Logger.error(TAG, "serializeObject2String fail cause IOException");
        }

        // A write or encoding failure is logged and yields "".
        return EMPTYSTR;
    }

    /**
     * 字符串转整数
     *
     * @param value  字符串
     * @param defVal 默认值
     * @return 默认值 | string对应的int类型数值
     */
    public static int str2int(String value, int defVal) {
        // null, and any text that Integer.parseInt rejects, such as " 5", "1.0" or out-of-range
        // digits, returns defVal.
        if (value == null) {
            return defVal;
        }
        try {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            return defVal;
        }
    }

    /**
     * 将字符串转为Double对象
     *
     * @param string 被转换的字符串
     * @return Double
     */
    public static double string2Double(String string) {
        try {
            // Parse failures are logged and give 0. Double.parseDouble trims surrounding
            // whitespace and accepts forms such as "1e3", which gives 1000.0.
            return Double.parseDouble(string);
        }
        catch (NumberFormatException e) {
            Logger.error(TAG, "failed to parse double", e);
            return 0;
        }
    }

    /**
     * 将字符串转为Float对象
     *
     * @param string 被转换的字符串
     * @return Float
     */
    public static float string2Float(String string) {
        try {
            // Follows the same rules as string2Double and yields 0.0f when parsing fails.
            return Float.parseFloat(string);
        }
        catch (NumberFormatException e) {
            Logger.error(TAG, "failed to parse float", e);
            return 0.0f;
        }
    }

    /**
     * 将字符串转化为对象
     *
     * @param objectStr 对象序列化后的字符串
     * @return 如果字符串转化为对象成功，则返回对象，失败则返回null
     */
    public static Object string2SerializeObject(@NonNull String objectStr) {
        // Reverses serializeObject2String: the ISO-8859-1 bytes are read through
        // SecureObjectInputStream, and try-with-resources closes both streams. Each failure is
        // logged and gives null.
        try (ByteArrayInputStream bais = new ByteArrayInputStream(objectStr.getBytes("ISO-8859-1"));
             ObjectInputStream ois = new SecureObjectInputStream(bais)) {
            return ois.readObject();
        }
        catch (UnsupportedEncodingException e) {
            Logger.error(TAG, "UnsupportedEncodingException", e);
            return null;
        }
        catch (IOException e) {
            Logger.error(TAG, "string2SerializeObject fail cause IOException");
            return null;
        }
        catch (ClassNotFoundException e) {
            Logger.error(TAG, "ClassNotFoundException");
            return null;
        }
    }

    /**
     * @param value 字符串
     * @return 转为指定类型, 失败则返回-1
     */
    public static int stringToInt(@NonNull String value) {
        // Returns -1 for any text that parseInt rejects; str2int lets the caller choose a
        // different fallback.
        int returnValue = -1;

        try {
            returnValue = Integer.parseInt(value);
        }
        catch (NumberFormatException e) {
            returnValue = -1;
        }
        return returnValue;
    }

    /**
     * @param value 字符串
     * @return 转为指定类型, 失败则返回0
     */
    public static long stringToLong(@NonNull String value) {
        // Returns 0L for any text that Long.parseLong rejects.
        long returnValue = 0L;

        try {
            returnValue = Long.parseLong(value);
        }
        catch (NumberFormatException e) {
            returnValue = 0L;
        }
        return returnValue;
    }
}
