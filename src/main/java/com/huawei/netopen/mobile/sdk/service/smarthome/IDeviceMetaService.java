package com.huawei.netopen.mobile.sdk.service.smarthome;

import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.AppMeta;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;

import java.util.List;

/**
 * 设备类型元数据查询服务
 */
public interface IDeviceMetaService extends Service {
    /**
     * 获取应用列表
     *
     * @return 应用列表
     */
    List<AppMeta> getAppList();

    /**
     * 获取家庭网络应用列表
     *
     * @return 家庭网络应用列表
     */
    List<AppMeta> getHomeNetworkAppList();

    /**
     * 获取控件列表
     *
     * @return 控件列表
     */
    List<WidgetMeta> getWidgetList();

    /**
     * 获取应用内容，如果appName不存在返回null
     *
     * @param appName 应用名
     * @return 应用内容
     */
    AppMeta getApp(String appName);

    /**
     * 获取控件内容，如果widgetName不存在返回null
     *
     * @param widgetName 控件名称
     * @return 控件内容
     */
    WidgetMeta getWidget(String widgetName);

    /**
     * 本地化后的插件根目录，下载或者是拷贝进来
     *
     * @return 本地存放插件路径
     */
    String getPluginRootPath();

    /**
     * 插件默认目录，安装包assets/plugins目录
     *
     * @return 单板默认路径
     */
    String getPluginDefaultPath();
}
