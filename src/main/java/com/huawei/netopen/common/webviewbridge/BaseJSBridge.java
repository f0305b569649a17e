/*
 * Connects JavaScript in a WebView to native gateway, Wi-Fi and page operations, and sends each
 * result back by calling a JavaScript function named by the page. Each bridge method takes
 * callback function names from the page. It gets its data from a controller service in the
 * parent's serviceRepository (keyed by the parent's deviceId), from jsBridgeDelegate, from a Wi-Fi
 * utility, or from the hosting view through appViewInter. It turns the result into JSON with
 * fastjson and passes it to callBack, which posts "name(data)" to the WebView. Failures go back as
 * an object with errCode and errMsg, and "-5" marks input the bridge rejects. Teardown runs
 * through destroy and onDestroy, and callBack drops replies once the WebView reference is gone.
 */
package com.huawei.netopen.common.webviewbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.Util;
import com.huawei.netopen.common.util.WifiUtil;
import com.huawei.netopen.common.util.WifiUtilFactory;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.IBaseControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.ILanDeviceControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.IWiFiControllerService;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApChannelInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.ApTrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceName;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LocalNetworkInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.Mode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioTypeStatus;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RenameResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetApChannelAutoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.TrafficInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import lombok.NonNull;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

import javax.inject.Inject;

/**
 * JavaScript接口基类
 */
public class BaseJSBridge extends MaintenanceJSBridge {
    /**
     * 默认错误码
     */
    public static final String DEFAULT_ERR_CODE = "-1";

    /**
     * Log tag for every message this bridge writes through Logger.
     */
    static final String TAG = BaseJSBridge.class.getCanonicalName();

    /**
     * JSON key for a device MAC in the entries that queryLanDeviceList builds.
     */
    private static final String LAN_DEVICE_MAC = "lanDeviceMac";

    /**
     * JSON key for the error message in the error object that queryLanDeviceList builds.
     */
    private static final String ERROR_MSG = "errMsg";

    /**
     * Receives application-service actions from applicationServiceDoAction; it is injected or set,
     * and the constructor never assigns it.
     */
    @Setter
    @Inject
    protected JsBridgeDelegate jsBridgeDelegate;

    /**
     * Used to build Wi-Fi utilities for getLocalHostIp and switchWifi; destroy sets it to null.
     */
    @Setter
    protected Context context;

    /**
     * Target of every callBack; onDestroy sets it to null, and after that callBack sends nothing.
     */
    @Setter
    protected WebView webview;

    /**
     * Hosting view that handles page actions such as the title bar, images, signing and
     * navigation; onDestroy sets it to null.
     */
    protected AppViewInterface appViewInter;

    /**
     * Creates the WifiUtil that getLocalHostIp uses to read the local IP.
     */
    @Setter
    @Inject
    protected WifiUtilFactory wifiUtilFactory;

    /**
     * Optional timer set from outside; destroy cancels it.
     */
    @Setter
    private Timer timer;

    /**
     * The WebView may be null, and then every callBack call returns without sending anything.
     */
    protected BaseJSBridge(Context context, @Nullable WebView webview, String deviceId, AppViewInterface appViewInter) {
        super(webview, deviceId);
        this.context = context;
        this.webview = webview;
        this.appViewInter = appViewInter;
    }

    @JavascriptInterface
    public void applicationServiceDoAction(@Nullable String serviceName, @Nullable String action, @Nullable String input,
        @Nullable String success) {
        // Stays null when the action is empty or is not valid JSON, and then no task id is echoed
        // back.
        String currentTaskId = null;
        if (StringUtils.isNotEmpty(action)) {
            try {
                JSONObject actionObj = FastJsonAdapter.parseObject(action);
                // Reads only the checkTaskId field here; the delegate still gets the whole raw
                // action string.
                currentTaskId = JsonUtil.optString(actionObj, "checkTaskId");

            } catch (JSONException ex) {
                // A parse failure only drops the task id, and the action is still dispatched.
                Logger.error(TAG, "parse checkTaskId error");
            }
        }
        // Copied into a final local so the anonymous callback can capture it.
        final String finalCurrentTaskId = currentTaskId;
        // Success and failure both reply through the page's success function, with input as the
        // second argument.
        jsBridgeDelegate.applicationDoAction(serviceName, action, deviceId, new Callback<JSONObject>() {
            @Override
            public void handle(JSONObject result) {
                // A null result becomes an empty object, so the page always gets JSON and the task
                // id can still be added.
                if (result == null) {
                    result = new JSONObject();
                }
                // Example: action {"checkTaskId":"t1"} with result {"a":1} sends
                // {"a":1,"checkTaskId":"t1"}.
                if (StringUtils.isNotEmpty(finalCurrentTaskId)) {
                    //适配APP透传任务ID
                    result.put("checkTaskId", finalCurrentTaskId);
                }
                callBack(success, input, result.toString());
            }

            @Override
            public void exception(ActionException ex) {
                // Errors go to the same success function, shaped as {"errCode":…,"errMsg":…}.
                handleExceptionCallback(success, input, ex);
            }
        });
    }

