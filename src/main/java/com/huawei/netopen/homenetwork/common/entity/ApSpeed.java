package com.huawei.netopen.homenetwork.common.entity;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkEQ;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetEQ;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Speed data of an AP over time.
 */
public class ApSpeed {

    /**
     * The Constant TIME_FORMAT.
     */
    public static final String TIME_FORMAT = "MM/dd";

    /**
     * The m speed data list.
     */
    private List<SpeedData> mSpeedDataList = new ArrayList<>();

    /**
     * The Constant INIT_DATA.
     */
    private static final String INIT_DATA = "0";

    /**
     * Scale factor applied to the raw traffic values.
     */
    private static final float TRAFFIC_UNIT = 0.01F;

    /**
     * Instantiates a new ap speed.
     *
     * @param dataList the data list
     * @param polType the pol type
     */

    public ApSpeed(final List<TerminalNetEQ> dataList, final int polType) {
        // Null or empty input leaves the list empty, and no seven-day padding is applied.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        for (final TerminalNetEQ terminalNetEQ : dataList) {
            // The receive rate is stored as the down value and the send rate as the up value, both
            // kept as strings.
            SpeedData speedData = new SpeedData();
            speedData.setAverageDs(terminalNetEQ.getrRate());
            speedData.setAverageUs(terminalNetEQ.getsRate());
            speedData.setTime(terminalNetEQ.getTimePoint());
            mSpeedDataList.add(speedData);
        }
        // polType 1 reshapes the points into the fixed seven-day view.
        if (polType == 1 && !mSpeedDataList.isEmpty()) {
            formatWeekData();
        }

    }

    /**
     * Format week data.
     */
    private void formatWeekData() {
        // Entries are keyed by their "MM/dd" day. When two entries fall on the same day, only the
        // later one in the list is kept.
        Map<String, SpeedData> titionDateMap = new HashMap<>();
        for (SpeedData urlFilterData : mSpeedDataList) {
            titionDateMap.put(DateUtils.formatTimestamp(TIME_FORMAT, urlFilterData.getTime()), urlFilterData);
        }
        // The list is replaced by seven placeholder days, so points outside that window are
        // dropped.
        mSpeedDataList = pastDay();

        for (SpeedData urlFilterData : mSpeedDataList) {
            SpeedData filterData = titionDateMap.get(urlFilterData.getTime());
            // Days with no matching data keep null speeds, which the getters report as "0".
            if (filterData != null) {
                urlFilterData.setAverageDs(filterData.getAverageDs());
                urlFilterData.setAverageUs(filterData.getAverageUs());
            }
        }
    }

    /**
     * Gets the past data.
     *
     * @param date the date
     * @return the past data
     */
    private String getPastDate(final int date) {
        Calendar calendar = Calendar.getInstance();

        // The default Calendar is lenient, so going back past the start of the year rolls into
        // December. For example, January 3 minus 7 days gives "12/27".
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - date);

        Date today = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);

        return format.format(today);
    }

    /**
     * Past day.
     *
     * @return the list
     */
    private List<SpeedData> pastDay() {
        final List<SpeedData> pastDaysList = new ArrayList<>();

        // Counts down from 7 to 1, so the list runs oldest first and ends yesterday. On 03/10 it
        // holds 03/03 through 03/09.
        for (int i = 7; i > 0; i--) {
            SpeedData speedData = new SpeedData();
            speedData.setTime(getPastDate(i));
            pastDaysList.add(speedData);
        }
        return pastDaysList;
    }

    /**
     * Gets the speed data list.
     *
     * @return the speed data list
     */
    public List<SpeedData> getSpeedDataList() {
        return mSpeedDataList;
    }

    public ApSpeed(final int polType, final List<HomeNetworkEQ> dataList) {
        for (final HomeNetworkEQ data : dataList) {
            SpeedData speedData = new SpeedData();
            // Raw traffic is scaled by 0.01, so "250" becomes about 2.5. A null value gives 0.0,
            // and a non-numeric value throws NumberFormatException.
            speedData.setAverageDs(String.valueOf(
                data.getRxTraffic() == null ? 0.0F : Float.parseFloat(data.getRxTraffic()) * TRAFFIC_UNIT));
            speedData.setAverageUs(String.valueOf(data.getTxTraffic() == null ? 0.0F : Float.parseFloat(data.getTxTraffic()) * TRAFFIC_UNIT));
            speedData.setTime(data.getTimePoint());
            mSpeedDataList.add(speedData);
        }
        // Unlike the other constructor, an empty list here still produces seven days of zeros.
        if (polType == 1) {
            formatWeekData();
        }

    }

    /**
     * Average down and up speed at one point in time.
     */
    public static class SpeedData {
        /**
         * The m average ds.
         */
        private String mAverageDs;

        /**
         * The m average us.
         */
        private String mAverageUs;

        /**
         * The m time.
         */
        private String mTime;

        /**
         * Gets the average ds.
         *
         * @return the average ds
         */
        public String getAverageDs() {
            // A null or empty value reads as "0".
            return TextUtils.isEmpty(mAverageDs) ? INIT_DATA : mAverageDs;
        }

        /**
         * Gets the average us.
         *
         * @return the average us
         */
        public String getAverageUs() {
            return TextUtils.isEmpty(mAverageUs) ? INIT_DATA : mAverageUs;
        }

        /**
         * Gets the time.
         *
         * @return the time
         */
        public String getTime() {
            return mTime;
        }

        /**
         * Sets the average ds.
         *
         * @param averageDs the new average ds
         */
        public void setAverageDs(final String averageDs) {
            this.mAverageDs = averageDs;
        }

        /**
         * Sets the average us.
         *
         * @param averageUs the new average us
         */
        public void setAverageUs(final String averageUs) {
            this.mAverageUs = averageUs;
        }

        /**
         * Sets the time.
         *
         * @param time the new time
         */
        public void setTime(final String time) {
            this.mTime = time;
        }

    }
}
