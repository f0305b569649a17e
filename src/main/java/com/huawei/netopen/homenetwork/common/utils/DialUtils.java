/*
 * Opens the device dialer with the given number filled in, by passing an implicit ACTION_DIAL
 * intent to ActivityLauncher.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨号辅助类
 *
 */
public class DialUtils {
    private DialUtils() {

    }

    /**
     * 根据号码拨号
     *
     * @param activity 调用方Activity
     * @param phone    电话号码
     */
    public static void dialPhoneNumber(Activity activity, String phone) {
        // ACTION_DIAL only shows the dialer with the number; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        ActivityLauncher.startImplicitActivity(activity, intent);
    }
}