    /**
     * Builds the script "callBackName(data)" with data pasted in unchanged, so data must already
     * be a valid JavaScript expression such as a JSON text.
     */
    @Override
    public void callBack(@Nullable final String callBackName, @Nullable final String callback, @Nullable final String data) {
        // No WebView means nothing to call into, so the reply is dropped.
        if (webview == null) {
            return;
        }

        // An empty function name would give the script "(data)", so the reply is dropped instead.
        if (StringUtils.isEmpty(callBackName)) {
            return;
        }

        // Posting runs evaluateJavascript on the WebView's own thread, because bridge methods are
        // called on a background thread.
        webview.post(() -> {
            // Checked again inside the runnable, because onDestroy can null the WebView between
            // posting and running.
            if (webview != null) {
                // Example: callBackName "onDone" and data {"errCode":"0"} run
                // onDone({"errCode":"0"}).
                webview.evaluateJavascript(callBackName + "(" + data + ")", null);
            }
        });
    }

    /**
     * 选择图片
     *
     * @param success 选择成功时，调用的回调
     * @param failed 选择失败时，调用的回调
     */
    @JavascriptInterface
    public void chooseImages(final String success, final String failed) {
        // The hosting view picks the images and reports back asynchronously through this callback.
        appViewInter.chooseImages(new Callback<List<String>>() {
            @Override
            public void handle(List<String> result) {
                // The list is serialized and parsed back into a JSONArray, so the page gets an
                // array of strings such as ["a.jpg","b.jpg"].
                JSONArray jsoArray = JSON.parseArray(JSON.toJSONString(result));
                callBack(success, "", jsoArray.toString());
            }

            @Override
            public void exception(ActionException exception) {
                // The exception text is serialized as a JSON string literal, so the page receives
                // a quoted string, not an object.
                callBack(failed, "", JSON.toJSONString(exception.toString()));
            }
        });
    }

    /**
     * 页面销毁
     */
    public void destroy() {
        // The timer is optional and may never have been set.
        if (timer != null) {
            timer.cancel();
        }
        // Only the context is released here; onDestroy releases the WebView and the hosting view.
        this.context = null;
    }

    /**
     * App动作操作
     *
     * @param action       App动作
     * @param callbackName WebView界面回调方法
     */
    @JavascriptInterface
    public void doAction(@NonNull String action, @Nullable String callbackName) {
        // A null action throws before anything runs, and no callback is sent.
        if (action == null) {
            throw new IllegalArgumentException("action is marked non-null but is null");
        }

        // Trimmed and lower-cased, so " Exit " and "EXIT" both count as exit.
        if ("exit".equals(action.trim().toLowerCase(Locale.ENGLISH))) {
            if (appViewInter != null) {
                // The page is closed first, and then success {"errCode":"0"} is reported.
                appViewInter.closeActivityPage();
                this.handleSimpleCorrectCallback(callbackName, "");
                return;
            }
        }

        // Any other action, or exit without a hosting view, replies with error code "-5".
        this.handleExceptionCallback(callbackName, "", new ActionException("-5"));
    }

