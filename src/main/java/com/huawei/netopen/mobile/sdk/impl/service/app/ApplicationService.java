/*
 * Installs, upgrades and uninstalls apps for a device, queries app images and passes actions
 * through to the server. Each install, upgrade or uninstall either works on the device through the
 * plugin manager or sends a request to the server and finishes when the reply arrives. Each public
 * method builds an AspectJ join point and runs an advice method, which calls the matching body and
 * reports in-scope exceptions to the Callback arguments instead of throwing them. The bodies look
 * up the appId in the cached app list: a module with native type "2" is handled on the device at
 * once, and any other case sends a request tagged with a service number. processResult uses that
 * number to pick the reply handler, which takes the module saved under the same callback and, for
 * native type "1", downloads, uninstalls or upgrades on the device.
 */
package com.huawei.netopen.mobile.sdk.impl.service.app;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.entity.DownloadFile;
import com.huawei.netopen.common.util.BaseSharedPreferences;
import com.huawei.netopen.common.util.BitmapUtil;
import com.huawei.netopen.common.util.FileUtil;
import com.huawei.netopen.common.util.JsonUtil;
import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.common.util.LoginBeanUtil;
import com.huawei.netopen.common.util.ThreadUtils;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.UserSDKCache;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.ApplicationServiceHelper;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.DownloadAppCallbackFactory;
import com.huawei.netopen.mobile.sdk.impl.service.app.helper.UninstallAppTaskFactory;
import com.huawei.netopen.mobile.sdk.network.Request;
import com.huawei.netopen.mobile.sdk.plugin.PluginManager;
import com.huawei.netopen.mobile.sdk.service.BaseDelegateService;
import com.huawei.netopen.mobile.sdk.service.app.IApplicationService;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppImageInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppModule;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam;
import com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.InstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UnInstallAppResult;
import com.huawei.netopen.mobile.sdk.service.app.pojo.UpgradeAppResult;
import com.huawei.netopen.mobile.sdk.wrapper.AppWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import unnamed.ExceptionHandledAnnotation;
import unnamed.FailedInQuietAspect;
import unnamed.Checked;
import unnamed.AspectContext;
import javax.inject.Inject;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * 应用业务接口实现类
 *
 */
public abstract class ApplicationService extends BaseDelegateService implements IApplicationService {

    /**
     * Service numbers attached to outgoing requests with addServiceNumber; processResult switches
     * on them, so each value must stay distinct and match the one its send method uses. This one
     * tags install requests.
     */
    protected static final int OSGI_INSTALL_UPDATE_BUNDLE = 3002;

    /**
     * Tags upgrade requests; processResult sends their replies to callbackUpgradeApp.
     */
    protected static final int OSGI_OPREATE_BUNDLE_EX = 3003;

    /**
     * Tags uninstall requests; processResult sends their replies to callbackUninstallApp.
     */
    protected static final int OSGI_OPREATE_BUNDLE = 3004;

    /**
     * Tags app image queries; processResult sends their replies to callbackQueryAppImageList.
     */
    protected static final int OSGI_GET_APP_IMAGE = 3006;

    /**
     * Tags doAction requests; processResult sends their replies to callbackTransmissionApp.
     */
    private static final int TRANSMISSION_APP = 3007;

    /**
     * Timeout value handed to fileUtil.downLoadFile by downloadApp; its unit is set by that
     * method.
     */
    private static final int TIME_OUT = 30000;

    /**
     * Static descriptions of the five public methods, filled once by initJoinPoints. Each public
     * call combines one of them with its own arguments to build the join point it passes to its
     * advice method.
     */
    private static JoinPoint.StaticPart installAppJoinPoint;

    private static JoinPoint.StaticPart upgradeAppJoinPoint;

    private static JoinPoint.StaticPart unInstallAppJoinPoint;

    private static JoinPoint.StaticPart queryAppImageListJoinPoint;

    private static JoinPoint.StaticPart doActionJoinPoint;

    static {
        // Runs while the class is loaded, so the join point parts are set before any instance can
        // call a public method; without it Factory.makeJP would get null static parts.
        initJoinPoints();
    }

    private static final String TAG = ApplicationService.class.getName();

    @Inject
    protected AppWrapper appWrapper;

    @Inject
    protected FileUtil fileUtil;

