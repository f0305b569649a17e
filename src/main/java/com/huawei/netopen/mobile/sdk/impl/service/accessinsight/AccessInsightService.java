/*
 * Exposes access-insight queries and updates as callback-based calls. Each public method checks
 * its arguments, builds a fastjson request body and passes it to the injected XCAdapter with a
 * REST path, an HTTP method and a listener. That listener turns the reply into SDK objects for the
 * caller's Callback, or forwards the ActionException. When a check fails, or in several methods
 * when building the body fails, the callback gets ActionException "-5" and nothing is sent.
 * AccessInsightUtil is shared for packet building, serial-number checking, label parsing and error
 * classification, and a successful getUserInfo stores the user UUID in BaseSharedPreferences.
 */
package com.huawei.netopen.mobile.sdk.impl.service.accessinsight;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.BaseResultCommonListener;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.CommonUtil;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.ReportAppFunctionSdkUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.xcservice.adapter.XCAdapter;
import com.huawei.netopen.mobile.sdk.network.http.HttpMethod;
import com.huawei.netopen.mobile.sdk.network.http.Response;
import com.huawei.netopen.mobile.sdk.service.accessinsight.IAccessInsightService;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.AccessUserInfo;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.BandWidthIndicatorData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.BriefTestReport;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.CustomUserLabelParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.DeleteTestReportResult;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.DeviceData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetDeviceDataParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetOntPowerDataParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetTestReportFilter;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.KpiQueryParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.OntPowerData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.PmData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.PoorQualityEvent;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.PowerData;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

import unnamed.Checked;
import unnamed.ExceptionHandledAnnotation;
import javax.inject.Inject;

/**
 * Keeps no per-request state: every call creates its own body and listener, so the only shared
 * state is the three injected collaborators and the preference entry written after getUserInfo.
 */
public class AccessInsightService implements IAccessInsightService {
    /**
     * Log tag for every Logger call in this class; the static nested listeners can read it because
     * it is static.
     */
    private static final String TAG = AccessInsightService.class.getName();

    /**
     * Type string given to the three labels that QueryUserLabelListFromNorthBoundListener builds
     * from top-level reply fields.
     */
    private static final String PRE_CONFIGURED = "Preconfigured";

    /**
     * Version value that moves customUserLabel and queryCustomUserLabels from the v1 to the v2
     * label-service path; the comparison is case-sensitive, and a null version keeps v1.
     */
    private static final String VERSION_V2 = "V2";

    /**
     * Transport for every request here; each call hands it a path, an HTTP method, a body and the
     * listener that receives the outcome.
     */
    @NonNull
    private final XCAdapter xcAdapter;

    /**
     * Written only by GetUserInfoListener, which stores the user UUID from a successful
     * getUserInfo under SDK_USER_UUID.
     */
    @NonNull
    private final BaseSharedPreferences baseSharedPreferences;

    @Inject
    public AccessInsightService(@NonNull XCAdapter xcAdapter, @NonNull BaseSharedPreferences baseSharedPreferences, @NonNull AccessInsightUtil accessInsightUtil) {
        this.xcAdapter = xcAdapter;
        this.baseSharedPreferences = baseSharedPreferences;
        this.accessInsightUtil = accessInsightUtil;
    }

    /**
     * Assigned in the constructor like the other fields even though it is declared after it; the
     * inner (non-static) listener classes below reach it through the enclosing instance.
     */
    @NonNull
    final AccessInsightUtil accessInsightUtil;

