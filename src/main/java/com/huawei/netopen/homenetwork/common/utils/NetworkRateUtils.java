/*
 * Prepares hourly rate samples for display over one day and formats traffic amounts. Samples are
 * keyed by a timePoint string that must hold epoch milliseconds, because sorting parses it as a
 * long. The fill methods sort the samples, then either keep the latest 24 or pad the 24 hourly
 * slots ending at the hour of a given time with zero-rate entries, and finally put one more zero
 * entry an hour before the earliest sample. The removeDuplicate methods leave one sample per time
 * point; the remaining helpers sort device totals, copy a raw list into a typed one and format
 * byte counts.
 */
package com.huawei.netopen.homenetwork.common.utils;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.wefttr.assistant.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.DeviceTrafficTotals;

/**
 * The type Network rate utils.
 */
public final class NetworkRateUtils {
    /**
     * One hour in milliseconds, 3,600,000, the step between hourly slots.
     */
    private static final long HOUR_MILLIS = 1000L * 60 * 60;

    private static final int HOURS_COUNT = 24;

    /**
     * A float divisor, so the unit conversions in formatTraffic keep fractions.
     */
    private static final float KB_DIVISOR = 1024F;

    private static final String ZERO_VALUE = "0";

    private NetworkRateUtils() {
    }

    /**
     * Remove duplicate home network EQ.
     *
     * @param rateEQList the rate eQ list
     */
    public static void removeDuplicateHomeNetworkEQ(List<HomeNetworkEQ> rateEQList) {
        // Keeps the first sample for each time point in list order and rewrites the given list in
        // place with the survivors; a list with points A, B, A ends as A, B.
        List<HomeNetworkEQ> newEQList = new ArrayList<>();
        List<String> timePointsList = new ArrayList<>();
        for (HomeNetworkEQ rateEQ : rateEQList) {
            if (!timePointsList.contains(rateEQ.getTimePoint())) {
                newEQList.add(rateEQ);
                timePointsList.add(rateEQ.getTimePoint());
            }
        }

        rateEQList.clear();
        rateEQList.addAll(newEQList);
    }

    /**
     * Remove duplicate terminal eq.
     *
     * @param terminalNetEQS the terminal net eq s
     */
    public static void removeDuplicateTerminalEQ(List<TerminalNetEQ> terminalNetEQS) {
        List<TerminalNetEQ> newEqList = new ArrayList<>();
        List<String> timePoints = new ArrayList<>();

        for (TerminalNetEQ terminalNetEQ : terminalNetEQS) {
            if (!timePoints.contains(terminalNetEQ.getTimePoint())) {
                newEqList.add(terminalNetEQ);
                timePoints.add(terminalNetEQ.getTimePoint());
            }
        }

        terminalNetEQS.clear();
        terminalNetEQS.addAll(newEqList);
    }

    /**
     * Fill terminal rates.
     *
     * @param terminalNetEQS the terminal list
     * @param time           the time
     * @return 填充同一天的终端数据
     */
    public static List<TerminalNetEQ> fillTerminalRates(List<TerminalNetEQ> terminalNetEQS,
                                                        long time) {
        List<TerminalNetEQ> list = new ArrayList<>();
        if (terminalNetEQS == null || terminalNetEQS.isEmpty()) {
            return list;
        }

        // Sorting, trimming and padding below change the caller's list itself, not just the
        // returned list.
        sortTerminalByTime(terminalNetEQS);

        if (terminalNetEQS.size() > HOURS_COUNT) {
            // The last 24 sorted samples are copied out before clear, because a subList is a view
            // of the list it came from and would not survive clearing that list.
            List<TerminalNetEQ> sub = new ArrayList<>(terminalNetEQS.subList(terminalNetEQS.size() - HOURS_COUNT,
                    terminalNetEQS.size()));
            terminalNetEQS.clear();
            terminalNetEQS.addAll(sub);
        } else {
            List<String> timePoints = new ArrayList<>();
            for (TerminalNetEQ eq : terminalNetEQS) {
                timePoints.add(eq.getTimePoint());
            }

            long truncateToHour = DateUtils.truncateToHour(time);
            for (int i = 0; i < HOURS_COUNT; i++) {
                // Slots run from the hour of time back 23 hours; with time at 10:47 they are 10:00
                // today down to 11:00 the previous day. A slot is padded only when no sample has
                // the exact same string, so samples off the hour stay and the list can end up with
                // more than 24 entries.
                long zeroPoint = truncateToHour - i * HOUR_MILLIS;
                if (!timePoints.contains(String.valueOf(zeroPoint))) {
                    timePoints.add(String.valueOf(zeroPoint));
                    terminalNetEQS.add(createEmptyTerminalEQ(String.valueOf(zeroPoint)));
                }
            }
        }

        sortTerminalByTime(terminalNetEQS);

        // The returned series always opens with a zero entry one hour before its earliest sample,
        // so 24 hour-aligned samples produce 25 entries.
        TerminalNetEQ emptyTerminalEQ = createEmptyTerminalEQ(
                String.valueOf(Long.parseLong(terminalNetEQS.get(0).getTimePoint()) - HOUR_MILLIS));
        list.add(emptyTerminalEQ);
        list.addAll(terminalNetEQS);

        return list;
    }

    private static TerminalNetEQ createEmptyTerminalEQ(String time) {
        TerminalNetEQ terminalNetEQ = new TerminalNetEQ();
        terminalNetEQ.setTimePoint(time);
        terminalNetEQ.setrRate(ZERO_VALUE);
        terminalNetEQ.setsRate(ZERO_VALUE);

        return terminalNetEQ;
    }

