/*
 * Base for the app's screens. onCreate inflates activity_base, puts the subclass layout into
 * viewContent, registers the activity with BaseApplication, and calls onCreateContent before
 * setting up the status bar. Each getResources call applies the saved "LanguageType" language and
 * a font scale of 1 to both the activity and the application resources. Each start plays a
 * slide-in transition and finish plays a slide-out. One lazily created waiting dialog is shared by
 * the show and dismiss methods, and all of them run their dialog work on the UI thread.
 */
package com.huawei.netopen.homenetwork.common.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.entity.ToolItem;
import com.huawei.netopen.homenetwork.common.utils.RestUtil;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.plugin.PluginWebViewActivity;
import com.huawei.netopen.homenetwork.swapback.SwipeBackActivity;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import unnamed.ActivityTracker;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;

/**
 * base activity.
 *
 */
public abstract class UIActivity extends SwipeBackActivity {
    protected static final String TAG = UIActivity.class.getSimpleName();

    public static final int MODE_NORMAL = 0;

    public static final int MODE_LIGHT = 1;

    public static final int MODE_DARK = 2;

    public static final int MODE_NONE = 0;

    /**
     * Window in milliseconds within which shouldStartActivity drops a second launch of the same
     * target.
     */
    private static final long DOUBLE_CLICK_TIME = 500;

    /**
     * These three values are read by onCreate right after onCreateContent, so a subclass sets them
     * there to change the status bar.
     */
    protected int backgroundColorRes = R.color.bg_white;

    protected boolean darkStatusBar = true;

    protected boolean useStatusBarColor = true;

    /**
     * Created on the first show call and then reused; touching outside it does not close it.
     */
    private Dialog waitingDialog;

    /**
     * The class name or action of the last checked launch, together with its uptime timestamp
     * below, is the state used by shouldStartActivity.
     */
    private String lastStartedComponent;

    private long lastStartTime;

