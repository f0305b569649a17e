/*
 * Holds the relative REST paths for access-insight queries, user labels, fault alarms and test
 * reports, plus stateless helpers used around those requests. The helpers normalize serial
 * numbers, build the quality-statistics request body, turn label and incident JSON into objects,
 * and spot one class of remote parameter errors. No field holds state, so instances are
 * interchangeable.
 */
package com.huawei.netopen.mobile.sdk.impl.service.accessinsight;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QualityIncident;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.QualityStatisticsFilter;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserLabel;

import java.util.ArrayList;
import java.util.List;

import lombok.NoArgsConstructor;

import javax.inject.Inject;

@NoArgsConstructor(onConstructor = @__({ @Inject }))
public class AccessInsightUtil {
    public static final String GET_TEST_REPORT_LIST = "rest/omapp/v1/test-report/batch-query";

    public static final String QUERY_POOR_QUALITY_INCIDENT = "rest/omapp/poor-quality-management/v1/user-experience-event/action/query";

    public static final String QUERY_POOR_QUALITY_EVENT = "rest/omapp/poor-quality-management/v1/user-experience/action/query";

    public static final String QUERY_VIP_FAULT_ALARM = "rest/omapp/faults-alarm/v1/vip-customer/unrecovered-faults";

    public static final String ACCESS_GET_QUALITY_STATISTICS = "rest/fane2eanalysis/v1/userquality/statistics";

    public static final String ACCESS_GET_QUALITY_INCIDENT = "rest/omapp/onu-user/v1/poor-quality-event";

    public static final String QUERY_BANDWIDTH_QUALITY_INCIDENT = "rest/userinsight-service/om/app/v1/homenetworks/query-history-pm-datas";

    public static final String CUSTOM_USER_LABEL = "rest/fanobjectlabelservice/v1/label/action/update";

    public static final String CUSTOM_USER_LABEL_V2 = "rest/fanobjectlabelservice/v2/label/action/update";

    public static final String NORTH_GET_CUSTOM_USER_LABEL = "rest/fanobjectlabelservice/v1/label/action/queryTemporaryUserLabels";

    public static final String NORTH_GET_CUSTOM_USER_LABEL_V2 = "rest/fanobjectlabelservice/v2/label/action/queryTemporaryUserLabels";

    public static final String ACCESS_GET_USER_INFO = "rest/omapp/onu-user/v1/basic-info";

    public static final String FAULT_ALARM_TICKET_DISPATCH = "rest/omapp/faults-alarm/v1/vip-customer/actions/alarm-dispatch";

    public static final String SAVE_TEST_REPORT = "rest/omapp/v1/test-report/record";

    public static final String DELETE_TEST_REPORT = "rest/omapp/v1/test-report/batch-delete";

    public static final String QUERY_ALL_USER_LABEL = "rest/fanobjectlabelservice/v1/label/action/querylabels";

    private static final String TAG = AccessInsightUtil.class.getName();

    public static final String NORTH_GET_USER_LABEL_LIST = "rest/fanobjectlabelservice/v1/label/action/queryLabelsByUser";

    public static final String QUERY_ONT_KPI_EVENT = "rest/omapp/common-pm-insightsdata/v1/history-pm-datas/action/query";

    public static final String R20_ACCESS_GET_DEVICE_DATA = "rest/omapp/onu-user/v1/devicedata/query";

    public static final String R20_GET_ONT_POWER_DATA = "rest/omapp/onu-user/v1/perfdata/actions/query";

    public static final String R20_ACCESS_GET_QUALITY_STATISTICS = "rest/omapp/onu-user/v1/userquality/statistics/actions/query";

    public static final String SDK_USER_UUID = "SDK_USER_UUID";

    // Only a 12-character value starting with "HWTC" is rewritten. For example, "HWTC12345678"
    // becomes "4857544312345678", while "HWTC123" and "ABCD12345678" come back unchanged. A null
    // input returns null. replaceFirst takes a regex, but "HWTC" has no special characters and the
    // match is the prefix.
    public String checkSn(String serialNumber) {
        if (serialNumber == null) {
            return null;
        }
        if (serialNumber.startsWith("HWTC") && serialNumber.length() == 12) {
            return serialNumber.replaceFirst("HWTC", "48575443");
        }
        return serialNumber;
    }

