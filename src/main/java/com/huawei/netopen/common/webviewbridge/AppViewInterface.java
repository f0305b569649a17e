package com.huawei.netopen.common.webviewbridge;

import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.ScannerResult;
import com.huawei.netopen.common.entity.StorageFile;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.diagnosis.pojo.NativeWifiInfo;

import java.util.List;

/**
 * 带界面标题的Activity接口类
 *
 */
public abstract class AppViewInterface {
    /**
     * 支持的Activity跳转目标
     *
     */
    public enum ActivityTarget {
        /**
         * App商店tab页面
         */
        APP_STORE,
        /**
         * 我的网络tab页面
         */
        MY_NETWORK,
        /**
         * 智能设备tab页面
         */
        SMART_DEVCIE,
        /**
         * 发现智能device页面
         */
        FIND_SMART_DEVICE,
        /**
         * 家庭连接设备
         */
        MY_HOME_DEVICE,
        /**
         * 家庭连接在线终端
         */
        MY_HOME_ONLINE_DEVICE,
        /**
         * 家庭连接离线终端
         */
        MY_HOME_OFFLINE_DEVICE;
    }

    /**
     * 设置Activity的标题
     *
     * @param title 标题
     * @return 设置结果
     */
    public abstract boolean setActivityTitleBar(String title);

    /**
     * 隐藏Activity的标题
     *
     * @return 隐藏结果
     */
    public abstract boolean hideActivityTitleBar();

    /**
     * 显示Activity的标题
     *
     * @return 显示结果
     */
    public abstract boolean showActivityTitleBar();

    /**
     * 关闭Activity
     *
     * @return 关闭结果
     */
    public abstract boolean closeActivityPage();

    /**
     * 设置App状态栏样式
     *
     * @param style     风格
     * @param inherited 是否继承手机系统默认风格
     * @return 是否设置成功
     */
    public abstract boolean setBarStyle(String style, boolean inherited);

    /**
     * 打开一个webview并加载链接
     *
     * @param webView 当前webview
     * @param url     要加载的链接
     * @return 返回打开页面方式是否成功
     */
    public abstract boolean openWebView(final WebView webView, final String url);

    /**
     * 获得当前面板
     *
     * @return 当前面板
     */
    public abstract String getAppStyle();

    /**
     * 获取当前应用环境
     *
     * @return 应用环境字符串
     */
    public abstract String getAppTarget();

    /**
     * 获得当前版本是否定制版本
     *
     * @return 版本信息
     */
    public abstract boolean isBatelcoVersion();

    /**
     * 扫码，返回扫描到的结果
     *
     * @param callback 扫码结果
     */
    public abstract void scan(Callback<ScannerResult> callback);

    /**
     * 从手机打开到指定页面
     *
     * @param target 目标页面
     * @return 是否响应成功
     */
    public abstract boolean openActivity(ActivityTarget target);

    /**
     * 从手机打开到指定页面
     *
     * @param target 目标页面
     * @return 是否响应成功
     */
    public abstract boolean openActivity(String target);

    /**
     * 从手机打开到指定页面
     *
     * @param target 目标页面
     * @param params 页面参数
     * @return 是否响应成功
     */
    public abstract boolean openActivity(String target, JSONObject params);

    /**
     * 获取指定插件包的文件路径
     *
     * @param fileName 文件名称/插件包业务key
     * @return 文件路径
     */
    public abstract String getPluginResource(String fileName);

    /**
     * 增强业务诊断中的本地网络诊断
     *
     * @param callback 回调函数
     */
    public abstract void judgeLocalNetwork(Callback<LocalNetworkInfo> callback);

    /**
     * WiFi速度分析
     *
     * @param type     用于区分内置和自定义
     * @param callback 回调
     */
    public abstract void chooseWifiTestFiles(String type, Callback<List<String>> callback);

    /**
     * 选择文件
     *
     * @param callback 回调结果
     */
    public abstract void chooseFiles(Callback<List<StorageFile>> callback);

    /**
     * 获取文件列表
     *
     * @param path 文件路径
     * @return 文件列表
     */
    public abstract String getImgFileList(String path);

    /**
     * 选择Action Sheet图片源，选择图片
     *
     * @param callback 回调
     */
    public void chooseImages(Callback<List<String>> callback) {
        // The base implementation reports failure with code "-8" and returns nothing, so a
        // subclass that supports picking images must override this method.
        callback.exception(new ActionException("-8"));
    }

    /**
     * 获取指定路径下的网络图片海报
     *
     * @param path 图片路径
     * @return 是否响应成功
     */
    public abstract boolean openImageViewer(String path);

    /**
     * 签名
     *
     * @param callback 回调
     */
    public void sign(Callback<String> callback) {
        // Signing is not supported here: the callback always gets an ActionException with code
        // "-8", and subclasses that can sign override this.
        callback.exception(new ActionException("-8"));
    }

    /**
     * 播放视频
     *
     * @param path     视频路径
     * @param pageName 页面名称
     * @return 是否响应成功
     */
    public abstract boolean openVideoViewer(String path, String pageName);

    /**
     * 切换Wi-Fi网络
     *
     * @param callback wifi
     */
    public void switchWifi(Callback<NativeWifiInfo> callback) {
        // Default path reports code "-8" through the callback instead of switching networks, so
        // callers must handle the exception branch.
        callback.exception(new ActionException("-8"));
    }

    /**
     * 返回数据给h5应用
     *
     * @param data 携带数据
     */
    public void sendDataBack(final String data) {

    }

    /**
     * 查询整网拓扑
     *
     * @param callback 回调
     */
    public abstract void queryRealTopo(Callback<JSONObject> callback);
}
