/*
 * Exposes the access-insight operations of IAccessInsightSDKService by forwarding each call to the
 * IAccessInsightService held in the maintenance component's service repository. Every method
 * resolves that service again on each call through
 * DaggerMaintenanceComponentRegister.getRegisteredComponent(), then hands its arguments and the
 * caller's callback over unchanged. No state is kept here, and results reach the caller only
 * through that callback. A component has to be registered before any of these methods runs, since
 * the lookup chain starts from it. The class is the base of a chain of subclasses, and each
 * subclass adds the forwarders for one more service.
 */
package com.huawei.netopen.common.sdk.maintenacne.impl;

import com.huawei.netopen.common.sdk.common.SDKService;
import com.huawei.netopen.common.sdk.maintenacne.contract.IAccessInsightSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.accessinsight.IAccessInsightService;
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
 * Extends SDKService and is the superclass of FindSDKService, so every class further down the
 * chain inherits these forwarders along with its own.
 */
public class AccessInsightSDKService extends SDKService implements IAccessInsightSDKService {

    @Override
    public void deleteTestReport(List<String> ids, Callback<DeleteTestReportResult> callback) {
        // The service is looked up on every call and never stored in a field, so a component
        // registered or replaced later is used by the next call; ids is passed through as given,
        // with no null or empty check here.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
        .deleteTestReport(ids, callback);
    }

    @Override
    public void getDeviceData(GetDeviceDataParam getDeviceDataParam, Callback<List<DeviceData>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
                .getDeviceData(getDeviceDataParam, callback);
    }

    @Override
    public void getTestReportDetail(String reportId, Callback<TestReport> callback) {
        // reportId is not validated here; whatever the service does with a missing or unknown id
        // is what the callback receives.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
                .getTestReportDetail(reportId, callback);
    }

    @Override
    public void getTestReportList(GetTestReportFilter getTestReportFilter, Callback<List<BriefTestReport>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
                .getTestReportList(getTestReportFilter, callback);
    }

    @Override
    public void getUserInfo(String userLabelSign, Callback<AccessUserInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
                .getUserInfo(userLabelSign, callback);
    }

    @Override
    public void queryUserLabelListFromNorthBound(UserLabelQueryParam queryParam, Callback<List<UserLabel>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
                .queryUserLabelListFromNorthBound(queryParam, callback);
    }
    //测试报告相关

    @Override
    public void saveTestReport(TestReport testReport, Callback<BaseResult> callback) {
        // saveTestReport returns nothing itself; success or failure reaches the caller only
        // through the BaseResult callback.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IAccessInsightService.class)
                .saveTestReport(testReport, callback);
    }

}
