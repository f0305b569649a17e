/*
 * Converts parental-control data between device JSON and SDK objects, and builds Base64-wrapped
 * command packets. getControlSegments turns each JSON entry into a ControlSegment, using
 * repeatDay2Set to turn the comma-separated RepeatDay text into a day set. getMacList and
 * getUrlList copy JSON arrays into string lists. The two packet builders take a header from the
 * shared CmdWrapper and put CmdType, a fresh SequenceId and the URL list in a body. They then
 * store that body's Base64 text under Parameter.
 */
package com.huawei.netopen.mobile.sdk.impl.service.controller.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ControlSegment.DAY_OF_WEEK;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RepeatMode;
import com.huawei.netopen.mobile.sdk.wrapper.CmdWrapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.NonNull;

import javax.inject.Inject;

public class ParentControlHelper {
    private static final String TAG = ParentControlHelper.class.getName();

    @NonNull
    private final CmdWrapper cmdWrapper;

    @Inject
    public ParentControlHelper(@NonNull CmdWrapper cmdWrapper) {
        if (cmdWrapper == null) {
            throw new IllegalArgumentException("cmdWrapper is marked non-null but is null");
        }
        this.cmdWrapper = cmdWrapper;
    }

    public List<ControlSegment> getControlSegments(JSONArray dataArray) {
        List<ControlSegment> rst = new ArrayList<>();
        for (int index = 0; index < dataArray.size(); index++) {
            // The try sits inside the loop, so an entry that throws JSONException is logged and
            // skipped while the remaining entries are still converted.
            try {
                JSONObject jsonObject = dataArray.getJSONObject(index);
                ControlSegment controlSegment = new ControlSegment();
                controlSegment.setStartTime(JsonUtil.getParameter(jsonObject, "StartTime"));
                controlSegment.setEndTime(JsonUtil.getParameter(jsonObject, "EndTime"));
                controlSegment.setDayOfWeeks(repeatDay2Set(JsonUtil.getParameter(jsonObject, "RepeatDay")));
                // RepeatMode is matched by exact enum name; an unknown or missing value leaves
                // setRepeatMode uncalled for that segment.
                for (RepeatMode repeatMode : RepeatMode.values()) {
                    if (repeatMode.name().equals(JsonUtil.getParameter(jsonObject, "RepeatMode"))) {
                        controlSegment.setRepeatMode(repeatMode);
                        break;
                    }
                }
                // Only the text false, in any letter case, disables the segment; a missing Enabled
                // value or any other text leaves it enabled.
                controlSegment.setEnable(!"false".equalsIgnoreCase(JsonUtil.getParameter(jsonObject, "Enabled")));
                rst.add(controlSegment);
            } catch (JSONException e) {
                Logger.error(TAG, "getControlSegments error");
            }
        }
        return rst;
    }


    public List<String> getMacList(JSONArray macArray) {
        List<String> rst = new ArrayList<>();
        // A null or empty array yields an empty list.
        if (null != macArray && macArray.size() > 0) {
            for (int i = 0; i < macArray.size(); i++) {
                String macName = JsonUtil.optString(macArray, i);
                rst.add(macName);
            }
        }
        return rst;

    }

    /**
     * 获取白名单List
     */
    public List<String> getUrlList(JSONArray urlArray) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < urlArray.size(); i++) {
            list.add(JsonUtil.optString(urlArray, i));
        }
        return list;
    }

    public Set<DAY_OF_WEEK> repeatDay2Set(String repeatDay) {
        // A null input returns null, not an empty set, so the segment's day set can be null.
        if (null == repeatDay)
            return null;
        String[] dayArr = repeatDay.split(",");
        Set<DAY_OF_WEEK> dayOfWeekSet = new HashSet<DAY_OF_WEEK>();
        DAY_OF_WEEK[] allDays = DAY_OF_WEEK.values();
        for (String dayStr : dayArr) {
            int dayInt = StringSDKUtils.stringToInt(dayStr);
            // Example: "1,3,7" gives the entries at positions 1 and 3 of DAY_OF_WEEK.values() plus
            // DAY_OF_WEEK_0 for 7. Numbers outside 1 to 7 are dropped. The mapping depends on the
            // enum's declaration order.
            if (7 == dayInt) {
                dayOfWeekSet.add(DAY_OF_WEEK.DAY_OF_WEEK_0);
            } else if ((1 <= dayInt) && (6 >= dayInt)) {
                dayOfWeekSet.add(allDays[dayInt]);
            }
        }
        return dayOfWeekSet;
    }

    /**
     * 获得base64编码的parameter报文格式
     * 删除路由器上的家长控制,资源恢复
     *
     */

    public JSONObject setDeleteParentPacket(String commandType, String cmdKey, List<String> urlList) {
        JSONObject retJson = cmdWrapper.jsonHead(cmdKey);
        JSONObject parameter = new JSONObject();
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        parameter.put("CmdType", commandType);
        // The list becomes a JSONArray through a JSON string round trip; a null list sends an
        // empty array.
        parameter.put("List", urlList != null ? JSON.parseArray(JSON.toJSONString(urlList)) : new JSONArray());
        String base64Str = Base64Util.encode(parameter.toString());
        retJson.put("Parameter", base64Str);
        return retJson;
    }

    public JSONObject setParentControlTemplateDetailListHead(String cmdKey, List<String> urlList) {
        // Unlike setDeleteParentPacket, this starts from jsonHeadGet and then sets RPCMethod, ID,
        // Plugin_Name and Version itself, and the command type is fixed rather than passed in.
        JSONObject json = cmdWrapper.jsonHeadGet(cmdKey);
        json.put("RPCMethod", "Post");
        json.put("ID", Util.createID());
        json.put("Plugin_Name", "plugin_manage_huawei_ont");
        json.put("Version", "1.0");
        JSONObject parameter = new JSONObject();
        parameter.put("CmdType", "GET_PARENTAL_CTRL_TEMPLATES_DETAIL_LIST");
        parameter.put("SequenceId", SecurityUtils.getSequenceId());
        // List defaults to an empty array and is replaced only for a non-empty URL list.
        parameter.put("List", new JSONArray());
        if (urlList != null && !urlList.isEmpty()) {
            parameter.put("List", JSON.parseArray(JSON.toJSONString(urlList)));
        }
        json.put("Parameter", Base64Util.encode(parameter.toString()));
        return json;
    }

}
