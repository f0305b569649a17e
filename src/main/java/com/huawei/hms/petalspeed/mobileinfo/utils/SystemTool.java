/*
 * Reads two device facts from outside the app: the hardware name from the kernel's CPU info file,
 * and a system property read through reflection on the hidden android.os.SystemProperties class.
 * Both methods are static and keep no state. Failures are only logged, so callers get an empty
 * string or null rather than an exception.
 */
package com.huawei.hms.petalspeed.mobileinfo.utils;

import androidx.annotation.Nullable;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class SystemTool {
    public static final String CPU_INFO_PATH = "/proc/cpuinfo";

    public static final String TAG = "SystemTool";

    public static final String HARDWARE_KEY = "Hardware";

    public static final String DEFAULT_NETWORK_PROP = "ro.telephony.default_network";

    /**
     * get cpu info
     *
     * @return the value of the "Hardware" line in /proc/cpuinfo, or an empty string if absent or unreadable
     */
    public static String getCpuInfo() {
        String result = "";
        try (BufferedReader br = new BufferedReader(
            new InputStreamReader(new FileInputStream(CPU_INFO_PATH), StandardCharsets.UTF_8))) {
            String line;
            while ((line = br.readLine()) != null) {
                // The prefix test accepts any line that begins with "Hardware", and the first such
                // line decides the result.
                if (line.startsWith(HARDWARE_KEY)) {
                    String[] sps = line.split(":");
                    if (sps.length > 1) {
                        // Only the text between the first and second colon is returned, untrimmed,
                        // so "Hardware\t: Foo" yields " Foo" with its leading space.
                        return sps[1];
                    }
                }
            }
        } catch (IOException e) {
            LogManager.i(TAG, "getCpuInfo: read cpu info failed !!");
        }
        return result;
    }

    @Nullable
    public static String getSystemProp(String key) {
        String defValue = null;
        try {
            // The class is reached by reflection because it is not public SDK API; any of the four
            // caught failures leaves the result null.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            // The receiver is null because get is a static method.
            defValue = (String) get.invoke(null, key);
        } catch (
            InvocationTargetException | NoSuchMethodException | IllegalAccessException | ClassNotFoundException e) {
            LogManager.w(TAG, "get prop fail");
        }
        return defValue;
    }
}