    /**
     * No service name is provided; callers receive null, and getDescription does the same.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getUserInfo(String bandAccount, Callback<AccessUserInfo> callback) {
        // An empty account ends the call with "-5" before any request is built.
        if (CommonUtil.isParamsEmpty(bandAccount, callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // The body holds one field; for example, account "abc" gives {"pppoeID":"abc"}.
        // GetUserInfoListener parses the reply and caches the user UUID.
        JSONObject pppoeJsonObject = new JSONObject();
        try {
            pppoeJsonObject.put("pppoeID", bandAccount);
        } catch (JSONException e) {
            Logger.error(TAG, "getUserInfo JSONException");
        }
        xcAdapter.sendXCRequest("rest/omapp/onu-user/v1/basic-info", HttpMethod.POST, pppoeJsonObject, new GetUserInfoListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getQualityIncident(QualityIncidentFilter qualityIncidentFilter, Callback<List<QualityIncident>> callback) {
        // Of the filter's fields, only the source objects are checked; the rest are sent as they
        // are.
        if (CommonUtil.isParamsEmpty(qualityIncidentFilter.getSourceObjects(), callback)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject callPacket;
        try {
            // Round-trips the filter through a JSON string, so every serialized property of
            // QualityIncidentFilter becomes a body field; a JSONException here is reported as
            // "-5".
            callPacket = FastJsonAdapter.parseObject(JSON.toJSONString(qualityIncidentFilter));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "getQualityIncident JSONException");
            callback.exception(new ActionException("-5"));
            return;
        }
        // Sent as GET with the body; GetQualityIncidentListener converts each returned row through
        // accessInsightUtil.
        xcAdapter.sendXCRequest("rest/omapp/onu-user/v1/poor-quality-event", HttpMethod.GET, callPacket, new GetQualityIncidentListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getQualityStatistics(QualityStatisticsFilter qualityStatisticsFilter, Callback<List<UserQualityStatistics>> callback) {
        // The filter is checked on its own first so that its getters are only called on a present
        // object.
        if (CommonUtil.isParamsEmpty(qualityStatisticsFilter)) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Time window, limit, offset, period and source objects are all required; if any is empty,
        // the call ends with "-5".
        if (CommonUtil.isParamsEmpty(qualityStatisticsFilter.getStartTime(), qualityStatisticsFilter.getEndTime(), callback,
                qualityStatisticsFilter.getLimit(), qualityStatisticsFilter.getOffset(), qualityStatisticsFilter.getPeriod(), qualityStatisticsFilter.getSourceObjects())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Packet layout comes from accessInsightUtil, not from plain serialization of the filter.
        JSONObject callPacket = accessInsightUtil.createGetQualityStatisticsPacket(qualityStatisticsFilter);

        xcAdapter.sendXCRequest("rest/omapp/onu-user/v1/userquality/statistics/actions/query", HttpMethod.POST, callPacket, new GetQualityStatisticsListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getDeviceData(@NonNull GetDeviceDataParam getDeviceDataParam, @NonNull Callback<List<DeviceData>> callback) {
        // Start and end times are required, and at least one of user UUID and source object UUID
        // must be non-empty. For example, userUuid "" with sourceObjUuid "x" passes, while both
        // empty gives "-5". The mac value is not checked.
        if (CommonUtil.isParamsEmpty(callback, getDeviceDataParam.getStartTime(), getDeviceDataParam.getEndTime())
                || (StringUtils.isEmpty(getDeviceDataParam.getUserUuid()) && StringUtils.isEmpty(getDeviceDataParam.getSourceObjUuid()))) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Fields are copied one by one under the service's key names, so properties of
        // GetDeviceDataParam other than these five are not sent.
        JSONObject queryParam = new JSONObject();
        queryParam.put("startTime", getDeviceDataParam.getStartTime());
        queryParam.put("endTime", getDeviceDataParam.getEndTime());
        queryParam.put("mac", getDeviceDataParam.getMac());
        queryParam.put("userUuid", getDeviceDataParam.getUserUuid());
        queryParam.put("sourceObjUuid", getDeviceDataParam.getSourceObjUuid());
        // GetDeviceDataListener reads the device-info-list array from the reply.
        xcAdapter.sendXCRequest("rest/omapp/onu-user/v1/devicedata/query", HttpMethod.GET, queryParam, new GetDeviceDataListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void saveTestReport(TestReport testReport, Callback<BaseResult> callback) {
        // A missing callback or report is rejected with "-5"; otherwise the whole report is
        // serialized as the body.
        if (CommonUtil.isParamsEmpty(callback, testReport)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryParam = null;
        try {
            // Every serialized property of the report becomes a body field; a JSONException here
            // is only logged.
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(testReport));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "Create save test report param error.");
        }

        // PUT on the record path stores the report; getTestReportDetail uses GET on the same path
        // to read one back by recordId. BaseResultCommonListener turns the outcome into a
        // BaseResult.
        xcAdapter.sendXCRequest("rest/omapp/v1/test-report/record", HttpMethod.PUT, queryParam, new BaseResultCommonListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getTestReportList(GetTestReportFilter getTestReportFilter, Callback<List<BriefTestReport>> callback) {
        if (CommonUtil.isParamsEmpty(callback, getTestReportFilter)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryParam = null;
        try {
            // The filter is sent whole; a JSONException here is only logged.
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(getTestReportFilter));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "Create get test report list param error.");
        }

        // Posted to the batch-query path; GetTestReportListListener reads recordList and yields an
        // empty list when it is absent.
        xcAdapter.sendXCRequest("rest/omapp/v1/test-report/batch-query", HttpMethod.POST, queryParam, new GetTestReportListListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getTestReportDetail(String recordId, Callback<TestReport> callback) {
        if (CommonUtil.isParamsEmpty(callback, recordId)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // The body carries only the record ID; for example, "r1" gives {"recordId":"r1"}.
        JSONObject queryParam = new JSONObject();
        try {
            queryParam.put("recordId", recordId);
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "Create get test report detail param error.");
        }

        // GetTestReportDetailListener returns the first report in recordList, or an empty
        // TestReport when there is none.
        xcAdapter.sendXCRequest("rest/omapp/v1/test-report/record", HttpMethod.GET, queryParam, new GetTestReportDetailListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void deleteTestReport(List<String> recordIds, Callback<DeleteTestReportResult> callback) {
        if (CommonUtil.isParamsEmpty(callback, recordIds)) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryParam = new JSONObject();

        // IDs are copied in list order with duplicates kept; for example, ["a","b"] gives
        // {"deleteIds":["a","b"]}.
        JSONArray recordIdsArray = new JSONArray();

        for (String id : recordIds) {
            recordIdsArray.add(id);
        }

        queryParam.put("deleteIds", recordIdsArray);

        // The reply is mapped whole onto DeleteTestReportResult.
        xcAdapter.sendXCRequest("rest/omapp/v1/test-report/batch-delete", HttpMethod.POST, queryParam, new DeleteTestReportListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void getOntPowerData(GetOntPowerDataParam getOntPowerDataParam, Callback<OntPowerData> callback) {
        // Among the parameter's fields, only ontUuid is required.
        if (CommonUtil.isParamsEmpty(getOntPowerDataParam, getOntPowerDataParam.getOntUuid())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        // Starts as an empty object, which the serialized parameter then replaces; if
        // serialization throws, the error is logged and the empty object is sent instead.
        JSONObject queryParam = new JSONObject();
        try {
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(getOntPowerDataParam));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "Create get ont power data param error.");
        }

        // GetOntPowerDataListener reads the ontPower array nested in OntBipAndOptSet.
        xcAdapter.sendXCRequest("rest/omapp/onu-user/v1/perfdata/actions/query", HttpMethod.GET, queryParam, new GetOntPowerDataListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void customUserLabel(CustomUserLabelParam customUserLabelParam, Callback<BaseResult> callback) {
        // The null test comes first so that no getter runs on a null parameter; labels and serial
        // number must both be non-empty.
        if (customUserLabelParam == null
                || CommonUtil.isParamsEmpty(customUserLabelParam.getUserLabels(), customUserLabelParam.getSerialNumber())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // Replaces the serial number with the result of accessInsightUtil.checkSn and writes it
        // back, so the caller's parameter object changes as well as the request.
        customUserLabelParam.setSerialNumber(accessInsightUtil.checkSn(customUserLabelParam.getSerialNumber()));
        JSONObject queryParam = new JSONObject();
        // Keys here are hyphenated and set by hand, unlike the camel-case bodies that
        // serialization produces elsewhere in this class.
        queryParam.put("period", customUserLabelParam.getPeriod().name());
        queryParam.put("serial-number", customUserLabelParam.getSerialNumber());
        JSONArray userLabelsArray = new JSONArray();
        // Each UserLabel becomes one array element, with its name under label-id and its value
        // under label-value. For example, a label named speed with value fast gives
        // {"label-id":"speed","label-value":"fast"}, and list order is kept.
        for (UserLabel u : customUserLabelParam.getUserLabels()) {
            JSONObject label = new JSONObject();
            label.put("label-id", u.getLabelName());
            label.put("label-value", u.getLabelValue());
            userLabelsArray.add(label);
        }

        queryParam.put("labels", userLabelsArray);
        queryParam.put("ont-uuid", customUserLabelParam.getOntUuid());
        // The path defaults to v1; only a version exactly equal to "V2" selects v2, so "v2" or
        // null still use v1.
        String config = "rest/fanobjectlabelservice/v1/label/action/update";
        if (VERSION_V2.equals(customUserLabelParam.getVersion())) {
            config = "rest/fanobjectlabelservice/v2/label/action/update";
        }
        xcAdapter.sendXCRequest(config, HttpMethod.POST, queryParam, new BaseResultCommonListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryPoorQualityEvent(QueryPoorQualityEventParam queryPoorQualityEventParam, Callback<List<PoorQualityEvent>> callback) {
        // Besides the parameter and callback, the object name must be non-empty.
        if (CommonUtil.isParamsEmpty(queryPoorQualityEventParam, callback) || StringUtils.isEmpty(queryPoorQualityEventParam.getObjectName())) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject queryParam;
        try {
            // The whole parameter becomes the body; a JSONException here ends the call with "-5".
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(queryPoorQualityEventParam));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryPoorQualityEvent param error");
            callback.exception(new ActionException("-5"));
            return;
        }

        // Posted; QueryPoorQualityEventListener binds the rows array to PoorQualityEvent objects.
        xcAdapter.sendXCRequest("rest/omapp/poor-quality-management/v1/user-experience/action/query", HttpMethod.POST, queryParam, new QueryPoorQualityEventListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryVipFaultAlarm(QueryFaultAlarmParam queryFaultAlarmParam, Callback<List<VipCustomerFault>> callback) {
        JSONObject queryParam;
        try {
            // A null parameter is replaced by a default-constructed QueryFaultAlarmParam, so the
            // request then carries that type's default fields instead of being rejected.
            if (queryFaultAlarmParam == null) {
                queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(new QueryFaultAlarmParam()));
            } else {
                queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(queryFaultAlarmParam));
            }
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryVipFaultAlarm param error");
            callback.exception(new ActionException("-5"));
            return;
        }

        // Sent as GET; QueryVipFaultAlarmListener returns the rows as VipCustomerFault objects.
        xcAdapter.sendXCRequest("rest/omapp/faults-alarm/v1/vip-customer/unrecovered-faults", HttpMethod.GET, queryParam, new QueryVipFaultAlarmListener(callback));
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void faultAlarmTicketDispatch(int csn, Callback<BaseResult> callback) {
        // No validation: any int csn, including zero or a negative value, is sent as {"csn":
        // value}.
        JSONObject queryParam = new JSONObject();
        queryParam.put("csn", csn);

        // Usage is recorded through ReportAppFunctionSdkUtil before the request is sent, so it is
        // recorded even if the request later fails.
        ReportAppFunctionSdkUtil.getInstance().cacheUsedFunctionInfo("faultAlarmTicketDispatch");

        // The outcome is delivered as a BaseResult by BaseResultCommonListener.
        xcAdapter.sendXCRequest("rest/omapp/faults-alarm/v1/vip-customer/actions/alarm-dispatch", HttpMethod.POST, queryParam, new BaseResultCommonListener(callback));
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryPoorQualityIncident(QueryPoorQualityEventParam queryPoorQualityEventParam, Callback<List<UserExperiencePoorQualityEvent>> callback) {
        JSONObject queryParam;
        try {
            // No argument checks are made; the parameter is serialized as it is, and a
            // JSONException ends the call with "-5".
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(queryPoorQualityEventParam));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryPoorQualityIncident param error", e);
            callback.exception(new ActionException("-5"));
            return;
        }

        // Uses sendStringRequest, so the listener gets the raw reply text and parses it itself. It
        // shares its parameter type with queryPoorQualityEvent but uses a different path and
        // result type.
        xcAdapter.sendStringRequest("rest/omapp/poor-quality-management/v1/user-experience-event/action/query", HttpMethod.POST, queryParam, new QueryPoorQualityIncidentListener(callback));
    }

    @Checked
    @ExceptionHandledAnnotation
    @Override
    public void queryOntKpiEvent(KpiQueryParam kpiQueryParam, Callback<List<PmData>> callback) {
        JSONObject queryParam;
        try {
            // No argument checks are made; a serialization JSONException ends the call with "-5".
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(kpiQueryParam));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryConnectQualityEvent param error");
            callback.exception(new ActionException("-5"));
            return;
        }

        // Also a raw-text request; QueryOntKpiEventListener unwraps the reply to reach the PmData
        // list.
        xcAdapter.sendStringRequest("rest/omapp/common-pm-insightsdata/v1/history-pm-datas/action/query", HttpMethod.POST, queryParam, new QueryOntKpiEventListener(callback));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryBandWidthQualityIncident(QueryBandWidthQualityIncidentParam qualityIncidentParam, Callback<List<BandWidthIndicatorData>> callback) {
        JSONObject queryParam;
        try {
            queryParam = new JSONObject();
            // The parameter is serialized and read back as a JSON array, which becomes the value
            // of the single module-qualified input key. The listener reads the reply from the
            // matching output key, and a JSONException at this step ends the call with "-5".
            JSONArray bandWidthIndicatorUuids = JSON.parseArray(JSON.toJSONString(qualityIncidentParam));
            queryParam.put("huawei-nce-homeinsight-performance-management:input", bandWidthIndicatorUuids);
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryConnectQualityEvent param error");
            callback.exception(new ActionException("-5"));
            return;
        }

        xcAdapter.sendXCRequest("rest/userinsight-service/om/app/v1/homenetworks/query-history-pm-datas", HttpMethod.POST, queryParam, new QueryBandWidthQualityIncidentListener(callback));

    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryAllLabels(Callback<List<UserLabel>> userLabelCallback) {
        // No arguments and a null body; the anonymous listener passes the reply to
        // accessInsightUtil.getUserLabels and forwards errors unchanged.
        xcAdapter.sendXCRequest("rest/fanobjectlabelservice/v1/label/action/querylabels", HttpMethod.GET, null, new Response.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                userLabelCallback.handle(accessInsightUtil.getUserLabels(response));
            }

            @Override
            public void onError(ActionException exception) {
                userLabelCallback.exception(exception);
            }
        });
    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryUserLabelListFromNorthBound(UserLabelQueryParam userLabelQueryParam, Callback<List<UserLabel>> callback) {
        // The serial number is rewritten through checkSn before serialization, so both the sent
        // value and the caller's object hold the checked form.
        userLabelQueryParam.setSerialNumber(accessInsightUtil.checkSn(userLabelQueryParam.getSerialNumber()));
        JSONObject queryParam;
        try {
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(userLabelQueryParam));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryUserLabelListFromNorthBound packet failed");
            callback.exception(new ActionException("-5"));
            return;
        }
        // On success the listener appends three preconfigured labels. Errors that
        // accessInsightUtil.isNorth409Fault accepts become an empty list instead of an exception.
        xcAdapter.sendXCRequest("rest/fanobjectlabelservice/v1/label/action/queryLabelsByUser", HttpMethod.POST, queryParam, new QueryUserLabelListFromNorthBoundListener(callback));

    }

    @Override
    @Checked
    @ExceptionHandledAnnotation
    public void queryCustomUserLabels(CustomUserLabelParam queryLabelAuthParam, Callback<List<UserLabel>> callback) {
        // Parameter, callback and serial number are required; the other label fields are not
        // checked here.
        if (CommonUtil.isParamsEmpty(queryLabelAuthParam, callback) || CommonUtil.isParamsEmpty(queryLabelAuthParam.getSerialNumber())) {
            callback.exception(new ActionException("-5"));
            return;
        }
        // As in customUserLabel, the checked serial number is written back into the caller's
        // parameter.
        queryLabelAuthParam.setSerialNumber(accessInsightUtil.checkSn(queryLabelAuthParam.getSerialNumber()));
        JSONObject queryParam;
        try {
            // Unlike customUserLabel, the whole parameter is serialized here rather than mapped
            // onto hyphenated keys by hand.
            queryParam = FastJsonAdapter.parseObject(JSON.toJSONString(queryLabelAuthParam));
        } catch (com.alibaba.fastjson.JSONException e) {
            Logger.error(TAG, "create queryUserLabelListFromNorthBound packet failed");
            callback.exception(new ActionException("-5"));
            return;
        }
        // Same path rule as customUserLabel: only an exact "V2" switches to the v2 path.
        String config = "rest/fanobjectlabelservice/v1/label/action/queryTemporaryUserLabels";
        if (VERSION_V2.equals(queryLabelAuthParam.getVersion())) {
            config = "rest/fanobjectlabelservice/v2/label/action/queryTemporaryUserLabels";
        }
        xcAdapter.sendXCRequest(config, HttpMethod.POST, queryParam, new QueryCustomUserLabelsListener(callback));
    }

    /**
     * Parses the raw reply text of queryOntKpiEvent; it is static because it uses nothing from the
     * service instance.
     */
    private static class QueryOntKpiEventListener implements Response.Listener<String> {
        private final Callback<List<PmData>> callback;