    private static HomeNetworkEQ createEmptyHomeNetworkEQ(String time) {
        HomeNetworkEQ homeNetworkEQ = new HomeNetworkEQ();
        homeNetworkEQ.setTimePoint(time);
        homeNetworkEQ.setAverRxRate(ZERO_VALUE);
        homeNetworkEQ.setAverTxRate(ZERO_VALUE);
        homeNetworkEQ.setRxBytes(ZERO_VALUE);
        homeNetworkEQ.setTxBytes(ZERO_VALUE);

        return homeNetworkEQ;
    }

    /**
     * Orders ascending by the numeric value of timePoint; a value that is not a decimal long makes
     * the sort throw NumberFormatException.
     */
    public static void sortTerminalByTime(List<TerminalNetEQ> terminalNetEQS) {
        Collections.sort(terminalNetEQS,
                (lhs, rhs) -> Long.compare(Long.parseLong(lhs.getTimePoint()), Long.parseLong(rhs.getTimePoint())));
    }

    public static void sortHomeNetworkByTime(List<HomeNetworkEQ> homeNetworkEQS) {
        Collections.sort(homeNetworkEQS,
                (lhs, rhs) -> Long.compare(Long.parseLong(lhs.getTimePoint()), Long.parseLong(rhs.getTimePoint())));
    }

    /**
     * Fill home network rates 填充同一天的全屋网络数据 list.
     *
     * @param rateList the rate list
     * @param time     the time
     * @return the list
     */
    public static List<HomeNetworkEQ> fillHomeNetworkRates(List<HomeNetworkEQ> rateList, long time) {
        // Works like fillTerminalRates, but kept and padded entries are collected in fillRateList,
        // so the caller's list is only reordered by the sort, never trimmed or padded.
        List<HomeNetworkEQ> newRateList = new ArrayList<>();
        List<HomeNetworkEQ> fillRateList = new ArrayList<>();
        if (rateList == null || rateList.isEmpty()) {
            return newRateList;
        }

        sortHomeNetworkByTime(rateList);

        if (rateList.size() > HOURS_COUNT) {
            fillRateList.addAll(rateList.subList(rateList.size() - HOURS_COUNT, rateList.size()));
        } else {
            List<String> timePoints = new ArrayList<>();
            for (HomeNetworkEQ eq : rateList) {
                timePoints.add(eq.getTimePoint());
            }
            fillRateList.addAll((rateList));

            long truncateToHour = DateUtils.truncateToHour(time);
            for (int i = 0; i < HOURS_COUNT; i++) {
                long zeroPoint = truncateToHour - i * HOUR_MILLIS;
                if (!timePoints.contains(String.valueOf(zeroPoint))) {
                    timePoints.add(String.valueOf(zeroPoint));
                    fillRateList.add(createEmptyHomeNetworkEQ(String.valueOf(zeroPoint)));
                }
            }
        }

        sortHomeNetworkByTime(fillRateList);

        HomeNetworkEQ emptyHomeNetworkEQ = createEmptyHomeNetworkEQ(
                String.valueOf(Long.parseLong(fillRateList.get(0).getTimePoint()) - HOUR_MILLIS));
        newRateList.add(emptyHomeNetworkEQ);
        newRateList.addAll(fillRateList);

        return newRateList;
    }

    /**
     * Sort by value desc.
     *
     * @param devices the devices
     */
    public static void sortByValueDesc(List<DeviceTrafficTotals> devices) {
        // The arguments are swapped in the comparison, so the largest total comes first.
        Collections.sort(devices, (lhs, rhs) -> Long.compare(rhs.getTotal(), lhs.getTotal()));
    }

    /**
     * Cast list.
     *
     * @param <T>   the type parameter
     * @param obj   the obj
     * @param clazz the clazz
     * @return the list
     */
    public static <T> List<T> castList(Object obj, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        // A non-list gives null rather than an empty list; each element goes through clazz.cast,
        // so a wrong element type throws ClassCastException, while null elements pass through.
        if (!(obj instanceof List)) {
            return null;
        }
        for (Object o : (List<?>) obj) {
            result.add(clazz.cast(o));
        }
        return result;
    }

    /**
     * Format traffic 格式化速率单位 string.
     *
     * @param bytes the bytes
     * @return the string
     */
    public static String formatTraffic(long bytes) {
        // Thresholds are strict, so exactly 1,048,576 bytes takes the KB branch and prints
        // 1024.00, while 1,572,864 bytes prints 1.50 with the MB unit.
        String traffic;
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        // English symbols with this ungrouped pattern give two decimals after a dot, which the
        // comma swap at the end depends on.
        decimalFormat.applyPattern("0.00");
        // Larger than 1 GB, print with GB
        if (bytes > KB_DIVISOR * KB_DIVISOR * KB_DIVISOR) {
            traffic =
                    decimalFormat.format(bytes / KB_DIVISOR / KB_DIVISOR / KB_DIVISOR) + BaseApplication.getInstance().getString(R.string.unit_GB);
        } else if (bytes > KB_DIVISOR * KB_DIVISOR) {
            // Larger than 1 MB, print with MB
            traffic = decimalFormat.format(bytes / KB_DIVISOR / KB_DIVISOR) + BaseApplication.getInstance().getString(R.string.unit_MB);
        } else {
            // Others print with KB
            traffic = decimalFormat.format(bytes / KB_DIVISOR) + BaseApplication.getInstance().getString(R.string.unit_KB);
        }
        // When LocaleUtils.usesCommaDecimal() returns true, the dot becomes a comma, so 1.50
        // becomes 1,50.
        return LocaleUtils.usesCommaDecimal() ? traffic.replace(".", ",") : traffic;
    }
}
