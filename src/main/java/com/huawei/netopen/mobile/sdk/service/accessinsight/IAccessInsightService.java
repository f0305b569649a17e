/*
 * Declares the access-insight operations offered as a Service: fault alarms and quality incidents,
 * user labels, speed-test reports, user info, and device, ONT power and KPI data. Every method
 * returns void and delivers its outcome through the Callback. Results are typed as BaseResult for
 * three writes, DeleteTestReportResult for deletion, and a single object for getUserInfo,
 * getTestReportDetail and getOntPowerData. Every other query returns a List. Since it extends
 * Service, an implementation can be keyed by this interface in ServiceRepository's map.
 */
package com.huawei.netopen.mobile.sdk.service.accessinsight;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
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

import java.util.List;

public interface IAccessInsightService extends Service {

    /**
     * The ticket is named by an int id, and the callback carries only a BaseResult status, with no
     * ticket data returned.
     */
    void faultAlarmTicketDispatch(int ticketId, Callback<BaseResult> callback);

    /**
     * 告警/事件/光功率精细化查询
     */
    void queryVipFaultAlarm(QueryFaultAlarmParam queryFaultAlarmParam, Callback<List<VipCustomerFault>> callback);

    /**
     * Results come back as a list of BandWidthIndicatorData rather than as incident objects.
     */
    void queryBandWidthQualityIncident(QueryBandWidthQualityIncidentParam queryBandWidthQualityIncidentParam, Callback<List<BandWidthIndicatorData>> callback);

    /**
     * Takes the same QueryPoorQualityEventParam type as queryPoorQualityEvent but yields
     * UserExperiencePoorQualityEvent items. The two methods differ in result type, not in filter
     * type.
     */
    void queryPoorQualityIncident(QueryPoorQualityEventParam queryPoorQualityIncidentParam, Callback<List<UserExperiencePoorQualityEvent>> callback);

    /**
     * Returns UserLabel items, the same element type as queryAllLabels and queryCustomUserLabels.
     */
    void queryUserLabelListFromNorthBound(UserLabelQueryParam userLabelQueryParam, Callback<List<UserLabel>> callback);

    //  用户自定义标签操作
    void customUserLabel(CustomUserLabelParam customUserLabelParam, Callback<BaseResult> callback);

    //  用户服务等级标签查询
    void queryAllLabels(Callback<List<UserLabel>> callback);

    /**
     * Shares CustomUserLabelParam with customUserLabel. There it drives a write answered by
     * BaseResult; here it drives a query answered by a label list.
     */
    void queryCustomUserLabels(CustomUserLabelParam customUserLabelParam,Callback<List<UserLabel>> callback);

    //存储测速结果
    void saveTestReport(TestReport testReport, Callback<BaseResult> callback);

    /**
     * Gets the brief test report list.
     *
     * @param filter the filter
     * @param callback the callback
     */
    void getTestReportList(GetTestReportFilter filter, Callback<List<BriefTestReport>> callback);

    /**
     * 删除测速记录
     *
     * @param idInstances the id instances
     * @param callback the callback
     */
    void deleteTestReport(List<String> idInstances, Callback<DeleteTestReportResult> callback);

    /**
     * 获取单条测速记录的详细信息
     *
     * @param testId the test id
     * @param callback the callback
     */
    void getTestReportDetail(String testId, Callback<TestReport> callback);


    /**
     * Takes a Filter object, as getQualityStatistics does, whereas the other query methods with
     * input take Param objects.
     */
    void getQualityIncident(QualityIncidentFilter qualityIncidentFilter, Callback<List<QualityIncident>> callback);

    /**
     * Answers with a list of UserQualityStatistics items built from the given
     * QualityStatisticsFilter.
     */
    void getQualityStatistics(QualityStatisticsFilter filter, Callback<List<UserQualityStatistics>> callback);


    //用户信息查询
    void getUserInfo(String userId, Callback<AccessUserInfo> callback);

    /**
     * Returns a list of DeviceData, whereas getOntPowerData below returns one OntPowerData object
     * per call.
     */
    void getDeviceData(GetDeviceDataParam getDeviceDataParam, Callback<List<DeviceData>> callback);

    void getOntPowerData(GetOntPowerDataParam getOntPowerDataParam, Callback<OntPowerData> callback);

    /**
     * Uses the parameter type of queryPoorQualityIncident but returns PoorQualityEvent items
     * instead.
     */
    void queryPoorQualityEvent(QueryPoorQualityEventParam getPoorQualityEventParam, Callback<List<PoorQualityEvent>> callback);

    /**
     * Takes a KpiQueryParam and answers with PmData items, so KPI results arrive in that type.
     */
    void queryOntKpiEvent(KpiQueryParam getOntKpiEventParam, Callback<List<PmData>> callback);
}
