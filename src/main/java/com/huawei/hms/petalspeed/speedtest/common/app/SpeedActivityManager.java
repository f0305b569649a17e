/*
 * Keeps an ordered record of live Activities in a Stack, fed by AppLifecycleHandler's create and
 * destroy callbacks. It offers lookups and bulk finish operations over that record, and the most
 * recently added Activity counts as current. Most methods lock on this shared instance. The stack
 * is created on the first add, so before then getAllActivityStacks returns null, while
 * getCurrentActivity, getActivity and the bulk finish methods treat it as empty.
 */
package com.huawei.hms.petalspeed.speedtest.common.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.petalspeed.speedtest.common.log.LogManager;
import com.huawei.hms.petalspeed.speedtest.common.utils.SafeContextCompat;

import java.util.List;
import java.util.Stack;

public class SpeedActivityManager {

    /**
     * getAllActivityStacks returns this object as-is, so callers share the same mutable stack.
     */
    public Stack<Activity> activityStack;

    public static class SpeedActivityHolder {
        public static final SpeedActivityManager INSTANCE = new SpeedActivityManager();

        public static SpeedActivityManager get() {
            return INSTANCE;
        }
    }

    public static SpeedActivityManager getInstance() {
        return SpeedActivityHolder.get();
    }

    public SpeedActivityManager() {
    }

    /**
     * 获取当前栈中的所有Activity
     */
    public synchronized Stack<Activity> getAllActivityStacks() {
        return activityStack;
    }

    /**
     * 添加Activity到堆栈中
     *
     */
    public synchronized void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     *
     * @return Activity
     * @see Activity
     */
    public synchronized Activity getCurrentActivity() {
        // lastElement is the last Activity added, not necessarily the one on screen. Removing an
        // Activity from the middle leaves the order of the rest unchanged.
        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.lastElement();
        } else {
            return null;
        }
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishCurrentActivity() {
        // With an empty or missing stack, getCurrentActivity returns null; the resulting
        // NullPointerException is caught and logged as a warning. Only the lookup holds the lock.
        try {
            getCurrentActivity().finish();
        } catch (NullPointerException e) {
            LogManager.w(SpeedActivityManager.class.getSimpleName(), "finishCurrentActivity failed");
        }
    }

    /**
     * 结束指定的Activity
     *
     * @param cls 待结束Activity类对象
     */
    public synchronized void finishActivity(Class<?> cls) {
        // The class match is exact, so subclasses do not match. Only the first match in insertion
        // order is finished.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                return;
            }
        }
    }

    /**
     * 结束指定的Activity
     *
     * @param activity 待结束Activity对象
     */
    public synchronized void finishActivity(Activity activity) {
        // 先检查该activity是否为空，再调用该activity的finish方法。否则会出现空指针异常
        if (null != activity && !activity.isFinishing()) {
            // An Activity that is already finishing is skipped and stays in the stack until
            // removeActivity is called.
            activity.finish();
            // The Activity is removed right away, so a later removeActivity from the destroy
            // callback finds nothing to remove.
            activityStack.remove(activity);
        }
    }

    /**
     * 结束除指定Activity外的其它所有Activity
     *
     * @param cls 指定Activity的类对象
     */
    public synchronized void finishOthersActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (!activity.getClass().equals(cls)) {
                    // Finished Activities stay in the stack here; they leave it only through
                    // removeActivity.
                    activity.finish();
                }
            }
        }
    }

    /**
     * 结束App所有的Activity
     */
    public synchronized void finishAllActivity() {
        if (activityStack != null) {
            while (!activityStack.empty()) {
                // Popping before calling finish empties the stack, even though each Activity is
                // destroyed later.
                Activity activity = activityStack.pop();
                activity.finish();
            }
        }
    }

    /**
     * App正常退出
     */
    public void exitApp() {
        finishAllActivity();
    }

    /**
     * 获取指定类名的Activity
     *
     * @param cls 类名
     * @return Activity
     * @see Activity
     */
    public synchronized Activity getActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Returns the oldest Activity of exactly that class, or null if there is none.
                if (cls.equals(activity.getClass())) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 判断一个Activity 是否存在
     */
    public static boolean isExistActivityInStack(Class<?> cls, Context context) {
        boolean isExist = false;
        Intent campaignIntent = new Intent(context, cls);
        // An Activity that does not resolve for this context gives null and is reported as absent.
        ComponentName componentName = campaignIntent.resolveActivity(context.getPackageManager());
        if (componentName == null) {
            return isExist;
        }
        ActivityManager am = (ActivityManager) SafeContextCompat.getSystemService(context, Context.ACTIVITY_SERVICE);
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(1);
        for (ActivityManager.RunningTaskInfo taskInfo : tasksInfo) {
            if (componentName.equals(taskInfo.baseActivity)) {
                return true;
            }
        }
        return isExist;
    }
}
