/*
 * Exposes native data and actions to the topology page through the DWebView bridge. Each bridged
 * method takes the page's argument and a CompletionHandler and answers through handler.complete.
 * Replies built here carry errorCode "0"; query results come straight from HomeNetworkManager,
 * CloudThresholdManager, WifiTestManager and the OntInfoFetcher obtained for the current activity.
 * UI actions are forwarded to the WebActivityCallback. destroy resets the fetcher and nulls that
 * callback, and TopologyActivity calls it from onDestroy.
 */
package com.huawei.netopen.homenetwork.ont.htmlshowtop;

import android.os.Build;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.CountryCodes;
import com.huawei.netopen.homenetwork.common.view.dsbridge.CompletionHandler;
import com.huawei.netopen.homenetwork.plugin.HomeNetworkManager;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.CloudThresholdManager;
import unnamed.WifiTestManager;

/**
 * WebJsApi related processing
 */
public class WebJsApi {
    private static final String DEFAULT_ERROR_CODE="-1";

    private static final String ERROR_CODE="errorCode";

    private static final String ERROR_CODE_0="0";

    private static final String TAG="WebJsApi";

    /**
     * Callback into the hosting activity and the argument given to every
     * OntInfoFetcher.getInstance call here; destroy sets it to null.
     */
    private WebActivityCallback webActivity;

    /**
     * WebJsApi构造函数
     *
     * @param webActivity <O>页面
     */
    public WebJsApi(WebActivityCallback webActivity) {
        this.webActivity=webActivity;
    }

    @JavascriptInterface
    public void back(Object object, CompletionHandler handler) {
        Map<String,String> map=new HashMap<>();
        map.put(ERROR_CODE,ERROR_CODE_0);
        // The page gets its success reply before the fetcher is stopped.
        handler.complete(JSON.toJSONString(map));
        OntInfoFetcher.getInstance(webActivity).stop();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Resets the fetcher while webActivity is still set, since getInstance is called with it.
        OntInfoFetcher.getInstance(webActivity).reset();
        webActivity=null;
    }

    @JavascriptInterface
    public void finishRefresh(Object object, CompletionHandler handler) {
        // Disposes the fetcher before confirming, the reverse order of back and reloadtopo.
        OntInfoFetcher.getInstance(webActivity).dispose();
        Map<String,String> map=new HashMap<>();
        map.put(ERROR_CODE,ERROR_CODE_0);
        handler.complete(JSON.toJSONString(map));
    }

    /**
     * 获取所有终端信息缓存
     *
     * @param object 入参
     * @param handler 回调函数
     */
    @JavascriptInterface
    public void getAllLanDeviceCache(Object object, CompletionHandler handler) {
        // Only the data argument is forwarded; the error value from the query is not passed to the
        // page.
        HomeNetworkManager.getInstance().queryAllLanDeviceCache((data, error) -> handler.complete(data));
    }

    @JavascriptInterface
    public void getApList(Object object, CompletionHandler handler) {
        // The handler is handed to the fetcher, which completes it when the refresh finishes.
        OntInfoFetcher.getInstance(webActivity).refresh(handler);
    }

    @JavascriptInterface
    public void getAppStyle(Object object, CompletionHandler handler) {
        // Hex string of the activity's theme_color resource, as produced by getThemeColor.
        String backgroundColor=webActivity.getThemeColor();
        Map<String,String> map=new HashMap<>();
        map.put("backgroundColor",backgroundColor);
        map.put(ERROR_CODE,ERROR_CODE_0);
        handler.complete(JSON.toJSONString(map));
    }

    @JavascriptInterface
    public void getAppTarget(Object object, CompletionHandler handler) {
        JSONObject result=new JSONObject();
        result.put(ERROR_CODE,ERROR_CODE_0);
        // Reports "linkfirm" when CommonUtil2.isFeatureEnabled() is true and "linkhome" otherwise.
        result.put("target",CommonUtil2.isFeatureEnabled()?"linkfirm":"linkhome");
        result.put("system","andriod");
        result.put("version",Build.VERSION.SDK_INT);
        result.put("isAssistant",true);
        // wifiName and radioType come from the SSID and RadioType fields of the connected Wi-Fi
        // info.
        JSONObject wifiInfo=WifiTestManager.getInstance().getConnectedWifiInfo();
        result.put("wifiName",JsonUtil.optString(wifiInfo,"SSID"));
        result.put("radioType",JsonUtil.optString(wifiInfo,"RadioType"));
        handler.complete(result);
    }

    @JavascriptInterface
    public void getCloudThresholdData(Object object, CompletionHandler handler) {
        CloudThresholdManager.getInstance().queryThreshold(handler);
    }

