package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.content.Intent;

import com.huawei.netopen.homenetwork.home.HomeActivity;

/**
 * Where a successful cloud login goes next: the home screen, optionally asking it to warn that the
 * password expires soon.
 */
public final class LoginNavigator {
    private LoginNavigator() {
    }

    /**
     * Opens the home screen and closes the login screen.
     */
    public static void enterMainPage(Activity activity) {
        // The login screen finishes so Back does not return to it.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

    /**
     * Opens the home screen with the days left before the (gesture) password expires; the home
     * screen shows the warning.
     */
    public static void showPasswordExpireTip(Activity activity, String expireDays, boolean isGestureLogin) {
        // The same as enterMainPage, plus extras that HomeActivity reads to show the expiry
        // warning.
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra(HomeActivity.EXTRA_SHOW_EXPIRED_TIP, true);
        // The day count is passed as the same string it arrived as, with no parsing.
        intent.putExtra(HomeActivity.EXTRA_EXPIRED_DAYS, expireDays);
        intent.putExtra(HomeActivity.EXTRA_GESTURE_LOGIN, isGestureLogin);
        activity.startActivity(intent);
        activity.finish();
    }
}