        public QueryOntKpiEventListener(Callback<List<PmData>> callback) {
            this.callback = callback;
        }

        /**
         * 接口调用失败处理
         *
         * @param exception 异常
         */
        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "queryConnectQualityEvent failed", exception);
            callback.exception(exception);
        }

        /**
         * 接口调用成功处理
         *
         * @param response string
         */
        @Override
        public void onSuccess(String response) {
            // A null or empty reply gives an empty list rather than an error.
            if (StringUtils.isEmpty(response)) {
                callback.handle(Collections.emptyList());
            } else {
                // The list is nested two levels deep: the parsed PmDataS wrapper, then its
                // getPmDataS() value, then getPmData().
                PmData.PmDataS pmDataS = JSON.parseObject(response, PmData.PmDataS.class);
                List<PmData> pmDataList = pmDataS.getPmDataS().getPmData();
                callback.handle(pmDataList);
            }
        }
    }

    /**
     * Walks the nested bandwidth-indicator reply and keeps one group of indicator data per entry.
     */
    private static class QueryBandWidthQualityIncidentListener implements Response.Listener<JSONObject> {
        private final Callback<List<BandWidthIndicatorData>> callback;

        public QueryBandWidthQualityIncidentListener(Callback<List<BandWidthIndicatorData>> callback) {
            this.callback = callback;
        }

        /**
         * 接口调用失败处理
         *
         * @param exception 异常
         */
        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "queryConnectQualityEvent failed", exception);
            callback.exception(exception);
        }

        /**
         * 接口调用成功处理
         *
         * @param response json
         */
        @Override
        public void onSuccess(JSONObject response) {
            try {
                // The walk goes output object, then pm-datas, then the pm-data array; each array
                // element is one indicator record.
                JSONArray callbackDataArr = (response.getJSONObject("huawei-nce-homeinsight-performance-management:output")
                        .getJSONObject("pm-datas")).getJSONArray("pm-data");
                List<BandWidthIndicatorData> pmDataList = new ArrayList<>();
                for (int i = 0; i < callbackDataArr.size(); i++) {
                    // Entries whose indicator-group-data array is empty are skipped, so the result
                    // can be shorter than pm-data; for example, three entries with the second one
                    // empty give two results.
                    if (callbackDataArr.getJSONObject(i).getJSONObject("indicator-group-datas").getJSONArray("indicator-group-data").size() == 0) {
                        continue;
                    }
                    // Only the first indicator group of each entry is used; any later groups are
                    // ignored.
                    JSONObject obj = callbackDataArr.getJSONObject(i).getJSONObject("indicator-group-datas").getJSONArray("indicator-group-data").getJSONObject(0);
                    BandWidthIndicatorData bandWidthIndicatorData = new BandWidthIndicatorData();
                    // The indicator-data value is read as a string and parsed into
                    // IndicatorGroupData objects, which become the new entry's data.
                    List<BandWidthIndicatorData.IndicatorGroupData> indicatorGroupData = JSON.parseArray(obj.getJSONObject("indicator-datas").getString("indicator-data"),
                            BandWidthIndicatorData.IndicatorGroupData.class);
                    bandWidthIndicatorData.setIndicatorGroupData(indicatorGroupData);
                    pmDataList.add(bandWidthIndicatorData);
                }
                callback.handle(pmDataList);
            } catch (JSONException e) {
                // A JSONException anywhere in the walk drops partial results and delivers an empty
                // list, and the full reply is logged.
                Logger.error(TAG, "parse bandwidth quality incident error response:" + response, e);
                callback.handle(Collections.emptyList());
            }
        }
    }

    /**
     * Parses the raw reply text of queryPoorQualityIncident.
     */
    private static class QueryPoorQualityIncidentListener implements Response.Listener<String> {
        private final Callback<List<UserExperiencePoorQualityEvent>> callback;

        public QueryPoorQualityIncidentListener(Callback<List<UserExperiencePoorQualityEvent>> callback) {
            this.callback = callback;
        }

        /**
         * 接口调用失败处理
         *
         * @param exception 异常
         */
        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "queryPoorQualityIncident failed", exception);
            callback.exception(exception);
        }

        /**
         * 接口调用成功处理
         *
         * @param response string
         */
        @Override
        public void onSuccess(String response) {
            // A null or empty reply gives an empty list instead of an error.
            if (StringUtils.isEmpty(response)) {
                callback.handle(Collections.emptyList());
            } else {
                // The text is bound to the events wrapper, and whatever its getEvents returns is
                // passed on.
                UserExperiencePoorQualityEvent.UserExperiencePoorQualityEvents userExperiencePoorQualityEvents =
                        JSON.parseObject(response, UserExperiencePoorQualityEvent.UserExperiencePoorQualityEvents.class);
                List<UserExperiencePoorQualityEvent> userExperiencePoorQualityEvent = userExperiencePoorQualityEvents.getEvents();
                callback.handle(userExperiencePoorQualityEvent);
            }
        }
    }

    /**
     * An inner class, because it writes to the service's baseSharedPreferences.
     */
    private class GetUserInfoListener implements Response.Listener<JSONObject> {
        private final Callback<AccessUserInfo> callback;

        public GetUserInfoListener(Callback<AccessUserInfo> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // The reply object is re-serialized and bound to AccessUserInfo.
            AccessUserInfo userInfo = JSON.parseObject(response.toString(), AccessUserInfo.class);
            // The source object type is set to "ont" whatever the reply contained.
            userInfo.setSourceObjType("ont");
            // The UUID is stored before the callback runs, so code reached from the callback can
            // already read SDK_USER_UUID.
            baseSharedPreferences.setString("SDK_USER_UUID", userInfo.getUserUuid());
            callback.handle(userInfo);
        }

        @Override
        public void onError(ActionException exception) {
            // Only the callback is notified; a UUID stored by an earlier success is left in place.
            callback.exception(exception);
            Logger.error(TAG, "getUserInfo failed");
        }
    }

    /**
     * An inner class, because each row is converted by the service's accessInsightUtil.
     */
    private class GetQualityIncidentListener implements Response.Listener<JSONObject> {
        private final Callback<List<QualityIncident>> callback;

        public GetQualityIncidentListener(Callback<List<QualityIncident>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                // Each element of rows is converted by accessInsightUtil.parseQualityIncident,
                // keeping reply order.
                JSONArray callbackDataArr = response.getJSONArray("rows");
                List<QualityIncident> list = new ArrayList<>();
                for (int i = 0; i < callbackDataArr.size(); i++) {
                    JSONObject obj = callbackDataArr.getJSONObject(i);
                    list.add(accessInsightUtil.parseQualityIncident(obj));
                }
                callback.handle(list);
            } catch (JSONException e) {
                Logger.error(TAG, "JSONException", e);
                // Unlike the other list listeners, a JSONException here is reported as error "-7"
                // rather than an empty list.
                callback.exception(new ActionException("-7"));
            }
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "getQualityIncident failed");
            callback.exception(exception);
        }
    }

    private static class GetQualityStatisticsListener implements Response.Listener<JSONObject> {
        private final Callback<List<UserQualityStatistics>> callback;

        public GetQualityStatisticsListener(Callback<List<UserQualityStatistics>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                JSONArray json = response.getJSONArray("rows");

                // A reply without rows is a normal empty result; for example, {} gives an empty
                // list.
                if (json == null) {
                    callback.handle(Collections.emptyList());
                    return;
                }

                // Rows are re-serialized and bound in one step to UserQualityStatistics.
                List<UserQualityStatistics> list = JSON.parseArray(json.toString(), UserQualityStatistics.class);

                callback.handle(list);
            } catch (JSONException e) {
                // Parse errors also yield an empty list, so callers cannot tell them apart from no
                // data; the full reply is logged.
                callback.handle(Collections.emptyList());
                Logger.error(TAG, "parse get quality statistics error response: " + response, e);
            }
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "getQualityStatistics failed");
            callback.exception(exception);
        }
    }

    private static class GetDeviceDataListener implements Response.Listener<JSONObject> {
        private final Callback<List<DeviceData>> callback;

        public GetDeviceDataListener(Callback<List<DeviceData>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                // Results come from device-info-list rather than rows.
                JSONArray json = response.getJSONArray("device-info-list");

                List<DeviceData> list = JSON.parseArray(json.toString(), DeviceData.class);

                callback.handle(list);
            } catch (JSONException e) {
                // A JSONException gives an empty list, and the full reply is logged.
                callback.handle(Collections.emptyList());
                Logger.error(TAG, "parse get device data error response: " + response, e);
            }
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "getDeviceData failed");
            callback.exception(exception);
        }
    }

    private static class GetTestReportListListener implements Response.Listener<JSONObject> {
        private final Callback<List<BriefTestReport>> callback;

        public GetTestReportListListener(Callback<List<BriefTestReport>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                JSONArray json = response.getJSONArray("recordList");

                // A missing recordList gives an empty list, and so does a null parse result below.
                if (json == null) {
                    callback.handle(Collections.emptyList());
                    return;
                }

                List<BriefTestReport> list = JSON.parseArray(json.toString(), BriefTestReport.class);

                if (list == null) {
                    callback.handle(Collections.emptyList());
                } else {
                    callback.handle(list);
                }
            } catch (JSONException e) {
                callback.handle(Collections.emptyList());
                Logger.error(TAG, "parse get test report error response: " + response, e);
            }
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "getTestReportList failed");
            callback.exception(exception);
        }
    }

    private static class GetTestReportDetailListener implements Response.Listener<JSONObject> {
        private final Callback<TestReport> callback;

        public GetTestReportDetailListener(Callback<TestReport> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            try {
                // The detail reply also holds a recordList array, and only its first element is
                // returned.
                JSONArray json = response.getJSONArray("recordList");

                if (json == null) {
                    // Missing data gives an empty TestReport instead of null.
                    callback.handle(new TestReport());
                    return;
                }

                List<TestReport> list = JSON.parseArray(json.toString(), TestReport.class);

                if (list == null || list.isEmpty()) {
                    callback.handle(new TestReport());
                } else {
                    callback.handle(list.get(0));
                }
            } catch (JSONException e) {
                callback.handle(new TestReport());
                Logger.error(TAG, "parse get test report detail error response: " + response, e);
            }
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "getTestReportDetail failed", exception);
            callback.exception(exception);
        }
    }

    private static class DeleteTestReportListener implements Response.Listener<JSONObject> {
        private final Callback<DeleteTestReportResult> callback;

        public DeleteTestReportListener(Callback<DeleteTestReportResult> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // The whole reply is mapped onto DeleteTestReportResult.
            DeleteTestReportResult result = JSON.parseObject(response.toString(), DeleteTestReportResult.class);

            callback.handle(result);
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "deleteTestReport failed", exception);
            callback.exception(exception);
        }
    }

    private static class GetOntPowerDataListener implements Response.Listener<JSONObject> {
        private final Callback<OntPowerData> callback;

        public GetOntPowerDataListener(Callback<OntPowerData> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // Created before parsing, so a result object is delivered even when parsing fails; in
            // that case its ontPower is never set.
            OntPowerData ontPowerData = new OntPowerData();

            try {
                // Reads the ontPower array inside OntBipAndOptSet and binds each element to
                // PowerData.
                String ontPower = response.getJSONObject("OntBipAndOptSet").getJSONArray("ontPower").toString();

                List<PowerData> powerDataList = JSON.parseArray(ontPower, PowerData.class);

                ontPowerData.setOntPower(powerDataList);
            } catch (JSONException e) {
                Logger.error(TAG, "Parse ont power data error.", e);
            }

            callback.handle(ontPowerData);
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "getOntPowerData failed", exception);

            callback.exception(exception);
        }
    }

    /**
     * An inner class, because it parses labels with the service's accessInsightUtil.
     */
    private class QueryUserLabelListFromNorthBoundListener implements Response.Listener<JSONObject> {
        private final Callback<List<UserLabel>> callback;

        public QueryUserLabelListFromNorthBoundListener(Callback<List<UserLabel>> callback) {
            this.callback = callback;
        }

        /**
         * onSuccess
         *
         * @param response JSONObject
         */
        @Override
        public void onSuccess(JSONObject response) {
            // Labels parsed by accessInsightUtil come first, followed by three labels built from
            // top-level reply fields, each typed PRE_CONFIGURED: ont_sn from serial-number, loid
            // from loid and password from password. For example, two parsed labels give five in
            // all.
            List<UserLabel> userLabels = accessInsightUtil.getUserLabels(response);
            UserLabel serialNumberLabel = new UserLabel("ont_sn", JsonUtil.optString(response, "serial-number"), PRE_CONFIGURED);
            UserLabel loidLabel = new UserLabel("loid", JsonUtil.optString(response, "loid"), PRE_CONFIGURED);
            UserLabel passwordLabel = new UserLabel("password", JsonUtil.optString(response, "password"), PRE_CONFIGURED);
            userLabels.add(serialNumberLabel);
            userLabels.add(loidLabel);
            userLabels.add(passwordLabel);
            callback.handle(userLabels);
        }

        /**
         * onError
         *
         * @param exception ActionException
         */
        @Override
        public void onError(ActionException exception) {
            // Errors that accessInsightUtil.isNorth409Fault accepts count as no labels, so the
            // callback gets an empty list and nothing is logged; all other errors are logged and
            // forwarded.
            if (accessInsightUtil.isNorth409Fault(exception)) {
                callback.handle(Collections.emptyList());
            } else {
                Logger.error(TAG, "queryUserLabelListFromNorthBound failed");
                callback.exception(exception);
            }
        }
    }

    private class QueryCustomUserLabelsListener implements Response.Listener<JSONObject> {
        private final Callback<List<UserLabel>> callback;

        public QueryCustomUserLabelsListener(Callback<List<UserLabel>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response) {
            // Unlike the north-bound listener, this one adds no preconfigured labels; the parsed
            // list is passed on as it is.
            List<UserLabel> userLabelList = accessInsightUtil.getUserLabels(response);
            callback.handle(userLabelList);
        }

        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "queryCustomUserLabels failed");
            callback.exception(exception);
        }
    }

    /**
     * Binds the rows of a queryPoorQualityEvent reply to PoorQualityEvent objects.
     */
    private static class QueryPoorQualityEventListener implements Response.Listener<JSONObject> {
        private final Callback<List<PoorQualityEvent>> callback;

        public QueryPoorQualityEventListener(Callback<List<PoorQualityEvent>> callback) {
            this.callback = callback;
        }

        /**
         * 接口调用失败处理
         *
         * @param exception 异常
         */
        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "queryPoorQualityEvent failed", exception);
            callback.exception(exception);
        }

        /**
         * 接口调用成功处理
         *
         * @param response json
         */
        @Override
        public void onSuccess(JSONObject response) {
            try {
                JSONArray json = response.getJSONArray("rows");
                // A reply without rows gives an empty list.
                if (json == null) {
                    callback.handle(Collections.emptyList());
                    return;
                }
                List<PoorQualityEvent> list = JSON.parseArray(json.toString(), PoorQualityEvent.class);
                callback.handle(list);
            } catch (JSONException e) {
                // A JSONException also gives an empty list, and the full reply is logged.
                callback.handle(Collections.emptyList());
                Logger.error(TAG, "parse query poor quality event error response: " + response, e);
            }
        }
    }

    /**
     * Binds the rows of a queryVipFaultAlarm reply to VipCustomerFault objects.
     */
    private static class QueryVipFaultAlarmListener implements Response.Listener<JSONObject> {
        private final Callback<List<VipCustomerFault>> callback;

        public QueryVipFaultAlarmListener(Callback<List<VipCustomerFault>> callback) {
            this.callback = callback;
        }

        /**
         * 接口调用失败处理
         *
         * @param exception 异常
         */
        @Override
        public void onError(ActionException exception) {
            Logger.error(TAG, "queryVipFaultAlarm failed", exception);
            callback.exception(exception);
        }

        /**
         * 接口调用成功处理
         *
         * @param response json
         */
        @Override
        public void onSuccess(JSONObject response) {
            try {
                JSONArray json = response.getJSONArray("rows");
                // A reply without rows gives an empty list.
                if (json == null) {
                    callback.handle(Collections.emptyList());
                    return;
                }
                List<VipCustomerFault> list = JSON.parseArray(json.toString(), VipCustomerFault.class);
                callback.handle(list);
            } catch (JSONException e) {
                // A JSONException also gives an empty list, and the full reply is logged.
                callback.handle(Collections.emptyList());
                Logger.error(TAG, "parse query vip fault alarm error response: " + response, e);
            }
        }
    }
}
