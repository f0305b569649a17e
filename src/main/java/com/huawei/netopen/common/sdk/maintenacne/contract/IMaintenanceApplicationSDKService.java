package com.huawei.netopen.common.sdk.maintenacne.contract;

import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppDetail;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppIcon;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;

import java.util.List;

/**
 * Manages gateway applications, which are identified by software code and installed on a gateway
 * given by SN.
 */
public interface IMaintenanceApplicationSDKService {

    /**
     * 将应用安装至网关
     * @param sn 网关Sn码
     * @param softwareCode 应用编码
     * @param callback 安装结果回调
     */
    void installApp(String sn,String softwareCode,Callback<InstallAppResult> callback);

    /**
     * 获取应用的图标数据，通过软件编码指定单个或者多个应用
     * @param softwareCodes 软件编码：一组应用的编码
     * @param callback 应用图标数据
     */
    void getAppImage(List<String> softwareCodes, Callback<List<AppIcon>> callback);

    /**
     * 获取所有的APP列表信息
     * @param callback APP列表
     */
    void queryAllAppList(Callback<List<AppInfo>> callback);

    /**
     * 获取所有的本地APP列表信息
     * @param callback 本地APP列表
     */
    void queryAllLocalAppList(Callback<List<AppInfo>> callback);

    /**
     * 获取单个应用详情的数据结构
     * @param softwareCode 应用编码
     * @param callback 应用详情数据
     */
    void queryAppDetail(String softwareCode, Callback<AppDetail> callback);

    /**
     * 卸载网关上已安装的应用
     * @param sn 网关Sn码
     * @param softwareCode 应用编码
     * @param callback 卸载结果回调
     */
    void unInstallApp(String sn, String softwareCode, Callback<UnInstallAppResult> callback);

    /**
     * 升级网关上已安装的应用
     * @param sn 网关Sn码
     * @param softwareCode 应用编码
     * @param callback 升级结果回调
     */
    void upgradeApp(String sn,String softwareCode, Callback<UpgradeAppResult> callback);

}