    /**
     * 查询无线专业统计业务质量
     *
     * @param inputData 输入参数
     * @param callBack  WebView界面回调方法
     * @param successCb WebView界面正确回调方法
     * @param failedCb  WebView界面错误回调方法
     */
    @JavascriptInterface
    public void getApTrafficInfo(String inputData, @Nullable final String callBack, @Nullable final String successCb,
        @Nullable final String failedCb) {
        // The service is looked up on each call, not cached.
        ILanDeviceControllerService lanDeviceControllerService =
            serviceRepository.getService(ILanDeviceControllerService.class);
        lanDeviceControllerService.getApTrafficInfo(this.deviceId, inputData, new Callback<List<ApTrafficInfo>>() {

            @Override
            public void handle(List<ApTrafficInfo> apTrafficInfoList) {

                // Builds one entry per AP, for example
                // {"currentChannel":…,"radioType":"…","enable":"…","trafficInfoList":[{"channel":…,"traffic":…}]}.
                JSONArray jsonArray = new JSONArray();
                for (ApTrafficInfo apTrafficInfo : apTrafficInfoList) {
                    // A null radio type or status becomes an empty string, so the key is always
                    // present.
                    String radioType = "";
                    String enable = "";
                    if (apTrafficInfo.getRadioType() != null) {
                        // The enum constant name is sent, not a display value.
                        radioType = apTrafficInfo.getRadioType().name();
                    }
                    if (apTrafficInfo.getRadioTypeStatus() != null) {
                        enable = apTrafficInfo.getRadioTypeStatus().getValue();
                    }
                    List<TrafficInfo> trafficInfoList = apTrafficInfo.getTrafficInfoList();
                    JSONArray trfArray = new JSONArray();
                    for (TrafficInfo trfInfo : trafficInfoList) {
                        JSONObject trfJSON = new JSONObject();
                        trfJSON.put("channel", trfInfo.getChannel());
                        trfJSON.put("traffic", trfInfo.getTraffic());
                        trfArray.add(trfJSON);
                    }
                    JSONObject trfJSONOb = new JSONObject();
                    trfJSONOb.put("currentChannel", apTrafficInfo.getCurrentChannel());
                    trfJSONOb.put("radioType", radioType);
                    trfJSONOb.put("enable", enable);
                    trfJSONOb.put("trafficInfoList", trfArray);
                    jsonArray.add(trfJSONOb);
                }

                // The page's success function gets the whole array at once, with callBack as the
                // second argument.
                callBack(successCb, callBack, jsonArray.toString());
            }

            @Override
            public void exception(ActionException ex) {
                handleExceptionCallback(failedCb, callBack, ex);
            }
        });
    }

    /**
     * 查询App状态栏背景颜色
     *
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void getAppStyle(@Nullable String callbackName) {
        // The work is posted to the main looper only when the caller is off it; bridge calls from
        // JavaScript arrive on a WebView background thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Read on the main thread, because it comes from the hosting view.
                String appStyle = appViewInter.getAppStyle();
                JSONObject json = new JSONObject();
                json.put("backgroundColor", appStyle);
                callBack(callbackName, "", json.toString());
            });
        }
    }

    /**
     * 查询App目标
     *
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void getAppTarget(@Nullable String callbackName) {
        // Same behaviour as queryAppTarget, exposed under a second name.
        queryAppTarget(callbackName);
    }

    /**
     * 查询网关名称
     *
     * @param callBack WebView界面回调方法
     * @param successCb WebView界面正确回调方法
     * @param failedCb WebView界面错误回调方法
     */
    @JavascriptInterface
    public void getGatewayName(@Nullable final String callBack, @Nullable final String successCb,
        @Nullable final String failedCb) {
        // Asks the base controller service for the name of the gateway given by deviceId.
        serviceRepository.getService(IBaseControllerService.class).getGatewayName(this.deviceId, new Callback<String>() {

            @Override
            public void handle(String gatewayName) {
                // A String serialized by fastjson becomes a quoted literal, so a name like Home
                // reaches the page as "Home".
                callBack(successCb, callBack, JSON.toJSONString(gatewayName));
            }

            @Override
            public void exception(ActionException exception) {
                handleExceptionCallback(failedCb, callBack, exception);
            }
        });
    }

