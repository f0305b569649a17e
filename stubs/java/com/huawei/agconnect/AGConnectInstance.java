// Stand-in for the AppGallery Connect core AGConnectInstance, which no registry serves.
package com.huawei.agconnect;

import android.content.Context;

/**
 * The AppGallery Connect services of the app.
 */
public final class AGConnectInstance {
    private static volatile Context context;

    private AGConnectInstance() {
    }

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
