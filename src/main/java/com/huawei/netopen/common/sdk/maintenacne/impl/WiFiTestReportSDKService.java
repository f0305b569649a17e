/*
 * Forwards WiFi test report calls (save, list, detail and delete) to the IWiFiTestReportService
 * held in the registered component's service repository. Each method takes an sn string plus a
 * parameter object, resolves the service on every call, and passes all three arguments through
 * unchanged. Results reach the caller only through the callback.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.huawei.netopen.common.sdk.maintenacne.contract.IWiFiTestReportSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetail;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportDetailResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.WifiTestReportListResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportDeleteParam;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTestReportInfo;
import com.huawei.netopen.mobile.sdk.service.system.IWiFiTestReportService;

/**
 * Sits between MaintenanceApplicationSDKService and MaintenanceUserSDKService in the chain. These
 * report methods use a different service interface from the access-insight report methods
 * inherited from AccessInsightSDKService.
 */
public class WiFiTestReportSDKService extends MaintenanceApplicationSDKService implements IWiFiTestReportSDKService{
    @Override
    public void deleteReport(String sn, WifiTestReportDeleteParam param, Callback<BaseResult> callback) {
        // Deleting and saving report only a BaseResult, while the list and detail queries return
        // typed results; none of the four validates sn here.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiTestReportService.class)
                .deleteReport(sn, param, callback);
    }

    @Override
    public void getReportDetail(String sn, WifiTestReportDetail param, Callback<WifiTestReportDetailResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiTestReportService.class)
                .getReportDetail(sn, param, callback);
    }

    @Override
    public void getReportList(String sn, WifiTestReportListInfo param, Callback<WifiTestReportListResult> callback) {
        // The list query takes a WifiTestReportListInfo and answers with a
        // WifiTestReportListResult; any paging or filtering fields in it are read only by the
        // service.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiTestReportService.class)
                .getReportList(sn, param, callback);
    }

    @Override
    public void saveReport(String sn, WifiTestReportInfo info, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IWiFiTestReportService.class)
                .saveReport(sn, info, callback);
    }
}
