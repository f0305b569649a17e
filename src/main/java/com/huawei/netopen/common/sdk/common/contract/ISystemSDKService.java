/*
 * Declares system-level services: app version checks, a gateway whitelist managed by MAC,
 * acceleration strategies, evaluation and feedback, ONT log collection, gateway and LAN device
 * memo names, and migration addresses. Unlike the device interfaces, the scoping argument varies.
 * Some methods take a gatewayId, some an accessToken, some a serial number or user account, and
 * several take only a parameter object. Each method returns void and reports through a trailing
 * Callback. getUserFeedbacks is the one method given two callbacks.
 */
package com.huawei.netopen.common.sdk.common.contract;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.DeleteHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemoName;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetGatewayMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetLanDeviceMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceName;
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

public interface ISystemSDKService {
    
    /**
     * The version lookup is driven by IsNeedForceUpdateParam and yields LatestAppVersionInfo.
     */
    void getLatestAppVersion(IsNeedForceUpdateParam param, Callback<LatestAppVersionInfo> latestAppVersionInfoCallback);

    /**
     * Adding to the whitelist takes a full HomegatewayWhiteListInfo, while
     * deleteHomegatewayWhiteListByMac needs only the MAC string.
     */
    void addHomegatewayWhiteList(HomegatewayWhiteListInfo homegatewayWhiteListInfo,
        Callback<AddHomegatewayWhiteListResult> addHomegatewayWhiteListResultCallback);

    /**
     * This method and setConsumerAccStrategy are scoped by accessToken rather than gatewayId. The
     * read yields DeviceAccState entries and the write takes DeviceAccStrategy entries, so read
     * and write use different types.
     */
    void getAccStrategyState(String accessToken, Callback<List<DeviceAccState>> callback);

    void deleteHomegatewayWhiteListByMac(String macAddress,
        Callback<DeleteHomegatewayWhiteListResult> deleteHomegatewayWhiteListResultCallback);

    void setConsumerAccStrategy(String accessToken, List<DeviceAccStrategy> deviceAccStrategyList,
        Callback<BaseResult> baseResultCallback);

    /**
     * The callback parameter is named like the result; it receives an EvaluationThreshold.
     */
    void queryEvaluationThreshold(Callback<EvaluationThreshold> evaluationThreshold);

    /**
     * 下载反馈图片
     * @param downloadFeedbackPicturesParam 入参
     * @param downloadFeedbackPicturesResultCallback 下载图片结果回调
     */
    void downloadFeedbackPictures(DownloadFeedbackPicturesParam downloadFeedbackPicturesParam,
        Callback<DownloadFeedbackPicturesResult> downloadFeedbackPicturesResultCallback);

    /**
     * 获取用户反馈列表
     */
    void getUserFeedbacks(GetFeedbackParam getFeedbackParam,
        Callback<GetUserFeedbacksResult> getUserFeedbacksResultCallback, Callback<List<UserFeedback>> cloudCallback);

    /**
     * 获取用户反馈详情
     */
    void getFeedbackDetail(GetFeedbackDetailParam getFeedbackDetailParam,
        Callback<UserFeedback> listUserFeedbackCallback);

    /**
     * Reply and delete each take a dedicated parameter object and report their own result type.
     */
    void replyFeedback(ReplyFeedbackParam replyFeedbackParam, Callback<ReplyFeedbackResult> replyFeedbackCallback);

    void deleteFeedback(DeleteFeedbackParam deleteFeedbackParam,
        Callback<DeleteFeedbackResult> deleteFeedbackResultCallback);

    /**
     * 采集终端日志
     */
    void collectOntLog(final CollectOntLogParam collectOntLogParam, final Callback<BaseResult> baseResultCallback);

    /**
     * Reads collection state by serial number, while collectOntLog is the request side with a
     * CollectOntLogParam and only a BaseResult.
     */
    void queryCollectStatus(final String serialNumber, final Callback<CollectLogStatusData> collectLogStatusDataCallback);

    /**
     * evaluate and feedback are separate submissions; feedback passes the user account string
     * alongside the FeedbackInfo.
     */
    void evaluate(final EvaluateParam evaluateParam, final Callback<EvaluateResult> svaEvaluateResultCallback);

    void feedback(final String userAccount, final FeedbackInfo feedbackInfo,
        final Callback<FeedbackResult> svaFeedbackResultCallback);

    /**
     * Sets names for a batch of DeviceName entries and takes no gateway argument.
     */
    void setDeviceNameList(final List<DeviceName> deviceNameList, final Callback<BaseResult> callback);

    /**
     * Reading the gateway memo name yields a bare String. The write takes the name as a String and
     * reports a SetGatewayMemoNameResult.
     */
    void getGatewayMemoName(final String gatewayId, final Callback<String> callback);

    void setGatewayMemoName(final String gatewayId, final String name,
        final Callback<SetGatewayMemoNameResult> callback);

    /**
     * LAN device memo names are read for a list of strings into a String-keyed map of
     * LanDeviceMemo, but written one LanDeviceMemoName per call.
     */
    void getLanDeviceMemoName(final String gatewayId, final List<String> list,
        final Callback<Map<String, LanDeviceMemo>> callback);

    void setLanDeviceMemoName(final String gatewayId, final LanDeviceMemoName lanDeviceMemoName,
        final Callback<SetLanDeviceMemoNameResult> callback);

    /**
     * Yields a list of HwMigrateModel for one gateway.
     */
    void queryMigrationAddr(final String gatewayId, final Callback<List<HwMigrateModel>> callback);
}