    @Inject
    protected DownloadAppCallbackFactory downloadAppCallbackFactory;

    @Inject
    protected PluginManager pluginManager;

    @Inject
    protected LoginBeanUtil loginBeanUtil;

    @Inject
    protected UserSDKCache userSDKCache;

    @Inject
    protected UninstallAppTaskFactory uninstallAppTaskFactory;

    @Inject
    protected ThreadUtils threadUtils;

    /**
     * Used by getAppList to compare a local plugin's version with the version the server lists.
     */
    @Inject
    protected ApplicationServiceHelper helper;

    @Inject
    protected BaseSharedPreferences sharedPreferences;

    /**
     * The modules chosen by the install, uninstall and upgrade calls, each under the call's callback,
     * read when that call's server reply arrives, so overlapping calls each keep their own module.
     * The keys are weak: a call whose reply never comes leaves nothing behind.
     */
    private final Map<Callback<?>, AppModule> installAppModules = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<Callback<?>, AppModule> uninstallAppModules = Collections.synchronizedMap(new WeakHashMap<>());

    private final Map<Callback<?>, AppModule> upgradeAppModules = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Handles the server's reply to an install request. The module is removed, not just read, so
     * each stored entry serves one reply. For native type "1" the result comes later from the
     * download callback; with no stored module, or any other native type, success is reported at
     * once.
     */
    private void callbackInstallApp(Callback<InstallAppResult> callback) {
        AppModule curInstallAppModule = installAppModules.remove(callback);
        if (null != curInstallAppModule && "1".equals(curInstallAppModule.getNativeType())) {
            downloadApp(callback, curInstallAppModule);
        } else {
            BaseResult result = new InstallAppResult();
            result.setSuccess(true);
            callback.handle((InstallAppResult) result);
        }
    }

    /**
     * The whole reply object is passed to the caller as a string, with no check of its contents.
     */
    private void callbackTransmissionApp(JSONObject returnParameter, Callback<ApplicationDoActionResult> callback) {
        ApplicationDoActionResult result = new ApplicationDoActionResult();
        result.setResult(returnParameter.toString());
        result.setSuccess(true);
        callback.handle(result);
    }

    /**
     * Handles the server's reply to an uninstall request. For native type "1" the uninstall task
     * runs on the thread pool and reports through the callback itself; otherwise, including when
     * no module was stored, success is reported straight away.
     */
    private void callbackUninstallApp(Callback<UnInstallAppResult> callback) {
        AppModule curUninstallAppModule = uninstallAppModules.remove(callback);
        if (null != curUninstallAppModule && "1".equals(curUninstallAppModule.getNativeType())) {
            threadUtils.execute(uninstallAppTaskFactory.create(callback, curUninstallAppModule));
        } else {
            BaseResult result = new UnInstallAppResult();
            result.setSuccess(true);
            callback.handle((UnInstallAppResult) result);
        }
    }

    /**
     * Handles the server's reply to an upgrade request. For native type "1" it runs the on-device
     * upgrade (uninstall, then download); otherwise, including when no module was stored, success
     * is reported straight away.
     */
    private void callbackUpgradeApp(Callback<UpgradeAppResult> callback) {
        AppModule curUpgradeAppModule = upgradeAppModules.remove(callback);
        if (null != curUpgradeAppModule && "1".equals(curUpgradeAppModule.getNativeType())) {
            upgradeApp(callback, curUpgradeAppModule);
        } else {
            BaseResult result = new UpgradeAppResult();
            result.setSuccess(true);
            callback.handle((UpgradeAppResult) result);
        }
    }