    // limit goes in as a string, while offset and both times go in as numbers. getPeriod() must
    // not be null, or getValue() throws NullPointerException.
    public JSONObject createGetQualityStatisticsPacket(QualityStatisticsFilter filter) {
        JSONObject packet = new JSONObject();
        packet.put("limit", String.valueOf(filter.getLimit()));
        packet.put("offset", Integer.valueOf(filter.getOffset()));
        packet.put("timeStart", Long.valueOf(filter.getStartTime()));
        packet.put("timeEnd", Long.valueOf(filter.getEndTime()));
        packet.put("period", filter.getPeriod().getValue());
        packet.put("user", filter.getSourceObjects());
        return packet;
    }

    // Returns an empty list when "labels" is missing. If a JSONException occurs partway through,
    // the labels parsed before the failure are still returned. JSON "label-id" maps to labelName
    // and "label-value" to labelValue.
    public List<UserLabel> getUserLabels(JSONObject resultJson) {
        List<UserLabel> result = new ArrayList<>();
        try {
            JSONArray userLabels = resultJson.getJSONArray("labels");
            if (userLabels == null)
                return result;
            for (int i = 0; i < userLabels.size(); i++) {
                JSONObject labelJson = userLabels.getJSONObject(i);
                UserLabel label = new UserLabel();
                label.setLabelName(JsonUtil.optString(labelJson, "label-id"));
                label.setLabelValue(JsonUtil.optString(labelJson, "label-value"));
                label.setSource(JsonUtil.optString(labelJson, "source"));
                label.setTime(JsonUtil.optString(labelJson, "time"));
                label.setCategory(JsonUtil.optString(labelJson, "category"));
                label.setI18n(JsonUtil.optString(labelJson, "i18n"));
                result.add(label);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "parse queryUserLabelListFromNorthBound result failed", e);
            return result;
        }
        return result;
    }

    // Returns true in two cases. The first is error code "framwork.remote.Paramerror" with
    // reasonArgs of serialNumber or ontUuid. The second is code "0x00c80014" with the same names
    // in the error message. All comparisons ignore case, and because the literal is the receiver,
    // a null code or argument just gives false.
    public boolean isNorth409Fault(ActionException actionException) {
        if ("framwork.remote.Paramerror".equalsIgnoreCase(actionException.getErrorCode())) {
            if ("serialNumber".equalsIgnoreCase(actionException.getReasonArgs()) || "ontUuid".equalsIgnoreCase(actionException.getReasonArgs()))
                return true;
        }
        if ("0x00c80014".equalsIgnoreCase(actionException.getErrorCode())) {
            if ("serialNumber".equalsIgnoreCase(actionException.getErrorMessage()) || "ontUuid".equalsIgnoreCase(actionException.getErrorMessage()))
                return true;
        }
        return false;
    }

    // Missing occurTime, endTime or duration come back as 0 through fastjson's getLongValue and
    // getIntValue. "detail" holds a JSON string that is parsed again for appMainType and
    // delimiter. Root causes and repair advice are read from the top-level object, not from
    // detail.
    public QualityIncident parseQualityIncident(JSONObject incidentJson) throws JSONException {
        QualityIncident incident = new QualityIncident();
        incident.setOccurTime(incidentJson.getLongValue("occurTime"));
        incident.setEndTime(incidentJson.getLongValue("endTime"));
        incident.setDuration(incidentJson.getIntValue("duration"));
        incident.setName(JsonUtil.optString(incidentJson, "name"));
        JSONObject detail = FastJsonAdapter.parseObject(JsonUtil.optString(incidentJson, "detail"));
        incident.setApplicationType(JsonUtil.optString(detail, "appMainType"));
        incident.setDemarcationResult(JsonUtil.optString(detail, "delimiter"));
        incident.setPoorQualityRootCause(JsonUtil.optString(incidentJson, "rootCauses"));
        incident.setRepairSuggestion(JsonUtil.optString(incidentJson, "repairAdvice"));
        return incident;
    }
}
