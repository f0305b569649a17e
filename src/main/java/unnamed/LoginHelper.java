/*
 * Decides where the app goes at startup, sets up the SDK's HwAuth and handles exit on back press.
 * autoRemoteLogin is the entry: it refreshes cloud features, then by the isGuided flag, network
 * state and privacy agreement either opens the region list, opens the login page, or calls
 * initLogin. initLogin may still divert a first run to the region list; otherwise it asks
 * checkLoginStatus and routes on the returned domain and tenant type. State passes through
 * PreferenceStore keys and the static lastBackPressTime; initHwAuth stands apart and only wraps
 * SDK initialisation.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.common.util.Logger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.AppVersionUtils;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.CloudFeatureUtil;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.NetworkUtils2;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.login.RegionListActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.AppType;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.MaintenanceIsLoginResult;
import com.huawei.netopen.mobile.sdk.service.user.maintenancepojo.TenantType;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthInitParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.HwAuthResult;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.IsLoginedResult;
import com.huawei.wefttr.assistant.R;

/**
 * 登录相关
 */

public class LoginHelper {

    /**
     * Window for the double back press that exits the app; see handleBackPress.
     */
    private static final int EXIT_INTERVAL_MS = 2000;

    /**
     * Created eagerly; every method is static, so the instance only serves getInstance.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();

    /**
     * Starts at 0, so the first back press is always far outside the window and shows the hint.
     */
    private static long lastBackPressTime;

    private static final String logTag = "oj";

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 点击隐私协议同意设置初始化一些信息; 并跳转下一页
     */
    private static void initLogin(UIActivity activity) {
        AppLogger.info(logTag, "initLogin, activity is {%s}", activity.getClass().getName());
        // 初始化语言显示
        LocaleUtils.refreshAppConfiguration(PreferenceStore.getString("LanguageType"));

        // First-run case: an empty firstComing and no privacy agreement mark firstComing as Y, so
        // later runs skip this branch, then open the region list instead of checking login.
        if (PreferenceStore.getString("firstComing").isEmpty()
                && !PreferenceStore.getBooleanFlag("agree_to_privacy_statement")) {
            PreferenceStore.saveString("firstComing", "Y");
            activity.startActivity(buildRegionListIntent(activity));
            activity.finish();
            return;
        }
        checkLoginStatus(logTag, new Callbacks.SimpleCallback<IsLoginedResult>() {
            @Override
            public void handleResult(IsLoginedResult result) {
                // checkLoginStatus has already done the same cast, so the result must be a
                // MaintenanceIsLoginResult.
                MaintenanceIsLoginResult maintenanceIsLoginResult = (MaintenanceIsLoginResult) result;
                String domain = maintenanceIsLoginResult.getDomain();
                String serverIP = PreferenceStore.getString("SERVERIP");
                // The session counts as usable when the domain is empty, the literal "null" in any
                // case, or equal to the saved SERVERIP; for example, domain "NULL" stays here,
                // while any other server's domain goes to the login page.
                if (StringUtils.isEmpty(domain) || "null".equalsIgnoreCase(domain)
                        || domain.equals(serverIP)) {
                    CommonUtil2.setLocalLoginFlag(false);
                    boolean isOnAgent = maintenanceIsLoginResult.getMaintainAgent().isOnAgent();
                    TenantType tenantType = maintenanceIsLoginResult.getTenantType();
                    PreferenceStore.saveBoolean("onAgent", isOnAgent);
                    // tenantType is stored only when present, but setTenantType below is still
                    // called with null.
                    if (tenantType != null) {
                        PreferenceStore.saveString("tenantType", tenantType.getValue());
                    }

                    // Only an ISP tenant resets launch mode to 0 and returns to home; other
                    // tenants only have their values stored.
                    if (tenantType == TenantType.ISP) {
                        BaseApplication.getInstance().setLaunchMode(0);
                        LoginFlow.returnToHome((Activity) activity);
                    }

                    BaseApplication.getInstance().setTenantType(tenantType);
                    CommonUtil2.setLocalLoginFlag(false);
                } else {
                    ActivityLauncher.openLoginAndFinish(activity);
                }
            }

            // No login and a failed check both lead to the login page, the same as a foreign
            // domain.
            @Override
            public void handleEmpty() {
                ActivityLauncher.openLoginAndFinish(activity);
            }

            @Override
            public void handleException(ActionException actionException) {
                ActivityLauncher.openLoginAndFinish(activity);
            }
        });
    }