    @JavascriptInterface
    public void getConnectWiFi(Object object, CompletionHandler handler) {
        handler.complete(WifiTestManager.getInstance().getConnectedWifiInfo());
    }

    @JavascriptInterface
    public void getImgFileList(Object object, CompletionHandler handler) {
        PluginManager pluginManager=ModuleFactory.getSDKService().getPluginManager();
        // Drops the last path segment of the plugin disk dir. For example, "/data/p/plugins/x"
        // becomes "/data/p/plugins", and the topo image folder is appended to that.
        String localFilePath=pluginManager.getDiskDir()
                .substring(0,pluginManager.getDiskDir().lastIndexOf(File.separator));
        localFilePath+="/com.huawei.ifield.topo/topo/image";
        handler.complete(OntInfoFetcher.getInstance(webActivity).listDirectoryFiles(localFilePath));
    }

    /**
     * 获取终端设备厂商信息缓存
     *
     * @param object 入参
     * @param handler 回调函数
     */
    @JavascriptInterface
    public void getLanDeviceManufacturingInfoCache(Object object, CompletionHandler handler) {
        // The page's argument is passed through unchanged as the query input.
        HomeNetworkManager.getInstance().queryDeviceTypeInfo(object, (data, error) -> handler.complete(data));
    }

    @JavascriptInterface
    public void getRealTopo(Object object, CompletionHandler handler) {
        // The fetcher completes the handler asynchronously with the real topology.
        OntInfoFetcher.getInstance(webActivity).query(handler);
    }

    @JavascriptInterface
    public void getResource(Object object, CompletionHandler handler) {
        // Completes with whatever the fetcher's loadHtmlShowPage returns.
        handler.complete(OntInfoFetcher.getInstance(webActivity).loadHtmlShowPage());
    }

    @JavascriptInterface
    public void getServerType(Object object, CompletionHandler handler) {
        JSONObject result=new JSONObject();
        result.put(ERROR_CODE,ERROR_CODE_0);
        result.put("serverType",CountryCodes.getServerType());
        handler.complete(result);
    }

    /**
     * 获取系统信息缓存
     *
     * @param object 入参
     * @param handler 回调函数
     */
    @JavascriptInterface
    public void getSystemInfoCache(Object object, CompletionHandler handler) {
        HomeNetworkManager.getInstance().queryOntInfo((data, error) -> handler.complete(data));
    }

    @JavascriptInterface
    public void isAssistant(Object object, CompletionHandler handler) {
        JSONObject result=new JSONObject();
        result.put("isAssistantFlag","true");
        result.put(ERROR_CODE,ERROR_CODE_0);
        handler.complete(result);
    }

    @JavascriptInterface
    public void openDevManagePage(Object object, CompletionHandler handler) {
        // The page must send a JSON object; the cast fails for any other argument type.
        handler.complete(OntInfoFetcher.getInstance(webActivity).updateDeviceType((JSONObject) object));
    }

    @JavascriptInterface
    public void openUrl(Object object, CompletionHandler handler) {
        // Reads the "url" field from the page's JSON object and hands it to the activity to open.
        String url=JsonUtil.optString((JSONObject) object,"url");
        webActivity.openUrl(url);
    }

    @JavascriptInterface
    public void openWebsiteUrl(Object object, CompletionHandler handler) {
        String url=JsonUtil.optString((JSONObject) object,"url");
        webActivity.openWebsiteUrl(url);
    }

    @JavascriptInterface
    public void reloadtopo(Object object, CompletionHandler handler) {
        Map<String,String> map=new HashMap<>();
        map.put(ERROR_CODE,ERROR_CODE_0);
        handler.complete(JSON.toJSONString(map));
        // Pending fetcher requests are cancelled after the page is told the call succeeded.
        OntInfoFetcher.getInstance(webActivity).cancelRequests();
    }

    @JavascriptInterface
    public void setBarStyle(Object object, CompletionHandler handler) {
        Map<String,String> map=new HashMap<>();
        map.put(ERROR_CODE,ERROR_CODE_0);
        handler.complete(JSON.toJSONString(map));
        // Replies before parsing, so the page's success reply does not depend on the style being
        // applied.
        JSONObject jsonObject=(JSONObject) object;
        String barColor=JsonUtil.optString(jsonObject,"barBackgroundColor");
        // A missing isBarFontBlackColor field yields false with fastjson's getBooleanValue.
        boolean barFontBlack=jsonObject.getBooleanValue("isBarFontBlackColor");
        webActivity.setBarStyle(barColor,barFontBlack);
    }
}
