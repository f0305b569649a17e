/*
 * Builds the request body for DPI traffic statistics, for the whole home network and for single
 * terminals. Both methods produce a "filter" string of cycle, start and end time, and a
 * comma-joined "showoption" string from the typed options followed by the free-text extra options.
 * When the gateway supports UTC, the times are sent as epoch milliseconds; otherwise they are sent
 * as yyyyMMddHHmmss text. The home method formats in the device's default time zone while the
 * terminal method formats in UTC, so the same Date yields different text in the two packets.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetWorkShowOption;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.HomeNetworkParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetParam;
import com.huawei.netopen.mobile.sdk.service.dpi.pojo.TerminalNetShowOption;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import lombok.NoArgsConstructor;

import javax.inject.Inject;

@NoArgsConstructor(onConstructor = @__(@Inject))
public class DpiWrapper {
    private static final String TAG = DpiWrapper.class.getName();

    /**
     * Prefix of the first key-value pair in the filter string; pairs are joined by commas and each
     * key is separated from its value by "::".
     */
    private static final String PARAM_CYCLE = "cycle::";

    private static final String PARAM_FILTER = "filter";

    /**
     * createHomeNetworkStatInfoPacket 获取家庭流量数据
     *
     * @param homeNetworkParam   domain拼接请求参数
     * @param isSupportGetDpiUtc 网关是否支持返回utc时间
     * @return json
     */
    public JSONObject createGetHomeNetworkStatInfoPacket(HomeNetworkParam homeNetworkParam, boolean isSupportGetDpiUtc) {
        JSONObject jsonObject = new JSONObject();
        // SimpleDateFormat is built per call, so concurrent calls never share one formatter
        // instance.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        if (isSupportGetDpiUtc) {
            // An absent filter, time or cycle falls back to 0 and an empty cycle instead of being
            // left out of the string.
            long utcStartTime = 0;
            long utcEndTime = 0;
            String cycle = "";
            if (null != homeNetworkParam.getStatFilter()) {
                utcStartTime = null == homeNetworkParam.getStatFilter().getStartTime() ? 0
                        : homeNetworkParam.getStatFilter().getStartTime().getTime();
                utcEndTime = null == homeNetworkParam.getStatFilter().getEndTime() ? 0
                        : homeNetworkParam.getStatFilter().getEndTime().getTime();
                cycle = null == homeNetworkParam.getStatFilter().getCycle() ? cycle
                        : homeNetworkParam.getStatFilter().getCycle().getValue();
            }
            // Example: with no stat filter the value is "cycle::,utcStartTime::0,utcEndTime::0";
            // with a start Date whose getTime is 1000 and no end, the middle pair becomes
            // utcStartTime::1000.
            jsonObject.put(PARAM_FILTER,
                    PARAM_CYCLE + cycle + ",utcStartTime::" + utcStartTime + ",utcEndTime::" + utcEndTime);
        } else {
            // Here absent values become empty text, so with no filter the value reads
            // "cycle::,startTime::,endTime::".
            String startTime = "";
            String endTime = "";
            String cycle = "";
            if (null != homeNetworkParam.getStatFilter()) {
                startTime = null == homeNetworkParam.getStatFilter().getStartTime() ? startTime
                        : dateFormat.format(homeNetworkParam.getStatFilter().getStartTime());
                endTime = null == homeNetworkParam.getStatFilter().getEndTime() ? endTime
                        : dateFormat.format(homeNetworkParam.getStatFilter().getEndTime());
                cycle = null == homeNetworkParam.getStatFilter().getCycle() ? cycle
                        : homeNetworkParam.getStatFilter().getCycle().getValue();
            }
            jsonObject.put(PARAM_FILTER,
                    PARAM_CYCLE + cycle + ",startTime::" + startTime + ",endTime::" + endTime);
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Both option lists are iterated directly, so each must be non-null; typed options come
        // first, then the extra ones, each followed by a comma.
        for (HomeNetWorkShowOption homeNetWorkShowOptionType : homeNetworkParam.getHomeNetWorkShowOptions()) {
            stringBuilder.append(homeNetWorkShowOptionType.getValue()).append(',');
        }
        for (String moreShowOption : homeNetworkParam.getMoreShowOptions()) {
            stringBuilder.append(moreShowOption).append(',');
        }
        String joined = stringBuilder.toString();
        // The trailing comma is cut off: options A and B build "A,B," and send "A,B"; with both
        // lists empty the value is "".
        jsonObject.put("showoption", stringBuilder.length() > 0 ? joined.substring(0, joined.length() - 1) : joined);
        return jsonObject;
    }

    /**
     * get Terminal Net Traffic Info
     *
     * @param terminalNetParam   TerminalNetParam
     * @param isSupportGetDpiUtc Support Utc Timestamp
     * @return JsonObject
     */
    public JSONObject createGetTerminalNetInfo(TerminalNetParam terminalNetParam, boolean isSupportGetDpiUtc) {
        JSONObject jsonObject = new JSONObject();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        // The time zone is set so the yyyyMMddHHmmss text shows UTC wall-clock time, unlike the
        // home method, which formats in the default zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        if (isSupportGetDpiUtc) {
            long utcStartTime = 0;
            long utcEndTime = 0;
            String cycle = "";
            //filter
            if (null != terminalNetParam.getStatFilter()) {
                // Same fallback as the home method: missing times become 0 and a missing cycle
                // stays empty.
                utcStartTime = null == terminalNetParam.getStatFilter().getStartTime() ? 0
                        : terminalNetParam.getStatFilter().getStartTime().getTime();
                utcEndTime = null == terminalNetParam.getStatFilter().getEndTime() ? 0
                        : terminalNetParam.getStatFilter().getEndTime().getTime();
                cycle = null == terminalNetParam.getStatFilter().getCycle() ? cycle
                        : terminalNetParam.getStatFilter().getCycle().getValue();
            }
            jsonObject.put(PARAM_FILTER,
                    PARAM_CYCLE + cycle + ",utcStartTime::" + utcStartTime + ",utcEndTime::" + utcEndTime);
        } else {
            //filter
            String startTime = "";
            String endTime = "";
            String cycle = "";
            if (null != terminalNetParam.getStatFilter()) {
                // Formatted in UTC; for example, a Date at epoch 0 becomes "19700101000000".
                startTime = null == terminalNetParam.getStatFilter().getStartTime() ? startTime
                        : dateFormat.format(terminalNetParam.getStatFilter().getStartTime());
                endTime = null == terminalNetParam.getStatFilter().getEndTime() ? endTime
                        : dateFormat.format(terminalNetParam.getStatFilter().getEndTime());
                cycle = null == terminalNetParam.getStatFilter().getCycle() ? cycle
                        : terminalNetParam.getStatFilter().getCycle().getValue();
            }
            jsonObject.put(PARAM_FILTER,
                    PARAM_CYCLE + cycle + ",startTime::" + startTime + ",endTime::" + endTime);
        }
        //showoption
        StringBuilder stringBuilder = new StringBuilder();
        // Both lists must be non-null, as in the home method; typed options are appended before
        // the extra ones.
        for (TerminalNetShowOption terminalNetShowOption : terminalNetParam.getTerminalNetShowOptions()) {
            stringBuilder.append(terminalNetShowOption.getValue()).append(',');
        }
        for (String moreShowOption : terminalNetParam.getMoreShowOptions()) {
            stringBuilder.append(moreShowOption).append(',');
        }
        String showOption = stringBuilder.toString();
        // The trailing comma is removed the same way; an empty builder leaves the value "".
        jsonObject.put("showoption", stringBuilder.length() > 0 ? showOption.substring(0, showOption.length() - 1)
                : showOption);
        return jsonObject;
    }
}
