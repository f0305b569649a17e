package com.huawei.netopen.mobile.sdk.service.smarthome;

import android.content.Context;
import android.view.View;

import com.huawei.netopen.common.webviewbridge.AppViewInterface;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.Service;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.PluginUpgradeProgressInfo;
import com.huawei.netopen.mobile.sdk.service.smarthome.pojo.WidgetMeta;

import java.util.List;

/**
 * 家庭引擎插件基础服务, 所有引擎插件皆应提供本服务
 */
public interface IBaseEngineService extends Service {
    /**
     * 在手机端创建一个插件页面, 这是一个Android View
     *
     * @param context            调用的Activity
     * @param appName            插件名称
     * @param examplePage        显示的默认插件页面
     * @param appViewInterface 嵌入html的接口，可以在html页面内调android传入接口方法
     * @return 返回上述View, 或者null(如果下载失败)
     */
    View createAppView(Context context, String appName, String examplePage, AppViewInterface appViewInterface);

    /**
     * 在手机端创建一个插件页面, 这是一个Android View
     *
     * @param appName            插件名称
     * @param examplePage        显示的默认插件页面
     * @param appViewInterface 嵌入html的接口，可以在html页面内调android传入接口方法
     * @return 返回上述View, 或者null(如果下载失败)
     */
    @Deprecated
    View createAppView(String appName, String examplePage, AppViewInterface appViewInterface);

    /**
     * 在手机端创建一个控件视图, 这是一个Android View
     *
     * @param context            调用的Activity.
     * @param widgetName         控件名称
     * @param appViewInterface 嵌入html的接口，可以在html页面内调android传入接口方法
     * @return 返回上述View, 或者null(如果下载失败)
     */
    View createWidgetView(Context context, String widgetName, AppViewInterface appViewInterface);

    /**
     * 在手机端创建一个控件视图, 这是一个Android View.
     *
     * @param widgetName         控件名称
     * @param appViewInterface 嵌入html的接口，可以在html页面内调android传入接口方法
     * @return 返回上述View, 或者null(如果下载失败)
     */
    @Deprecated
    View createWidgetView(String widgetName, AppViewInterface appViewInterface);

    /**
    *
    * 在手机端创建一个控件视图, 这是一个Android View.
    *
    * @param context            调用的Activity.
    * @param widgetName         控件名称
    * @param arguments          控件元数据列表
    * @param appViewInterface 嵌入html的接口，可以在html页面内调android传入接口方法
    *
    * @return 返回上述View, 或者null(如果下载失败)
    */
    View createWidgetView(Context context, String widgetName, List<WidgetMeta> arguments,
        AppViewInterface appViewInterface);

    /**
     * 在手机端创建一个控件视图, 这是一个Android View.
     *
     * @param widgetName         控件名称
     * @param arguments          控件元数据列表
     * @param appViewInterface 嵌入html的接口，可以在html页面内调android传入接口方法
     *
     * @return 返回上述View, 或者null(如果下载失败)
     */
    @Deprecated
    View createWidgetView(String widgetName, List<WidgetMeta> arguments, AppViewInterface appViewInterface);

    /**
     * 创建一个URL跳转视图
     * @param context           调用的Activity
     * @param pageUrl           页面url
     * @param webPageTitle      webPageTitle
     * @param appViewInterface  viewInterface
     * @return view
     */
    View createUrlWebView(Context context, String pageUrl, String webPageTitle,
                          AppViewInterface appViewInterface);

    /**
     * 升级插件
     *
     * @param appName 插件名称
     * @param callback 插件升级回调，返回插件升级进度信息
     */
    void upgrade(String appName, Callback<PluginUpgradeProgressInfo> callback);
}
