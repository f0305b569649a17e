package com.huawei.netopen.mobile.sdk.service.system;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.system.pojo.AppConfigHandle;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.NotificationConfig;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetNotificationConfigResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;

/**
 * The system operations shared by the user-side and maintenance-side services. Results are
 * delivered through Callback, not returned. registerGetAppConfigHandle keeps a single handle,
 * which unRegisterGetAppConfigHandle clears, so it takes no argument.
 */
public interface IBaseSystemService extends Service {

    /**
     * <p>用户反馈信息
     *
     * @param appID 应用ID
     * @param feedbackInfo 反馈信息
     * @param callback 回调结果
     */
    void feedback(String appID, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback);

    /**
     * <p>获取最新应用版本信息</p>
     *
     * @param callback 回调结果
     */
    void getLatestAppVersion(Callback<LatestAppVersionInfo> callback);

    /**
     * <p>获取最新应用版本信息</p>
     *
     * @param isNeedForceUpdateParam 是否强制升级的版本参数
     * @param callback 回调结果
     */
    void getLatestAppVersion(IsNeedForceUpdateParam isNeedForceUpdateParam,Callback<LatestAppVersionInfo> callback);

    /**
     * <p>查询通知设置配置项</p>
     *
     * @param appId 应用ID
     * @param callback 回调
     */
    void getNotificationConfig(String appId, Callback<NotificationConfig> callback);

    /**
     * <p>设置通知配置项</p>
     *
     * @param appId 应用ID
     * @param configInfo 通知设置参数
     * @param callback 回调
     */
    void setNotificationConfig(String appId, NotificationConfig configInfo, Callback<SetNotificationConfigResult> callback);

    /**
     * <p>注册获取应用版本配置信息接口</p>
     *
     * @param appConfigHandle 获取应用版本配置信息接口
     */
    void registerGetAppConfigHandle(AppConfigHandle appConfigHandle);

    /**
     * <p>注销获取应用版本配置信息接口</p>
     */
    void unRegisterGetAppConfigHandle();
}