    /**
     * 基本信息初始化;
     * @param serverIp 服务器ip
     */
    public static void initHwAuth(String serverIp, Callback<HwAuthResult> callback) {
        // Parameters: application context, the given server, the port parsed from
        // RestUtil.APP_PORT_NAME, the MAINTENANCE app type and the system locale rather than the
        // app's saved language.
        HwAuthInitParam hwAuthInitParam = new HwAuthInitParam();
        hwAuthInitParam.setCtx(BaseApplication.getInstance());
        hwAuthInitParam.setNetopenServer(serverIp);
        hwAuthInitParam.setPort(CommonUtil2.parseInt(RestUtil.APP_PORT_NAME));
        hwAuthInitParam.setAppType(AppType.MAINTENANCE);
        hwAuthInitParam.setLocale(Resources.getSystem().getConfiguration().locale);
        ModuleFactory.getSDKService().initWithHwAuth(hwAuthInitParam, new Callback<HwAuthResult>() {
            @Override
            public void handle(HwAuthResult hwAuthResult) {
                callback.handle(hwAuthResult);
            }

            @Override
            public void exception(ActionException exception) {
                // Logged here, then forwarded; on success the result reaches the caller unchanged.
                AppLogger.error(logTag, "initWithHwAuth exception", exception);
                callback.exception(exception);
            }
        });
    }

    /**
     * 获得下一个页面
     */
    private static Intent buildRegionListIntent(UIActivity activity) {
        AppLogger.info(logTag, "getNextIntent, activity is {%s}", activity.getClass().getName());
        return new Intent(activity, RegionListActivity.class);
    }

    /**
     * 免登陆功能
     */
    public static void autoRemoteLogin(UIActivity activity) {
        // Cloud features are fetched with no callback, so routing below does not wait for them.
        AppLogger.info(logTag, "autoRemoteLogin, activity is {%s}", activity.getClass().getName());

        // 刷新CloudFeature
        CloudFeatureUtil.fetchCloudFeatures(null);

        // 已启动过一次
        if (PreferenceStore.getBooleanFlag("isGuided")) {
            //无网络判断
            if (NetworkUtils2.getNetworkType(activity) == 0) {
                // A network type of 0 counts as offline: a toast, then the login page without any
                // login check.
                SingleToastUtils.showToast(activity, activity.getString(R.string.network_exception));
                ActivityLauncher.openLoginAndFinish(activity);
                return;
            }

            if (!PreferenceStore.getBooleanFlag("agree_to_privacy_statement")) {
                // 未同意 隐私保护声明
                ActivityLauncher.openLoginAndFinish(activity);
            } else {//启动时已经同意 隐私保护声明

                // Reached only with isGuided and privacy agreement both set and a network present.
                initLogin(activity);
            }
        } else {//第一次启动app
            // 登录不免登
            activity.startActivity(buildRegionListIntent(activity));
            activity.finish();
        }
    }

    /**
     * 判断登录状态
     * @param tag 调用判断的类或方法名称
     * @param callback 回调
     */
    private static void checkLoginStatus(final String tag,
            final Callbacks.SimpleCallback<IsLoginedResult> callback) {
        // The app version name is sent along with the login-status query.
        IsLoginedParam isLoginedParam = new IsLoginedParam();
        isLoginedParam.setAppVersion(AppVersionUtils.getVersionName());
        ModuleFactory.getSDKService().isLogined(isLoginedParam, new Callback<IsLoginedResult>() {
            @Override
            public void handle(IsLoginedResult isLoginedResult) {
                // Cast before the null check; a null result or isSuccess false both end in
                // handleEmpty.
                MaintenanceIsLoginResult loginInfo = (MaintenanceIsLoginResult) isLoginedResult;
                if (loginInfo != null && loginInfo.isSuccess()) {
                    // userId is saved only when non-empty, so an empty id keeps the previously
                    // stored one.
                    if (!StringUtils.isEmpty(loginInfo.getUserId())) {
                        PreferenceStore.saveString("userId", loginInfo.getUserId());
                    }
                    AppLogger.debug(tag, "LoginUtil isLogon");
                    callback.handleResult(isLoginedResult);
                } else {
                    AppLogger.info(tag, "LoginUtil isLogon loginInfo is null %s or isLogonResult.isSuccess",
                            loginInfo == null);
                    callback.handleEmpty();
                }
            }

            @Override
            public void exception(ActionException exception) {
                AppLogger.error(tag, "LoginUtil isLogon", exception);
                callback.handleException(exception);
            }
        });
    }

    public static void handleBackPress(Context context) {
        // Example: last press at 0, press at 10000 gives 10000 > 2000, so a toast shows and 10000
        // is kept; a press at 11500 gives 1500, so isCheckUpdate is set to false and the app
        // exits; a press at 12500 instead gives 2500 and toasts again.
        if (System.currentTimeMillis() - lastBackPressTime
                > EXIT_INTERVAL_MS) {
            lastBackPressTime = System.currentTimeMillis();
            SingleToastUtils.showToast(context, R.string.exit_tip);
        } else {
            PreferenceStore.saveString("isCheckUpdate", "false");
            BaseApplication.getInstance().exitApp();
        }
    }
}
