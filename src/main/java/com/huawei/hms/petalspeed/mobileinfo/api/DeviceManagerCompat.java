/*
 * Reports device hardware facts as display-ready values: phone or tablet from the screen size
 * class, RAM and storage sizes, the data roaming switch, and a 5G capability check. Most memory
 * and storage readings divide byte counts by 1024 three times and pass through formatNumber, so
 * they come back as gigabyte strings rounded to two places. getAvailableRomSize instead uses the
 * platform's file size formatter. The 5G check tries a system property, then a brand and hardware
 * exclusion, then a CPU lookup, and stops at the first decisive answer.
 */
package com.huawei.hms.petalspeed.mobileinfo.api;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import androidx.annotation.RequiresApi;

import com.huawei.hms.petalspeed.mobileinfo.DeviceInfoCollector;
import com.huawei.hms.petalspeed.mobileinfo.DeviceModelInfo;
import com.huawei.hms.petalspeed.mobileinfo.SafeContextCompatProxy;
import com.huawei.hms.petalspeed.mobileinfo.statusinfo.SIMCard;
import com.huawei.hms.petalspeed.mobileinfo.utils.SystemTool;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.StringUtil;

import java.math.BigDecimal;

public class DeviceManagerCompat {
    public static final String LOG_TAG = "DeviceManagerCompat";
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_TABLET = 2;
    public static final int DEVICE_TYPE_3 = 3;

    public static final int DEVICE_TYPE_4 = 4;

    public static final int DEVICE_TYPE_5 = 5;
    public static final int DEVICE_TYPE_6 = 6;

    public static final double BYTES_PER_KB = 1024.00;

    public final Context context;

    public DeviceManagerCompat(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the screen layout size bits and counts a screen as large only when its size class
     * is above SCREENLAYOUT_SIZE_LARGE, so a large-class screen still counts as a phone.
     */
    private boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 0xf) > Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Rounds half up to two decimals and returns the double's string form; for example, 3.8147
     * gives "3.81" and 4.0 gives "4.0". new BigDecimal(double) keeps the exact binary value, so
     * 2.675, stored as slightly less, rounds to 2.67.
     */
    public static String formatNumber(double data) {
        BigDecimal num = new BigDecimal(data);
        double total = num.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.valueOf(total);
    }

    /**
     * Measures the external storage volume, not the data directory that getTotalRomSize uses, and
     * returns the formatter's localized size text rather than a plain number.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public String getAvailableRomSize() {
        String result;
        StatFs path = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long availableBlocks = path.getAvailableBlocksLong();
        long blockSize = path.getBlockSizeLong();
        long avaiCount = blockSize * availableBlocks;
        result = Formatter.formatFileSize(context, avaiCount);
        return result;
    }

    public boolean getDataRoamingSwitch(Context context, SIMCard simcard) {
        return DeviceInfoCollector.getInstance().isDataRoaming(context, simcard);
    }

    /**
     * Returns only DEVICE_TYPE_PHONE or DEVICE_TYPE_TABLET, as decided by isLargeScreen.
     */
    public int getDeviceType() {
        int size = DEVICE_TYPE_PHONE;
        if (isLargeScreen(context)) {
            size = DEVICE_TYPE_TABLET;
        }
        return size;
    }

    public String getTotalRam() {
        // Stays 0.0 when the activity service is missing or the query throws, so failure shows up
        // as "0.0" rather than an exception; for example, 8589934592 total bytes divided by
        // 1073741824 gives "8.0".
        double totalMemory = 0.0D;
        double GB = BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB;
        ActivityManager am = (ActivityManager) SafeContextCompatProxy.getSystemService(context, Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                totalMemory = mi.totalMem / GB;
            } catch (Exception e) {
                LogManager.i(LOG_TAG, "getIpAddress failed:" + e.getMessage());
            }
        }
        return formatNumber(totalMemory);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public String getTotalRomSize() {
        // Uses the data partition. Block count times block size gives bytes; for example,
        // 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes, about "3.81" after dividing by
        // 1024 three times.
        StatFs path = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = path.getBlockSizeLong();
        long blockCountLong = path.getBlockCountLong();
        long romSize = blockCountLong * blockSizeLong;
        double totalSize = (double) romSize / BYTES_PER_KB / BYTES_PER_KB / BYTES_PER_KB;
        return formatNumber(totalSize);
    }

    public String getUsedRam() {
        double usedRam = 0.0D;
        double GB = BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB;
        ActivityManager am = (ActivityManager) SafeContextCompatProxy.getSystemService(context, Context.ACTIVITY_SERVICE);
        if (am != null) {
            try {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // Used memory is total minus what the system reports as available, in the same GB
                // units.
                usedRam = (mi.totalMem - mi.availMem) / GB;
            } catch (Exception e) {
                LogManager.i(LOG_TAG, "getIpAddress failed:" + e.getMessage());
            }
        }
        return formatNumber(usedRam);
    }

    public String getUsedRomSize() {
        double GB = BYTES_PER_KB * BYTES_PER_KB * BYTES_PER_KB;
        double usedSize = 0;
        // Works on external storage, the same volume as getAvailableRomSize, not the data
        // directory behind getTotalRomSize's total.
        StatFs path = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = path.getBlockSizeLong();
        long blockCount = path.getBlockCountLong();
        long totalCount = blockSize * blockCount;
        long availableBlocksLong = path.getAvailableBlocksLong();
        long availCount = availableBlocksLong * blockSize;
        long useCount = totalCount - availCount;
        usedSize = (double) useCount / GB;
        return formatNumber(usedSize);
    }

    public boolean isDeviceSupport5G() {
        String defaultNetType = SystemTool.getSystemProp("ro.telephony.default_network");
        // Only an all-digit property is parsed; a missing or non-numeric value skips straight to
        // the later checks.
        if (defaultNetType != null && defaultNetType.matches("\\d+")) {
            int result = StringUtil.stringToInteger(defaultNetType, Integer.MIN_VALUE);
            LogManager.d(LOG_TAG, "isDeviceSupport5G default_network: " + "result: "
                + result);

            // A numeric property above 22 alone is enough to report support.
            if (result > 22) {
                return true;
            }
        }

        // This brand and hardware pair is ruled out before the CPU lookup, so such devices report
        // no support unless the property check already succeeded.
        if ("huawei".equalsIgnoreCase(Build.BRAND)
            && "qcom".equalsIgnoreCase(Build.HARDWARE)) {
            return false;
        }

        String deviceCpuInfo = SystemTool.getCpuInfo();
        LogManager.d(
            LOG_TAG, "isDeviceSupport5G default_network: " + "cpuInfo: "
                + deviceCpuInfo);

        // Last fallback: the CPU info string is matched against the model data held by
        // DeviceModelInfo.
        if (DeviceModelInfo.getInstance().containCpuInfo(context, deviceCpuInfo)) {
            return true;
        }

        return false;
    }
}