    /**
     * 查询终端名称
     *
     * @param inputData  终端MAC列表
     * @param callBack   WebView界面回调方法
     * @param successCb  WebView界面正确回调方法
     * @param failedCb   WebView界面错误回调方法
     */
    @JavascriptInterface
    public void getLanDeviceName(@Nullable String inputData, @Nullable final String callBack,
            @Nullable final String successCb, final String failedCb) {
        // Expects inputData to be a JSON array of MAC strings, for example ["aa:bb:cc:dd:ee:ff"].
        List<String> deviceMacs = new ArrayList<>();
        JSONArray jsonArray = JSON.parseArray(inputData);
        if (jsonArray != null) {
            // Each element is read with getString, so non-string elements are passed on as their
            // string form.
            for (int i =0; i < jsonArray.size(); i++) {
                String value = jsonArray.getString(i);
                deviceMacs.add(value);
            }
        } else {
            // When parsing yields no array, the page gets error "-5" and no service call is made.
            this.handleExceptionCallback(failedCb, callBack, new ActionException("-5"));
            return;
        }
        serviceRepository.getService(ILanDeviceControllerService.class)
                .getLanDeviceName(this.deviceId, deviceMacs, new Callback<Map<String, LanDeviceName>>() {
            @Override
            public void handle(Map<String, LanDeviceName> lanDeviceMap) {
                JSONObject json = new JSONObject();
                // Builds an object that maps each MAC key to its name, for example
                // {"aa:bb:cc:dd:ee:ff":"Phone"}.
                for (Map.Entry<String, LanDeviceName> entry : lanDeviceMap.entrySet()) {
                    json.put(entry.getKey(), entry.getValue().getName());
                }
                callBack(successCb, callBack, json.toString());
            }
            @Override
            public void exception(ActionException exception) {
                handleExceptionCallback(failedCb, callBack, exception);
            }
        });
    }

    /**
     * 获取本机IP地址
     *
     * @param frameName    WebView界面回调方法用于区分多个窗口
     * @param callbackName H5给Android对应的回调方法
     */
    @Override
    @JavascriptInterface
    public void getLocalHostIp(@Nullable String frameName, @Nullable String callbackName) {
        // The factory builds a utility around the current context.
        WifiUtil wifiUtil = wifiUtilFactory.create(context);
        String ip = wifiUtil.getIpAddress();
        // An empty IP sends no callback at all, so the page gets no reply.
        if (StringUtils.isNotEmpty(ip)) {
            JSONObject json = new JSONObject();
            json.put("localHostIp", ip);
            callBack(callbackName, frameName, json.toString());
        }
    }

    /**
     * 查询实时拓扑
     *
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void getRealTopo(@Nullable String callbackName) {
        // Same behaviour as queryRealTopo, exposed under a second name.
        this.queryRealTopo(callbackName);
    }

    /**
     * 根据相对路径查询资源
     *
     * @param inputData    资源路径
     * @param frameName    WebView界面回调方法用于区分多个窗口
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void getResource(String inputData, @Nullable String frameName, @Nullable String callbackName) {
        // An empty path, or a missing hosting view, gets error "-5" at once.
        if (StringUtils.isEmpty(inputData) || appViewInter == null) {
            this.handleExceptionCallback(callbackName, frameName, new ActionException("-5"));
            return;
        }

        String path = Util.getResourcePath(inputData.replaceFirst("file://", ""));

        // The work is posted to the main looper only when the caller is off it, because the
        // hosting view is reached on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String realPath = appViewInter.getPluginResource(path);
                // The resolved path is passed as the script argument unchanged, not wrapped as
                // JSON.
                callBack(callbackName, frameName, realPath);
            });
        }
    }

    /**
     * 获取系统信息
     *
     * @param callbackName WebView界面回调方法
     * @param successCallback WebView界面正确回调方法
     * @param failCallback WebView界面错误回调方法
     */
    @JavascriptInterface
    public void getSystemInfo(@Nullable String callbackName, @Nullable final String successCallback,
        @Nullable final String failCallback) {

        // The whole SystemInfo object is serialized by fastjson, so its JSON fields follow the
        // object's properties.
        serviceRepository.getService(IBaseControllerService.class)
            .getSystemInfo(this.deviceId, new Callback<SystemInfo>() {
                @Override
                public void handle(SystemInfo systemInfo) {
                    callBack(successCallback, callbackName, JSON.toJSONString(systemInfo));
                }

                @Override
                public void exception(ActionException e) {
                    handleExceptionCallback(failCallback, callbackName, e);
                }
            });
    }

