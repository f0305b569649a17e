package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;

/**
 * WEB页面
 */
public interface WebActivityCallback {
    /**
     * 获取主题颜色
     *
     * @return 主题颜色
     */
    String getThemeColor();

    /**
     * 页面返回
     */
    void back();

    /**
     * 获取当前页面路径
     *
     * @return 当前页面路径
     */
    String getCurrentUrl();

    /**
     * 打开第三方页面
     *
     * @param url <I>页面Url
     */
    void openUrl(String url);

    /**
     * 打开相机
     *
     * @param handler <I>调用异步回调接口
     */
    void openCamera(CompletionHandler<JSONObject> handler);

    /**
     * 跳转设备信息页面
     *
     * @param mac <I>设备MAC地址
     * @param type <I>设备类型
     */
    void openPage(String mac, String type);

    /**
     * 关闭当前页面
     */
    void closePage();

    /**
     * 设置页面状态栏背景颜色
     *
     * @param barColor (String)状态栏背景颜色
     * @param barFontBlack (boolean)状态栏字体是否是黑色 false：非黑色 true：黑色
     */
    void setBarStyle(String barColor, boolean barFontBlack);

    /**
     * 刷新页面
     *
     */
    void reload();

    /**
     * 选择图片
     *
     * @param completionHandler 选择图片结果返回
     */
    void selectPicture(CompletionHandler<JSONObject> completionHandler);

    /**
     * 刷新页面
     */
    void onRefresh();

    /**
     * 打开系统浏览器,打开指定的网址
     *
     * @param url <i>网页地址</i>
     */
    void openWebsiteUrl(String url);
}
