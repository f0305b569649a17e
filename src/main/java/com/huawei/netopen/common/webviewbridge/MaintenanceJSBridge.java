/*
 * Lets a page loaded in a WebView query access-insight data, test reports, Wi-Fi and AP controller
 * information, and send raw REST requests for one device. Each JavaScript-callable method takes a
 * JSON parameter string, the names of the page's success and failure functions, and a frame name.
 * It parses the parameters with fastjson and calls an asynchronous SDK service. That service's
 * Callback serializes the reply and hands it to callBack, which runs the named function on the
 * WebView's thread. Failures reach the page through handleExceptionCallback as an errCode/errMsg
 * object. The three quality and power queries choose a V2 or V1 service call from a "version"
 * field, and V2 falls back to V1 when the service reports error code "404".
 */
package com.huawei.netopen.common.webviewbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.CommonJsSettingResultCallback;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.StringSDKUtils;
import com.huawei.netopen.common.util.WifiUtil;
import com.huawei.netopen.common.webviewbridge.helper.JsBridgeHelper;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.impl.service.accessinsight.AccessInsightService;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.rest.RestRequest;
import com.huawei.netopen.mobile.sdk.service.ServiceRepository;
import com.huawei.netopen.mobile.sdk.service.accessinsight.IAccessInsightService;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.BandWidthIndicatorData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.BriefTestReport;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.CustomUserLabelParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.DeleteTestReportResult;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetOntPowerDataParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetTestReportFilter;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.KpiQueryParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.OntPowerData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.Period;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.PmData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.PoorQualityEvent;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QualityIncident;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QualityIncidentFilter;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QualityStatisticsFilter;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QueryBandWidthQualityIncidentParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QueryFaultAlarmParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QueryPoorQualityEventParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.TestReport;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserExperiencePoorQualityEvent;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserLabel;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserLabelQueryParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserQualityStatistics;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.VipCustomerFault;
import com.huawei.netopen.mobile.sdk.service.controller.IApDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ILanDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApWlanNeighborInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UpLinkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

public class MaintenanceJSBridge {
    /**
     * Used as the log tag by every Logger call here, including those made from the inner callback
     * classes.
     */
    private static final String TAG = MaintenanceJSBridge.class.getName();
    /**
     * When null, callBack does nothing, so no result ever reaches the page. getLocalHostIp also
     * takes its Context from it.
     */
    private final WebView webview;
    /**
     * Made non-null in the constructor. It is the device argument of every controller-service
     * call, so the bridge serves a single device for its lifetime.
     */
    protected String deviceId;
    /**
     * Serves the access-insight calls made directly, including both the V1 and V2 variants of the
     * versioned queries.
     */
    @Inject
    protected AccessInsightService accessInsightService;
    /**
     * Converts radio-type strings and splits neighbor Wi-Fi data into page-ready lists.
     */
    @Inject
    protected JsBridgeHelper jsBridgeHelper;
    /**
     * Looked up by interface class on each call. It covers the test-report, uplink, Wi-Fi, LAN and
     * AP controller services.
     */
    @Inject
    protected ServiceRepository serviceRepository;

    /**
     * Turns one ApWlanNeighborInfo into an object with two lists for the page.
     */
    private class ApWlanNeighborInfoCallback implements Callback<ApWlanNeighborInfo> {
        private final String frameName;
        private final String onFail;
        private final String onSuccess;

        /**
         * The argument order here is (onSuccess, frameName, onFail), which differs from the bridge
         * methods' (frameName, onSuccess, onFail). Swapping the strings would send results to the
         * wrong JavaScript function.
         */
        public ApWlanNeighborInfoCallback(String onSuccess, String frameName, String onFail) {
            this.onSuccess = onSuccess;
            this.frameName = frameName;
            this.onFail = onFail;
        }

        @Override
        public void exception(ActionException actionException) {
            // Unlike the other named callback classes, this one forwards the failure without
            // logging it first.
            MaintenanceJSBridge.this.handleExceptionCallback(this.onFail, this.frameName, actionException);
        }

