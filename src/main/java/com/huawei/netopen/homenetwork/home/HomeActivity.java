/*
 * Hosts the main screen: a bottom RadioGroup switches which of up to five fragments sharing one
 * container is visible, and the home tab shows either a gateway search page or the family network
 * page depending on whether a gateway MAC is stored. Creation starts several asynchronous checks:
 * a cloud feature lookup that may force an app upgrade, a plugin list comparison that opens an
 * upgrade page or a choice dialog, and a network state query. Error notifications and, when
 * CommonUtil2.isFeatureEnabled() is false, connectivity broadcasts are posted to a WeakHandler and
 * dispatched in onMessage. The lazily created fragment fields are shared by every tab path through
 * showOnlyFragment, which hides all but one fragment and colours the status bar.
 */
package com.huawei.netopen.homenetwork.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import org.apache.commons.lang3.StringUtils;
import com.huawei.netopen.homenetwork.appupgrade.AppUpdateHelper;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CloudFeatureUtil;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.home.fragment.KnowledgeFragment;
import com.huawei.netopen.homenetwork.home.fragment.MyFragment;
import com.huawei.netopen.homenetwork.home.fragment.SearchOntFragment;
import com.huawei.netopen.homenetwork.home.fragment.ToolsFragment;
import com.huawei.netopen.homenetwork.login.gesturelogin.GesturePsdInputActivity;
import com.huawei.netopen.homenetwork.main.InvalidDialogActivity;
import com.huawei.netopen.homenetwork.main.PluginUpgradeActivity;
import com.huawei.netopen.homenetwork.mainpage.MyFamilyNetworkFragmentNew;
import com.huawei.netopen.homenetwork.message.OkcMessageHandle;
import com.huawei.netopen.homenetwork.ont.systemsetting.ModifyPasswordActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.app.pojo.AppInfo;
import com.huawei.netopen.mobile.sdk.service.message.pojo.NotificationMessage;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Map;

import unnamed.ActivityTracker;
import unnamed.ConnectionManager;
import unnamed.ErrorCodes;
import com.huawei.netopen.common.util.Logger;
import unnamed.NetworkCheckManager;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.StatusBarUtil;

/**
 * 功能描述: 万能助手首页.
 */
public class HomeActivity extends UIActivity implements WeakHandler.MessageCallback {
    /**
     * 密码是否到期
     */
    public static final String EXTRA_SHOW_EXPIRED_TIP = "INTENT_SHOW_EXPIRED_TIP";

    /**
     * 是否是手势密码登录
     */
    public static final String EXTRA_GESTURE_LOGIN = "INTENT_GESTURE_LOGIN";

    /**
     * 剩余天数
     */
    public static final String EXTRA_EXPIRED_DAYS = "INTENT_EXPIRED_DAYS";

    private static final String TAG = HomeActivity.class.getName();

    /**
     * Posted only by networkReceiver, and acted on in onMessage only in the branch where the
     * feature flag is off, which runs a network state check.
     */
    private static final int MSG_NOTIFICATION_RECEIVED = 5;

    /**
     * Carries a NotificationMessage in msg.obj from the NetworkCheckManager error callback to
     * handleErrorMessage.
     */
    private static final int MSG_NETWORK_CHECK = 3;

    /**
     * Debounce delay: a burst of connectivity broadcasts leads to one network check 3000 ms after
     * the last of them.
     */
    private static final int NETWORK_CHANGE_DELAY_MS = 3000;

    /**
     * Static, so the double-press window is kept across instances in the same process; it starts
     * at 0, so the first back press always shows the toast.
     */
    private static long lastBackPressTime;

    /**
     * Must exist before registerMessageHandler and the receiver registration run, because their
     * callbacks post to it; onCreateContent creates it before both.
     */
    private WeakHandler<WeakHandler.MessageCallback> handler;

    /**
     * Set in onDestroy and also by handleErrorMessage, where it ensures InvalidDialogActivity is
     * started at most once.
     */
    private boolean destroyed;

    private FragmentManager fragmentManager;

    private FragmentTransaction fragmentTransaction;

    /**
     * Always created in initFragments; the other fragment fields stay null until first needed.
     */
    private SearchOntFragment searchOntFragment;

