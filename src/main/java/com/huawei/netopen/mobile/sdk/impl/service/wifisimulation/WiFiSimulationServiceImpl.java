/*
 * Implements the WiFi simulation service by turning each request object into a JSON packet and
 * sending it through the XC adapter to a REST path with a fixed HTTP method. A packet is built
 * either by serializing the parameter and parsing it back into a JSONObject, or by one of the
 * wrapper's packet builders. Each call passes a new listener that converts the reply into the
 * caller's result type and hands it to the callback. A packet that cannot be built is reported to
 * the callback at once and no request is sent. The three injected collaborators are only read
 * after construction, so calls share no mutable state.
 */
package com.huawei.netopen.mobile.sdk.impl.service.wifisimulation;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.service.wifisimulation.listener.QueryHouseModelListener;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.IWiFiSimulationService;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DeleteWiFiSimulationHistoryRecordResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DownloadWiFiSimulationResultParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseModelParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryHouseTypeMapParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationDevicesParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.QueryWiFiSimulationHistoryRecordParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SaveWiFiSimulationTaskInfoResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResultType;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationParamV2;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.StartWiFiSimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationDeviceData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.WiFiSimulationHouseInfo;

import java.util.List;
import java.util.Locale;

import lombok.NonNull;

import unnamed.ExceptionHandledAnnotation;
import unnamed.Checked;
import javax.inject.Inject;

/**
 * Implementation of the WiFi simulation service.
 */
public class WiFiSimulationServiceImpl implements IWiFiSimulationService {

    /**
     * Divisor applied to numbers in replies before they reach the caller. House areas and device
     * scores are both divided by it, so a server value of 8500 arrives as 85.
     */
    private static final int DEVICE_SCORE_MULTIPLY_FACTOR = 100;
    /**
     * The fully qualified class name, used as the log tag in every listener and returned by
     * getName.
     */
    private static final String TAG = WiFiSimulationServiceImpl.class.getName();
    /**
     * Reply field whose array QueryHouseTypeMapListener maps to WiFiSimulationHouseInfo objects.
     */
    private static final String HOUSE_INFO_KEY = "houseInfos";
    /**
     * Reply field whose array QueryWiFiSimulationDevicesListener maps to WiFiSimulationDeviceData
     * objects.
     */
    private static final String DEVICE_INFO_KEY = "deviceInfos";

    /**
     * Parses raw string replies. It is used by the download listener and handed to
     * QueryHouseModelListener.
     */
    @NonNull
    private final WiFiSimulationHelper helper;
    /**
     * Sends every request. sendXCRequest is paired with listeners that receive a JSONObject, and
     * sendStringRequest with listeners that receive the raw body as a String.
     */
    @NonNull
    private final XCAdapter xcAdapter;
    /**
     * Builds the packets for the house model query, the paged house and history queries, the
     * device query and the v2 start.
     */
    @NonNull
    private final WiFiSimulationServiceWrapper wiFiSimulationServiceWrapper;

