package com.huawei.netopen.mobile.sdk.service.system;

import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.accessinsight.pojo.AccessUserInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppId;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.DeleteHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemo;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.LanDeviceMemoName;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetGatewayMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.SetLanDeviceMemoNameResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.UpdateSubnetResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceName;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectLogStatusData;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectOntLogParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.ReplyFeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.EvaluationThreshold;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.FeedbackResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.HwMigrateModel;
import com.huawei.netopen.mobile.sdk.service.system.pojo.LatestAppVersionInfo;
import com.huawei.netopen.mobile.sdk.service.system.pojo.UserNetworkProblem;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsNeedForceUpdateParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;

import java.util.List;
import java.util.Map;

/**
 * The operations a maintenance app uses on gateways, their devices, feedback, the whitelist and
 * gesture passwords. Every call reports through its Callback instead of returning a value. Some
 * methods share names with ISystemService but differ in signature. For example, getUserFeedbacks
 * here delivers a List<UserFeedback>, while ISystemService wraps the list in
 * GetUserFeedbacksResult. So one class cannot implement both interfaces without a clash. The
 * whitelist can be cleared by SN or by MAC through two separate methods. getLanDeviceMemoName
 * returns a map keyed by the MAC strings passed in. The queryMigrationAddr overload without an
 * AppId and the one with it are separate entry points. This interface does not extend
 * IBaseSystemService. It declares its own getLatestAppVersion and feedback, so changes to those
 * signatures must be made in both places.
 */
public interface IMaintenanceSystemService extends Service {
    /**
     * <p>更新清单信息</p>
     *
     * @param list         设备清单信息
     * @param callback     回调结果
     */
    void setDeviceNameList(List<DeviceName> list, Callback<BaseResult> callback);

    /**
     * (触发指定网关进行日志收集)
     * 请求触发指定网关进行日志收集
     *
     * @param collectOntLogParam 日志收集封装类
     * @param callback           回调
     */
    void collectOntLog(CollectOntLogParam collectOntLogParam, Callback<BaseResult> callback);

    /**
     * <p>(查询网关日志收集状态)</p>
     *
     * @param sn       网关sn
     * @param callback 回调
     */
    void queryCollectStatus(String sn, Callback<CollectLogStatusData> callback);

    /**
     * <p>设置网关备注名称</p>
     *
     * @param sn       网关sn
     * @param name     名称
     * @param callback 回调
     */
    void setGatewayMemoName(String sn, String name, Callback<SetGatewayMemoNameResult> callback);

    /**
     * <p>获取网关备注名称</p>
     *
     * @param sn       网关sn
     * @param callback 回调
     */
    void getGatewayMemoName(String sn, Callback<String> callback);

    /**
     * <p>设置网关下某终端的备注名称</p>
     *
     * @param sn       网关sn
     * @param param    终端备注信息
     * @param callback 回调
     */
    void setLanDeviceMemoName(String sn, LanDeviceMemoName param, Callback<SetLanDeviceMemoNameResult> callback);

    /**
     * <p>(查询网关下某终端备注信息)
     *
     * @param sn        网关sn
     * @param macs      终端mac地址列表
     * @param callback  回调
     */
    void getLanDeviceMemoName(String sn, List<String> macs, Callback<Map<String, LanDeviceMemo>> callback);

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
    void getUserFeedbacks(GetFeedbackParam getFeedbackParam, Callback<List<UserFeedback>> callback);

    /**
     * <p>回复反馈信息</p>
     *
     * @param replyFeedbackParam 反馈参数
     * @param callback           回调结果
     */
    void replyFeedback(ReplyFeedbackParam replyFeedbackParam, Callback<ReplyFeedbackResult> callback);

    /**
     * <p>下载反馈图片</p>
     *
     * @param downloadFeedbackPicturesParam 下载参数
     * @param callback                      回调
     */
    void downloadFeedbackPictures(DownloadFeedbackPicturesParam downloadFeedbackPicturesParam, Callback<DownloadFeedbackPicturesResult> callback);

    /**
     * <p>查询上网问题数据</p>
     *
     * @param sn         网关编码
     * @param fromTime   上网开始时间
     * @param endTime    上网结束时间
     * @param userInfo   用户信息
     * @param callback   回调结果
     */
    void queryNetworkProblem(String sn, String fromTime, String endTime, AccessUserInfo userInfo, Callback<List<UserNetworkProblem>> callback);

    /**
     * <p>根据sn和mac查询网关是否在白名单中</p>
     *
     * @param deviceSN 网关SN
     * @param mac      网关mac
     * @param callback 回调
     */
    void checkGatewayExistInWhiteListWithSnMac(String deviceSN, String mac, Callback<Boolean> callback);

    /**
     * <p>根据SN刷新组网</p>
     *
     * @param deviceSN 网关SN
     * @param callback 回调
     */
    void updateSubnetBySn(String deviceSN, Callback<UpdateSubnetResult> callback);

    /**
     * <p>增加网关到白名单</p>
     *
     * @param param    白名单参数
     * @param callback 回调
     */
    void addHomegatewayWhiteList(HomegatewayWhiteListInfo param, Callback<AddHomegatewayWhiteListResult> callback);

    /**
     * <p>删除指定网关从白名单</p>
     *
     * @param sn       需要删除的网关sn
     * @param callback 回调
     */
    void deleteHomegatewayWhiteListBySn(String sn, Callback<DeleteHomegatewayWhiteListResult> callback);

    /**
     * <p>删除指定网关从白名单</p>
     *
     * @param mac      需要删除的mac
     * @param callback 回调
     */
    void deleteHomegatewayWhiteListByMac(String mac, Callback<DeleteHomegatewayWhiteListResult> callback);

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
     * <p>用户反馈信息</p>
     *
     * @param appID        应用ID
     * @param feedbackInfo 反馈信息
     * @param callback     回调结果
     */
    void feedback(String appID, FeedbackInfo feedbackInfo, Callback<FeedbackResult> callback);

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
     * <p>验证手势凭证</p>
     *
     * @param credential 凭证
     * @param callback   回调
     */
    void gestureVerifiedCredential(String credential, Callback<GestureStatusData> callback);

    /**
     * <p>查询手势状态</p>
     *
     * @param callback 回调
     */
    void queryGestureConfig(Callback<GestureStatusData> callback);

    /**
     * <p>查询手势策略</p>
     *
     * @param callback 回调
     */
    void queryGestureStrategy(Callback<GestureStatusData> callback);

    /**
     * <p>手势密码开关</p>
     *
     * @param gestureStatusData 手势状态
     * @param callback          回调
     */
    void setGestureStatus(GestureStatusData gestureStatusData, Callback<BaseResult> callback);

    /**
     * <p>手势密码更改</p>
     *
     * @param gestureStatusData 手势状态
     * @param callback          回调
     */
    void gestureResetvalue(GestureStatusData gestureStatusData, Callback<BaseResult> callback);

    /**
     * <p>查询商用评估功能阈值</p>
     *
     * @param callback 回调
     */
    void queryEvaluationThreshold(Callback<EvaluationThreshold> callback);
}