    /**
     * Created in initFragments when a gateway MAC is stored, otherwise later by
     * refreshHomeFragment or showHomeFragment.
     */
    private MyFamilyNetworkFragmentNew familyNetworkFragment;

    private ToolsFragment toolsFragment;

    private KnowledgeFragment knowledgeFragment;

    private MyFragment myFragment;

    private RadioGroup tabGroup;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // Removing the pending message first restarts the 3000 ms delay on every
                // broadcast.
                handler.removeMessages(MSG_NOTIFICATION_RECEIVED);
                handler.sendEmptyMessageDelayed(MSG_NOTIFICATION_RECEIVED, NETWORK_CHANGE_DELAY_MS);
            }
        }
    };

    /**
     * Shows the plugin update choice at most once per two days (172,800,000 ms): shown at time T,
     * a call one day later returns early, a call three days later shows it again and resets the
     * timestamp. Both preferences are saved before the dialog opens, so a dismissed dialog still
     * counts as shown.
     */
    private void showUpdateDialogIfNeeded() {
        // 两天内只显示一次
        if (PreferenceStore.getBooleanFlag("hasUpdateDialogShow") && (
                System.currentTimeMillis() - PreferenceStore.getLong("lastUpdateDialogShowTime")
                        < 2 * 24 * 60 * 60 * 1000L)) {
            return;
        }
        PreferenceStore.saveLong("lastUpdateDialogShowTime", System.currentTimeMillis());
        PreferenceStore.saveBoolean("hasUpdateDialogShow", true);

        showUpdateDialog(this, getString(R.string.upgrade_tip),
                getString(R.string.version_update_tip), new CommonDialog.DialogChoiceListener() {
                    @Override
                    public void onItemSelected(int which) {
                        // which indexes the items passed by showUpdateDialog: 0 is just_once, 1 is
                        // always_allow, and 2 (skip) matches no branch, so nothing happens.
                        if (which == 0) {
                            openPluginUpgrade();
                        } else if (which == 1) {
                            openPluginUpgrade();
                            // 如果点击了“总是允许”，则代表允许移动网络和wifi网络下下载
                            PreferenceStore.saveBoolean("ALLOW_MOBILE_NETWORK_DOWNLOAD", true);
                            PreferenceStore.saveBoolean("ALLOW_WIFI_NETWORK_DOWNLOAD", true);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Has an effect only when the feature flag is on; in that case every tab, home or not, sets
     * the tab bar and navigation bar to white.
     */
    private void setTabTheme(int resId) {

        if (CommonUtil2.isFeatureEnabled()) {
            if (resId == R.id.rb_home) {
                setBarColors(R.color.white);
            } else {
                setBarColors(R.color.white);
            }
        }

    }

    private void initView() {
        tabGroup = findViewById(R.id.rg_tab);
    }

    /**
     * Asynchronously fetches the remote plugin list; on success the local plugin list is refreshed
     * and any entry that is not installed or needs an upgrade leads to upgradePluginsIfNeeded. A
     * failure is only logged. Runs on creation and again on every home tab selection.
     */
    private void checkPluginUpdates() {
        // 获取远程插件
        ModuleFactory.getMaintenanceSDKService()
                .queryAllAppList(new Callback<List<AppInfo>>() {
                    @Override
                    public void handle(List<AppInfo> onlineMspPluginList) {
                        // 刷新本地插件
                        ModuleFactory.getSDKService()
                                .getPluginManager()
                                .refreshPluginList();
                        // 判定是否存在未安装或需要升级的插件
                        boolean upgrade = false;
                        // Stops at the first plugin that needs work; an empty list leaves upgrade
                        // false and nothing happens.
                        for (AppInfo appInfo : onlineMspPluginList) {
                            if (!appInfo.isInstallStatus() || appInfo.isNeedUpgrade()) {
                                upgrade = true;
                                break;
                            }
                        }
                        if (upgrade) {
                            upgradePluginsIfNeeded();
                        }
                    }

                    @Override
                    public void exception(ActionException exception) {
                        Logger.error(TAG, "cheRemoteAndLocalPlugin", exception);
                    }
                });
    }

    /**
     * On mobile data without the mobile download permission, or off mobile without the wifi
     * permission, the throttled choice dialog is shown; otherwise the upgrade page opens directly.
     * Choosing always_allow sets both permissions, so later runs skip the dialog.
     */
    private void upgradePluginsIfNeeded() {
        if (NetUtils.isMobileConnected(this) && !PreferenceStore.getBooleanFlag("ALLOW_MOBILE_NETWORK_DOWNLOAD")) {
            showUpdateDialogIfNeeded();
        } else if (!NetUtils.isMobileConnected(this) && !PreferenceStore.getBooleanFlag("ALLOW_WIFI_NETWORK_DOWNLOAD")) {
            showUpdateDialogIfNeeded();
        } else {
            openPluginUpgrade();
        }
    }

    private void openPluginUpgrade() {
        Intent intent = new Intent(this, PluginUpgradeActivity.class);
        startActivity(intent);
    }

    /**
     * The dialog appears only when the launching intent has EXTRA_SHOW_EXPIRED_TIP set to true;
     * the days extra is passed as a string and the gesture extra picks the message and target
     * screen.
     */
    private void showExpiredTipIfNeeded() {
        if (getIntent().getBooleanExtra(EXTRA_SHOW_EXPIRED_TIP, false)) {
            showExpiredDialog(this, getIntent().getStringExtra(EXTRA_EXPIRED_DAYS),
                    getIntent().getBooleanExtra(EXTRA_GESTURE_LOGIN, false));
        }
    }

    /**
     * Runs on every onNewIntent and re-selects the home page from the current gateway MAC: blank
     * shows the search fragment, otherwise the family fragment is created on first need and shown,
     * with all others hidden.
     */
    private void refreshHomeFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (StringUtils.isBlank(BaseApplication.getInstance().getGatewayMac())) {
            showOnlyFragment(transaction, searchOntFragment);
        } else {
            if (familyNetworkFragment == null) {
                familyNetworkFragment = new MyFamilyNetworkFragmentNew();
                transaction.add(R.id.fr_fragment, familyNetworkFragment);
                // hides the search page and the tab shown before (the fragments share one container)
                showOnlyFragment(transaction, familyNetworkFragment);
            } else {
                showOnlyFragment(transaction, familyNetworkFragment);
            }
        }
        transaction.commit();
    }

    @SuppressLint("NonConstantResourceId")
    private void setupTabListener() {
        // Each checked change builds its own transaction; non-home tabs are added to the shared
        // container on first selection and only shown afterwards.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            switch (checkedId) {
                case R.id.rb_home:
                    showHomeFragment(transaction);
                    break;
                case R.id.rb_my:
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        transaction.add(R.id.fr_fragment, myFragment);
                        // the tab shown before is hidden (the fragments share one container)
                        showOnlyFragment(transaction, myFragment);
                    } else {
                        showOnlyFragment(transaction, myFragment);

                    }
                    break;
                case R.id.rb_knowledge:
                    if (knowledgeFragment == null) {
                        knowledgeFragment = new KnowledgeFragment();
                        transaction.add(R.id.fr_fragment, knowledgeFragment);
                        // the tab shown before is hidden (the fragments share one container)
                        showOnlyFragment(transaction, knowledgeFragment);
                    } else {
                        showOnlyFragment(transaction, knowledgeFragment);
                    }
                    break;
                case R.id.rb_tools:
                    if (toolsFragment == null) {
                        toolsFragment = new ToolsFragment();
                        transaction.add(R.id.fr_fragment, toolsFragment);
                        // the tab shown before is hidden (the fragments share one container)
                        showOnlyFragment(transaction, toolsFragment);
                    } else {
                        showOnlyFragment(transaction, toolsFragment);
                    }
                    break;
                default:
                    break;
            }
            transaction.commit();
            // The theme is applied after commit with the checked id, so it follows every tab
            // change, including ids that match no case.
            setTabTheme(checkedId);
        });
    }

    /**
     * The search fragment is always added; the family fragment is added only when a gateway MAC is
     * stored, and then the search fragment is hidden so only one is visible. fragmentManager is
     * assigned here and is used by every later transaction.
     */
    private void initFragments() {
        searchOntFragment = new SearchOntFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fr_fragment, searchOntFragment);
        if (StringUtils.isBlank(BaseApplication.getInstance().getGatewayMac())) {
            fragmentTransaction.show(searchOntFragment);
        } else {
            familyNetworkFragment = new MyFamilyNetworkFragmentNew();
            fragmentTransaction.add(R.id.fr_fragment, familyNetworkFragment);
            hideFragment(fragmentTransaction, searchOntFragment);
            fragmentTransaction.show(familyNetworkFragment);
        }

        fragmentTransaction.commit();
    }

    /**
     * Only the exact string "true" for supportAppForcibleUpgrade enables the forced check; a
     * missing key gives null, which TextUtils.equals treats as not equal. A failed lookup is
     * handled as false.
     */
    private void checkForcibleUpgrade() {
        CloudFeatureUtil.fetchCloudFeatures(new Callback<Map<String, String>>() {
            @Override
            public void handle(Map<String, String> data) {
                boolean forcibleUpgrade = TextUtils.equals("true", data.get("supportAppForcibleUpgrade"));

                applyForcibleUpgrade(forcibleUpgrade);
            }

            @Override
            public void exception(ActionException exception) {
                Logger.error(TAG, "callbackCommonCloudFeature error", exception);

                applyForcibleUpgrade(false);
            }
        });
    }

    private void registerMessageHandler() {
        NetworkCheckManager.getInstance().setErrorMessageCallback(new Callbacks.HandlerCallback<NotificationMessage>() {
            @Override
            public void handle(NotificationMessage resp) {
                // Wrapping the response in a Message moves its handling to onMessage through the
                // handler instead of running it inside the callback.
                Message msg = new Message();
                msg.obj = resp;
                msg.what = MSG_NETWORK_CHECK;
                handler.sendMessage(msg);
            }
        });
        // pushed messages (a gateway's OKC events); unregistered again by LogoutHelper
        ModuleFactory.getSDKService().registerMessageHandle(new OkcMessageHandle());
    }

    /**
     * 权限回调.
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 申请结果
     */

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The superclass runs first, then the result is passed on to PermissionManager.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One call handles both outcomes: accept when all are granted, otherwise ask again or refuse.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * 两次按返回键的间隔不超过两秒时退到后台，否则提示再按一次.
     */

    public void applyEnterAnimation() {
        // Back-press timing: with the last press at 10,000 ms, a press at 11,500 ms (1,500 ms
        // apart) moves the task to the background without finishing the activity; a press at
        // 12,500 ms (2,500 ms apart) shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            setLastBackPressTime(System.currentTimeMillis());
            SingleToastUtils.showToast(this, getString(R.string.exit_tip));
        } else {
            moveTaskToBack(true);
        }
    }

    public void applyExitAnimation() {
        // Only acts once the family fragment exists; it resets the speed views and then stops the
        // speed test.
        if (familyNetworkFragment != null) {
            familyNetworkFragment.resetSpeedViews();
            familyNetworkFragment.stopSpeedTest();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only when the stored language type is "system" does a configuration change call
        // onNewIntent with an empty intent, which re-runs refreshHomeFragment.
        if ("system".equals(PreferenceStore.getString("LanguageType"))) {
            Intent intent = new Intent();
            onNewIntent(intent);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Order matters: initView must precede setBarColors, which uses tabGroup; the handler must
        // precede registerMessageHandler and the receiver; and initFragments must precede
        // setupTabListener, whose transactions use fragmentManager.
        setUseDefaultStatusBar(false);
        checkForcibleUpgrade();
        initView();
        handler = new WeakHandler<>(this);
        setBarColors(R.color.white);
        initFragments();
        setupTabListener();
        registerMessageHandler();
        // unregistered in onDestroy under the same flag
        if (!CommonUtil2.isFeatureEnabled()) {
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
        checkPluginUpdates();
        NetworkCheckManager.getInstance().queryNetworkState(new Callbacks.HandlerCallback<Boolean>());
        showExpiredTipIfNeeded();
        // Paired with ActivityTracker.onHomeDestroy in onDestroy.
        ActivityTracker.onHomeCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is reported to BaseApplication only when the feature flag is off.
        if (!CommonUtil2.isFeatureEnabled()) {
            BaseApplication.getInstance().setAppVisible(true);
        }
    }

    @Override
    protected void onDestroy() {
        Logger.info(TAG, "onDestroy");
        super.onDestroy();
        // Marking the activity destroyed also stops handleErrorMessage from starting
        // InvalidDialogActivity afterwards.
        destroyed = true;
        CommonUtil2.setLocalLoginFlag(false);
        if (!CommonUtil2.isFeatureEnabled()) {
            unregisterReceiver(networkReceiver);
            // Released only in the feature-off branch, the same branch that registered
            // networkReceiver.
            ConnectionManager.getInstance().release();
        }
        ActivityTracker.onHomeDestroy();
    }

    /**
     * 设置底部标签栏和导航栏颜色.
     *
     * @param color 颜色
     */

    private void setBarColors(int color) {
        // Depends on initView having found tabGroup; getColor is passed a null theme.
        tabGroup.setBackgroundColor(getResources().getColor(color, null));
        getWindow().setNavigationBarColor(getResources().getColor(color, null));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the knowledge tab is visible, back navigates inside that page; in every case
            // KEYCODE_BACK is consumed, so back never finishes this activity.
            if (knowledgeFragment != null && knowledgeFragment.isVisible()) {
                knowledgeFragment.goBackInPage();
                return true;
            }
            applyEnterAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshHomeFragment();
    }

    /**
     * 切换到搜索设备页面并刷新.
     */
    public void showSearchOntFragment() {
        // Hides every other fragment, shows the search fragment, then asks it to refresh;
        // searchOntFragment is non-null once initFragments has run.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        showOnlyFragment(transaction, searchOntFragment);
        transaction.commit();
        searchOntFragment.refresh();
    }

    private void showExpiredDialog(Activity context, String days, boolean isGesture) {

        // The days string fills the placeholder of whichever message the gesture flag selects.
        final String message = context
                .getString(isGesture ? R.string.gesture_password_expired_need_change_tip
                        : R.string.pw_expired_need_change_tip, days);
        DialogHelper.showConfirmDialog(context, context.getString(R.string.coziest_tip), message,
                new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                // Confirming opens the gesture input or password change screen with the
                // password_expired extra set to true; FLAG_ACTIVITY_CLEAR_TOP closes any
                // activities above an existing instance of that screen.
                Intent intent = new Intent(context,
                        isGesture ? GesturePsdInputActivity.class : ModifyPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("password_expired", true);
                context.startActivity(intent);
            }
        });
    }

    private void applyForcibleUpgrade(boolean forcibleUpgrade) {
        // Both the per-application flag and the cloud flag must be true; clearing the application
        // flag afterwards means later HomeActivity instances in the same process skip the forced
        // check.
        if (BaseApplication.getInstance().isNeedForceUpgradeCheck() && forcibleUpgrade) {
            AppUpdateHelper.checkForceUpdate(this);
            BaseApplication.getInstance().setNeedForceUpgradeCheck(false);
        }
    }

    @Override
    protected void setupStatusBar(int backgroundColor, boolean hideStatusBar, boolean fullScreenApi28) {
        // Ignores the hideStatusBar and fullScreenApi28 arguments and always passes true and
        // false.
        super.setupStatusBar(backgroundColor, true, false);
    }

    /**
     * 显示插件更新的选择对话框.
     */
    public static void showUpdateDialog(Context context, String title, String message,
            CommonDialog.DialogChoiceListener dialogChoiceListener) {
        // Builds a three-item choice dialog (just_once, always_allow, skip) with confirm and
        // cancel buttons; the listener receives the chosen index.
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(message);
        parameter.setStrYes(context.getString(R.string.confirm));
        parameter.setStrNo(context.getString(R.string.cancel));
        DialogHelper
                .showItemChoiceDialog(context, parameter, new CharSequence[]{context.getString(R.string.just_once),
                        context.getString(R.string.always_allow), context.getString(R.string.skip)},
                        dialogChoiceListener);
    }

    /**
     * 功能描述: 进入首页
     */
    private void showHomeFragment(FragmentTransaction ft) {
        // With a blank MAC the search fragment is shown, or added if it does not exist yet;
        // otherwise the family fragment is created or shown, and an existing one also resumes its
        // speed test. Every home selection then re-queries the plugin list.
        if (StringUtils.isBlank(BaseApplication.getInstance().getGatewayMac())) {
            if (searchOntFragment == null) {
                searchOntFragment = new SearchOntFragment();
                ft.add(R.id.fr_fragment, searchOntFragment);
            } else {
                showOnlyFragment(ft, searchOntFragment);
            }
        } else {
            if (familyNetworkFragment == null) {
                familyNetworkFragment = new MyFamilyNetworkFragmentNew();
                ft.add(R.id.fr_fragment, familyNetworkFragment);
                // the tab shown before is hidden (the fragments share one container)
                showOnlyFragment(ft, familyNetworkFragment);
            } else {
                showOnlyFragment(ft, familyNetworkFragment);
                familyNetworkFragment.resumeSpeedTest();
            }
        }
        checkPluginUpdates();
    }

    /**
     * Fragment fields may still be null because they are created lazily, so null is skipped.
     */
    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * Hides each of the five fragment fields whose class differs from the requested fragment's
     * class, and shows the one that matches, setting the status bar to white for the search page
     * and gray for others. Example: showing toolsFragment while myFragment is null hides the
     * search, family and knowledge fragments that exist, shows tools and makes the bar gray.
     */
    private void showOnlyFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        Fragment[] fragments = new Fragment[]{
                searchOntFragment, familyNetworkFragment, toolsFragment, knowledgeFragment, myFragment,
        };

        for (Fragment frg : fragments) {
            Fragment visibleFragment = frg;
            // The requested fragment must be non-null, since its class name is read here; matching
            // is by class name, so it must be one of the five field types to be shown.
            String showFragmentName = fragment.getClass().getName();
            if (visibleFragment == null || !(visibleFragment.getClass().getName().equals(showFragmentName))) {
                hideFragment(fragmentTransaction, visibleFragment);
            } else {
                int color;
                if (showFragmentName.contains(SearchOntFragment.class.getName())) {
                    color = getColor(R.color.white);
                } else {
                    color = getColor(R.color.activity_gray_bg_v3);
                }

                StatusBarUtil.setStatusBarColor(this, color, true);
                fragmentTransaction.show(visibleFragment);
            }
        }
    }

    private static void setLastBackPressTime(long lastBackPressTime) {
        // A static setter is used to write the static field from an instance method.
        HomeActivity.lastBackPressTime = lastBackPressTime;
    }

    @Override
    public void onMessage(Message msg) {
        // With the feature flag on, only error notifications are handled; the connectivity message
        // is handled only when the flag is off, the same condition under which the receiver that
        // posts it is registered.
        if (CommonUtil2.isFeatureEnabled()) {
            switch (msg.what) {
                case MSG_NETWORK_CHECK: {
                    NotificationMessage rs = (NotificationMessage) msg.obj;
                    handleErrorMessage(rs);
                    break;
                }
                default:
                    break;
            }
        } else {
            switch (msg.what) {
                case MSG_NETWORK_CHECK: {
                    NotificationMessage rs = (NotificationMessage) msg.obj;
                    handleErrorMessage(rs);
                    break;
                }
                case MSG_NOTIFICATION_RECEIVED:
                    // familyNetworkFragment may still be null here, since it exists only after a
                    // MAC was found.
                    NetworkCheckManager.getInstance().checkNetworkState(this, familyNetworkFragment, handler);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleErrorMessage(NotificationMessage rs) {

        // Error code "189" is ignored unless BaseApplication says the invalid dialog may be shown.
        if ("189".equals(rs.getErrorCode()) && !BaseApplication.getInstance().isShowInvalidDialog()) {
            Logger.info(TAG, "registerErrorMessageHandle isShowInvalidDialog = false");
            return;
        }

        // For any code in INVALID_DIALOG_ERROR_CODES the dialog activity starts once; destroyed
        // acts as the guard against starting it again.
        if (ErrorCodes.INVALID_DIALOG_ERROR_CODES.contains(rs.getErrorCode())) {
            if (!destroyed) {
                destroyed = true;
                startActivity(new Intent(this, InvalidDialogActivity.class));
            }
        }
    }
}