    @Inject
    public WiFiSimulationServiceImpl(@NonNull WiFiSimulationHelper helper, @NonNull XCAdapter xcAdapter,
            @NonNull WiFiSimulationServiceWrapper wiFiSimulationServiceWrapper) {
        this.helper = helper;
        this.xcAdapter = xcAdapter;
        this.wiFiSimulationServiceWrapper = wiFiSimulationServiceWrapper;
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void deleteWiFiSimulationHistoryRecord(@NonNull String taskId,
            Callback<DeleteWiFiSimulationHistoryRecordResult> callback) {
        // The body carries only the task id. The listener never reads the reply body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("taskId", taskId);
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v1/simulation/task", HttpMethod.DELETE, jsonObject,
                new DeleteWiFiSimulationHistoryRecordListener(callback));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void downloadWiFiSimulationResult(@NonNull DownloadWiFiSimulationResultParam param,
            @NonNull Callback<SimulationResult> callback) {
        JSONObject jsonObject;
        // Serializing the parameter and parsing it back yields a mutable JSONObject of its bean
        // properties. This lets fileType be replaced before the packet is sent.
        try {
            jsonObject = FastJsonAdapter.parseObject(JSONObject.toJSONString(param));
            // Replaces the serialized enum with its lowercase name, so RESULT is sent as "result".
            // Locale.ROOT keeps the case mapping the same whatever the device locale.
            jsonObject.put("fileType", param.getFileType().name().toLowerCase(Locale.ROOT));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse downloadWiFiSimulationResult param");
            // A serialization failure goes straight to the callback with the code "-5". The return
            // skips the request, so the listener never runs.
            callback.exception(new ActionException("-5"));
            return;
        }
        // A string request is used so the listener receives the raw body and can pick a parser by
        // the requested file type.
        xcAdapter.sendStringRequest("rest/omapp/wifisms/v1/simulation/task/action/download", HttpMethod.GET, jsonObject,
                new DownloadWiFiSimulationResultListener(param, callback));
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryHouseModel(QueryHouseModelParam queryHouseModelParam,
            Callback<HouseData> callback) {
        // The listener gets the same file type that went into the packet, plus the helper. The
        // string reply is therefore parsed according to the type that was asked for.
        JSONObject jsonObject = wiFiSimulationServiceWrapper.createQueryHouseModelPacket(queryHouseModelParam);
        xcAdapter.sendStringRequest("rest/omapp/wifisms/v1/house/housemodel", HttpMethod.GET, jsonObject,
                new QueryHouseModelListener(callback, queryHouseModelParam.getFileType(), helper));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryHouseTypeMap(@NonNull QueryHouseTypeMapParam param,
            @NonNull Callback<List<WiFiSimulationHouseInfo>> callback) {
        // Limit, offset and filter are packed by the same wrapper method as the history query, so
        // both paged endpoints receive the same packet shape.
        JSONObject jsonObject = wiFiSimulationServiceWrapper.createPacketWithQueryStringParam(
                param.getLimit(), param.getOffset(), param.getFilter());
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v1/house", HttpMethod.GET, jsonObject, new QueryHouseTypeMapListener(callback));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryWiFiSimulationDevices(@NonNull QueryWiFiSimulationDevicesParam param,
            @NonNull Callback<List<WiFiSimulationDeviceData>> callback) {
        // The wrapper builds the whole packet from the parameter object. Scores in the reply are
        // scaled down by the listener.
        JSONObject jsonObject = wiFiSimulationServiceWrapper.createQueryWiFiSimulationDevicesPacket(param);
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v1/device", HttpMethod.GET, jsonObject, new QueryWiFiSimulationDevicesListener(callback));
    }

    @Override
    public String getDescription() {
        return "WiFi Simulation Service";
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryWiFiSimulationHistoryRecord(@NonNull QueryWiFiSimulationHistoryRecordParam param,
            @NonNull Callback<List<SimulationTaskResult>> callback) {
        // The paging arguments follow the same shape as queryHouseTypeMap. The list in the reply
        // is passed to the caller unchanged.
        JSONObject jsonObject = wiFiSimulationServiceWrapper.createPacketWithQueryStringParam(
                param.getLimit(), param.getOffset(),
                param.getFilter());
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v1/simulation/task/history", HttpMethod.GET, jsonObject,
                new QueryWiFiSimulationHistoryRecordListener(callback));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void saveWiFiSimulationTaskInfo(SimulationTaskInfo simulationTaskInfo,
            Callback<SaveWiFiSimulationTaskInfoResult> callback) {
        JSONObject jsonObject;
        try {
            // The task info is sent exactly as serialized, with no fields rewritten.
            jsonObject = FastJsonAdapter.parseObject(JSONObject.toJSONString(simulationTaskInfo));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse saveWiFiSimulationTaskInfo param");
            callback.exception(new ActionException("-5"));
            return;
        }
        // Usage is recorded only after the packet was built and before the request is sent. It is
        // therefore recorded whether or not the server call later succeeds.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("saveWiFiSimulationTaskInfo");
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v1/simulation/task", HttpMethod.POST, jsonObject, new SaveWiFiSimulationTaskInfoListener(callback));
    }

    /**
     * 开始仿真(v2)
     *
     * @param param    仿真任务参数
     * @param callback callback
     */
    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void startWiFiSimulationV2(StartWiFiSimulationParamV2 param,
            Callback<StartWiFiSimulationResult> callback) {
        JSONObject jsonObject;
        try {
            // Unlike the v1 start, the packet comes from the wrapper. A JSONException from it is
            // treated like a serialization failure, with the same "-5" report and no request.
            jsonObject = wiFiSimulationServiceWrapper.createStartWiFiSimulationV2Packet(param);
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse StartWiFiSimulationParamV2");
            callback.exception(new ActionException("-5"));
            return;
        }
        // Uses the v2 path. The reply is converted exactly as for the v1 start.
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v2/simulation/task/action/start", HttpMethod.POST, jsonObject, new StartWiFiSimulationV2Listener(callback));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void startWiFiSimulation(StartWiFiSimulationParam param, Callback<StartWiFiSimulationResult> callback) {
        JSONObject jsonObject;
        try {
            // The v1 start sends the parameter as serialized, without rewriting any field.
            jsonObject = FastJsonAdapter.parseObject(JSONObject.toJSONString(param));
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse StartWiFiSimulationParam");
            callback.exception(new ActionException("-5"));
            return;
        }
        xcAdapter.sendXCRequest("rest/omapp/wifisms/v1/simulation/task/action/start", HttpMethod.POST, jsonObject, new StartWiFiSimulationListener(callback));
    }

    /**
     * Static nested because it needs only the callback and TAG. The delete and save listeners
     * share this shape.
     */
    private static class DeleteWiFiSimulationHistoryRecordListener implements Response.Listener<JSONObject> {

        private final Callback<DeleteWiFiSimulationHistoryRecordResult> callback;

        public DeleteWiFiSimulationHistoryRecordListener(Callback<DeleteWiFiSimulationHistoryRecordResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            // Failures are logged with the exception and then forwarded unchanged, so the caller
            // sees the adapter's error code.
            Logger.error(TAG, "failed to deleteWiFiSimulationHistoryRecord", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // Success is reported only from the fact that the request completed. The contents of
            // the reply are ignored.
            DeleteWiFiSimulationHistoryRecordResult baseResult = new DeleteWiFiSimulationHistoryRecordResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    /**
     * A non-static inner class because onSuccess needs the outer helper. It keeps the request
     * parameter so the parser can be chosen after the reply arrives.
     */
    private class DownloadWiFiSimulationResultListener implements Response.Listener<String> {

        @NonNull
        private final Callback<SimulationResult> callback;
        @NonNull
        private final DownloadWiFiSimulationResultParam param;

        public DownloadWiFiSimulationResultListener(@NonNull DownloadWiFiSimulationResultParam param, @NonNull Callback<SimulationResult> callback) {
            this.param = param;
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to downloadWiFiSimulationResult", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(String result) {
            // RESULT selects parseSimulationResult. Any other file type selects parseDeviceResult.
            // Both results are delivered through the same Callback of SimulationResult.
            if (param.getFileType().equals(SimulationResultType.RESULT)) {
                callback.handle(helper.parseSimulationResult(result));
            } else {
                callback.handle(helper.parseDeviceResult(result));
            }
        }
    }

    private static class QueryHouseTypeMapListener implements Response.Listener<JSONObject> {

        @NonNull
        private final Callback<List<WiFiSimulationHouseInfo>> callback;

        public QueryHouseTypeMapListener(@NonNull Callback<List<WiFiSimulationHouseInfo>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to queryHouseTypeMap", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // Reads the houseInfos array as a JSON string and maps each element to a
            // WiFiSimulationHouseInfo.
            List<WiFiSimulationHouseInfo> houseInfoList = FastJsonAdapter.parseArray(JsonUtil.optString(result, HOUSE_INFO_KEY),
                    WiFiSimulationHouseInfo.class);
            for (WiFiSimulationHouseInfo houseInfo : houseInfoList) {
                // Each area is scaled down in place before delivery, so 12000 becomes 120.
                houseInfo.setArea(houseInfo.getArea() / DEVICE_SCORE_MULTIPLY_FACTOR);
            }
            callback.handle(houseInfoList);
        }
    }

    private static class QueryWiFiSimulationDevicesListener implements Response.Listener<JSONObject> {

        @NonNull
        private final Callback<List<WiFiSimulationDeviceData>> callback;

        public QueryWiFiSimulationDevicesListener(@NonNull Callback<List<WiFiSimulationDeviceData>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to queryWiFiSimulationDevices", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // Reads the deviceInfos array as a JSON string and maps each element to a
            // WiFiSimulationDeviceData.
            List<WiFiSimulationDeviceData> deviceInfoList = FastJsonAdapter.parseArray(JsonUtil.optString(result, DEVICE_INFO_KEY),
                    WiFiSimulationDeviceData.class);
            for (WiFiSimulationDeviceData deviceInfo : deviceInfoList) {
                // Each score is scaled down in place, so 9500 becomes 95.
                deviceInfo.setScore(deviceInfo.getScore() / DEVICE_SCORE_MULTIPLY_FACTOR);
            }
            callback.handle(deviceInfoList);
        }
    }

    private static class QueryWiFiSimulationHistoryRecordListener implements Response.Listener<JSONObject> {

        @NonNull
        private final Callback<List<SimulationTaskResult>> callback;

        public QueryWiFiSimulationHistoryRecordListener(@NonNull Callback<List<SimulationTaskResult>> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to queryWiFiSimulationHistoryRecord", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // Maps the simulationTaskResultInfos array to task results. Unlike the house and
            // device listeners, no values are rescaled.
            List<SimulationTaskResult> simulationTaskList = FastJsonAdapter.parseArray(
                    JsonUtil.optString(result, "simulationTaskResultInfos"), SimulationTaskResult.class);
            callback.handle(simulationTaskList);
        }
    }

    private static class SaveWiFiSimulationTaskInfoListener implements Response.Listener<JSONObject> {

        private final Callback<SaveWiFiSimulationTaskInfoResult> callback;

        public SaveWiFiSimulationTaskInfoListener(Callback<SaveWiFiSimulationTaskInfoResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to saveWiFiSimulationTaskInfo", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // As with delete, success comes only from the request completing. The reply body is
            // not inspected.
            SaveWiFiSimulationTaskInfoResult baseResult = new SaveWiFiSimulationTaskInfoResult();
            baseResult.setSuccess(true);
            callback.handle(baseResult);
        }
    }

    private static class StartWiFiSimulationV2Listener implements Response.Listener<JSONObject> {

        private final Callback<StartWiFiSimulationResult> callback;

        public StartWiFiSimulationV2Listener(Callback<StartWiFiSimulationResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to startWiFiSimulationV2", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // The whole reply object is converted by serializing it to text and parsing that text
            // into StartWiFiSimulationResult.
            StartWiFiSimulationResult startWiFiSimulationResult = FastJsonAdapter.parseObject(result.toString(),
                    StartWiFiSimulationResult.class);
            callback.handle(startWiFiSimulationResult);
        }
    }

    private static class StartWiFiSimulationListener implements Response.Listener<JSONObject> {

        private final Callback<StartWiFiSimulationResult> callback;

        public StartWiFiSimulationListener(Callback<StartWiFiSimulationResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "failed to startWiFiSimulation", exception);
            callback.exception(exception);
        }

        @Override
        public void onSuccess(JSONObject result) {
            // Same conversion as the v2 listener. The v1 and v2 starts differ only in how the
            // packet is built and which path it goes to.
            StartWiFiSimulationResult startWiFiSimulationResult = FastJsonAdapter.parseObject(result.toString(),
                    StartWiFiSimulationResult.class);
            callback.handle(startWiFiSimulationResult);
        }
    }
}
