/*
 * Forwards system and maintenance requests to service objects that do the real work: feedback, app
 * version checks, gateway whitelist, memo names, ONT log collection, evaluation and acceleration
 * strategy. Every method resolves its target on each call. It goes from
 * DaggerMaintenanceComponentRegister to the registered component, then to its service repository,
 * then to a service looked up by interface class. It then passes its own arguments and callback
 * through unchanged. The methods return nothing, so any result has to reach the caller through the
 * callback. The class holds no fields, so calls share no state and need no particular order.
 */
package com.huawei.netopen.common.sdk.common.impl;

import com.huawei.netopen.common.sdk.common.contract.ISystemSDKService;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.impl.DaggerMaintenanceComponentRegister;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.DeleteHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemoName;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetGatewayMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetLanDeviceMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceName;
import com.huawei.netopen.mobile.sdk.service.system.IMaintenanceSystemService;
import com.huawei.netopen.mobile.sdk.service.system.ISystemService;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectLogStatusData;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectOntLogParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccState;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccStrategy;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;
import java.util.Map;

/**
 * Extends SegmentTestSpeedSDKService and is extended by WIFISDKService, so a WLAN-level instance
 * also carries every method here; no method in this class calls into its superclass.
 */
public class SystemSDKService extends SegmentTestSpeedSDKService implements ISystemSDKService {

    /**
     * Routed to IMaintenanceSystemService, like most methods here. Only four of them
     * (deleteFeedback, evaluate, getAccStrategyState and setConsumerAccStrategy) go to
     * ISystemService instead, so check the target interface before copying a method body as a
     * template.
     */
    @Override
    public void addHomegatewayWhiteList(HomegatewayWhiteListInfo homegatewayWhiteListInfo, Callback<AddHomegatewayWhiteListResult> callback) {
        // Nothing is cached in this class, so every request repeats the full lookup chain. If any
        // step of the chain yields null, the NullPointerException is thrown to the caller right
        // here and the callback is never reached.
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).addHomegatewayWhiteList(homegatewayWhiteListInfo, callback);
    }

    @Override
    public void collectOntLog(CollectOntLogParam collectOntLogParam, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).collectOntLog(collectOntLogParam, callback);
    }

    /**
     * Goes to ISystemService, whereas feedback creation, detail and reply in this class go to
     * IMaintenanceSystemService.
     */
    @Override
    public void deleteFeedback(DeleteFeedbackParam deleteFeedbackParam, Callback<DeleteFeedbackResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ISystemService.class).deleteFeedback(deleteFeedbackParam, callback);
    }

    /**
     * The MAC string is forwarded exactly as given; no format or null check happens in this class.
     */
    @Override
    public void deleteHomegatewayWhiteListByMac(String mac, Callback<DeleteHomegatewayWhiteListResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).deleteHomegatewayWhiteListByMac(mac, callback);
    }

    @Override
    public void downloadFeedbackPictures(DownloadFeedbackPicturesParam downloadFeedbackPicturesParam, Callback<DownloadFeedbackPicturesResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).downloadFeedbackPictures(downloadFeedbackPicturesParam, callback);
    }

    /**
     * Sent to ISystemService, while the related queryEvaluationThreshold below is sent to
     * IMaintenanceSystemService.
     */
    @Override
    public void evaluate(EvaluateParam evaluateParam, Callback<EvaluateResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ISystemService.class).evaluate(evaluateParam, callback);
    }

    @Override
    public void feedback(String deviceId, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).feedback(deviceId, feedbackInfo, callback);
    }

    /**
     * Uses ISystemService, the same service that setConsumerAccStrategy writes to, so the state
     * read here and the strategies set there go through one interface.
     */
    @Override
    public void getAccStrategyState(String deviceId, Callback<List<DeviceAccState>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ISystemService.class).getAccStrategyState(deviceId, callback);
    }

    @Override
    public void getFeedbackDetail(GetFeedbackDetailParam getFeedbackDetailParam, Callback<UserFeedback> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).getFeedbackDetail(getFeedbackDetailParam, callback);

    }

    @Override
    public void getGatewayMemoName(String deviceId, Callback<String> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).getGatewayMemoName(deviceId, callback);
    }

    /**
     * The MAC and the property list are handed over unchanged. The callback receives a map from
     * string keys to LanDeviceMemo values, and that service alone decides what the keys are.
     */
    @Override
    public void getLanDeviceMemoName(String mac, List<String> propList, Callback<Map<String, LanDeviceMemo>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).getLanDeviceMemoName(mac, propList, callback);
    }

    @Override
    public void getLatestAppVersion(IsNeedForceUpdateParam isNeedForceUpdateParam, Callback<LatestAppVersionInfo> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).getLatestAppVersion(isNeedForceUpdateParam, callback);
    }

    @Override
    public void getUserFeedbacks(GetFeedbackParam getFeedbackParam, Callback<GetUserFeedbacksResult> callback, Callback<List<UserFeedback>> callback1) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).getUserFeedbacks(getFeedbackParam, callback1);
    }

    /**
     * Independent of collectOntLog in this class: each is a separate forwarded request, so any
     * sequencing between starting a collection and reading its status is left to the caller.
     */
    @Override
    public void queryCollectStatus(String deviceId, Callback<CollectLogStatusData> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).queryCollectStatus(deviceId, callback);
    }

    @Override
    public void queryEvaluationThreshold(Callback<EvaluationThreshold> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).queryEvaluationThreshold(callback);

    }

    @Override
    public void queryMigrationAddr(String deviceId, Callback<List<HwMigrateModel>> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).queryMigrationAddr(deviceId, callback);
    }

    @Override
    public void replyFeedback(ReplyFeedbackParam replyFeedbackParam, Callback<ReplyFeedbackResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).replyFeedback(replyFeedbackParam, callback);
    }

    /**
     * The strategy list reference is handed straight to ISystemService; this class makes no copy
     * and performs no check on its contents or size.
     */
    @Override
    public void setConsumerAccStrategy(String deviceId, List<DeviceAccStrategy> deviceAccStrategies, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(ISystemService.class).setConsumerAccStrategy(deviceId, deviceAccStrategies, callback);
    }

    @Override
    public void setDeviceNameList(List<DeviceName> deviceNameList, Callback<BaseResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).setDeviceNameList(deviceNameList, callback);
    }

    /**
     * The memo name string passes through untouched, including empty or null values, since no
     * validation happens before forwarding.
     */
    @Override
    public void setGatewayMemoName(String deviceId, String memoName, Callback<SetGatewayMemoNameResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).setGatewayMemoName(deviceId, memoName, callback);
    }

    @Override
    public void setLanDeviceMemoName(String mac, LanDeviceMemoName lanDeviceMemoName, Callback<SetLanDeviceMemoNameResult> callback) {
        DaggerMaintenanceComponentRegister.getRegisteredComponent().getServiceRepository().getService(IMaintenanceSystemService.class).setLanDeviceMemoName(mac, lanDeviceMemoName, callback);
    }
}
