/*
 * Builds the parental-control template request body. jsonHead supplies the stored credentials and
 * the gateway MAC, and the template's fields, its time segments and its URL filter settings go
 * into an inner object. That inner object is serialized and Base64-encoded into "Parameter". The
 * static helpers turn day sets and string lists into the wire formats used there.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.AttachParentControlTemplate;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.NonNull;

import javax.inject.Inject;

/**
 * http包体拼接
 *
 */
public class ControllerWrapper {
    /**
     * SET_PARENTAL_CTRL_TEMPLATE
     */
    public static final String SET_PARENTAL_CTRL_TEMPLATE = "SET_PARENTAL_CTRL_TEMPLATE";

    /**
     * CHECK_NFC_PARAM
     */
    public static final String CHECK_NFC_PARAM = "CHECK_NFC_PARAM";

    private static final String TAG = ControllerWrapper.class.getName();

    /**
     * String flags used for UrlFilterEnable, where the template's own Enabled flag uses
     * "TRUE"/"FALSE".
     */
    private static final String ENABLE = "1";

    private static final String DISABLE = "0";

    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @NonNull
    private final CmdWrapper cmdWrapper;

    @Inject
    public ControllerWrapper(@NonNull BaseSharedPreferences baseSharedPreferences,
                             @NonNull CmdWrapper cmdWrapper) {
        if (baseSharedPreferences == null) {
            throw new IllegalArgumentException("baseSharedPreferences is marked non-null but is null");
        }
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.baseSharedPreferences = baseSharedPreferences;
        this.cmdWrapper = cmdWrapper;
    }

    /**
     * Joins the days into a comma list: DAY_OF_WEEK_0 is written as 7 and any other day as its
     * ordinal. A set holding DAY_OF_WEEK_0 and days with ordinals 1 and 3 gives "7,1,3", in the
     * set's iteration order. A null or empty set gives "".
     */
    private static String dayOfWeek2String(Set<ControlSegment.DAY_OF_WEEK> dayOfWeeks) {
        if (dayOfWeeks == null || dayOfWeeks.isEmpty()) {
            return "";
        }
        StringBuffer dayOfWeekStr = new StringBuffer();
        for (ControlSegment.DAY_OF_WEEK day : dayOfWeeks) {
            // DAY_OF_WEEK_0 以 7 表示，其余取序号
            if (ControlSegment.DAY_OF_WEEK.DAY_OF_WEEK_0 == day) {
                dayOfWeekStr.append("7,");
            } else {
                dayOfWeekStr.append(day.ordinal()).append(',');
            }
        }
        // Every appended day ends with a comma, so for a non-empty set this always drops the last
        // one.
        if (',' == dayOfWeekStr.charAt(dayOfWeekStr.length() - 1)) {
            dayOfWeekStr.deleteCharAt(dayOfWeekStr.length() - 1);
        }
        return dayOfWeekStr.toString();
    }

    /**
     * Keyed "MAC" in upper case, unlike the lower-case "mac" in createSystemInfo.
     */
    private JSONObject jsonHead(final String mac) {
        JSONObject object = new JSONObject();
        object.put("clientId", baseSharedPreferences.getString("clientId"));
        object.put("token", baseSharedPreferences.getString("token"));
        object.put("MAC", mac);
        return object;
    }

    /**
     * Appends one duration object per segment to the given array; a null or empty list leaves it
     * unchanged.
     */
    private static void parserDuiArr(List<ControlSegment> controlSegments, JSONArray dayDuraionArray) {
        if (controlSegments == null || controlSegments.isEmpty()) {
            return;
        }
        for (ControlSegment segment : controlSegments) {
            JSONObject duration = new JSONObject();
            duration.put("StartTime", segment.getStartTime());
            duration.put("EndTime", segment.getEndTime());
            if (RepeatMode.DAILY == segment.getRepeatMode()) {
                // A DAILY segment has its day set replaced with every day on the caller's own
                // object, so the change stays after the packet is built.
                segment.setDayOfWeeks(new HashSet<>(Arrays.asList(ControlSegment.DAY_OF_WEEK.values())));
            }
            duration.put("RepeatDay", dayOfWeek2String(segment.getDayOfWeeks()));
            duration.put("Enabled",
                segment.isEnable() ? "TRUE" : "FALSE");
            // A null repeat mode is sent as "".
            duration.put("RepeatMode",
                segment.getRepeatMode() == null ? "" : segment.getRepeatMode().name());
            dayDuraionArray.add(duration);
        }
    }

    /**
     * Never returns null, so the list keys are always present and hold at least an empty array.
     */
    private static JSONArray urlFilterList2JSONArray(List<String> urlFilterList) {
        JSONArray jsonArray = new JSONArray();
        if (urlFilterList == null || urlFilterList.isEmpty()) {
            return jsonArray;
        }
        for (String urlFilter : urlFilterList) {
            jsonArray.add(urlFilter);
        }
        return jsonArray;
    }

    /**
     * 获取网关系统信息
     *
     * @param mac 网关的mac
     * @return json包体
     */
    @Deprecated
    public JSONObject createSystemInfo(String mac) {
        // Carries no sequence id or encoding; the MAC goes under "mac".
        JSONObject object = new JSONObject();
        object.put("token", baseSharedPreferences.getString("token"));
        object.put("clientId", baseSharedPreferences.getString("clientId"));
        object.put("mac", mac);
        return object;
    }

    /**
     * 创建并设置家长控制模版
     *
     * @param mac         mac
     * @param controlTemp 家长控制模版
     * @return 组装的json数据
     */
    public JSONObject setAttachParentControlTemplatePacket(String mac,
                                                           AttachParentControlTemplate controlTemp) {
        // Credentials and MAC stay in the outer object; all template settings go into paramJson,
        // which is encoded below.
        JSONObject jsonObject = jsonHead(mac);
        JSONObject paramJson = new JSONObject();
        paramJson.put("Name", controlTemp.getTemplateName());
        paramJson.put("Enabled",
            controlTemp.isEnable() ? "TRUE" : "FALSE");
        List<ControlSegment> controlList = controlTemp.getControlList();
        JSONArray duration = new JSONArray();
        parserDuiArr(controlList, duration);
        paramJson.put("Duration", duration);
        if (controlTemp.isUrlFilterEnable()) {
            paramJson.put("UrlFilterEnable", ENABLE);
        } else {
            paramJson.put("UrlFilterEnable", DISABLE);
        }
        // getUrlFilterPolicy() must be non-null here, or NullPointerException is thrown.
        paramJson.put("UrlFilterPolicy",
            controlTemp.getUrlFilterPolicy().getValue());
        paramJson.put("UrlFilterList",
            urlFilterList2JSONArray(controlTemp.getUrlFilterList()));
        paramJson.put("AliasName",
            controlTemp.getAliasName() == null ? "" : controlTemp.getAliasName());
        paramJson.put("SequenceId", SecurityUtils.getSequenceId());
        paramJson.put("CmdType", SET_PARENTAL_CTRL_TEMPLATE);
        // The MAC list reuses the URL list converter, so a null or empty MAC list is sent as [].
        paramJson.put("MACList", urlFilterList2JSONArray(controlTemp.getMacList()));
        // The whole parameter object travels as a Base64 string of its JSON text.
        jsonObject.put("Parameter", Base64Util.encode(paramJson.toString()));
        return jsonObject;
    }

}