        @Override
        public void handle(ApWlanNeighborInfo apWlanNeighborInfo) {
            // The page receives {"trafficWifiInfoList": ..., "neighborWifiInfoList": ...}, both
            // derived by jsBridgeHelper from the same reply.
            JSONObject resultObject = new JSONObject();
            resultObject.put("trafficWifiInfoList", MaintenanceJSBridge.this.jsBridgeHelper.parseTrafficWiFiInfoList(apWlanNeighborInfo));
            resultObject.put("neighborWifiInfoList", MaintenanceJSBridge.this.jsBridgeHelper.parseNeighborWiFiInfoList(apWlanNeighborInfo));
            MaintenanceJSBridge.this.callBack(this.onSuccess, this.frameName, resultObject.toString());
        }
    }

    /**
     * Reports the outcome of deleteTestReport to the page.
     */
    private class DeleteTestReportResultCallback implements Callback<DeleteTestReportResult> {
        private final String frameName;
        private final String onFail;
        private final String onSuccess;

        public DeleteTestReportResultCallback(String onSuccess, String frameName, String onFail) {
            this.onSuccess = onSuccess;
            this.frameName = frameName;
            this.onFail = onFail;
        }

        @Override
        public void exception(ActionException actionException) {
            // Logs the failure first, then passes its code and message to onFail.
            Logger.error(MaintenanceJSBridge.TAG, "failed to deleteTestReport %s", actionException.toString());
            MaintenanceJSBridge.this.handleExceptionCallback(this.onFail, this.frameName, actionException);
        }

        @Override
        public void handle(DeleteTestReportResult deleteTestReportResult) {
            // The whole result object is serialized as-is, so its field names become the JSON keys
            // the page reads.
            MaintenanceJSBridge.this.callBack(this.onSuccess, this.frameName, JSON.toJSONString(deleteTestReportResult));
        }
    }

    /**
     * Delivers the brief report list. An empty list reaches the page as [].
     */
    private class ReportListCallback implements Callback<List<BriefTestReport>> {
        private final String frameName;
        private final String onFail;
        private final String onSuccess;

        public ReportListCallback(String onSuccess, String frameName, String onFail) {
            this.onSuccess = onSuccess;
            this.frameName = frameName;
            this.onFail = onFail;
        }

        @Override
        public void exception(ActionException actionException) {
            Logger.error(MaintenanceJSBridge.TAG, "failed to getTestReportList %s", actionException.toString());
            MaintenanceJSBridge.this.handleExceptionCallback(this.onFail, this.frameName, actionException);
        }

        @Override
        public void handle(List<BriefTestReport> list) {
            MaintenanceJSBridge.this.callBack(this.onSuccess, this.frameName, JSON.toJSONString(list));
        }
    }

    /**
     * Delivers one full test report, serialized unchanged.
     */
    private class TestReportCallback implements Callback<TestReport> {
        private final String frameName;
        private final String onFail;
        private final String onSuccess;

        public TestReportCallback(String onSuccess, String frameName, String onFail) {
            this.onSuccess = onSuccess;
            this.frameName = frameName;
            this.onFail = onFail;
        }

        @Override
        public void exception(ActionException actionException) {
            Logger.error(MaintenanceJSBridge.TAG, "failed to getTestReportDetail %s", actionException.toString());
            MaintenanceJSBridge.this.handleExceptionCallback(this.onFail, this.frameName, actionException);
        }

        @Override
        public void handle(TestReport testReport) {
            MaintenanceJSBridge.this.callBack(this.onSuccess, this.frameName, JSON.toJSONString(testReport));
        }
    }

    /**
     * Delivers uplink information for deviceId, serialized unchanged.
     */
    private class UpLinkInfoCallback implements Callback<UpLinkInfo> {
        private final String frameName;
        private final String onFail;
        private final String onSuccess;