    @Override
    protected void attachBaseContext(Context newBase) {
        // From Android N onward, the base context is replaced by a localized one before super
        // attaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newBase = LocaleUtils.createLocalizedContext(newBase);
        }
        super.attachBaseContext(newBase);
    }

    protected abstract int getLayoutId();

    protected abstract void onCreateContent(Bundle savedInstanceState);

    private void applyEnterAnimation() {
        // Called just after a start or finish, so the slide pair applies to that transition.
        super.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void applyExitAnimation() {
        super.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    protected void setupStatusBar(int background, boolean darkStatusBar, boolean useStatusBarColor) {
        if (useStatusBarColor) {
            // background is a colour resource id resolved through getColor, and it is used only
            // when useStatusBarColor is true.
            StatusBarUtil.setStatusBarColor(this, findViewById(R.id.status_bar), getColor(background));
        }
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.setStatusBarDarkMode(this, darkStatusBar);
    }

    protected void setAppTheme(final int mode) {
        BaseApplication.getInstance().setAppTheme(mode);
    }

    public void dismissWaitingScreen() {
        // May be called from any thread; the work is posted to the UI thread and does nothing if
        // the dialog was never created or is hidden.
        runOnUiThread(() -> {
            if ((null != waitingDialog) && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every resource lookup, so a language saved in preferences takes effect on the
        // next lookup.
        String savedLanguage = PreferenceStore.getString("LanguageType");
        Configuration configuration = resources.getConfiguration();
        Locale targetLocale = LocaleUtils.toLocale(savedLanguage);
        LocaleUtils.setAppLanguage(configuration, savedLanguage);
        // A font scale of 1 keeps the system font-size setting from changing text sizes.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
        }
        // LocaleList exists only from Android N onward, so older versions set a single locale.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            configuration.setLocales(new LocaleList(targetLocale));
        } else {
            configuration.setLocale(targetLocale);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        createConfigurationContext(configuration);

        // The same language and font scale are applied to the application's resources, so text
        // loaded through the application context matches.
        Resources appResources = BaseApplication.getInstance().getResources();
        Configuration appConfiguration = appResources.getConfiguration();
        LocaleUtils.setAppLanguage(appConfiguration, savedLanguage);
        if (appConfiguration.fontScale != 1) {
            appConfiguration.fontScale = 1;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            appConfiguration.setLocales(new LocaleList(targetLocale));
        } else {
            appConfiguration.setLocale(targetLocale);
        }
        appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
        BaseApplication.getInstance().createConfigurationContext(appConfiguration);
        BaseApplication.getInstance().getResources().flushLayoutCache();
        return resources;
    }

    public void showLoadingScreen() {
        // Nothing is shown for a destroyed or finishing activity.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (null == waitingDialog) {
                // The loading text is used only when the dialog is first created; a later call
                // re-shows the existing dialog with its earlier text.
                waitingDialog = RestUtil.createProgressDialog(UIActivity.this, getString(R.string.loading));
                waitingDialog.setCanceledOnTouchOutside(false);
                waitingDialog.show();
            } else if (!waitingDialog.isShowing()) {
                waitingDialog.show();
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language, since a configuration change can bring back the system
        // locale.
        LocaleUtils.applyLanguage(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.track(getClass().getSimpleName());
        setContentView(R.layout.activity_base);
        // Inflating with viewContent as the root attaches the subclass layout inside the shared
        // frame.
        LayoutInflater.from(this)
            .inflate(getLayoutId(), (ViewGroup) findViewById(R.id.viewContent));
        BaseApplication.getInstance().addActivity(this);
        // Runs before setupStatusBar, so views and fields set up here are ready for it.
        onCreateContent(savedInstanceState);
        setupStatusBar(backgroundColorRes, darkStatusBar, useStatusBarColor);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down.
        dismissWaitingScreen();
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Handler handler = new Handler();
        // After state restoration, the app's launch intent is posted with CLEAR_TOP, restarting
        // from the launch screen instead of the restored one.
        handler.post(() -> {
            Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

    /**
     * With false, the status bar placeholder keeps no colour of its own and the screen's content
     * shows through it. Call it from onCreateContent: the status bar is set up right after.
     */
    protected void setUseDefaultStatusBar(boolean useDefault) {
        useStatusBarColor = useDefault;
    }

    /**
     * Holds the screen in landscape, or with false in portrait.
     */
    protected void changeOrientation(boolean landscape) {
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void showWaitingScreen(final String message) {
        // As with showLoadingScreen, message is used only when the dialog is first created; an
        // existing dialog is just shown again.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        runOnUiThread(() -> {
            if (null == waitingDialog) {
                waitingDialog = RestUtil.createProgressDialog(UIActivity.this, message);
                waitingDialog.setCanceledOnTouchOutside(false);
                waitingDialog.show();
            } else if (!waitingDialog.isShowing()) {
                waitingDialog.show();
            }
        });
    }

    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
        applyEnterAnimation();
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        applyEnterAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // 检验是否应当启动Activity(防重入点击)
        if (shouldStartActivity(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }
        applyEnterAnimation();
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        applyEnterAnimation();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        applyEnterAnimation();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applyEnterAnimation();
    }

    /**
     * 限制短时间内重复启动同一Activity
     * <br/>
     * 一定程度上防止用户连续多次点击而导致开启多次同一Activity
     *
     * @param intent 要启动的Activity的Intent
     * @return true-可以打开, false-不可以打开
     */
    private boolean shouldStartActivity(Intent intent) {
        final String component;
        if (null != intent.getComponent()) {
            component = intent.getComponent().getClassName();
        } else if (null == intent.getAction()) {
            return true;
        } else {
            component = intent.getAction();
        }
        boolean isValid = !component.equals(lastStartedComponent)
                || (lastStartTime < SystemClock.uptimeMillis() - DOUBLE_CLICK_TIME);
        lastStartedComponent = component;
        // Updated even for a dropped launch, so repeated taps keep extending the window.
        lastStartTime = SystemClock.uptimeMillis();
        return isValid;
    }

    /**
     * jump to plugin webview page
     *
     * @param toolItem toolitem including plugin url and other information
     */
    public void jumpToPluginWebView(ToolItem toolItem) {
        // A null item is logged and ignored.
        if (toolItem == null) {
            Logger.error(TAG, "jumpToPluginWebViewActivity: toolItem == null");
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(UIActivity.this, PluginWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", toolItem.getName());
        // The url goes straight onto the intent while name and title go through the bundle;
        // putExtras merges them, so all three arrive as extras.
        intent.putExtra("url", toolItem.getPluginEntry());
        bundle.putString("title", toolItem.getTitle());
        intent.putExtras(bundle);
        // Goes through the startActivity override, so the slide-in transition plays.
        startActivity(intent);
    }
}
