package com.huawei.netopen.mobile.sdk.service.app;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppIcon;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;

import java.util.List;

/**
 * Maintenance-side application service; results and errors arrive only through the callbacks.
 */
public interface IMaintenanceApplicationService extends Service {

    /**
     * get appImageList
     *
     * @param appList appList
     * @param callback {@link Callback} 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void getAppImage(List<String> appList, Callback<List<AppIcon>> callback);

    /**
     * 获取APP信息列表
     *
     * @param callback 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void queryAllAppList(Callback<List<AppInfo>> callback);

    /**
     * get local app list
     *
     * @param callback the callback
     */
    void queryAllLocalAppList(Callback<List<AppInfo>> callback);

    /**
     * app detail
     * @param appId the appID
     * @param callback the callback
     */
    void queryAppDetail(String appId, Callback<AppDetail> callback);
    /**
     * 通过APP ID及版本安装APP
     *
     * @param appName APP名称
     * @param version APP版本
     * @param callback 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */

    void installApp(String appName, String version, Callback<InstallAppResult> callback);

    /**
     * 通过APP ID及版本升级APP
     *
     * @param appName APP名称
     * @param version APP版本
     * @param callback 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */

    void upgradeApp(String appName, String version, Callback<UpgradeAppResult> callback);

    /**
     * 通过APP ID及版本卸载APP
     *
     * @param appName APP名称
     * @param version APP版本
     * @param callback 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void unInstallApp(String appName, String version, Callback<UnInstallAppResult> callback);
}