        public UpLinkInfoCallback(String onSuccess, String frameName, String onFail) {
            this.onSuccess = onSuccess;
            this.frameName = frameName;
            this.onFail = onFail;
        }

        @Override
        public void exception(ActionException actionException) {
            Logger.error(MaintenanceJSBridge.TAG, "failed to getUplinkInfo %s", actionException.toString());
            MaintenanceJSBridge.this.handleExceptionCallback(this.onFail, this.frameName, actionException);
        }

        @Override
        public void handle(UpLinkInfo upLinkInfo) {
            MaintenanceJSBridge.this.callBack(this.onSuccess, this.frameName, JSON.toJSONString(upLinkInfo));
        }
    }

    /**
     * Delivers the complete Wi-Fi information for deviceId, serialized unchanged.
     */
    private class WiFiInfoAllCallback implements Callback<WiFiInfoAll> {
        private final String frameName;
        private final String onFail;
        private final String onSuccess;

        public WiFiInfoAllCallback(String onSuccess, String frameName, String onFail) {
            this.onSuccess = onSuccess;
            this.frameName = frameName;
            this.onFail = onFail;
        }

        @Override
        public void exception(ActionException actionException) {
            Logger.error(MaintenanceJSBridge.TAG, "failed to getWiFiInfoAll %s", actionException.toString());
            MaintenanceJSBridge.this.handleExceptionCallback(this.onFail, this.frameName, actionException);
        }

        @Override
        public void handle(WiFiInfoAll wiFiInfoAll) {
            MaintenanceJSBridge.this.callBack(this.onSuccess, this.frameName, JSON.toJSONString(wiFiInfoAll));
        }
    }

    /**
     * Only stores the WebView and the normalized device id. Service fields stay null until they
     * are injected.
     */
    public MaintenanceJSBridge(WebView webView, String deviceId) {
        this.webview = webView;
        this.deviceId = StringSDKUtils.nullToEmpty(deviceId);
    }

