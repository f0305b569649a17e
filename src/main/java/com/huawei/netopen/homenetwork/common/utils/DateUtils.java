/*
 * Converts times between the device time zone, UTC and raw offsets in seconds, formats dates and
 * epoch-millisecond timestamps as text, and cuts timestamps down to the hour. Every formatter is
 * built with Locale.ENGLISH, so digits and names do not follow the device language, and each call
 * makes its own SimpleDateFormat instead of sharing one. A caught ParseException ends in an empty
 * string, except in truncateToHour, which hands the input back unchanged.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.huawei.netopen.common.util.Logger;
import org.apache.commons.lang3.StringUtils;

/**
 * The type Date utils.
 */
public final class DateUtils {
    private static final String TAG = "com.huawei.netopen.homenetwork.common.utils.q0";

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final String TIME_PATTERN = "HH:mm";

    private static final String UTC_ZONE = "UTC";

    private static final int MILLIS_PER_SECOND = 1000;

    private DateUtils() {
    }

    /**
     * Format current time string.
     *
     * @param dateTimePattern the date time pattern
     * @return the string
     */
    public static String formatCurrentTime(String dateTimePattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern, Locale.ENGLISH);
        return formatter.format(new Date());
    }

    /**
     * Formats given time in {@link #TIME_PATTERN} to utc time
     *
     * @param simpleDateString simpleDateString
     * @return utc time
     */
    public static String formatTimeToUtc(String simpleDateString) {
        String utcTime = "";
        if (!TextUtils.isEmpty(simpleDateString)) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TIME_PATTERN, Locale.ENGLISH);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                Calendar parsed = Calendar.getInstance();
                // The parsed value lies on the first epoch day, whose zone offset can differ from
                // today's, for example under daylight saving time, so only its hour and minute are
                // copied onto today before converting.
                parsed.setTime(simpleDateFormat.parse(simpleDateString));
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
                today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                Date date = today.getTime();
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(UTC_ZONE));
                // Formatting the same instant in UTC shifts the clock time by the current offset:
                // in a UTC+8 zone, 08:30 becomes 00:30. Empty input skips all of this and returns
                // an empty string.
                utcTime = simpleDateFormat.format(date);
            } catch (ParseException e) {
                return "";
            }
        }
        return utcTime;
    }

    /**
     * Convert utc to local
     *
     * @param date date
     * @return String
     */
    public static String convertUtcToLocal(String date) {
        if (StringUtils.isBlank(date)) {
            return "";
        }
        // Expects UTC text with a T between date and time and returns it in the device zone with a
        // space instead; with UTC+8, a time part of 23:30:00 becomes 07:30:00 on the following
        // day.
        SimpleDateFormat utcSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.ENGLISH);

        utcSimpleDateFormat.setTimeZone(TimeZone.getTimeZone(UTC_ZONE));
        localSimpleDateFormat.setTimeZone(TimeZone.getDefault());

        try {
            Date utcdate = utcSimpleDateFormat.parse(date);
            return localSimpleDateFormat.format(utcdate);
        } catch (ParseException e) {
            Logger.error(TAG, "time format is error", e);
            return "";
        }
    }

    /**
     * Gets compact timestamp.
     *
     * @return the compact timestamp
     */
    public static String getCompactTimestamp() {
        return formatCurrentTime("yyyyMMddHHmmss");
    }

    /**
     * Format date string.
     *
     * @param value   the value
     * @param pattern the pattern
     * @return the string
     */
    public static String formatDate(Date value, String pattern) {
        // A null date falls back to the current time, and a blank pattern falls back to the same
        // pattern as DATE_TIME_PATTERN.
        Date date = (value == null ? new Date() : value);
        String strPatten = (StringUtils.isBlank(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern);
        return new java.text.SimpleDateFormat(strPatten, Locale.ENGLISH).format(date);
    }

    /**
     * 时间减去时区差
     * 8:00-1:00 => 7:00
     *
     * @param time        time
     * @param errorTimeSc timezone
     * @return String
     */
    public static String timeMinusOffset(String time, String errorTimeSc) {
        String calculatorTime;
        Date date;
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            // The parsed HH:mm lands on the first epoch day in the device zone. Subtracting the
            // offset seconds times 1000 and formatting back with the same formatter gives a pure
            // clock shift that wraps past midnight: 08:00 with 3600 gives 07:00, and 00:30 with
            // 3600 gives 23:30.
            date = format.parse(time);
            long calculatorTimeMs = date.getTime() - Long.parseLong(errorTimeSc) * MILLIS_PER_SECOND;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(calculatorTimeMs);
            calculatorTime = format.format(cal.getTime());
        } catch (ParseException | NumberFormatException e) {
            Logger.error(TAG, "timeTimeZonelUtc parseException", e);
            return "";
        }
        return calculatorTime;
    }

    /**
     * Format date string.
     *
     * @param pattern the pattern
     * @param date    the date
     * @return the string
     */
    public static String formatDate(String pattern, Date date) {
        // Unlike the other formatDate overload, a null date gives an empty string instead of the
        // current time, and the pattern is used as given.
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return format.format(date);
    }

    /**
     * 时间加上时区差
     * 1:00 + 8:00 => 9:00
     *
     * @param time        time
     * @param errorTimeSc timezone
     * @return String
     */
    public static String timePlusOffset(String time, String errorTimeSc) {
        String calculatorUtcTime;
        Date recordDateLocal;
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            recordDateLocal = format.parse(time);
            long localMsTime = recordDateLocal.getTime();
            // Mirrors timeMinusOffset but adds the offset seconds: 01:00 with 28800 gives 09:00,
            // and 20:00 with 28800 wraps to 04:00.
            long time12ZoneMs = localMsTime + Long.parseLong(errorTimeSc) * MILLIS_PER_SECOND;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time12ZoneMs);
            calculatorUtcTime = format.format(cal.getTime());
        } catch (ParseException | NumberFormatException e) {
            Logger.error(TAG, "utcTimeZonelTime parseException", e);
            return "";
        }
        return calculatorUtcTime;
    }

    /**
     * Format timestamp string.
     *
     * @param dateTimePattern the date time pattern
     * @param timestamp       the timestamp
     * @return the string
     */
    public static String formatTimestamp(String dateTimePattern, String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        // The text is read as epoch milliseconds through CommonUtil2.parseLongOrDefault with 0L
        // passed as the default, then formatted in the device zone.
        long time = CommonUtil2.parseLongOrDefault(timestamp, 0L);
        Date date = new Date(time);
        return formatDate(dateTimePattern, date);
    }

    /**
     * Truncate to hour long.
     *
     * @param time the time
     * @return the long
     */
    public static long truncateToHour(long time) {
        // Formatting with the hour pattern and parsing back, both in the device zone, drops the
        // minutes, seconds and milliseconds of local time: a timestamp at 10:47:12.345 becomes the
        // value for 10:00:00.000 of the same local day. The fill methods of NetworkRateUtils build
        // their hourly slots from this result.
        String sizeTime = DateUtils.formatTimestamp("yyyy-MM-dd-HH", String.valueOf(time));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH);
        Date date;
        try {
            date = sdf.parse(sizeTime);
        } catch (ParseException e) {
            Logger.error(TAG, "ParseException");
            return time;
        }
        return date.getTime();
    }
}
