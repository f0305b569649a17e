package com.huawei.netopen.mobile.sdk.service.system;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetail;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetailResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportDeleteParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportInfo;

/**
 * (信号扫描测试部件接口)
 */
public interface IWiFiTestReportService extends Service {

    /**
     * (查询信号扫描部件报告列表)
     *
     * @param controllerSN 网关SN
     * @param wifiTestReportParam 请求报告内容的输入
     * @param callback 回调结果
     */
    void getReportList(String controllerSN, WifiTestReportListInfo wifiTestReportParam, Callback<WifiTestReportListResult> callback);

    /**
     * (查询信号扫描部件的报告详情)
     *
     * @param controllerSN 网关SN
     * @param wifiTestReportDetail 请求报告详情的输入
     * @param callback callback
     */
    void getReportDetail(String controllerSN, WifiTestReportDetail wifiTestReportDetail, Callback<WifiTestReportDetailResult> callback);

    /**
     * (保存信号扫描报告)
     *
     * @param controllerSN 网关SN
     * @param wifiTestReportDetail 请求保存报告详情的输入
     * @param callback callback
     */
    void saveReport(String controllerSN,  WifiTestReportInfo wifiTestReportDetail, Callback<BaseResult> callback);

    /**
     * (删除信号部件报告)
     *
     * @param controllerSN 网关SN
     * @param wifiTestReportDeleteParam 请求删除的详细报告列表信息
     * @param callback callback
     */
    void deleteReport(String controllerSN, WifiTestReportDeleteParam wifiTestReportDeleteParam, Callback<BaseResult> callback);
}