    /**
     * Plain V1 path. It also serves as the fallback target when the V2 service answers with "404".
     */
    private void getOntPowerDataV1(GetOntPowerDataParam getOntPowerDataParam, final String onSuccess, final String frameName, final String onFail) {
        this.accessInsightService.getOntPowerData(getOntPowerDataParam, new Callback<OntPowerData>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(OntPowerData ontPowerData) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(ontPowerData));
            }
        });
    }

    /**
     * Builds the KPI query from the same GetOntPowerDataParam. That object is kept so that the
     * fallback to V1 needs no second parse.
     */
    private void getOntPowerDataV2(final String frameName, final String onSuccess, final String onFail, final GetOntPowerDataParam getOntPowerDataParam) {
        this.accessInsightService.queryOntKpiEvent(new KpiQueryParam(getOntPowerDataParam), new Callback<List<PmData>>() {
            @Override
            public void exception(ActionException actionException) {
                // fall back to the V1 interface when the V2 one is not available
                if ("404".equals(actionException.getErrorCode())) {
                    MaintenanceJSBridge.this.getOntPowerDataV1(getOntPowerDataParam, onSuccess, frameName, onFail);
                } else {
                    MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
                }
            }

            @Override
            public void handle(List<PmData> list) {
                // The serialize-then-parseArray round trip turns the PmData list into JSON array
                // nodes. The result has the shape {"ontPower":[...],"version":"V2"}, which lets
                // the page tell it apart from the bare V1 OntPowerData object.
                JSONObject resultObject = new JSONObject();
                try {
                    resultObject.put("ontPower", JSON.parseArray(JSON.toJSONString(list)));
                    resultObject.put("version", "V2");
                } catch (JSONException e) {
                    Logger.error(MaintenanceJSBridge.TAG, "handle queryOntKpiEvent failed");
                    // A conversion failure becomes the fixed code "-7" sent to onFail.
                    MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, new ActionException("-7"));
                    // Returning here keeps the success function from also running after onFail has
                    // been called.
                    return;
                }
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, resultObject.toString());
            }
        });
    }

    /**
     * V1 statistics path. It is used directly, or as the fallback when V2 answers "404".
     */
    private void getQualityStatisticsV1(QualityStatisticsFilter qualityStatisticsFilter, final String onSuccess, final String frameName, final String onFail) {
        this.accessInsightService.getQualityStatistics(qualityStatisticsFilter, new Callback<List<UserQualityStatistics>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<UserQualityStatistics> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * Parses the raw params a second time, as QueryPoorQualityEventParam. The V1 filter, already
     * parsed by the caller, is carried along only for the "404" fallback.
     */
    private void getQualityStatisticsV2(final String frameName, final String onSuccess, final String onFail, String params, final QualityStatisticsFilter qualityStatisticsFilter) {
        QueryPoorQualityEventParam queryPoorQualityEventParam = JSON.parseObject(params, QueryPoorQualityEventParam.class);
        this.accessInsightService.queryPoorQualityEvent(queryPoorQualityEventParam, new Callback<List<PoorQualityEvent>>() {
            @Override
            public void exception(ActionException actionException) {
                // Only the exact code "404" triggers the V1 retry. Every other code is passed
                // straight to onFail.
                if ("404".equals(actionException.getErrorCode())) {
                    MaintenanceJSBridge.this.getQualityStatisticsV1(qualityStatisticsFilter, onSuccess, frameName, onFail);
                } else {
                    MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
                }
            }

            @Override
            public void handle(List<PoorQualityEvent> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * V1 incident path. It is used directly, or as the fallback when V2 answers "404".
     */
    private void queryQualityIncidentV1(QualityIncidentFilter qualityIncidentFilter, final String onSuccess, final String frameName, final String onFail) {
        this.accessInsightService.getQualityIncident(qualityIncidentFilter, new Callback<List<QualityIncident>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<QualityIncident> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * Like getQualityStatisticsV2, it reparses params for the V2 call and keeps the V1 filter for
     * the fallback.
     */
    private void queryQualityIncidentV2(final String frameName, final String onSuccess, final String onFail, String params, final QualityIncidentFilter qualityIncidentFilter) {
        QueryPoorQualityEventParam queryPoorQualityEventParam = JSON.parseObject(params, QueryPoorQualityEventParam.class);
        this.accessInsightService.queryPoorQualityIncident(queryPoorQualityEventParam, new Callback<List<UserExperiencePoorQualityEvent>>() {
            @Override
            public void exception(ActionException actionException) {
                if ("404".equals(actionException.getErrorCode())) {
                    MaintenanceJSBridge.this.queryQualityIncidentV1(qualityIncidentFilter, onSuccess, frameName, onFail);
                } else {
                    MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
                }
            }

            @Override
            public void handle(List<UserExperiencePoorQualityEvent> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * Skips silently when there is no WebView or no function name. frameName is accepted but does
     * not affect the call. Posting moves loadUrl onto the WebView's thread, because bridge methods
     * and SDK callbacks may run on other threads. For example, callbackName "onOk" with result
     * {"errCode":"0"} loads "javascript: onOk({"errCode":"0"})". result is inserted as a raw
     * JavaScript argument, so it must already be a valid literal.
     */
    public void callBack(final String callbackName, final String frameName, final String result) {
        if (this.webview == null) {
            return;
        }
        if (StringUtils.isEmpty(callbackName)) {
            return;
        }
        this.webview.post(new Runnable() {
            @Override
            public void run() {
                // the page's callback runs whether or not a frame name is given
                MaintenanceJSBridge.this.webview.loadUrl("javascript: " + callbackName + "(" + result + ")");
            }
        });
    }

    /**
     * On success the BaseResult's content is not read, and the page always gets {"errCode":"0"}.
     */
    @JavascriptInterface
    public void customUserLabel(String params, final String frameName, final String onSuccess, final String onFail) {
        this.accessInsightService.customUserLabel(JSON.parseObject(params, CustomUserLabelParam.class), new Callback<BaseResult>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(BaseResult baseResult) {
                JSONObject resultObject = new JSONObject();
                resultObject.put("errCode", "0");
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, resultObject.toString());
            }
        });
    }

    /**
     * params must be a JSON array of report ids, which is parsed into a list of strings.
     */
    @JavascriptInterface
    public void deleteTestReport(String params, String frameName, String onSuccess, String onFail) {
        this.serviceRepository.getService(IAccessInsightService.class).deleteTestReport(FastJsonAdapter.parseArray(params, String.class), new DeleteTestReportResultCallback(onSuccess, frameName, onFail));
    }

    /**
     * Invalid JSON does not stop the request. The parser falls back to an empty object, the csn
     * lookup then yields nothing, and str2int sends its default of 0.
     */
    @JavascriptInterface
    public void faultAlarmTicketDispatch(String params, final String frameName, final String onSuccess, final String onFail) {
        Logger.info(TAG, "faultAlarmTicketDispatch csn: %s", params);
        JSONObject paramObject;
        try {
            paramObject = FastJsonAdapter.parseObject(params);
        } catch (JSONException e) {
            Logger.error(TAG, "faultAlarmTicketDispatch JSONException");
            paramObject = new JSONObject();
        }
        this.accessInsightService.faultAlarmTicketDispatch(StringSDKUtils.str2int(JsonUtil.optString(paramObject, "csn"), 0), new Callback<BaseResult>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(BaseResult baseResult) {
                // Success is reported as {"errCode":"0"} without inspecting the result.
                MaintenanceJSBridge.this.handleSimpleCorrectCallback(onSuccess, frameName);
            }
        });
    }

    /**
     * There is no failure function. When the address is empty the method returns, and the page
     * receives no callback at all.
     */
    @JavascriptInterface
    public void getLocalHostIp(String frameName, String onSuccess) {
        String ipAddress = new WifiUtil(this.webview.getContext()).getIpAddress();
        if (StringUtils.isEmpty(ipAddress)) {
            return;
        }
        JSONObject resultObject = new JSONObject();
        resultObject.put("localHostIp", ipAddress);
        callBack(onSuccess, frameName, resultObject.toString());
    }

    /**
     * The version is read before the typed parse. Malformed JSON is reported as code "-5". Only
     * the exact string "V2" selects V2, so a missing field or "v2" takes the V1 path.
     */
    @JavascriptInterface
    public void getOntPowerData(String params, String frameName, String onSuccess, String onFail) {
        String version;
        try {
            version = JsonUtil.optString(FastJsonAdapter.parseObject(params), "version");
        } catch (JSONException e) {
            Logger.error(TAG, "getOntPowerData failed");
            handleExceptionCallback(onFail, frameName, new ActionException("-5"));
            return;
        }
        // Parses the same text again, this time into the typed parameter that both paths use.
        GetOntPowerDataParam getOntPowerDataParam = JSON.parseObject(params, GetOntPowerDataParam.class);
        if (StringUtils.isEmpty(version) || !"V2".equals(version)) {
            getOntPowerDataV1(getOntPowerDataParam, onSuccess, frameName, onFail);
        } else {
            getOntPowerDataV2(frameName, onSuccess, onFail, getOntPowerDataParam);
        }
    }

    /**
     * Same version dispatch as getOntPowerData. The V2 branch also receives the raw params string
     * so it can build its own parameter type.
     */
    @JavascriptInterface
    public void getQualityIncident(String params, String frameName, String onSuccess, String onFail) {
        String version;
        try {
            version = JsonUtil.optString(FastJsonAdapter.parseObject(params), "version");
        } catch (JSONException e) {
            Logger.error(TAG, "getQualityIncident failed");
            handleExceptionCallback(onFail, frameName, new ActionException("-5"));
            return;
        }
        QualityIncidentFilter qualityIncidentFilter = JSON.parseObject(params, QualityIncidentFilter.class);
        if (StringUtils.isEmpty(version) || !"V2".equals(version)) {
            queryQualityIncidentV1(qualityIncidentFilter, onSuccess, frameName, onFail);
        } else {
            queryQualityIncidentV2(frameName, onSuccess, onFail, params, qualityIncidentFilter);
        }
    }

    /**
     * Same version dispatch and "-5" handling as getQualityIncident, using the statistics filter
     * for V1.
     */
    @JavascriptInterface
    public void getQualityStatistics(String params, String frameName, String onSuccess, String onFail) {
        String version;
        try {
            version = JsonUtil.optString(FastJsonAdapter.parseObject(params), "version");
        } catch (JSONException e) {
            Logger.error(TAG, "getQualityStatistics failed");
            handleExceptionCallback(onFail, frameName, new ActionException("-5"));
            return;
        }
        QualityStatisticsFilter qualityStatisticsFilter = JSON.parseObject(params, QualityStatisticsFilter.class);
        if (StringUtils.isEmpty(version) || !"V2".equals(version)) {
            getQualityStatisticsV1(qualityStatisticsFilter, onSuccess, frameName, onFail);
        } else {
            getQualityStatisticsV2(frameName, onSuccess, onFail, params, qualityStatisticsFilter);
        }
    }

    /**
     * reportId is passed as a plain string, not JSON.
     */
    @JavascriptInterface
    public void getTestReportDetail(String reportId, String frameName, String onSuccess, String onFail) {
        this.serviceRepository.getService(IAccessInsightService.class).getTestReportDetail(reportId, new TestReportCallback(onSuccess, frameName, onFail));
    }

    /**
     * params is parsed into a GetTestReportFilter. The list arrives through ReportListCallback.
     */
    @JavascriptInterface
    public void getTestReportList(String params, String frameName, String onSuccess, String onFail) {
        this.serviceRepository.getService(IAccessInsightService.class).getTestReportList(JSON.parseObject(params, GetTestReportFilter.class), new ReportListCallback(onSuccess, frameName, onFail));
    }

    /**
     * No parameters come from the page. The device is always the bridge's deviceId.
     */
    @JavascriptInterface
    public void getUplinkInfo(String frameName, String onSuccess, String onFail) {
        this.serviceRepository.getService(IBaseControllerService.class).getUplinkInfo(this.deviceId, new UpLinkInfoCallback(onSuccess, frameName, onFail));
    }

    /**
     * Parse errors are declared as thrown rather than sent to onFail. serialNumber is set only
     * when non-empty, while period and ontUuid are always set. The period value must exactly match
     * a Period constant name, as valueOf requires.
     */
    @JavascriptInterface
    public void getUserLabelList(String params, final String frameName, final String onSuccess, final String onFail) throws JSONException {
        JSONObject paramObject = JSON.parseObject(params);
        UserLabelQueryParam userLabelQueryParam = new UserLabelQueryParam();
        if (StringUtils.isNotEmpty(JsonUtil.optString(paramObject, "serialNumber"))) {
            userLabelQueryParam.setSerialNumber(JsonUtil.optString(paramObject, "serialNumber"));
        }
        userLabelQueryParam.setPeriod(Period.valueOf(JsonUtil.optString(paramObject, "period")));
        userLabelQueryParam.setOntUuid(JsonUtil.optString(paramObject, "ontUuid"));
        this.accessInsightService.queryUserLabelListFromNorthBound(userLabelQueryParam, new Callback<List<UserLabel>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<UserLabel> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * radioType is the bare string converted by jsBridgeHelper, not a JSON object.
     */
    @JavascriptInterface
    public void getWLANNeighborEx(String radioType, String frameName, String onSuccess, String onFail) {
        ApChannelInfo apChannelInfo = new ApChannelInfo();
        apChannelInfo.setRadioType(this.jsBridgeHelper.parseRadioType(radioType));
        this.serviceRepository.getService(ILanDeviceControllerService.class).getApWlanNeighborInfo(this.deviceId, apChannelInfo, new ApWlanNeighborInfoCallback(onSuccess, frameName, onFail));
    }

    /**
     * Results arrive through WiFiInfoAllCallback, which logs failures before reporting them.
     */
    @JavascriptInterface
    public void getWiFiInfoAll(String frameName, String onSuccess, String onFail) {
        this.serviceRepository.getService(IWiFiControllerService.class).getWiFiInfoAll(this.deviceId, new WiFiInfoAllCallback(onSuccess, frameName, onFail));
    }

    /**
     * Sends {"errCode": code, "errMsg": message}. For example, new ActionException("-5") appears
     * on the page with errCode "-5". It is public, and the bridge itself is passed to
     * CommonJsSettingResultCallback elsewhere in this class.
     */
    public void handleExceptionCallback(String callbackName, String frameName, ActionException actionException) {
        JSONObject resultObject = new JSONObject();
        resultObject.put("errCode", actionException.getErrorCode());
        resultObject.put("errMsg", actionException.getErrorMessage());
        callBack(callbackName, frameName, resultObject.toString());
    }

    /**
     * The common success shape for operations whose result the page does not need.
     */
    public void handleSimpleCorrectCallback(String callbackName, String frameName) {
        JSONObject resultObject = new JSONObject();
        resultObject.put("errCode", "0");
        callBack(callbackName, frameName, resultObject.toString());
    }

    /**
     * Takes no parameters and returns every label as a JSON array.
     */
    @JavascriptInterface
    public void queryAllLabels(final String frameName, final String onSuccess, final String onFail) {
        this.accessInsightService.queryAllLabels(new Callback<List<UserLabel>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<UserLabel> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * params is parsed straight into the query object, and the indicator list is returned
     * serialized.
     */
    @JavascriptInterface
    public void queryBandWidthQualityIncident(String params, final String frameName, final String onSuccess, final String onFail) {
        this.accessInsightService.queryBandWidthQualityIncident(JSON.parseObject(params, QueryBandWidthQualityIncidentParam.class), new Callback<List<BandWidthIndicatorData>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<BandWidthIndicatorData> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * Text that is empty or does not begin with "{" is rejected as "-5" before parsing. This
     * rejects arrays and JSON with leading whitespace. The PmData list is returned bare, without
     * the version wrapper used by getOntPowerDataV2.
     */
    @JavascriptInterface
    public void queryConnectionQualityIncident(String params, final String frameName, final String onSuccess, final String onFail) {
        Logger.info(TAG, "queryConnectionQualityIncident: %s", params);
        if (StringUtils.isEmpty(params) || !params.startsWith("{")) {
            handleExceptionCallback(onFail, frameName, new ActionException("-5"));
        } else {
            this.accessInsightService.queryOntKpiEvent(JSON.parseObject(params, KpiQueryParam.class), new Callback<List<PmData>>() {
                @Override
                public void exception(ActionException actionException) {
                    MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
                }

                @Override
                public void handle(List<PmData> list) {
                    MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
                }
            });
        }
    }

    @JavascriptInterface
    public void queryCustomUserLabels(String params, final String frameName, final String onSuccess, final String onFail) {
        this.accessInsightService.queryCustomUserLabels(JSON.parseObject(params, CustomUserLabelParam.class), new Callback<List<UserLabel>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<UserLabel> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * Text not beginning with "{" is rejected as "-5" before any parse or service call.
     */
    @JavascriptInterface
    public void queryVipFaultAlarm(String params, final String frameName, final String onSuccess, final String onFail) {
        if (!params.startsWith("{")) {
            handleExceptionCallback(onFail, frameName, new ActionException("-5"));
            return;
        }
        QueryFaultAlarmParam queryFaultAlarmParam = JSON.parseObject(params, QueryFaultAlarmParam.class);
        Logger.info(TAG, "queryFaultAlarmParam %s", params);
        this.accessInsightService.queryVipFaultAlarm(queryFaultAlarmParam, new Callback<List<VipCustomerFault>>() {
            @Override
            public void exception(ActionException actionException) {
                MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
            }

            @Override
            public void handle(List<VipCustomerFault> list) {
                MaintenanceJSBridge.this.callBack(onSuccess, frameName, JSON.toJSONString(list));
            }
        });
    }

    /**
     * A parse failure, including one from building the RestRequest, is reported as "-5". The
     * chosen client is used only for this one request.
     */
    @JavascriptInterface
    public void restString(String params, final String frameName, final String onSuccess, final String onFail) {
        try {
            JSONObject requestObject = FastJsonAdapter.parseObject(params);
            RestRequest restRequest = new RestRequest(requestObject);
            // the maintenance app sends the request through its own component
            (AppType.MAINTENANCE.equals(DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getMobileSDKInitialCache().getAppType())
                    ? DaggerMaintenanceComponentRegister.getRegisteredComponent().getAPIRequesterSDKDependencies().getRestClient()
                    : DaggerComponentRegister.getRegisteredComponent().coreComponent().restClient())
                    .restWithStringCallback(restRequest, new Response.Listener<String>() {
                // The response text is wrapped as a string property, {"data":"..."}. fastjson
                // escapes it, so the page receives it as text rather than parsed JSON.
                @Override
                public void onSuccess(String data) {
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("data", data);
                    MaintenanceJSBridge.this.callBack(onSuccess, frameName, resultObject.toString());
                }

                @Override
                public void onError(ActionException actionException) {
                    MaintenanceJSBridge.this.handleExceptionCallback(onFail, frameName, actionException);
                }
            });
        } catch (JSONException e) {
            Logger.error(TAG, "failed to parse json on restString");
            handleExceptionCallback(onFail, frameName, new ActionException("-5"));
        }
    }

    /**
     * The result is reported by the shared CommonJsSettingResultCallback, which is given this
     * bridge and the three names.
     */
    @JavascriptInterface
    public void saveTestReport(String params, String frameName, String onSuccess, String onFail) {
        this.serviceRepository.getService(IAccessInsightService.class).saveTestReport(JSON.parseObject(params, TestReport.class), new CommonJsSettingResultCallback(this, onSuccess, frameName, onFail));
    }

    /**
     * radioType, apMac and channel are read from one JSON object. apMac and channel are passed on
     * as given, without checks.
     */
    @JavascriptInterface
    public void setApChannel(String params, String frameName, String onSuccess, final String onFail) {
        ApChannelInfo apChannelInfo = new ApChannelInfo();
        try {
            JSONObject paramObject = FastJsonAdapter.parseObject(params);
            RadioType radioType = this.jsBridgeHelper.parseRadioType(JsonUtil.optString(paramObject, "radioType"));
            // An unrecognized radio type is reported through onFail before any service call.
            if (radioType == null) {
                Logger.error(TAG, "radioType is null");
                handleExceptionCallback(onFail, frameName, new ActionException("radioType is null"));
                return;
            }
            apChannelInfo.setRadioType(radioType);
            String apMac = JsonUtil.optString(paramObject, "apMac");
            String channel = JsonUtil.optString(paramObject, "channel");
            apChannelInfo.setApMac(apMac);
            apChannelInfo.setChannel(channel);
        } catch (JSONException e) {
            Logger.error(TAG, "setApChannel jsonException");
            // The parser's message becomes the argument of the ActionException sent to onFail.
            handleExceptionCallback(onFail, frameName, new ActionException(e.getMessage()));
            return;
        }
        // Reached only after parsing succeeds and radioType is known, so the service always
        // receives a filled ApChannelInfo.
        this.serviceRepository.getService(IApDeviceControllerService.class).setApChannel(this.deviceId, apChannelInfo, new CommonJsSettingResultCallback(this, onSuccess, frameName, onFail));
    }
}
