package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.AccessUserInfo;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.BriefTestReport;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.DeleteTestReportResult;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.DeviceData;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetDeviceDataParam;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.GetTestReportFilter;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.TestReport;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserLabel;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.UserLabelQueryParam;

import java.util.List;

/**
 * Covers the test reports, device data, user info and label queries of Access Insight. All results
 * come back only through the callbacks.
 */
public interface IAccessInsightSDKService {

    /**
     * 删除测试报告
     * @param reportIds  测试报告ID
     * @param callback   测试报告删除结果
     */
    void deleteTestReport(List<String> reportIds, Callback<DeleteTestReportResult> callback);

    /**
     * 获取设备数据
     * @param param      获取设备数据的请求参数
     * @param callback   获取设备数据之后下发的回调
     */
    void getDeviceData(GetDeviceDataParam param, Callback<List<DeviceData>> callback);

    /**
     * 获取测试报告详情
     * @param reportId  测试报告ID
     * @param callback  获取测试报告详情数据
     */
    void getTestReportDetail(String reportId, Callback<TestReport> callback);

    /**
     * 查询符合过滤条件的测试报告列表
     * @param model             获取测试报告列表过滤条件
     * @param callback           获取测试报告之后下发的结果
     */
    void getTestReportList(GetTestReportFilter model, Callback<List<BriefTestReport>> callback);

    /**
     * 获取用户详细信息
     * @param userMac     用户MAC
     * @param callback    获取用户详细信息结果
     */
    void getUserInfo(String userMac, Callback<AccessUserInfo> callback);

    /**
     * 查询NMS用户标签列表
     * @param param   查询NMS用户标签列表请求参数
     * @param callback  查询NMS用户标签列表结果
     */
    void queryUserLabelListFromNorthBound(UserLabelQueryParam param, Callback<List<UserLabel>> callback);

    /**
     * 保存测试报告结果
     * @param testReport   测试报告结果模型
     * @param callback     测试报告保存结果
     */
    void saveTestReport(TestReport testReport, Callback<BaseResult> callback);
}
