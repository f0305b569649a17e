package com.huawei.netopen.mobile.sdk.service.system;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppId;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.UserDevice;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeleteFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccState;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceAccStrategy;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceBrandCollection;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DeviceBrandInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluateResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetCloudFeatureParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetUserFeedbacksResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotification;
import com.huawei.netopen.mobile.sdk.service.system.pojo.OfflineNotificationOption;
import com.huawei.netopen.mobile.sdk.service.system.pojo.SetGateWayOfflineNotificationResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;
import java.util.Map;

/**
 * The user-side system service. It adds device brand, feedback, evaluation, acceleration strategy,
 * cloud feature and offline-notification calls on top of IBaseSystemService.
 * getCloudFeatureWithoutLogin is the only cloud feature query meant to work before sign-in. It
 * takes its inputs from GetCloudFeatureParam instead of the session. setConsumerAccStrategy
 * applies a list of strategies to one gateway. getAccStrategyState then reports the state each
 * device settled into. queryRealTimeDevice takes the caller's device list and returns type
 * information for those devices. Feedback listing here returns the wrapper GetUserFeedbacksResult,
 * not a bare list.
 */
public interface ISystemService extends IBaseSystemService {

    /**
     * 查询设备类型和品牌以及对应的设备列表
     * @see DeviceBrandCollection
     *
     * @param callback callback
     */
    void queryDeviceTypeAndBrand(Callback<List<DeviceBrandCollection>> callback);

    /**
     * 修改指定设备的品牌及类型
     * @param param {@link DeviceBrandInfo}
     * @param callback callback
     */
    void modifyDeviceTypeOrBrand(DeviceBrandInfo param, Callback<BaseResult> callback);

    /**
     * 查询商用评估条件阈值
     *
     * @param callback callback
     */
    void queryEvaluationThreshold(Callback<EvaluationThreshold> callback);

    /**
     * <p>删除反馈信息列表</p>
     *
     * @param deleteFeedbackParam 删除反馈参数
     * @param callback            回调结果
     */
    void deleteFeedback(DeleteFeedbackParam deleteFeedbackParam, Callback<DeleteFeedbackResult> callback);

    /**
     * <p>反馈信息详情</p>
     *
     * @param getFeedbackDetailParam 查询参数
     * @param callback               回调结果
     */
    void getFeedbackDetail(GetFeedbackDetailParam getFeedbackDetailParam, Callback<UserFeedback> callback);


    /**
     * <p>反馈信息列表查询</p>
     *
     * @param getFeedbackParam 查询参数
     * @param callback         回调结果
     */
    void getUserFeedbacks(GetFeedbackParam getFeedbackParam, Callback<GetUserFeedbacksResult> callback);

    /**
     * <p>下载反馈图片</p>
     *
     * @param downloadFeedbackPicturesParam 下载参数
     * @param callback                      回调
     */
    void downloadFeedbackPictures(DownloadFeedbackPicturesParam downloadFeedbackPicturesParam, Callback<DownloadFeedbackPicturesResult> callback);

    /**
     * 体验评价接口
     *
     * @param param    EvaluateParam
     * @param callback 回调
     */
    void evaluate(EvaluateParam param, Callback<EvaluateResult> callback);

    /**
     * 查询完成消费策略操作后的稳定状态
     *
     * @param sn       网关sn
     * @param callback 回调
     */
    void getAccStrategyState(String sn, Callback<List<DeviceAccState>> callback);

    /**
     * 设置消费者策略
     *
     * @param sn                网关sn
     * @param deviceAccStrategy 消费者策略
     * @param callback          回调
     */
    void setConsumerAccStrategy(String sn, List<DeviceAccStrategy> deviceAccStrategy, Callback<BaseResult> callback);

    /**
     * <p>查询手机迁移地址</p>
     *
     * @param controllerSN 网关编号
     * @param callback  回调
     */
    void queryMigrationAddr(String controllerSN, Callback<List<HwMigrateModel>> callback);

    /**
     * <p>查询手机迁移地址</p>
     *
     * @param controllerSN 网关编号
     * @param appId     应用ID
     * @param callback  回调
     */
    void queryMigrationAddr(String controllerSN, AppId appId, Callback<List<HwMigrateModel>> callback);

    /**
     * 查询云功能
     *
     * @param callback callback
     */
    void getCloudFeature(Callback<Map<String, String>> callback);

    /**
     * <p>查询云功能(无登陆态)</p>
     *
     * @param param    查询云功能入参
     * @param callback 回调
     */
    void getCloudFeatureWithoutLogin(GetCloudFeatureParam param, Callback<Map<String, String>> callback);

    /**
     * 获取实时设备列表
     *
     * @param controllerSN 网关SN
     * @param devices 设备列表
     * @param callback 回调
     */
    void queryRealTimeDevice(String controllerSN, List<UserDevice> devices, Callback<List<DeviceTypeInfo>> callback);

    /**
     * <p>(设置网关离线推送)
     * <p>
     * 设置网关离线推送。
     *
     * @param deviceSN        网关SN
     * @param offlineNotifyOp 离线通知参数
     * @param callback        回调
     */
    void setGateWayOfflineNotification(String deviceSN, OfflineNotificationOption offlineNotifyOp, Callback<SetGateWayOfflineNotificationResult> callback);

    /**
     * <p>(获取网关离线推送)
     * <p>
     * 获取网关离线推送。
     *
     * @param deviceSN 网关SN
     * @param callback 回调
     */
    void getGateWayOfflineNotifications(String deviceSN, Callback<OfflineNotification> callback);

}
