/*
 * Sends WiFi test report save, list, detail and delete requests through the XCAdapter and turns
 * each JSON reply into a result passed to the caller's Callback. Each public method first checks
 * its arguments; if deviceId is null or empty or the request object is null, it reports
 * ActionException "-5" and sends nothing. Save and list bodies come from the wrapper, while detail
 * and delete bodies are built inline. All four requests share one base path and differ by HTTP
 * method. Each request gets its own static listener that holds only the callback, so no state is
 * shared between calls.
 */
package com.huawei.netopen.mobile.sdk.impl.service.system;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.system.wrapper.WiFiTestReportServiceWrapper;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.EvaluationRecord;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetail;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetailResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportDeleteParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportInfo;
import com.huawei.netopen.mobile.sdk.service.system.IWiFiTestReportService;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

public class WiFiTestReportService implements IWiFiTestReportService {
    /**
     * Log tag used by the nested listeners; it is the fully qualified class name, the same value
     * getName returns.
     */
    private static final String TAG = WiFiTestReportService.class.getName();

    /**
     * Builds the JSON bodies for save and list requests.
     */
    @NonNull
    private final WiFiTestReportServiceWrapper wiFiTestReportServiceWrapper;
    /**
     * Sends every request and later calls back the listener passed with it.
     */
    @NonNull
    private final XCAdapter xcAdapter;

    @Inject
    public WiFiTestReportService(@NonNull WiFiTestReportServiceWrapper wiFiTestReportServiceWrapper, @NonNull XCAdapter xcAdapter) {
        // Explicit null checks make construction fail with IllegalArgumentException, so every
        // instance holds both collaborators.
        if (wiFiTestReportServiceWrapper == null) {
            throw new IllegalArgumentException("wiFiTestReportServiceWrapper is marked non-null but is null");
        }
        if (xcAdapter == null) {
            throw new IllegalArgumentException("xcAdapter is marked non-null but is null");
        }
        this.wiFiTestReportServiceWrapper = wiFiTestReportServiceWrapper;
        this.xcAdapter = xcAdapter;
    }

    @Override
    public String getName() {
        return WiFiTestReportService.class.getName();
    }

    @Override
    public String getDescription() {
        // No description is provided; callers receive null.
        return null;
    }

    /**
     * 添加WiFi测试报告
     *
     * @param deviceId           设备ID
     * @param wifiTestReportInfo 测试报告信息
     * @param callback           callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void saveReport(String deviceId, WifiTestReportInfo wifiTestReportInfo, Callback<BaseResult> callback) {

        // StringUtils.isEmpty is true for both null and "", so either one, or a missing report,
        // ends here without a request.
        if (wifiTestReportInfo == null || StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject jsonObject = wiFiTestReportServiceWrapper.getSaveReportPacket(wifiTestReportInfo);
        // PUT on the base path; the listener reports success without reading the reply body.
        xcAdapter.sendXCRequest("rest/home-network/om/app/v1/wifi-test-evaluation", HttpMethod.PUT, jsonObject,
                new SaveReportListener(callback));
    }

    /**
     * 获取WiFi测试报告列表
     *
     * @param deviceId               设备ID
     * @param wifiTestReportListInfo 查询条件
     * @param callback               callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getReportList(String deviceId, WifiTestReportListInfo wifiTestReportListInfo, Callback<WifiTestReportListResult> callback) {

        if (wifiTestReportListInfo == null || StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject jsonObject = wiFiTestReportServiceWrapper.getReportListPacket(wifiTestReportListInfo);
        // Same base path as save, but read with GET using the wrapper's query packet.
        xcAdapter.sendXCRequest("rest/home-network/om/app/v1/wifi-test-evaluation", HttpMethod.GET, jsonObject,
                new GetReportListListener(callback));
    }

    /**
     * 获取WiFi测试报告详情
     *
     * @param deviceId             设备ID
     * @param wifiTestReportDetail 报告标识
     * @param callback             callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void getReportDetail(String deviceId, WifiTestReportDetail wifiTestReportDetail, Callback<WifiTestReportDetailResult> callback) {

        if (wifiTestReportDetail == null || StringUtils.isEmpty(deviceId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The body carries only the mac, while the evaluation id goes into the path: an id of "42"
        // gives ".../wifi-test-evaluation/42", and a null id is formatted as the text "null".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", wifiTestReportDetail.getMac());

        String url = String.format("rest/home-network/om/app/v1/wifi-test-evaluation/%s", wifiTestReportDetail.getEvaluationId());

        xcAdapter.sendXCRequest(url, HttpMethod.GET, jsonObject,
                new GetReportDetailListener(callback));
    }

    /**
     * 删除WiFi测试报告
     *
     * @param deviceId 设备ID
     * @param param    删除参数
     * @param callback callback
     */
    @Override
    @ExceptionHandledAnnotation
    @Checked
    public void deleteReport(String deviceId, WifiTestReportDeleteParam param, Callback<BaseResult> callback) {
        // Same rule as the other methods, with the deviceId test done first.
        if (StringUtils.isEmpty(deviceId) || param == null ) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", param.getMac());
        // The id list is serialized to JSON text and parsed back, so the body holds a fastjson
        // JSONArray rather than the list object itself.
        jsonObject.put("evaluationIds", JSONArray.parseArray(JSONArray.toJSONString(param.getEvaluationIds())));
        // Deletion is a POST to the base path, with the ids to remove carried in the body.
        xcAdapter.sendXCRequest("rest/home-network/om/app/v1/wifi-test-evaluation", HttpMethod.POST, jsonObject,
                new DeleteReportListener(callback));
    }

