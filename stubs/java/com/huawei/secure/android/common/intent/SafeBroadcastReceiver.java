// Stand-in for the SecureX SafeBroadcastReceiver, which no registry serves.
package com.huawei.secure.android.common.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that passes on only non-null intents, and keeps a fault in the handler from ending the process.
 */
public abstract class SafeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            onReceiveMsg(context, intent);
        } catch (RuntimeException e) {
            android.util.Log.e("SafeBroadcastReceiver", "onReceiveMsg failed", e);
        }
    }

    public abstract void onReceiveMsg(Context context, Intent intent);
}
