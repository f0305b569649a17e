/*
 * Builds request packets for segment speed tests: start, stop, progress and result requests sent
 * to a device, plus bodies for saving and fetching history records. Device packets share one
 * shape. getBasicHead reads clientId and token from preferences, getExJsonHead adds deviceID, and
 * a body with a fresh SequenceId, a CmdType and task fields is Base64-encoded into Parameter.
 * Building a start packet also writes into the injected STAServerTestSpeedDelegate: a
 * STA-to-server segment is split out there and the remaining segments are stored, so that delegate
 * carries state beyond this call.
 */
package com.huawei.netopen.mobile.sdk.wrapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.SecurityUtils;
import com.huawei.netopen.mobile.sdk.impl.service.segment.STAServerTestSpeedDelegate;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.GetSegmentSpeedResultParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.QuerySegmentSpeedProcessParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestGetHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.SegmentTestSaveRecordParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StartSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.StopSegmentSpeedTestParam;
import com.huawei.netopen.mobile.sdk.service.segment.pojo.TestRange;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;

import javax.inject.Inject;

@AllArgsConstructor(onConstructor = @__({@Inject}))
public class SegmentSpeedWrapper {
    public static final String TAG = SegmentSpeedWrapper.class.getName();

    public static final String GET_SEGMENT_SPEED_RESULT = "GET_SEGMENT_SPEED_RESULT";

    public static final String START_SEGMENT_SPEED = "START_SEGMENT_SPEED";

    // The stop packet sends this cancel command name as its CmdType.
    public static final String STOP_SEGMENT_SPEED = "CANCEL_SEGMENT_SPEED";

    private static final String QUERY_SEGMENT_SPEED_PROCESS_RESULT = "QUERY_SEGMENT_SPEED_PROCESS_RESULT";

    private static final String TASK_ID = "TaskID";

    private final BaseSharedPreferences baseSharedPreferences;

    private final STAServerTestSpeedDelegate staServerTestSpeedDelegate;

