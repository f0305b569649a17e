/*
 * Follows the whole app's state through Activity lifecycle callbacks and turns it into four
 * app-level events for registered listeners. Launch fires when the first Activity is created, and
 * exit when the last one is destroyed outside a configuration change. Foreground and background
 * follow the counts of started versus stopped Activities. Each created and destroyed Activity is
 * also mirrored into SpeedActivityManager's stack. Exit ends by killing the app's own process.
 */
package com.huawei.hms.petalspeed.speedtest.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.ArrayList;

public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Counts created minus destroyed Activities; it returns to 0 after the last destroy.
     */
    public int activityCount;
    public Activity topActivity;
    public int startedCount;
    public int stoppedCount;
    public boolean foreground = false;
    public boolean appRunning = false;
    /**
     * Keeps foreground and background notices strictly alternating, so several Activities starting
     * in a row produce only one foreground call.
     */
    public boolean foregroundNotified = false;
    public final ArrayList<OnAppLifecycleListener> listeners = new ArrayList<>();

    /**
     * The JVM builds the holder's instance on the first getInstance call, with no explicit lock.
     */
    public static class AppLifecycleHolder {
        public static final AppLifecycleHandler INSTANCE = new AppLifecycleHandler();

        public static AppLifecycleHandler get() {
            return INSTANCE;
        }
    }

    public static AppLifecycleHandler getInstance() {
        return AppLifecycleHolder.get();
    }

    public AppLifecycleHandler() {
    }

    public Activity getTopAcitivty() {
        return topActivity;
    }

    /**
     * 是否前台
     */
    public boolean isForeground() {
        return foreground;
    }

    /**
     * 是否运行中
     */
    public boolean isAppRuning() {
        return appRunning;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SpeedActivityManager.getInstance().addActivity(activity);

        // 栈底Activity创建
        activityCount++;
        topActivity = activity;
        // appRunning blocks a second launch notice when the count returns to 1 while the app is
        // still marked running. This happens, for example, after a rotation recreates the only
        // Activity.
        if (activityCount == 1 && !appRunning) {
            notifyAppLaunch();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Example: A starts (1 > 0, foreground sent); B starts (2 > 0, nothing); A stops (2 > 1,
        // nothing); B stops (2 <= 2, background sent).
        if (!foregroundNotified && startedCount > stoppedCount) {
            foregroundNotified = true;
            notifyAppForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        // Fires only after a foreground notice, once the stop count has caught up with the start
        // count.
        if (foregroundNotified && startedCount <= stoppedCount) {
            foregroundNotified = false;
            notifyAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SpeedActivityManager.getInstance().removeActivity(activity);

        // 栈底Activity销毁
        activityCount--;
        // During a rotation isChangingConfigurations is true, so the count briefly reaching 0 does
        // not end the app.
        if (activityCount == 0 && !activity.isChangingConfigurations()) {
            topActivity = null;
            notifyAppExit();
        }
    }

    /**
     * 应用生命周期监听
     */
    public interface OnAppLifecycleListener {

        /**
         * 应用启动
         */
        void onAppLaunch();

        /**
         * 应用退出
         */
        void onAppExit();

        /**
         * 进入前台
         */
        void onAppForeground();

        /**
         * 退入后台
         */
        void onAppBackground();
    }

    /**
     * 添加全局生命周期监听
     *
     * @param listener 应用生命周期监听器
     */
    public void addAppLifecycleListener(OnAppLifecycleListener listener) {
        // Null is ignored. A listener added twice is called twice per event, and each remove takes
        // out only one copy.
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * 移除全局生命周期监听
     *
     * @param listener 应用生命周期监听器
     */
    public void removeAppLifecycleListener(OnAppLifecycleListener listener) {
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * 通知应用启动
     */
    private void notifyAppLaunch() {
        appRunning = true;
        // The loop walks the list directly, so a listener must not add or remove listeners from
        // inside its callback.
        for (OnAppLifecycleListener listener : listeners) {
            listener.onAppLaunch();
        }
    }

    /**
     * 通知应用退出
     */
    private void notifyAppExit() {
        appRunning = false;
        for (OnAppLifecycleListener listener : listeners) {
            listener.onAppExit();
        }
        // Listeners receive onAppExit synchronously before the kill; any work they start
        // asynchronously may not finish.
        Process.killProcess(Process.myPid());
    }

    /**
     * 通知应用进入前台
     */
    private void notifyAppForeground() {
        foreground = true;
        for (OnAppLifecycleListener listener : listeners) {
            listener.onAppForeground();
        }
    }

    /**
     * 通知应用进入后台
     */
    private void notifyAppBackground() {
        foreground = false;
        for (OnAppLifecycleListener listener : listeners) {
            listener.onAppBackground();
        }
    }
}