    /**
     * 查询wifi信息
     *
     * @param inputData 输入参数
     * @param callBack WebView界面回调方法
     * @param successCb WebView界面正确回调方法
     * @param failedCb WebView界面错误回调方法
     */
    @JavascriptInterface
    public void getWifiInfo(String inputData, @Nullable final String callBack, @Nullable final String successCb,
        String failedCb) {
        // inputData must be a decimal Wi-Fi index.
        int index;
        try {
            // Example: "1" gives index 1, and "abc" or null gives a NumberFormatException.
            index = Integer.parseInt(inputData);
        } catch (NumberFormatException ex) {
            Logger.error(TAG, "", ex);
            // A bad index gets error "-5" and no service call is made.
            this.handleExceptionCallback(failedCb, callBack, new ActionException("-5"));
            return;
        }

        serviceRepository.getService(IWiFiControllerService.class).getWifiInfo(this.deviceId, index, new Callback<WifiInfo>() {
            @Override
            public void handle(WifiInfo wifiInfo) {
                JSONObject wifi = new JSONObject();
                wifi.put("ssid", wifiInfo.getSsid());
                wifi.put("password", wifiInfo.getPassword());
                // Encryption is sent as its numeric index.
                wifi.put("encrypt", wifiInfo.getEncrypt().getIndex());
                // Power level and channel are sent as strings.
                wifi.put("powerLevel", String.valueOf(wifiInfo.getPowerLevel()));
                wifi.put("channel", String.valueOf(wifiInfo.getChannel()));
                // Boolean flags are sent as the strings "1" and "0", not as JSON booleans.
                wifi.put("enable", wifiInfo.isEnable() ? "1" : "0");
                wifi.put("ssidAdvertisementEnabled", wifiInfo.isSsidAdvertisementEnabled() ? "1" : "0");
                wifi.put("autoChannelEnable", wifiInfo.isAutoChannelEnable() ? "1" : "0");
                wifi.put("frequencyWidth", wifiInfo.getFrequencyWidth());
                wifi.put("standard", wifiInfo.getStandard());
                callBack(successCb, callBack, wifi.toString());
            }

            @Override
            public void exception(ActionException ex) {
                handleExceptionCallback(failedCb, callBack, ex);
            }
        });
    }

    /**
     * 异常回调
     *
     * @param callBack WebView界面回调方法
     * @param callback WebView界面回调方法用于区分多个窗口
     * @param actionException 错误对象
     */
    @Override
    public void handleExceptionCallback(@Nullable final String callBack, @Nullable final String callback,
        @NonNull final ActionException actionException) {
        // A null exception throws, so the page never gets a reply with null fields.
        if (actionException == null) {
            throw new IllegalArgumentException("actionException is marked non-null but is null");
        }
        // The standard error shape shared by most bridge methods:
        // {"errCode":code,"errMsg":message}.
        JSONObject json = new JSONObject();
        json.put("errCode", actionException.getErrorCode());
        json.put("errMsg", actionException.getErrorMessage());
        callBack(callBack, callback, json.toString());
    }

    @Override
    public void handleSimpleCorrectCallback(@Nullable final String callBack, @Nullable final String callback) {
        // The standard success reply, {"errCode":"0"}, with no payload.
        JSONObject json = new JSONObject();
        json.put("errCode", "0");
        callBack(callBack, callback, json.toString());
    }

    /**
     * 错误回调函数通用接口
     *
     * @param callBack WebView界面回调方法
     */
    public void handleSimpleErrorCallback(String callBack, String callback) {
        // A generic failure reply carrying the default code, {"errCode":"-1"}, with no message.
        JSONObject json = new JSONObject();
        json.put("errCode", DEFAULT_ERR_CODE);
        callBack(callBack, callback, json.toString());
    }

    /**
     * 隐藏原生标题栏
     */
    @JavascriptInterface
    public void hideTitleBar() {
        // Does nothing after onDestroy has cleared the hosting view.
        if (appViewInter != null) {
            this.appViewInter.hideActivityTitleBar();
        }
    }

