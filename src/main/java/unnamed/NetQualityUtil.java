/*
 * Fetches terminal network-quality records through the SDK service. fetchAllNetQuality requests
 * all AP or STA records, and buildDeviceStats folds the last seven days into one
 * DeviceTrafficTotals per MAC. Devices with zero total or zero online time are dropped, and the
 * rest go through NetworkRateUtils.sortByValueDesc to the caller. fetchNetQuality passes the
 * records for the stored MAC straight through. SDK errors reach the caller's exception method
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.utils.NetworkRateUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class NetQualityUtil {

    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    private static final int WEEK_DAYS = 7;

    private NetQualityUtil() {
    }

    public static void fetchAllNetQuality(String type, final Callback<List<DeviceTrafficTotals>> callback) {

        ModuleFactory.getSDKService().getAllApOrSTANetQuality(type,
                NetQualityParams.createAllQueryParam(), new Callback<List<TerminalNetEQ>>() {
                    @Override
                    public void handle(List<TerminalNetEQ> terminalNetEQ) {
                        List<DeviceTrafficTotals> deviceTrafficStats = new ArrayList<>(buildDeviceStats(terminalNetEQ).values());

                        Iterator<DeviceTrafficTotals> iterator = deviceTrafficStats.iterator();
                        while (iterator.hasNext()) {
                            DeviceTrafficTotals item = iterator.next();
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that removing inside a for-each
                            // would throw.
                            if (item.getTotal() == 0 || item.getTotalOnlineTime() == 0) {
                                iterator.remove();
                            }
                        }

                        NetworkRateUtils.sortByValueDesc(deviceTrafficStats);
                        callback.handle(deviceTrafficStats);
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
    }

    public static void fetchNetQuality(String period, final Callback<List<TerminalNetEQ>> callback) {

        // The MAC is read at call time, so the query follows whichever MAC is currently stored.
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().getApOrSTANetQuality(mac, NetQualityParams.createQueryParam(period),
                new Callback<List<TerminalNetEQ>>() {
                    @Override
                    public void handle(List<TerminalNetEQ> data) {
                        callback.handle(data);
                    }

                    @Override
                    public void exception(ActionException e) {
                        callback.exception(e);
                    }
                });
    }

    private static Map<String, DeviceTrafficTotals> buildDeviceStats(List<TerminalNetEQ> arrays) {
        // 计算时间从今天零点算，往前推六天

        Map<String, DeviceTrafficTotals> deviceTrafficStatsMap = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        long timeZoneOffset = TimeZone.getDefault().getRawOffset();
        // Subtracts the local time of day from now to get local midnight: with a +8 h offset and
        // now at 20:00 UTC, (now + 8 h) mod one day is 4 h, so todayStamp is 16:00 UTC, which is
        // 00:00 local.
        long todayStamp = currentTime - (currentTime + timeZoneOffset) % MILLIS_PER_DAY;
        for (TerminalNetEQ item : arrays) {
            long recordTimeStamp = Long.parseLong(item.getTimePoint());
            long delayTimes = todayStamp - recordTimeStamp;
            // A record older than midnight six days ago ends the loop instead of being skipped, so
            // later list entries are not counted; today plus the six previous days pass.
            if (delayTimes > 6 * MILLIS_PER_DAY) {
                break;
            }
            // AP records are skipped, so only STA traffic is summed.
            if ("true".equals(item.getIsAP())) {
                continue;
            }

            String mac = item.getMac();
            String deviceName = item.getDeviceName();
            String result = item.getsBytes();
            // Null or empty strings count as 0, while non-numeric text throws
            // NumberFormatException out of the callback.
            long sendBytes = TextUtils.isEmpty(result) ? 0L : Long.parseLong(result);
            result = item.getrBytes();
            long receiveBytes = TextUtils.isEmpty(result) ? 0L : Long.parseLong(result);
            result = item.getOnlineTime();
            long onlineTime = TextUtils.isEmpty(result) ? 0L : Long.parseLong(result);
            // The first record for a MAC fixes its device name; later records only add to the
            // sums.
            DeviceTrafficTotals deviceTrafficStats = deviceTrafficStatsMap.get(mac);
            if (null == deviceTrafficStats) {
                deviceTrafficStats = new DeviceTrafficTotals(mac, deviceName);
            }
            deviceTrafficStats.addSent(sendBytes);
            deviceTrafficStats.addReceived(receiveBytes);
            deviceTrafficStats.addOnlineTime(onlineTime);
            deviceTrafficStatsMap.put(mac, deviceTrafficStats);
        }
        return deviceTrafficStatsMap;
    }

}
