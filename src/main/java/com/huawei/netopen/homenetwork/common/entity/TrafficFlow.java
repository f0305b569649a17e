/*
 * Holds a series of upload and download samples for one terminal. The series is built either from
 * a ready list or from TerminalNetEQ records, whose byte counts become KB and whose time and
 * online-time strings become longs, with 0 for any value that cannot be parsed. For the weekly
 * cycle the samples are moved onto seven daily slots keyed by MM/dd. Callers then read totals,
 * peaks, an empty check and display labels from that one list. The total online time and the total
 * peak value are cached in fields once they come out positive.
 */
package com.huawei.netopen.homenetwork.common.entity;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.ont.device.util.DeviceDisplayUtil;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Traffic flow
 *
 */
public class TrafficFlow {
    public static final int CYCLE_TYPE_DAY = 0;

    public static final int CYCLE_TYPE_WEEK = 1;

    private static final int DAYS_IN_WEEK = 7;

    /**
     * Threshold below which an upload or download value counts as zero in FlowData.isEmpty.
     */
    private static final float MIN_VALUE = 0.01F;

    /**
     * Shared formatters: yyyy-MM-dd for older dates in getDayTime, MM/dd as the per-day key and
     * label, and HH:mm as the default hour label.
     */
    private static SimpleDateFormat sDayLongFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private static SimpleDateFormat sDayFormatter = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
    private static SimpleDateFormat sHourFormatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
    private List<FlowData> mFlowData;
    /**
     * -1 marks the peak as not yet computed; getTotalPeakValue recomputes it while it is not
     * positive.
     */
    private float mTotalMaxValue = -1;
    /**
     * Cached sum of online time; 0 means not computed, so an all-zero series is summed again on
     * each call.
     */
    private long mTotalOnlineTime;

    /**
     * Keeps the caller's list itself, so later changes to that list show through here.
     */
    public TrafficFlow(List<FlowData> flowData) {
        mFlowData = flowData;
    }

    /**
     * Builds one FlowData per record in input order; for CYCLE_TYPE_WEEK the list is then replaced
     * by seven daily slots, and other cycle types keep it as built.
     */
    public TrafficFlow(List<TerminalNetEQ> terminalNetEQS, int cycleType) {
        mFlowData = new ArrayList<>();
        for (TerminalNetEQ networkEq : terminalNetEQS) {
            FlowData flow = new FlowData();
            flow.setDown(silentParseSpeed(networkEq.getrBytes()));
            flow.setUp(silentParseSpeed(networkEq.getsBytes()));
            flow.setTime(CommonUtil2.parseLongOrDefault(networkEq.getTimePoint(), 0L));
            flow.setOnlineTime(CommonUtil2.parseLongOrDefault(networkEq.getOnlineTime(), 0L));
            mFlowData.add(flow);
        }
        if (cycleType == CYCLE_TYPE_WEEK) {
            formatWeekData();
        }
    }

    /**
     * Create 7 days of empty flow data
     *
     * @return data
     */
    private List<FlowData> create7DayFlowData() {
        List<FlowData> flowData = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        // The slots cover the seven days before today: with today at day 100, indices 0 to 6 set
        // days 93 to 99, each keeping the current time of day.
        int startDay = today - 7;
        for (int index = 0; index < DAYS_IN_WEEK; index++) {
            calendar.set(Calendar.DAY_OF_YEAR, startDay + index);
            FlowData flow = new FlowData();
            flow.setTime(calendar.getTime().getTime());
            flow.setUp(0);
            flow.setDown(0);
            flowData.add(flow);
        }
        return flowData;
    }

    /**
     * Convert a byte count to KB, 0 if it cannot be parsed
     *
     * @param value String
     * @return float
     */
    private float silentParseSpeed(String value) {
        // Example: "2048" gives 2.0 KB, while null or unparseable text gives 0.
        return CommonUtil2.parseFloatOrDefault(value, 0) / 1024;
    }

    /**
     * Format the existing data to comply with 7 days of requirements
     */
    private void formatWeekData() {
        List<FlowData> dayList = mFlowData;
        Map<String, FlowData> tempData = new HashMap<>();
        // Samples that share an MM/dd key collapse to the last one in list order.
        for (FlowData data : dayList) {
            tempData.put(data.getDayTime(), data);
        }
        mFlowData = create7DayFlowData();
        // A slot with no matching day keeps 0 up, 0 down and 0 online time, and samples outside
        // the seven days are dropped.
        for (FlowData data : mFlowData) {
            FlowData tempFlow = tempData.get(data.getDayTime());
            if (tempFlow == null) {
                continue;
            }
            data.setUp(tempFlow.getUp());
            data.setDown(tempFlow.getDown());
            data.setOnlineTime(tempFlow.getOnlineTime());
        }
    }

