package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetail;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetailResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportDeleteParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportInfo;

/**
 * Handles Wi-Fi test reports for gateways. The SN parameter is named sn in deleteReport and
 * serialNumber in saveReport.
 */
public interface IWiFiTestReportSDKService {

    /**
     * 删除Wi-Fi检测报告数据
     * @param sn 网关SN
     * @param wifiTestReportDeleteParam 删除Wi-Fi检测报告的参数
     * @param callback 删除Wi-Fi检测报告之后下发给前端的回调
     */
    void deleteReport(String sn, WifiTestReportDeleteParam wifiTestReportDeleteParam, Callback<BaseResult> callback);

    /**
     * 获取Wi-Fi检测报告的详情数据
     * @param recordId Wi-Fi检测报告的标识ID
     * @param report 服务器Wi-Fi检测报告的详情
     * @param callback 从服务器获取的回调接口
     */
    void getReportDetail(String recordId,WifiTestReportDetail report, Callback<WifiTestReportDetailResult> callback);

    /**
     * 查询Wi-Fi检测报告列表
     * @param recordId wifi测试的主键ID
     * @param wifiTestReportListInfo 查询的报告参数
     * @param callback 获取Wi-Fi检测报告列表之后的回调下发方法
     */
    void getReportList(String recordId,WifiTestReportListInfo wifiTestReportListInfo, Callback<WifiTestReportListResult> callback);

    /**
     * 上传Wi-Fi检测报告数据
     * @param serialNumber       网关Sn码（序列号）
     * @param testResult         上报的Wi-Fi检测的结果
     * @param callback           云端返回来的结果，用于展示上报数据的结果
     */
    void saveReport(String serialNumber, WifiTestReportInfo testResult, Callback<BaseResult> callback);
}
