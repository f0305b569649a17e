/*
 * Shows toasts from the main thread through two shared static Toast objects, one at the default
 * position and one centred, so a new message replaces the text of the shown toast instead of
 * queuing another. Each public method is synchronized on the class and shows nothing off the main
 * thread. Each toast is built only on first use, so its duration and gravity stay as the creating
 * call set them until cancelToast clears the default toast. Every show goes through
 * showToastSafely.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.huawei.netopen.common.util.Logger;

/**
 * The type Toast utils.
 */
public final class SingleToastUtils {
    private static final String TAG = "q1";

    /**
     * Shared by both showToast overloads and showLongToast; only cancelToast resets it to null.
     */
    private static Toast toast;

    /**
     * Never reset in this class, so once made, the centred toast is reused for the rest of the
     * process.
     */
    private static Toast centerToast;

    private SingleToastUtils() {
    }

    /**
     * Show toast.
     *
     * @param context the context
     * @param msg     the msg
     */
    public static synchronized void showToast(Context context, String msg) {
        // An empty message or a call from another thread returns without a log, unlike the
        // resource-id overload.
        if (!TextUtils.isEmpty(msg) && isMainThread()) {
            if (context == null) {
                Logger.error(TAG, "context is null while showing toast");
                return;
            }
            if (toast == null) {
                // The two literals differ, so this comparison is false and the toast is made with
                // LENGTH_SHORT.
                if (TextUtils.equals("com.example.partnerapp", "com.example.homeapp")) {
                    toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                }
            }
            toast.setText(msg);
            showToastSafely(toast);
        }
    }

    /**
     * Show center toast.
     *
     * @param context the context
     * @param resId   the res id
     */
    public static synchronized void showCenterToast(Context context, int resId) {
        if (context != null && isMainThread()) {
            if (centerToast != null) {
                // Gravity was set when the centred toast was created, so only the text changes
                // here.
                centerToast.setText(resId);

            } else {
                if (TextUtils.equals("com.example.partnerapp", "com.example.homeapp")) {
                    centerToast = Toast.makeText(context, null, Toast.LENGTH_LONG);
                } else {
                    centerToast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                }
                centerToast.setText(resId);
                centerToast.setGravity(Gravity.CENTER, 0, 0);
            }
            showToastSafely(centerToast);
        } else {
            Logger.error(TAG, "context is null while showing toast or not mainThread");
        }
    }

    /**
     * Show long toast.
     *
     * @param context the context
     * @param msg     the msg
     */
    public static synchronized void showLongToast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg) && isMainThread()) {
            if (context == null) {
                Logger.error(TAG, "context is null while showing toast");
                return;
            }
            if (toast == null) {
                // LENGTH_LONG applies only if this call creates the shared toast; a toast made
                // earlier by showToast keeps its short duration.
                toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
            }
            toast.setText(msg);
            showToastSafely(toast);
        }
    }

    /**
     * Show toast.
     *
     * @param context the context
     * @param resId   the res id
     */
    public static synchronized void showToast(Context context, int resId) {
        if (context != null && isMainThread()) {
            if (toast == null) {
                if (TextUtils.equals("com.example.partnerapp", "com.example.homeapp")) {
                    toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
                } else {
                    toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                }
            }
            toast.setText(resId);
            showToastSafely(toast);
        } else {
            Logger.error(TAG, "toast show context is null while showing toast or not mainThread");
        }
    }

    /**
     * Show center toast.
     *
     * @param context the context
     * @param msg     the msg
     */
    public static synchronized void showCenterToast(Context context, String msg) {
        if (context != null && isMainThread()) {
            if (centerToast != null) {
                centerToast.setText(msg);

            } else {
                if (TextUtils.equals("com.example.partnerapp", "com.example.homeapp")) {
                    centerToast = Toast.makeText(context, null, Toast.LENGTH_LONG);
                } else {
                    centerToast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                }
                centerToast.setText(msg);
                centerToast.setGravity(Gravity.CENTER, 0, 0);
            }
            showToastSafely(centerToast);
        } else {
            Logger.error(TAG, "context is null while showing toast or not mainThread");
        }
    }

    /**
     * Cancel toast.
     */
    public static synchronized void cancelToast() {
        // Only the default toast is cancelled and the centred one is left as it is; nulling the
        // field makes the next call build a new toast.
        if (toast == null) {
            return;
        }
        toast.cancel();
        toast = null;
    }

    private static boolean isMainThread() {
        // Compares thread ids, so the check holds only on the thread that runs the main Looper.
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }

    /**
     * Shows the toast; below Android R a toast whose view is not attached may throw IllegalStateException.
     */
    private static void showToastSafely(Toast target) {
        // The SDK test short-circuits first, so getView is consulted only below R; there, an
        // attached view lets show run without the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || target.getView().isAttachedToWindow()) {
            target.show();
            return;
        }
        try {
            target.show();
        } catch (IllegalStateException e) {
            Logger.error(TAG, "makeToast IllegalStateException error");
        }
    }

}
