package com.huawei.netopen.mobile.sdk.service.app;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppImageInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;

import java.util.List;

/**
 * Application-management service. Every call is asynchronous, and its result or error arrives only
 * through the given callback.
 */
public interface IApplicationService extends Service {

    /**
     * get appImageList
     *
     * @param appList appList
     * @param callback {@link Callback} 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void queryAppImageList(List<String> appList, Callback<List<AppImageInfo>> callback);

    /**
     * get all app list
     *
     * @param callback the interface callback {@link Callback}提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void queryAllAppList(Callback<List<AppInfo>> callback);

    /**
     * install app
     *
     * @param appId appId
     * @param version app version
     * @param callback {@link Callback} 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void installApp(String appId, String version, Callback<InstallAppResult> callback);


    /**
     * update app
     *
     * @param appId appId
     * @param version app version
     * @param callback {@link Callback} 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void upgradeApp(String appId, String version, Callback<UpgradeAppResult> callback);

    /**
     * uninstall app
     *
     * @param appId appId
     * @param version app version
     * @param callback {@link Callback} 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void unInstallApp(String appId, String version, Callback<UnInstallAppResult> callback);

    /**
     * app action
     * 
     * @param appId the app id
     * @param doActionParameter the doActionParameter
     * @param callback {@link Callback} 提供处理服务请求响应及异常的回调函数，详见: {@link Callback}
     */
    void doAction(String appId, ApplicationDoActionParam doActionParameter,
            Callback<ApplicationDoActionResult> callback);
}