    /**
     * Reads a property from the first element of the array when the array has any element, else
     * from the app object itself. For app
     * {"symbolicName":"a","lstSymbolicName":[{"symbolicName":"b"}]} the result is "b"; with an
     * empty or missing array it is "a". A JSONException falls back to the app object.
     */
    private String getPropertyValue(String key, JSONObject root, JSONArray array) {
        try {
            if (array != null && array.size() > 0) {
                return JsonUtil.getParameter(array.getJSONObject(0), key);
            } else {
                return JsonUtil.optString(root, key);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getPropertyValue failed");
            return JsonUtil.optString(root, key);
        }
    }

    /**
     * Routes a successful server reply by the request's service number. The callback is the one
     * passed to the Request, and an unknown number is ignored, so its callback is never called.
     */
    @Override
    public void processResult(@NonNull Request request, @NonNull JSONObject returnParameter,
            @NonNull Callback callback) {
        int serviceNumber = request.getServiceNumber();
        switch (serviceNumber) {
        case OSGI_INSTALL_UPDATE_BUNDLE:
            callbackInstallApp(callback);
            break;
        case OSGI_OPREATE_BUNDLE_EX:
            callbackUpgradeApp(callback);
            break;
        case OSGI_OPREATE_BUNDLE:
            callbackUninstallApp(callback);
            break;
        case OSGI_GET_APP_IMAGE:
            callbackQueryAppImageList(returnParameter, callback);
            break;
        case TRANSMISSION_APP:
            callbackTransmissionApp(returnParameter, callback);
            break;

        default:
            break;
        }
    }

    /**
     * Builds AppInfo objects from the "appList" string in a server reply. A missing or empty
     * string throws ActionException "-7". A JSONException while parsing is logged, and the apps
     * read so far are returned, which may be an empty list.
     */
    protected List<AppInfo> getAppList(JSONObject returnParameter) throws ActionException {
        String appListStr = JsonUtil.getParameter(returnParameter, "appList");
        if (StringUtils.isEmpty(appListStr)) {
            throw new ActionException("-7");
        }
        List<AppInfo> appInfoList = new ArrayList<>();
        try {
            JSONArray appList = JSON.parseArray(appListStr);
            for (int i = 0; i < appList.size(); i++) {
                AppInfo info = new AppInfo();
                JSONObject app = appList.getJSONObject(i);
                // Sets the name, id, image and title, and resets every flag to false before the
                // code below sets the flags that apply.
                setAppCommonInfo(info, app);
                JSONArray polularityArray = app.getJSONArray("lstSymbolicName");
                String symbolicName = getPropertyValue("symbolicName", app, polularityArray);
                String pluginVersion = getPropertyValue("pluginVersion", app, polularityArray);
                String nativeType = getPropertyValue("nativeType", app, polularityArray);
                String appStatus = JsonUtil.optString(app, "appStatus");
                // Any appStatus other than "3", including a missing one, counts as bought.
                info.setBuyStatus(!"3".equals(appStatus));
                // Fetched again for every app in the list; a null or empty result leaves
                // isInstalled and needUpgrade false.
                String[] localSymbolicNameList = pluginManager.getLocalSymbolicNameList();
                boolean needUpgrade = false;
                boolean isInstalled = false;
                if (localSymbolicNameList != null && localSymbolicNameList.length != 0) {
                    for (String localSymbolicName : localSymbolicNameList) {
                        // symbolicName comes from getPropertyValue, so an app without that
                        // property simply matches no local plugin.
                        if (StringUtils.equalsIgnoreCase(symbolicName, localSymbolicName)) {
                            isInstalled = true;
                            // The server's pluginVersion is compared with the local plugin by the
                            // helper; only the first name match is checked, because of the break.
                            needUpgrade = helper.isPluginNeedUpdate(symbolicName, pluginVersion);
                            break;
                        }
                    }
                }

                // Native type "2" apps take their state from the local plugins found above; every
                // other type takes the server's installStatus and needUpgrade flags, which
                // getBooleanValue reads as false when absent. For example, an app of type "2"
                // whose symbolicName matches a local plugin is reported as installed even if the
                // server says otherwise.
                if (!"2".equals(nativeType)) {
                    boolean installStatus = app.getBooleanValue("installStatus");
                    boolean isNeedUpgrade = app.getBooleanValue("needUpgrade");
                    info.setInstallStatus(installStatus);
                    info.setNeedUpgrade(isNeedUpgrade);
                } else {
                    info.setInstallStatus(isInstalled);
                    info.setNeedUpgrade(needUpgrade);
                }
                appInfoList.add(info);
            }
        } catch (JSONException e) {
            Logger.error(TAG, "getAppList failed");
        }

        return appInfoList;
    }

    /**
     * Downloads the module's package to <plugin dir>/<symbolicName>.zip. The callback built by
     * downloadAppCallbackFactory receives the download outcome and, with it, reports to the
     * caller's callback.
     */
    protected void downloadApp(Callback<InstallAppResult> callback, AppModule appModule) {
        String targetPath = pluginManager.getPluginDir() + File.separator + appModule.getSymbolicName() + ".zip";
        DownloadFile df = new DownloadFile(targetPath);
        fileUtil.downLoadFile(appModule.getDownloadUrl(), df, TIME_OUT, downloadAppCallbackFactory.create(callback, appModule),
            null);
    }

    /**
     * Asks the server to install the app on the device. The service number makes processResult
     * pass the reply to callbackInstallApp, which reads the module that installAppBody stored
     * under the same callback.
     */
    protected void sendInstallAppReq(String appId, String deviceId, Callback<InstallAppResult> callback) {
        // send install order
        JSONObject operateAppPacket = appWrapper.createOperateAppPacket(appId, deviceId, "install");
        Request<InstallAppResult> request = new Request<>(this, Request.Method.GET, "rest/AppOperation?",
                operateAppPacket, callback);
        sendRequest(request.addServiceNumber(OSGI_INSTALL_UPDATE_BUNDLE));
    }

    /**
     * Same request shape as the install request, with the "uninstall" operation and the number
     * that leads to callbackUninstallApp.
     */
    protected void sendUninstallAppReq(String appId, String deviceId, Callback<UnInstallAppResult> callback) {
        // send uninstall order
        JSONObject operateAppPacket = appWrapper.createOperateAppPacket(appId, deviceId, "uninstall");
        Request<UnInstallAppResult> request = new Request<>(this, Request.Method.GET, "rest/AppOperation?",
                operateAppPacket, callback);
        sendRequest(request.addServiceNumber(OSGI_OPREATE_BUNDLE));
    }

    /**
     * Same request shape, with the "update" operation; OSGI_OPREATE_BUNDLE_EX routes the reply to
     * callbackUpgradeApp.
     */
    protected void sendUpgradeAppReq(String appId, String deviceId, Callback<UpgradeAppResult> callback) {
        // send upgrade order
        JSONObject operateAppPacket = appWrapper.createOperateAppPacket(appId, deviceId, "update");
        Request<UpgradeAppResult> request = new Request<>(this, Request.Method.GET, "rest/AppOperation?",
                operateAppPacket, callback);
        sendRequest(request.addServiceNumber(OSGI_OPREATE_BUNDLE_EX));
    }

    /**
     * Fills the fields common to all apps and clears each flag to false; getAppList sets
     * buyStatus, installStatus and needUpgrade afterwards, and free stays false.
     */
    private void setAppCommonInfo(AppInfo info, JSONObject app) {
        info.setName(JsonUtil.getParameter(app, "appName"));
        info.setAppId(JsonUtil.getParameter(app, "appId"));
        info.setImage(JsonUtil.getParameter(app, "iconDigest"));
        info.setTitle(JsonUtil.getParameter(app, "appBrief"));
        info.setInstallStatus(false);
        info.setNeedUpgrade(false);
        info.setBuyStatus(false);
        info.setFree(false);
    }

    // static join point descriptions of the advised public methods
    private static void initJoinPoints() {
        // Each makeSJP call pairs the kind "method-execution" with a method signature given as
        // colon-separated parameter types and names, matching the public method's parameters. The
        // signatures must match the public methods, since the aspect reads the signature through
        // the join point.
        Factory factory = new Factory("ApplicationService.java", ApplicationService.class);
        installAppJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "installApp",
                "com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService", "java.lang.String:java.lang.String:com.huawei.netopen.mobile.sdk.Callback", "appId:deviceId:callback", "", "void"),
                235);
        upgradeAppJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "upgradeApp",
                "com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService", "java.lang.String:java.lang.String:com.huawei.netopen.mobile.sdk.Callback", "appId:deviceId:callback", "", "void"),
                309);
        unInstallAppJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unInstallApp",
                "com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService", "java.lang.String:java.lang.String:com.huawei.netopen.mobile.sdk.Callback", "appId:deviceId:callback", "", "void"),
                360);
        queryAppImageListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "queryAppImageList",
                "com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService", "java.util.List:com.huawei.netopen.mobile.sdk.Callback", "appIdList:callback", "", "void"),
                412);
        doActionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "doAction",
                "com.huawei.netopen.mobile.sdk.impl.service.app.ApplicationService", "java.lang.String:com.huawei.netopen.mobile.sdk.service.app.pojo.ApplicationDoActionParam:com.huawei.netopen.mobile.sdk.Callback", "deviceId:applicationDoActionParam:callback", "", "void"),
                427);
    }

    /**
     * Install logic run inside installAppAdvice. The aspect context is told first, then the device
     * and appId are checked; a failed check has already reported to the callback. Every matching
     * cache entry is stored, so the last case-insensitive match wins. A native type "2" match
     * finishes on the device: already installed and up to date means success at once, otherwise
     * the package is downloaded.
     */
    private static final void installAppBody(ApplicationService service, String appId,
            String deviceId, Callback callback, JoinPoint joinPoint) {
        AspectContext.aspectOf().beforeExecution(joinPoint);
        Logger.info(TAG, "begin install %s ", appId);
        if (service.isContextValidate(appId, deviceId, callback)) {
            return;
        }

        List<AppModule> appList = service.appWrapper.queryAllAppListFromCache();
        // The entry is reset before the search so a module left over from an earlier call can
        // never be used when this appId is not found in the cache.
        service.installAppModules.remove(callback);
        for (AppModule appModule : appList) {
            // Logs each cached module as JSON, one line per entry in the cache.
            Logger.info(TAG, "AppModule: %s", appModule.toJSON().toString());
            if (appModule.getAppId().equalsIgnoreCase(appId)) {
                service.installAppModules.put(callback, appModule);
                if ("2".equals(appModule.getNativeType())) {
                    // Needs both conditions: an installed app that still needs an upgrade is
                    // downloaded again rather than reported as done.
                    if (appModule.isInstallStatus() && !appModule.isNeedUpgrade()) {
                        BaseResult result = new InstallAppResult();
                        result.setSuccess(true);
                        callback.handle((InstallAppResult) result);
                    } else {
                        service.downloadApp(callback, appModule);
                    }
                    return;
                }
            }
        }
        // Reached when no cached module matches, or when a match has a native type other than "2".
        // The server reply then goes to callbackInstallApp through processResult, which reads
        // this call's module from installAppModules.
        service.sendInstallAppReq(appId, deviceId, callback);
    }

    // runs the body and hands in-scope exceptions to the callback arguments
    private static final Object installAppAdvice(ApplicationService service, String appId,
            String deviceId, Callback callback, JoinPoint joinPoint, FailedInQuietAspect aspectOf,
            ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            installAppBody(service, appId, deviceId, callback, proceedingJoinPoint);
        } catch (Throwable ex) {
            if (!FailedInQuietAspect.isExceptionInScope(aspectOf, (MethodSignature) proceedingJoinPoint.getSignature(), ex)) {
                Logger.debug("Re-throw not-in-scope exception (%s)", ex.getClass().getName());
                throw ex;
            }

            Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", ex);
            Object[] args = proceedingJoinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Callback) {
                    FailedInQuietAspect.notifyCallback(aspectOf, ex, arg);
                }
            }
        }
        return null;
    }

    /**
     * Returns true when the call must stop: the device has not joined the family (error "016"), or
     * appId is null or empty (error "-5"). The device is checked first, so a bad device and an
     * empty appId together report only "016". The callback has already been told when true is
     * returned.
     */
    private boolean isContextValidate(String appId, String deviceId, Callback<?> callback) {
        boolean isHasJoinedFamily = userSDKCache.hasJoinedFamily(deviceId);
        if (!isHasJoinedFamily) {
            callback.exception(new ActionException("016", "Invalid MAC"));
            return true;
        }

        if (StringUtils.isEmpty(appId)) {
            callback.exception(new ActionException("-5"));
            return true;
        }
        return false;
    }

    /**
     * Checks the list first: a null or empty list reports error "-5" and sends nothing. Otherwise
     * it sends one GET to rest/getAppImage with the packet built from the ids, and the reply goes
     * to callbackQueryAppImageList.
     */
    private static final void queryAppImageListBody(ApplicationService service,
            List appIdList, Callback callback, JoinPoint joinPoint) {
        AspectContext.aspectOf().beforeExecution(joinPoint);
        if (appIdList == null || appIdList.isEmpty()) {
            callback.exception(new ActionException("-5"));
            return;
        }
        JSONObject appImagePacket = service.appWrapper.createQueryAppImageListPacket(appIdList);
        Request request = new Request<>(service, Request.Method.GET, "rest/getAppImage?", appImagePacket, callback);

        service.sendRequest(request.addServiceNumber(OSGI_GET_APP_IMAGE));
    }

    /**
     * Same rethrow-or-notify handling as installAppAdvice, around queryAppImageListBody.
     */
    private static final Object queryAppImageListAdvice(ApplicationService service,
            List appIdList, Callback callback, JoinPoint joinPoint, FailedInQuietAspect aspectOf,
            ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            queryAppImageListBody(service, appIdList, callback, proceedingJoinPoint);
        } catch (Throwable ex) {
            if (!FailedInQuietAspect.isExceptionInScope(aspectOf, (MethodSignature) proceedingJoinPoint.getSignature(), ex)) {
                Logger.debug("Re-throw not-in-scope exception (%s)", ex.getClass().getName());
                throw ex;
            }

            Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", ex);
            Object[] args = proceedingJoinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Callback) {
                    FailedInQuietAspect.notifyCallback(aspectOf, ex, arg);
                }
            }
        }
        return null;
    }

    /**
     * Turns the "appList" reply into AppImageInfo entries, each with its id and an image decoded
     * by BitmapUtil. A missing or empty appList, or a parse failure, reports error "-6" instead.
     * Null elements are skipped with a warning, so the result can be shorter than the reply's
     * list, and is empty if every element is null.
     */
    protected void callbackQueryAppImageList(JSONObject returnParameter, Callback<List<AppImageInfo>> callback) {
        String appListStr = JsonUtil.getParameter(returnParameter, "appList");
        if (StringUtils.isEmpty(appListStr)) {
            callback.exception(new ActionException("-6", "no appList"));
            return;
        }
        try {
            List<AppImageInfo> result = new ArrayList<>();
            JSONArray appList = JSON.parseArray(appListStr);
            int length = appList.size();
            for (int i = 0; i < length; i++) {
                JSONObject appInfo = appList.getJSONObject(i);
                if (appInfo != null) {
                    AppImageInfo info = new AppImageInfo();
                    info.setAppId(JsonUtil.getParameter(appInfo, "appID"));
                    info.setImage(BitmapUtil.getImage(JsonUtil.getParameter(appInfo, "image")));
                    result.add(info);
                } else {
                    Logger.warn(TAG, "queryAppImageList--appList has null element");
                }
            }
            callback.handle(result);
        } catch (JSONException e) {
            callback.exception(new ActionException("-6", e.getMessage()));
        }
    }

    /**
     * A null param reports "-5" before anything is sent. The request is a POST to the transmission
     * URL from the inherited initial cache. It carries the device id as well as the service
     * number, and processResult sends the reply to callbackTransmissionApp.
     */
    private static final void doActionBody(ApplicationService service, String deviceId,
            ApplicationDoActionParam applicationDoActionParam, Callback callback, JoinPoint joinPoint) {
        AspectContext.aspectOf().beforeExecution(joinPoint);
        if (applicationDoActionParam == null) {
            callback.exception(new ActionException("-5"));
            return;
        }

        JSONObject params = service.appWrapper.createTransmissionAppPacket(deviceId,
            applicationDoActionParam);
        Request request = new Request<>(service, Request.Method.POST,
                service.mobileSDKInitialCache.getTransmissionUrl(), params, callback);
        service.sendRequest(request.addServiceNumber(TRANSMISSION_APP).addDeviceId(deviceId));
    }

    /**
     * Same rethrow-or-notify handling as installAppAdvice, around doActionBody.
     */
    private static final Object doActionAdvice(ApplicationService service, String deviceId,
            ApplicationDoActionParam applicationDoActionParam, Callback callback, JoinPoint joinPoint,
            FailedInQuietAspect aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            doActionBody(service, deviceId, applicationDoActionParam, callback, proceedingJoinPoint);
        } catch (Throwable ex) {
            if (!FailedInQuietAspect.isExceptionInScope(aspectOf, (MethodSignature) proceedingJoinPoint.getSignature(), ex)) {
                Logger.debug("Re-throw not-in-scope exception (%s)", ex.getClass().getName());
                throw ex;
            }

            Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", ex);
            Object[] args = proceedingJoinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Callback) {
                    FailedInQuietAspect.notifyCallback(aspectOf, ex, arg);
                }
            }
        }
        return null;
    }

    /**
     * Mirrors installAppBody. After the same checks, the last matching cache entry is stored under
     * the callback. A native type "2" match runs the uninstall task on the thread pool, which
     * reports through the callback. Any other case, including no match, asks the server, and
     * callbackUninstallApp finishes the work.
     */
    private static final void unInstallAppBody(ApplicationService service, String appId,
            String deviceId, Callback callback, JoinPoint joinPoint) {
        AspectContext.aspectOf().beforeExecution(joinPoint);
        Logger.info(TAG, "unInstallApp %s", appId);
        if (service.isContextValidate(appId, deviceId, callback)) {
            return;
        }

        List<AppModule> appList = service.appWrapper.queryAllAppListFromCache();
        // Clears any module left under this callback, so a call whose appId is not in the cache
        // finds none when the reply arrives.
        service.uninstallAppModules.remove(callback);
        for (AppModule appModule : appList) {
            if (appModule.getAppId().equalsIgnoreCase(appId)) {
                service.uninstallAppModules.put(callback, appModule);
                if ("2".equals(appModule.getNativeType())) {
                    service.threadUtils.execute(service.uninstallAppTaskFactory.create(callback, appModule));
                    return;
                }
            }
        }
        service.sendUninstallAppReq(appId, deviceId, callback);
    }

    /**
     * Same rethrow-or-notify handling as installAppAdvice, around unInstallAppBody.
     */
    private static final Object unInstallAppAdvice(ApplicationService service, String appId,
            String deviceId, Callback callback, JoinPoint joinPoint, FailedInQuietAspect aspectOf,
            ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            unInstallAppBody(service, appId, deviceId, callback, proceedingJoinPoint);
        } catch (Throwable ex) {
            if (!FailedInQuietAspect.isExceptionInScope(aspectOf, (MethodSignature) proceedingJoinPoint.getSignature(), ex)) {
                Logger.debug("Re-throw not-in-scope exception (%s)", ex.getClass().getName());
                throw ex;
            }

            Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", ex);
            Object[] args = proceedingJoinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Callback) {
                    FailedInQuietAspect.notifyCallback(aspectOf, ex, arg);
                }
            }
        }
        return null;
    }

    /**
     * Mirrors unInstallAppBody. A native type "2" match is upgraded on the device through the
     * private upgradeApp (uninstall, then download). Other cases ask the server, and
     * callbackUpgradeApp finishes the work.
     */
    private static final void upgradeAppBody(ApplicationService service, String appId,
            String deviceId, Callback callback, JoinPoint joinPoint) {
        AspectContext.aspectOf().beforeExecution(joinPoint);
        if (service.isContextValidate(appId, deviceId, callback)) {
            return;
        }

        List<AppModule> appList = service.appWrapper.queryAllAppListFromCache();
        service.upgradeAppModules.remove(callback);
        for (AppModule appModule : appList) {
            if (appModule.getAppId().equalsIgnoreCase(appId)) {
                service.upgradeAppModules.put(callback, appModule);
                if ("2".equals(appModule.getNativeType())) {
                    service.upgradeApp(callback, appModule);
                    return;
                }
            }
        }
        service.sendUpgradeAppReq(appId, deviceId, callback);
    }

    /**
     * Same rethrow-or-notify handling as installAppAdvice, around upgradeAppBody.
     */
    private static final Object upgradeAppAdvice(ApplicationService service, String appId,
            String deviceId, Callback callback, JoinPoint joinPoint, FailedInQuietAspect aspectOf,
            ProceedingJoinPoint proceedingJoinPoint) {
        Logger.debug(FailedInQuietAspect.getTag(), "In FailedInQuietAspect.");
        try {
            upgradeAppBody(service, appId, deviceId, callback, proceedingJoinPoint);
        } catch (Throwable ex) {
            if (!FailedInQuietAspect.isExceptionInScope(aspectOf, (MethodSignature) proceedingJoinPoint.getSignature(), ex)) {
                Logger.debug("Re-throw not-in-scope exception (%s)", ex.getClass().getName());
                throw ex;
            }

            Logger.error(FailedInQuietAspect.getTag(), "Exception has been caught.", ex);
            Object[] args = proceedingJoinPoint.getArgs();
            for (Object arg : args) {
                if (arg instanceof Callback) {
                    FailedInQuietAspect.notifyCallback(aspectOf, ex, arg);
                }
            }
        }
        return null;
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void doAction(String deviceId, ApplicationDoActionParam applicationDoActionParam,
            Callback<ApplicationDoActionResult> callback) {
        // Packs the arguments into a join point built from doActionJoinPoint. The advice runs the
        // body and handles in-scope exceptions, so this method returns normally in those cases and
        // reports only through the callback.
        JoinPoint env = Factory.makeJP(doActionJoinPoint, this, this, new Object[] { deviceId, applicationDoActionParam, callback });
        doActionAdvice(this, deviceId, applicationDoActionParam, callback, env, FailedInQuietAspect.aspectOf(), (ProceedingJoinPoint) env);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void installApp(String appId, String deviceId, Callback<InstallAppResult> callback) {
        // Same pattern as doAction; installAppJoinPoint describes this method's signature for the
        // aspect.
        JoinPoint env = Factory.makeJP(installAppJoinPoint, this, this, new Object[] { appId, deviceId, callback });
        installAppAdvice(this, appId, deviceId, callback, env, FailedInQuietAspect.aspectOf(), (ProceedingJoinPoint) env);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void upgradeApp(String appId, String deviceId, Callback<UpgradeAppResult> callback) {
        // Same pattern; this public overload is a different method from the private
        // upgradeApp(Callback, AppModule) below, which runs the on-device steps.
        JoinPoint env = Factory.makeJP(upgradeAppJoinPoint, this, this, new Object[] { appId, deviceId, callback });
        upgradeAppAdvice(this, appId, deviceId, callback, env, FailedInQuietAspect.aspectOf(), (ProceedingJoinPoint) env);
    }

    /**
     * Uninstalls the local package first and downloads again only after a successful uninstall. If
     * the uninstall reports isSuccess false, an unsuccessful UpgradeAppResult is reported.
     */
    private void upgradeApp(Callback<UpgradeAppResult> callback, AppModule appModule) {
        // The uninstall runs on the thread pool; its callback starts the download only after a
        // successful uninstall, so the two steps never overlap.
        threadUtils.execute(uninstallAppTaskFactory.create(new Callback<UnInstallAppResult>() {
            @Override
            public void exception(ActionException e) {
                // An uninstall error goes straight to the caller, and no download is tried.
                callback.exception(e);
            }

            @Override
            public void handle(UnInstallAppResult result) {
                if (result.isSuccess()) {
                    downloadApp(new Callback<InstallAppResult>() {
                        @Override
                        public void exception(ActionException e) {
                            callback.exception(e);
                        }

                        @Override
                        public void handle(InstallAppResult result) {
                            // The install result is wrapped in an UpgradeAppResult, so the caller
                            // sees the download outcome as the upgrade outcome.
                            UpgradeAppResult upgradeAppResult = new UpgradeAppResult(result);
                            callback.handle(upgradeAppResult);
                        }
                    }, appModule);
                } else {
                    BaseResult upgradeResult = new UpgradeAppResult();
                    upgradeResult.setSuccess(false);
                    callback.handle((UpgradeAppResult) upgradeResult);
                }
            }
        }, appModule));
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void unInstallApp(String appId, String deviceId, Callback<UnInstallAppResult> callback) {
        // Same pattern as installApp, using unInstallAppJoinPoint and unInstallAppAdvice.
        JoinPoint env = Factory.makeJP(unInstallAppJoinPoint, this, this, new Object[] { appId, deviceId, callback });
        unInstallAppAdvice(this, appId, deviceId, callback, env, FailedInQuietAspect.aspectOf(), (ProceedingJoinPoint) env);
    }

    @ExceptionHandledAnnotation
    @Checked
    @Override
    public void queryAppImageList(List<String> list, Callback<List<AppImageInfo>> callback) {
        // Uses the two-argument makeJP overload rather than an Object array; the join point's
        // arguments are still the list and the callback, which the advice searches for Callback
        // instances.
        JoinPoint env = Factory.makeJP(queryAppImageListJoinPoint, this, this, list, callback);
        queryAppImageListAdvice(this, list, callback, env, FailedInQuietAspect.aspectOf(), (ProceedingJoinPoint) env);
    }
}
