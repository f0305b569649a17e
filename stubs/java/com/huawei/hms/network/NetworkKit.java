// Stand-in for the HMS network kit entry point, which no registry serves.
package com.huawei.hms.network;

import android.content.Context;

/**
 * Entry point of the network kit. The stand-in's clients need no set-up, so init only reports success.
 */
public class NetworkKit {
    /**
     * Told whether init succeeded.
     */
    public abstract static class Callback {
        public abstract void onResult(boolean success);
    }

    public static void init(Context context, Callback callback) {
        if (callback != null) {
            callback.onResult(context != null);
        }
    }
}