    /**
     * 转换保存分段测速记录结果为JSON对象
     * 
     * @param segmentTestSaveRecordParam
     *            保存分段测速记录结果
     * @return 保存分段测速记录结果JSON对象
     */
    public static JSONObject getSaveSegmentSpeedTestRecord(SegmentTestSaveRecordParam segmentTestSaveRecordParam) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac", segmentTestSaveRecordParam.getMac());
            // Serializing the record info bean to JSON text and parsing it back turns it into a
            // JSONObject. If that throws JSONException, only an error is logged and the object is
            // returned with just mac set.
            jsonObject.put("recordInfo", FastJsonAdapter
                    .parseObject(JSON.toJSONString(segmentTestSaveRecordParam.getSegmentTestSpeedSaveRecordInfo())));
        } catch (JSONException e) {
            Logger.error(TAG, "getSaveSegmentSpeedTestRecord failed");
        }
        return jsonObject;
    }

    /**
     * 转换获取分段测速记录查询JSON对象
     * 
     * @param getHistoryRecordParam
     *            获取分段测速记录查询对象
     * @return 获取分段测速记录查询JSON对象
     */
    public static JSONObject getSegmentSpeedTestHistoryRecord(SegmentTestGetHistoryRecordParam getHistoryRecordParam) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", getHistoryRecordParam.getMac());
        // Dates are sent as epoch milliseconds via getTime(); start and end time must be non-null
        // or this throws NullPointerException.
        jsonObject.put("startTime", getHistoryRecordParam.getStartTime().getTime());
        jsonObject.put("endTime", getHistoryRecordParam.getEndTime().getTime());
        jsonObject.put("dimension", getHistoryRecordParam.getDimension());
        jsonObject.put("dimensionDeviceId", getHistoryRecordParam.getDimensionDeviceId());
        jsonObject.put("limit", getHistoryRecordParam.getLimit());
        jsonObject.put("offset", getHistoryRecordParam.getOffset());
        return jsonObject;
    }

    /**
     * 构建包含clientId和token的基础请求头
     *
     * @return 基础请求头
     */
    public JSONObject getBasicHead() {
        JSONObject headJson = new JSONObject();
        // Read on every call, so each packet carries the credentials stored at that moment.
        headJson.put("clientId", baseSharedPreferences.getString("clientId"));
        headJson.put("token", baseSharedPreferences.getString("token"));
        return headJson;
    }

    /**
     * 构建带设备ID的请求头
     *
     * @param deviceId
     *            设备ID
     * @return 请求头
     */
    public JSONObject getExJsonHead(String deviceId) {
        JSONObject headJson = getBasicHead();
        headJson.put("deviceID", deviceId);
        return headJson;
    }

    /**
     * 构建获取分段测速结果请求
     *
     * @param deviceId
     *            设备ID
     * @param param
     *            请求参数
     * @return pack
     */
    public JSONObject getGetSegmentSpeedPack(String deviceId, GetSegmentSpeedResultParam param) {
        JSONObject head = getExJsonHead(deviceId);
        JSONObject body = new JSONObject();
        body.put("SequenceId", SecurityUtils.getSequenceId());
        body.put("CmdType", GET_SEGMENT_SPEED_RESULT);
        body.put(TASK_ID, param.getTaskId());
        // Only the body is Base64-encoded; clientId, token and deviceID stay readable in the
        // header.
        head.put("Parameter", Base64Util.encode(body.toString()));
        return head;
    }

    /**
     * 构建查询分段测速进度结果请求体
     * 
     * @param deviceId
     *            当前轮询设备ID
     * @param param
     *            查询信息参数
     * @return 请求体JSONObject对象
     */
    public JSONObject getQuerySegmentSpeedProcessResultPacket(String deviceId, QuerySegmentSpeedProcessParam param) {
        JSONObject head = getExJsonHead(deviceId);
        JSONObject body = new JSONObject();
        body.put("SequenceId", SecurityUtils.getSequenceId());
        body.put("CmdType", QUERY_SEGMENT_SPEED_PROCESS_RESULT);
        body.put(TASK_ID, param.getTaskId());
        body.put("IndexList", param.getIndexList());
        head.put("Parameter", Base64Util.encode(body.toString()));
        return head;
    }

    /**
     * 转换返回分段测速开始请求JSON对象
     * 
     * @param deviceId
     *            请求参数
     * @param segmentParams
     *            请求参数
     * @return pack
     */
    public JSONObject getStartSegmentSpeedPack(String deviceId, List<StartSegmentSpeedTestParam> segmentParams) {
        JSONObject jsonHead = getExJsonHead(deviceId);
        JSONObject jsonParameter = new JSONObject();
        try {
            jsonParameter.put("SequenceId", SecurityUtils.getSequenceId());
            jsonParameter.put("CmdType", START_SEGMENT_SPEED);

            List<Object> requestList = new ArrayList<>();
            // Stays -1 unless a STA_SERVER segment is found.
            int staServerIndex = -1;
            JSONArray requestArray;
            if (segmentParams != null) {
                for (int i = 0; i < segmentParams.size(); i++) {
                    StartSegmentSpeedTestParam param = segmentParams.get(i);
                    // Scans in order and stops at the first STA_SERVER segment. That segment goes
                    // to the delegate with the test flag set and its index kept, and no segment
                    // after it is added to requestList. For example, [A, STA, B] leaves
                    // requestList as [A] and staServerIndex at 1.
                    if (param.getTestRange().getValue().equals(TestRange.STA_SERVER.getValue())) {
                        staServerTestSpeedDelegate.setStaServerTestParam(param);
                        staServerTestSpeedDelegate.setNeedSTAServerTest(true);
                        staServerIndex = i;
                        break;
                    }
                    requestList.add(FastJsonAdapter.parseObject(JSON.toJSONString(param)));
                }
                // 如果是STA与服务器测试则不添加到segment参数，等待其他几段测完后再进行测试
                if (staServerTestSpeedDelegate.isNeedSTAServerTest()
                        && !staServerTestSpeedDelegate.isRemoteRequest()) {
                    segmentParams.remove(staServerIndex);
                    staServerTestSpeedDelegate.setDeviceId(deviceId);
                    staServerTestSpeedDelegate.setStartSegmentSpeedTestParams(segmentParams);
                    requestArray = new JSONArray();
                } else {
                    // Otherwise the collected segments are sent, which is all of them when none is
                    // STA_SERVER; the round trip through JSON text yields a JSONArray.
                    requestArray = JSON.parseArray(JSON.toJSONString(requestList));
                }
            } else {
                // A null list sends an empty Segments array and leaves the delegate untouched.
                requestArray = new JSONArray();
            }
            jsonParameter.put("Segments", requestArray);
            jsonHead.put("Parameter", Base64Util.encode(jsonParameter.toString()));
        } catch (JSONException e) {
            Logger.error(TAG, "getStartSegmentSpeedPack error");
        }
        return jsonHead;
    }

    /**
     * 转换返回分段测速取消请求JSON对象
     * 
     * @param deviceId
     *            请求参数
     * @param param
     *            取消参数
     * @return pack
     */
    public JSONObject getStopSegmentSpeedPack(String deviceId, StopSegmentSpeedTestParam param) {
        JSONObject head = getExJsonHead(deviceId);
        JSONObject body = new JSONObject();
        body.put("SequenceId", SecurityUtils.getSequenceId());
        body.put("CmdType", STOP_SEGMENT_SPEED);
        body.put(TASK_ID, param.getTaskId());
        body.put("IndexList", param.getIndexList());
        head.put("Parameter", Base64Util.encode(body.toString()));
        return head;
    }
}