    /**
     * Labels the series by its first sample: today or yesterday from resources when its day of
     * year matches, otherwise the full date; an empty series gives "--".
     */
    public synchronized String getDayTime(Context context) {
        if (mFlowData.isEmpty()) {
            return "--";
        }

        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(mFlowData.get(0).getTime());
        int dateDay = calendar.get(Calendar.DAY_OF_YEAR);
        if (dateDay == dayOfYear) {
            return context.getString(R.string.today);
        }
        if (dateDay == dayOfYear - 1) {
            return context.getString(R.string.yesterday);
        }
        Date date = new Date(calendar.getTimeInMillis());
        return sDayLongFormatter.format(date);
    }

    /**
     * Returns the last sample with the highest download, because ties pass the <= test: with downs
     * 5, 8, 8 the third wins. It gives null for an empty list or when every value is negative.
     */
    public FlowData getDownloadPeak() {
        float max = 0;
        FlowData peak = null;
        for (FlowData data : mFlowData) {
            if (max <= data.getDown()) {
                max = data.getDown();
                peak = data;
            }
        }
        return peak;
    }

    public List<FlowData> getFlowData() {
        return mFlowData;
    }

    public float getTotalDown() {
        float result = 0;
        for (FlowData data : mFlowData) {
            result += data.getDown();
        }
        return result;
    }

    /**
     * Get the total online time, cached once it is positive
     *
     * @return Return result
     */
    public long getTotalOnlineTime() {
        // A cached 0 is not trusted, so the sum is redone until it becomes positive.
        if (mTotalOnlineTime > 0) {
            return mTotalOnlineTime;
        }
        mTotalOnlineTime = 0L;
        for (FlowData f : mFlowData) {
            mTotalOnlineTime += f.getOnlineTime();
        }
        return mTotalOnlineTime;
    }

    /**
     * Largest per-sample total of absolute up and down values; cached once positive and recomputed
     * while it is 0.
     */
    public float getTotalPeakValue() {
        if (mTotalMaxValue > 0) {
            return mTotalMaxValue;
        }
        mTotalMaxValue = 0;
        for (FlowData data : mFlowData) {
            mTotalMaxValue = Math.max(data.getTotal(), mTotalMaxValue);
        }
        return mTotalMaxValue;
    }

    public float getTotalUp() {
        float result = 0;
        for (FlowData data : mFlowData) {
            result += data.getUp();
        }
        return result;
    }

    /**
     * Same rule as getDownloadPeak applied to upload: the last maximum wins, and the result is
     * null when no value is at least 0.
     */
    public FlowData getUploadPeak() {
        float max = 0;
        FlowData peak = null;
        for (FlowData data : mFlowData) {
            if (max <= data.getUp()) {
                max = data.getUp();
                peak = data;
            }
        }
        return peak;
    }

    /**
     * True when every sample is below MIN_VALUE in both directions, and also for an empty list.
     */
    public boolean isEmpty() {
        for (FlowData data : mFlowData) {
            if (!data.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Formats the summed online time as a duration, passing it narrowed to int as minutes, with
     * the zero-minute text built from resources as the fallback.
     */
    public String getTotalOnlineTime(Context context) {
        String defaultLeftTime = "0" + context.getString(R.string.minutes);
        int totalMinute = (int) getTotalOnlineTime();
        return DeviceDisplayUtil.formatDuration(context, totalMinute, defaultLeftTime);
    }

    /**
     * One sample: up and down in KB, a millisecond timestamp, the online time and an optional
     * fixed hour label.
     */
    public static class FlowData implements Cloneable {
        private String customizeHourTime;
        private float down;
        private long onlineTime;
        private long time;
        private float up;

        public synchronized String getDayTime() {
            return sDayFormatter.format(new Date(time));
        }

        public float getDown() {
            return down;
        }

        public synchronized String getHourTime() {
            // A non-empty custom label wins over the HH:mm form of the timestamp.
            return TextUtils.isEmpty(customizeHourTime) ? sHourFormatter.format(new Date(time)) : customizeHourTime;
        }

        public float getMax() {
            return Math.max(down, up);
        }

        public long getOnlineTime() {
            return onlineTime;
        }

        public long getTime() {
            return time;
        }

        /**
         * Sums magnitudes, so a negative value still adds: up -2 and down 3 give 5.
         */
        public float getTotal() {
            return Math.abs(up) + Math.abs(down);
        }

        public float getUp() {
            return up;
        }

        public boolean isEmpty() {
            return Math.abs(getUp()) < MIN_VALUE && Math.abs(getDown()) < MIN_VALUE;
        }

        public synchronized void setCustomizeHourTime(String customizeHourTime) {
            this.customizeHourTime = customizeHourTime;
        }

        public void setDown(float down) {
            this.down = down;
        }

        public void setOnlineTime(long onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setUp(float up) {
            this.up = up;
        }

        /**
         * Field-by-field copy; every field is a primitive or an immutable String, so the copy
         * shares no mutable state.
         */
        @Override
        public FlowData clone() throws CloneNotSupportedException {
            return (FlowData) super.clone();
        }
    }
}
