/*
 * Holds traffic statistics as strings in two lists, per-day DayBean entries and per-week WeekBean
 * entries. getWeek turns the stored week list into exactly seven entries for the seven days before
 * today. pastDay builds zero-filled placeholders labelled MM/dd through getPastDate, and each
 * stored entry whose time formats to the same label copies its values into that placeholder.
 * getWeek also trims the stored list in place, so it changes state as well as reading it.
 */
package com.huawei.netopen.homenetwork.common.entity;

import android.text.TextUtils;

import com.huawei.netopen.homenetwork.common.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Speed {

    /**
     * Default value for missing figures, used both in the placeholders and by the WeekBean average
     * getters.
     */
    private static final String ZERO = "0";

    private static final int ONE_WEEK_DAYS = 7;

    private List<DayBean> day;

    private List<WeekBean> week;

    public List<DayBean> getDay() {
        return day;
    }

    public List<WeekBean> getWeek() {
        if (week == null || week.isEmpty()) {
            // Without stored data the result is null rather than seven zero entries.
            return null;
        }
        int weekSize = week.size();
        // Example: with 10 stored entries, weekSize is 10 and the loop removes index 0 three
        // times, leaving the last 7; weekSize is read before removal because the list shrinks on
        // each pass.
        if (week.size() > ONE_WEEK_DAYS) {
            // drop the oldest entries so that only the last week remains
            for (int i = 0; i < weekSize - ONE_WEEK_DAYS; i++) {
                week.remove(0);
            }
        }
        List<WeekBean> weekBeans = pastDay();

        for (WeekBean bean : weekBeans) {
            for (WeekBean weekBean : week) {
                // The stored time is formatted with the MM/dd pattern so that it can be compared
                // with the placeholder labels; only month and day take part in the match, and a
                // later stored entry for the same day overwrites an earlier one.
                String date = DateUtils.formatTimestamp("MM/dd", weekBean.getTime());
                if (bean.getTime().equals(date)) {
                    bean.setTotalFlow(weekBean.getTotalFlow());
                    bean.setUpStat(weekBean.getUpStat());
                    bean.setDownStat(weekBean.getDownStat());
                    bean.setAverageDs(weekBean.getAverageDs());
                    bean.setAverageUs(weekBean.getAverageUs());
                }
            }
        }

        return weekBeans;
    }

    public void setDay(List<DayBean> day) {
        this.day = day;
    }

    public void setWeek(List<WeekBean> week) {
        this.week = week;
    }

    public static class DayBean {
        private String downStat;
        private String time;
        private String upStat;

        public String getDownStat() {
            return downStat;
        }

        public String getTime() {
            return time;
        }

        public String getUpStat() {
            return upStat;
        }

        public void setDownStat(String downStat) {
            this.downStat = downStat;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUpStat(String upStat) {
            this.upStat = upStat;
        }
    }

    public static class WeekBean {
        private String averageDs;
        private String averageUs;
        private String downStat;
        private String time;
        private String totalFlow;
        private String upStat;

        public String getAverageDs() {
            // Empty or null averages read as "0"; placeholders never set these fields, so days
            // with no match also report "0" here.
            return TextUtils.isEmpty(averageDs) ? ZERO : averageDs;
        }

        public String getAverageUs() {
            return TextUtils.isEmpty(averageUs) ? ZERO : averageUs;
        }

        public String getDownStat() {
            return downStat;
        }

        public String getTime() {
            return time;
        }

        public String getTotalFlow() {
            return totalFlow;
        }

        public String getUpStat() {
            return upStat;
        }

        public void setAverageDs(String averageDs) {
            this.averageDs = averageDs;
        }

        public void setAverageUs(String averageUs) {
            this.averageUs = averageUs;
        }

        public void setDownStat(String downStat) {
            this.downStat = downStat;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTotalFlow(String totalFlow) {
            this.totalFlow = totalFlow;
        }

        public void setUpStat(String upStat) {
            this.upStat = upStat;
        }
    }

    /**
     * 获取过去一周的日期
     *
     * @param past 过去的天数
     * @return 一周的日期，如"06/01"
     */
    private String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day-of-year below 1 rolls back into the previous
        // year; for example, day 3 minus 7 gives late December of the prior year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        // A fixed locale keeps the label format independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
        return format.format(today);
    }

    private List<WeekBean> pastDay() {
        List<WeekBean> weekBeans = new ArrayList<>();
        // Counts down from 7 to 1, so the list runs oldest first, from seven days ago to
        // yesterday; today is not included.
        for (int i = ONE_WEEK_DAYS; i > 0; i--) {
            WeekBean weekBean = new WeekBean();
            // 获取过去一周的日期
            String date = getPastDate(i);
            weekBean.setTime(date);
            weekBean.setTotalFlow(ZERO);
            weekBean.setUpStat(ZERO);
            weekBean.setDownStat(ZERO);
            weekBeans.add(weekBean);
        }
        return weekBeans;
    }
}