    /**
     * Maps any successful save reply to a BaseResult with success set; errors are passed through
     * unchanged and not logged.
     */
    private static class SaveReportListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public SaveReportListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
        }

        @Override
        public void onSuccess(JSONObject response) {
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    /**
     * Converts the list reply into a WifiTestReportListResult holding the total and the parsed
     * records.
     */
    private static class GetReportListListener implements Response.Listener<JSONObject> {
        private final Callback<WifiTestReportListResult> callback;

        public GetReportListListener(Callback<WifiTestReportListResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            // The caller is notified before the failure is logged.
            callback.exception(e);
            Logger.error(TAG, "getReportList failed");
        }

        @Override
        public void onSuccess(JSONObject response) {
            WifiTestReportListResult wifiTestReportListResult = new WifiTestReportListResult();
            wifiTestReportListResult.setSuccess(true);
            // getIntValue yields 0 when "total" is absent, so a reply without it reports a total
            // of 0.
            wifiTestReportListResult.setTotal(response.getIntValue("total"));
            try {
                JSONArray jsonArray = response.getJSONArray("recordList");
                List<EvaluationRecord> evaluationRecords = new ArrayList<>();
                // A missing or empty "recordList" gives an empty ArrayList rather than null;
                // otherwise the array is reparsed into EvaluationRecord objects, e.g. [] gives an
                // empty list and two entries give two records.
                wifiTestReportListResult.setRecordList((jsonArray == null || jsonArray.size() == 0) ? evaluationRecords : JSONArray.parseArray(jsonArray.toString(), EvaluationRecord.class));
            } catch (JSONException e) {
                // A record that cannot be mapped fails the whole call with "-7"; the return keeps
                // handle from also being called, so the caller gets exactly one outcome.
                Logger.error(TAG, "getReportList error");
                callback.exception(new ActionException("-7"));
                return;
            }
            callback.handle(wifiTestReportListResult);
        }
    }

    /**
     * Copies three hyphenated string fields of the detail reply into a WifiTestReportDetailResult.
     */
    private static class GetReportDetailListener implements Response.Listener<JSONObject> {
        private final Callback<WifiTestReportDetailResult> callback;

        public GetReportDetailListener(Callback<WifiTestReportDetailResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
            Logger.error(TAG, "getReportDetail failed");
        }

        @Override
        public void onSuccess(JSONObject response) {
            WifiTestReportDetailResult wifiTestReportDetailResult = new WifiTestReportDetailResult();
            wifiTestReportDetailResult.setSuccess(true);
            // The reply keys use hyphens ("evaluation-result"), unlike the camel-case keys used in
            // the request bodies.
            wifiTestReportDetailResult.setResult(JsonUtil.optString(response, "evaluation-result"));
            wifiTestReportDetailResult.setDetail(JsonUtil.optString(response, "evaluation-detail"));
            wifiTestReportDetailResult.setTopo(JsonUtil.optString(response, "evaluation-topo"));
            callback.handle(wifiTestReportDetailResult);
        }
    }

    /**
     * Like SaveReportListener, except that failures are also logged after the caller is notified.
     */
    private static class DeleteReportListener implements Response.Listener<JSONObject> {
        private final Callback<BaseResult> callback;

        public DeleteReportListener(Callback<BaseResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException e) {
            callback.exception(e);
            Logger.error(TAG, "deleteReport failed");
        }

        @Override
        public void onSuccess(JSONObject response) {
            // The reply body is ignored; any successful reply counts as a completed delete.
            BaseResult baseResult = new BaseResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }
}
