/*
 * Formats, parses and compares timestamps for the speed-test code. Most methods build a new
 * SimpleDateFormat per call, using the device's default locale and time zone unless the method
 * sets its own. MILLIS_FORMATTER is shared, and its one user locks on the class. Parse helpers
 * fail in different ways: some log and return null or an empty string, dateToLong returns the
 * current time, and the parseDate overloads throw ParseException. getTimestampString combines
 * parsing and formatting to produce relative labels for today and yesterday.
 */
package com.huawei.hms.petalspeed.speedtest.common.utils;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.petalspeed.speedtest.common.StringBuilderFactory;
import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    public static final String TAG = "TimeUtil";

    public static final String TIME_FORMATTER = "yyyy-MM-dd HH:mm:ss";

    public static final String TIME_FORMATTER_TWO = "yyyy/MM/dd HH:mm";

    public static final String TIME_FORMATTER_DATE = "yyyy-MM-dd";

    public static final String TIME_FORMATTER_DATE2 = "yyyy-MM-dd HH:mm";

    public static final String TIME_FORMATTER_FILE = "yyyyMMddHHmmss";

    public static final String TIME_FORMATTER_DOT = "yyyy.MM.dd HH:mm:ss";

    public static final String TIME_FORMATTER_DOT_2 = "yyyy.MM.dd";

    public static final String TIME_FORMATTER_YEAR = "yyyy";

    public static final int ONE_SECOND = 1000;

    /**
     * Equals 24 × 60 × 60 × 1000.
     */
    public static final long ONE_DAY_MILLIS = 86400000L;

    /**
     * A single SimpleDateFormat instance is not thread-safe, so every use must hold the
     * TimeUtil.class lock, as genTimeStampStrIncludeMillionSecondDetail does.
     */
    public static final SimpleDateFormat MILLIS_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss.SSS");

    public static final SimpleDateFormat COMPACT_DATE_FORMATTER = new SimpleDateFormat("yyyyMMdd");

    /**
     * Truncates to whole epoch seconds, so 1999 ms gives 1.
     */
    public static long getCurrentUTCSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static String getDate2String() {
        return getDate2String(new Date());
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String getDate2String(String format) {
        SimpleDateFormat dateformat = new SimpleDateFormat(format);
        return dateformat.format(new Date());
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String getDate2String(Date date, String format) {
        SimpleDateFormat dateformat = new SimpleDateFormat(format);
        return dateformat.format(date);
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String getDate2String(Date date) {
        return getDate2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    @SuppressLint({"SimpleDateFormat"})
    public static String format(Date date, String format) {
        if (date != null)
            return new SimpleDateFormat(format).format(date);
        return "";
    }

    /**
     * Empty text returns null before any parsing. DateFormat.parse reads a leading match and
     * ignores trailing text, and a failure is logged and mapped to null.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static Date parse(String text, String format) {
        if (TextUtils.isEmpty(text))
            return null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            return simpleDateFormat.parse(text);
        } catch (ParseException e) {
            LogManager.w("TimeUtil", StringBuilderFactory.createStringBuilder("parse Exception: ").append(e.getMessage()).toString());
            return null;
        }
    }

    /**
     * Works like parse but has no empty check and no logging; a failed parse returns null.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static Date converStringToDate(String dateString, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            return df.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Longer patterns come before their prefixes because parse accepts a leading match. If
     * "yyyy-MM-dd" were tried first, a full timestamp would parse and lose its time.
     */
    public static Date parseDate(String input) throws ParseException {
        String[] parsePatterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd HH:mm;ss", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd"};
        return parseDate(input, parsePatterns);
    }

    /**
     * Takes a single pattern, and any ParseException goes straight to the caller.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static Date parseDate(String input, String pattern) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.parse(input);
    }

    /**
     * Each pattern is tried in order; if none matches, the last ParseException propagates. An empty
     * array returns null.
     */
    public static Date parseDate(String input, String[] parsePatterns) throws ParseException {
        int patternCount = parsePatterns.length;
        if (patternCount <= 0)
            return null;
        ParseException lastException = null;
        for (String pattern : parsePatterns) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                // A pattern that matches only a prefix of the input still counts as a match and
                // ends the loop.
                return simpleDateFormat.parse(input);
            } catch (ParseException e) {
                lastException = e;
            }
        }
        throw lastException;
    }

    public static String getTimeForString(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date());
    }

    public static String getCurrentDateString() {
        return getDate2String(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateStringWithoutSeconds() {
        return getDate2String(new Date(), "yyyy-MM-dd HH:mm");
    }

    public static String getCurrentDateWithoutSeconds() {
        Date date = new Date();
        SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return smf.format(date);
    }

    /**
     * Produces the 14-digit local-time stamp that StringUtil.createSerialNo shortens.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat smf = new SimpleDateFormat("yyyyMMddHHmmss");
        return smf.format(date);
    }

    /**
     * The Calendar starts at the current time, so an unparsable date returns now in milliseconds
     * rather than an error value. The expected input is "yyyy/MM/dd HH:mm:ss" in local time.
     */
    public static long dateToLong(String date) {
        Calendar mCalendar = Calendar.getInstance();
        try {
            SimpleDateFormat simpleExpireTimeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            mCalendar.setTime(simpleExpireTimeFormat.parse(date));
        } catch (ParseException e) {
            LogManager.w("TimeUtil", StringBuilderFactory.createStringBuilder("dateToLong Exception: ").append(e.getMessage()).toString());
        }
        return mCalendar.getTimeInMillis();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in local time and returns null after logging on failure.
     */
    public static Date getStringtoCalendar(String date) {
        Date mDate = null;
        try {
            SimpleDateFormat simpleExpireTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mDate = simpleExpireTimeFormat.parse(date);
        } catch (ParseException e) {
            LogManager.w("TimeUtil", StringBuilderFactory.createStringBuilder("getStringtoCalendar Exception: ").append(e.getMessage()).toString());
            return null;
        }
        return mDate;
    }

    /**
     * Throws NumberFormatException for non-numeric input. Example: "45" gives "45分钟", and "135"
     * gives hour 2 and minute 15, so "2小时15分钟". "120" drops the zero minutes and gives "2小时".
     */
    public static String minToHour(String time) {
        int timeInt = Integer.parseInt(time);
        if (timeInt < 60)
            return timeInt + "分钟";
        int hour = timeInt / 60;
        int minute = Math.round(timeInt - hour * 60.0F);
        StringBuilder sb = new StringBuilder();
        sb.append(hour).append("小时").append((minute == 0) ? "" : (minute + "分钟"));
        return sb.toString();
    }

    /**
     * This amounts to rounding up to whole minutes with a floor of 1. 90 s rounds to 2 with
     * remainder -30, giving "2min"; 70 s rounds to 1 with remainder 10, so one is added, giving
     * "2min". Anything below 60, including negatives, gives "1min".
     */
    public static String secondToMin(int second) {
        if (second < 60)
            return "1min";
        int mins = Math.round(second / 60.0F);
        int remainder = Math.round(second - mins * 60.0F);
        if (remainder > 0)
            return (mins + 1) + "min";
        return mins + "min";
    }

    /**
     * An empty formatType falls back to the TIME_FORMATTER pattern.
     */
    public static String longToDate(long currentTime, String formatType) {
        Date date = new Date(currentTime);
        if (TextUtils.isEmpty(formatType))
            formatType = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(date);
    }

    /**
     * The pattern puts three spaces between date and time, unlike longToDateNoSpace, which also
     * fixes Locale.ENGLISH.
     */
    public static String longToDate(long currentTime) {
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd   HH:mm");
        return sdf.format(date);
    }

    public static String longToDateNoSpace(long currentTime) {
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.ENGLISH);
        return sdf.format(date);
    }

    /**
     * Expects the 14-digit yyyyMMddHHmmss form and returns [date, time] in dotted form. The
     * reformatted text is 19 characters long, so the first 10 are "yyyy.MM.dd" and the trimmed
     * rest is "HH:mm:ss". A parse failure leaves both entries empty rather than null.
     */
    public static String[] getSeperateDate(String time) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat dateTimeFormatView = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String dateTimeViewString = null;
        try {
            Date dateTime = dateTimeFormat.parse(time);
            dateTimeViewString = dateTimeFormatView.format(dateTime);
        } catch (ParseException e) {
            LogManager.w("TimeUtil", StringBuilderFactory.createStringBuilder("getSeperateDate Exception: ").append(e.getMessage()).toString());
        }
        String[] seperateDate = new String[2];
        seperateDate[0] = "";
        seperateDate[1] = "";
        if (!TextUtils.isEmpty(dateTimeViewString) && dateTimeViewString.length() >= 10) {
            seperateDate[0] = dateTimeViewString.substring(0, 10).trim();
            seperateDate[1] = dateTimeViewString.substring(10).trim();
        }
        return seperateDate;
    }

    /**
     * Converts text from oldFormat to retFormat; a parse failure is logged and returns an empty
     * string.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static String getTimeForString(String old, String oldFormat, String retFormat) {
        SimpleDateFormat oldDf = new SimpleDateFormat(oldFormat);
        SimpleDateFormat newDf = new SimpleDateFormat(retFormat);
        try {
            Date date = oldDf.parse(old);
            return newDf.format(date);
        } catch (ParseException e) {
            LogManager.w("TimeUtil", StringBuilderFactory.createStringBuilder("getTimeForString Exception: ").append(e.getMessage()).toString());
            return "";
        }
    }

    public static String getTic2String(long tic, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = new Date(tic);
        return simpleDateFormat.format(date);
    }

    /**
     * Uses the offset in force now, so daylight saving is included. Integer division truncates
     * toward zero, so +5:30 gives "5" and -3:30 gives "-3".
     */
    public static String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getOffset(System.currentTimeMillis());
        return String.valueOf(offset / 3600000);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * elapsedRealtime counts from boot and includes deep sleep, so wall-clock changes do not
     * affect it, but the value is not an epoch time.
     */
    public static long getCurrentRealTimeSeconds() {
        return SystemClock.elapsedRealtime() / 1000L;
    }

    /**
     * Whole minutes since otherTmStamp, truncated, so 119999 ms gives 1; a timestamp in the future
     * gives zero or a negative count.
     */
    public static long timeInterval(long otherTmStamp) {
        long otherTimeMillis = System.currentTimeMillis() - otherTmStamp;
        return otherTimeMillis / 60000L;
    }

    /**
     * appSpeedDuration counts days, and multiplying by a long literal promotes it to long,
     * avoiding int overflow. The comparison is strict, so with 1 day a gap of exactly 86400000 ms
     * is not yet expired.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static boolean isExpired(long startTimeMillis, long currentTimeMillis, int appSpeedDuration) {
        return (currentTimeMillis - startTimeMillis > appSpeedDuration * 86400000L);
    }

    /**
     * "GMT-0" has zero offset, so the stamp is UTC regardless of the device zone, in the same
     * 14-digit form as getCurrentDate.
     */
    public static String getCurrentUtcTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-0"));
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Unboxing a null timeStamp throws NullPointerException; the output uses dots inside the time,
     * as in "HH.mm.ss.SSS".
     */
    public static String genTimeStampStrIncludeMillionSecondDetail(Long timeStamp) {
        synchronized(TimeUtil.class) {
            Date date = new Date(timeStamp.longValue());
            return MILLIS_FORMATTER.format(date);
        }
    }

    public static String getAppointDateString(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleFormatter.format(date);
    }

    /**
     * Input shorter than "yyyy-MM-dd HH:mm" (16 characters) is parsed as "yyyy-MM-dd HH", and
     * longer input as "yyyy-MM-dd HH:mm". Records from today show hours ago, records from
     * yesterday show "昨天" plus the time, and older ones show month and day.
     */
    public static String getTimestampString(String myTime) {
        Date format;
        if (myTime.length() < "yyyy-MM-dd HH:mm".length()) {
            format = converStringToDate(myTime, "yyyy-MM-dd HH");
        } else {
            format = converStringToDate(myTime, "yyyy-MM-dd HH:mm");
        }
        Date recordTimeVal = format;
        Date mDate = new Date();
        Date yesDate = new Date();
        String recordTime = getDate2String(recordTimeVal, "yyyy-MM-dd");
        String today = getDate2String(mDate, "yyyy-MM-dd");
        // Yesterday is taken as exactly 24 hours before now and then reduced to its calendar date.
        yesDate.setTime(mDate.getTime() - 86400000L);
        String yesToday = getDate2String(yesDate, "yyyy-MM-dd");
        if (recordTime.equals(today)) {
            // The same-date check keeps the gap under one day, 86400000 ms, which fits in an int.
            // A record in the future gives a non-positive gap and is shown with its absolute time.
            int timespan = (int)(mDate.getTime() - recordTimeVal.getTime());
            if (timespan <= 0)
                return getDate2String(recordTimeVal, "MM月dd日 HH:mm");
            // Hours are whole and truncated: a record 2.5 hours old gives 2 and "2小时前", and one
            // under an hour old gives "刚刚".
            int hourspan = timespan / 3600000;
            if (hourspan == 0)
                return "刚刚";
            return hourspan + "小时前";
        } else if (recordTime.equals(yesToday)) {
            return StringBuilderFactory.createStringBuilder("昨天 ").append(getDate2String(recordTimeVal, "HH:mm")).toString();
        } else {
            return getDate2String(recordTimeVal, "MM月dd日 HH:mm");
        }
    }
}