    /**
     * 查询是否为Batelco版本
     *
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void isBatelcoVersion(@Nullable String callbackName) {
        // The work is posted to the main looper only when the caller is off it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                JSONObject json = new JSONObject();
                // The boolean is sent as the string "true" or "false".
                json.put("isBatelcoVersion", String.valueOf(appViewInter.isBatelcoVersion()));
                callBack(callbackName, "", json.toString());
            });
        }
    }

    /**
     * 判断本地网络
     *
     * @param inputData WebView界面回调方法用于区分多个窗口
     * @param callback  WebView界面正确回调方法
     * @param failedCb  WebView界面错误回调方法
     */
    @JavascriptInterface
    public void judgeLocalNetwork(@Nullable String inputData, @Nullable final String callback,
        @Nullable final String failedCb) {
        // In this method, inputData is used only as the second argument of the error reply.
        Logger.info(TAG, "judgeLocalNetwork -> start");
        // The work is posted to the main looper only when the caller is off it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Created before the asynchronous call, so a null result still sends an empty
                // object {}.
                JSONObject json = new JSONObject();
                appViewInter.judgeLocalNetwork(new Callback<LocalNetworkInfo>() {
                    @Override
                    public void exception(ActionException ex) {
                        Logger.error(TAG, "judgeLocalNetwork exception", ex);
                        // Failures go to failedCb with inputData as the second argument; success
                        // goes to callback with an empty second argument.
                        handleExceptionCallback(failedCb, inputData, ex);
                    }

                    @Override
                    public void handle(LocalNetworkInfo result) {
                        // Both status fields are copied only when the hosting view returned a
                        // result.
                        if (result != null) {
                            json.put("localNetworkStatus", result.getLocalNetworkStatus());
                            json.put("needLoginGateway", result.getLoginGatewayStatus());
                        }
                        callBack(callback, "", json.toString());
                    }
                });
            });
        }
    }

    /**
     * 页面销毁事件
     */
    public void onDestroy() {
        // References are dropped, so later callBack calls and the guarded title-bar calls do
        // nothing.
        this.webview = null;
        this.appViewInter = null;
    }

    /**
     * 打开URL地址
     *
     * @param url          URL地址
     * @param name         打开URL后用于视频回放
     * @param callback     WebView界面回调方法用于区分多个窗口
     * @param callbackName WebView界面回调方法
     */
    @JavascriptInterface
    public void openURL(String url, @Nullable String name, @Nullable String callback, @Nullable String callbackName) {
        // An empty URL, or a missing hosting view, gets error "-5" at once.
        if (StringUtils.isEmpty(url) || appViewInter == null) {
            this.handleExceptionCallback(callbackName, callback, new ActionException("-5"));
            return;
        }

        // The viewer opens on the main looper, and only when the caller is off it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String path = url;
                if (!path.startsWith("file://")) {
                    path = "file://" + url;
                }
                // name is passed to the viewer together with the path.
                this.appViewInter.openVideoViewer(path, name);
            });
        }
        // Success is reported right away, before the posted viewer call has run.
        this.handleSimpleCorrectCallback(callbackName, callback);
    }

    /**
     * 查询App目标
     *
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void queryAppTarget(@Nullable String callbackName) {
        // The work is posted to the main looper only when the caller is off it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The target string from the hosting view is passed as the script argument unchanged.
            new Handler(Looper.getMainLooper()).post(() -> callBack(callbackName, "", this.appViewInter.getAppTarget()));
        }
    }

    /**
     * 读取路径下图片文件列表
     *
     * @param path         文件路径
     * @param callbackName WebView界面回调方法
     */
    @JavascriptInterface
    public void queryImgFileList(String path, @Nullable String callbackName) {
        // An empty path, or a missing hosting view, gets error "-5" at once.
        if (StringUtils.isEmpty(path) || appViewInter == null) {
            this.handleExceptionCallback(callbackName, "", new ActionException("-5"));
            return;
        }

        String realPath = Util.getResourcePath(path.replaceFirst("file://", ""));

        // The work is posted to the main looper only when the caller is off it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                JSONObject json = new JSONObject();
                // String.valueOf turns the list into text such as "[a.png, b.png]", so the page
                // gets a string field, not a JSON array.
                json.put("imgFileList", String.valueOf(appViewInter.getImgFileList(realPath)));
                callBack(callbackName, "", json.toString());
            });
        }
    }

    /**
     * 查询终端列表
     * @param callback WebView界面回调方法
     * @param successCb WebView界面正确回调方法
     * @param errorCb WebView界面错误回调方法
     */
    @JavascriptInterface
    public void queryLanDeviceList(@Nullable final String callback, @Nullable final String successCb,
        @Nullable final String errorCb) {
        // Asks the LAN device service for the devices of the gateway given by deviceId.
        serviceRepository.getService(ILanDeviceControllerService.class).queryLanDeviceList(this.deviceId,
            new Callback<List<LanDevice>>() {

                @Override
                public void handle(List<LanDevice> lanDeviceList) {
                    JSONArray jsonArray = new JSONArray();
                    // Each device becomes one object with its name, MAC, IP, interface, speed-up
                    // state, power level, online time and AP MAC.
                    for (LanDevice lanDevice : lanDeviceList) {
                        JSONObject json = new JSONObject();
                        json.put("lanDeviceName", lanDevice.getName());
                        json.put(LAN_DEVICE_MAC, lanDevice.getMac());
                        json.put("ip", lanDevice.getIp());
                        json.put("connectInterface", lanDevice.getConnectInterface());
                        json.put("speedupState", lanDevice.getSpeedupState());
                        json.put("powerLevel", lanDevice.getPowerLevel());
                        json.put("onlineTime", lanDevice.getOnlineTime());
                        json.put("apMac", lanDevice.getApMac());
                        jsonArray.add(json);
                    }
                    callBack(successCb, callback, jsonArray.toString());
                }

                @Override
                public void exception(ActionException ex) {
                    // Builds the same errMsg and errCode pair as handleExceptionCallback, sent to
                    // errorCb.
                    JSONObject jsondata = new JSONObject();
                    jsondata.put(ERROR_MSG, ex.getErrorMessage());
                    jsondata.put("errCode", ex.getErrorCode());
                    callBack(errorCb, callback, jsondata.toString());
                }
            });
    }

    /**
     * 查询实时拓扑
     *
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void queryRealTopo(@Nullable String callbackName) {
        // The work is posted to the main looper only when the caller is off it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                JSONObject json = new JSONObject();
                appViewInter.queryRealTopo(new Callback<JSONObject>() {
                    @Override
                    public void exception(ActionException ex) {
                        // A failure is only logged, so the page gets no reply.
                        Logger.error(TAG, "getRealTopo exception", ex);
                    }

                    @Override
                    public void handle(JSONObject result) {
                        // The topology is nested under "realTopo", for example {"realTopo":{…}}.
                        json.put("realTopo", result);
                        callBack(callbackName, "", json.toString());
                    }
                });
            });
        }
    }

    /**
     * 重命名
     * @param data 输入参数
     * @param callBack WebView界面回调方法
     * @param successCb WebView界面正确回调方法
     * @param failedCb WebView界面错误回调方法
     */
    @JavascriptInterface
    public void rename(String data, @Nullable final String callBack, @Nullable final String successCb,
        String failedCb) {
        // data is passed to the service unchanged.
        serviceRepository.getService(IBaseControllerService.class).rename(this.deviceId, data, new Callback<RenameResult>() {

            @Override
            public void handle(RenameResult result) {
                // The RenameResult is not read; success is just {"errCode":"0"}.
                handleSimpleCorrectCallback(successCb, callBack);
            }

            @Override
            public void exception(ActionException ex) {
                handleExceptionCallback(failedCb, callBack, ex);
            }
        });

    }

    /**
     * 返回上一页面，并返回数据
     */
    @JavascriptInterface
    public void sendDataBack(@Nullable String data) {
        // Hands data to the hosting view, which goes back to the previous page with it.
        appViewInter.sendDataBack(data);
    }

    /**
     * 设置AP射频通道为Auto
     *
     * @param inputData 输入参数
     * @param callBack WebView界面回调方法
     * @param successCb WebView界面正确回调方法
     * @param failedCb WebView界面错误回调方法
     */
    @JavascriptInterface
    public void setApChannelAuto(String inputData, @Nullable final String callBack, @Nullable final String successCb,
        @Nullable final String failedCb) {
        // Filled from a JSON object such as {"radioType":…,"apMac":…,"mode":…}.
        ApChannelInfo apChannelInfo = new ApChannelInfo();
        try {
            JSONObject inputAuto = FastJsonAdapter.parseObject(inputData);
            String radioTypeName = JsonUtil.optString(inputAuto, "radioType");
            // The radio type must match an enum constant name exactly, case included; with no
            // match it stays unset and the call still goes ahead.
            for (RadioType radioType : RadioType.values()) {
                if (radioType.name().equals(radioTypeName)) {
                    apChannelInfo.setRadioType(radioType);
                    break;
                }
            }
            // apMac is copied as it is, with no check.
            apChannelInfo.setApMac(JsonUtil.optString(inputAuto, "apMac"));
            Mode mode = null;
            String modeName = JsonUtil.optString(inputAuto, "mode");
            // mode uses the same exact-name match, but here a missing or unmatched value is
            // rejected.
            for (Mode vMode : Mode.values()) {
                if (vMode.name().equals(modeName)) {
                    mode = vMode;
                    break;
                }
            }
            if (mode == null) {
                final String msg = "Parameter \"mode\" cannot be null.";
                Logger.error(TAG, msg);
                // A missing mode gets error "-5" with a message, and the service is not called.
                this.handleExceptionCallback(failedCb, callBack, new ActionException("-5", msg));
                return;
            }
            apChannelInfo.setMode(mode);
        } catch (JSONException e) {
            // Input that is not valid JSON also gets error "-5", and the service is not called.
            final String msg = "Failed to parse inputs";
            Logger.error(TAG, msg);
            this.handleExceptionCallback(failedCb, callBack, new ActionException("-5", msg));
            return;
        }

        // Runs only after the radio type, AP MAC and mode have been parsed.
        serviceRepository.getService(ILanDeviceControllerService.class).setApChannelAuto(this.deviceId, apChannelInfo, new Callback<SetApChannelAutoResult>() {
            @Override
            public void handle(SetApChannelAutoResult result) {
                handleSimpleCorrectCallback(successCb, callBack);
            }

            @Override
            public void exception(ActionException exception) {
                handleExceptionCallback(failedCb, callBack, exception);
            }
        });
    }

    /**
     * Written by hand because this field has no generated setter; it replaces the view used by all
     * later calls.
     */
    public void setAppViewInter(AppViewInterface appViewInter) {
        this.appViewInter = appViewInter;
    }

    /**
     * 设置App状态栏样式
     *
     * @param inputData    输入参数
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void setBarStyle(@Nullable String inputData, @Nullable String callbackName) {
        // Input that is not valid JSON gets error "-5" through the catch block.
        try {
            JSONObject json = FastJsonAdapter.parseObject(inputData);
            String backgroundColor = JsonUtil.optString(json, "barBackgroundColor");
            // A missing flag reads as false, so the bar text is not set to black.
            boolean isBarFontBlackColor = json.getBooleanValue("isBarFontBlackColor");
            // The style is applied on the main looper, and only when the caller is off it.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The hosting view reports whether the style was applied.
                    boolean result = appViewInter.setBarStyle(backgroundColor, isBarFontBlackColor);
                    if (result) {
                        handleSimpleCorrectCallback(callbackName, "");
                    } else {
                        // A rejected style replies with the default error code "-1".
                        handleExceptionCallback(callbackName, "", new ActionException(DEFAULT_ERR_CODE));
                    }
                });
            }
        } catch (JSONException e) {
            this.handleExceptionCallback(callbackName, "", new ActionException("-5"));
        }
    }

    /**
     * 设置原生TitleBar标题
     *
     * @param inputData    输入参数
     * @param callbackName H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void setTitleBar(@Nullable String inputData, @Nullable String callbackName) {
        // With no hosting view, the page gets error "-5"; on success no callback is sent.
        if (appViewInter == null) {
            this.handleExceptionCallback(callbackName, "", new ActionException("-5"));
        } else {
            // inputData goes to the hosting view unchanged.
            this.appViewInter.setActivityTitleBar(inputData);
        }
    }

    /**
     * 获取签名
     *
     * @param successCb WebView界面正确回调方法
     * @param failedCb WebView界面错误回调方法
     */
    @JavascriptInterface
    public void sign(final String successCb, final String failedCb) {
        // The hosting view produces the signature asynchronously.
        appViewInter.sign(new Callback<String>() {
            @Override
            public void handle(String result) {
                // The signature string is passed as the script argument unchanged.
                callBack(successCb, "", result);
            }

            @Override
            public void exception(ActionException exception) {
                // The exception text is sent as a quoted JSON string.
                callBack(failedCb, "", JSON.toJSONString(exception.toString()));
            }
        });
    }

    /**
     * 切换wifi
     *
     * @param inputData  WIFI名称
     * @param callback H5给Android对应的回调方法
     */
    @JavascriptInterface
    public void switchWifi(String inputData, String callback, String callbackName) {
        // Built straight from the context, not through wifiUtilFactory.
        WifiUtil wifiUtil = new WifiUtil(context);
        // inputData is the Wi-Fi name to join; the call returns whether joining succeeded.
        boolean bRet = wifiUtil.joinWifi(inputData);
        JSONObject json = new JSONObject();

        // Joining success maps to "0" and failure to the default "-1".
        if (bRet) {
            json.put("errCode", "0");
        } else {
            json.put("errCode", DEFAULT_ERR_CODE);
        }
        // The reply goes to callbackName, with callback as the second argument.
        callBack(callbackName, callback, json.toString());

    }

    /**
     * 显示标题栏
     */
    @JavascriptInterface
    public void showTitleBar() {
        // Does nothing after onDestroy has cleared the hosting view.
        if (appViewInter != null) {
            this.appViewInter.showActivityTitleBar();
        }
    }
}
