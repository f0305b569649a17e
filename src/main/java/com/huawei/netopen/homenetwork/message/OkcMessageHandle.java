package com.huawei.netopen.homenetwork.message;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.netopen.common.util.Logger;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.main.WaitingInstallationActivity;
import com.huawei.netopen.homenetwork.main.entity.OkcDeviceEntity;
import com.huawei.netopen.homenetwork.main.entity.RecentItemStore;
import com.huawei.netopen.mobile.sdk.service.message.MessageHandle;
import com.huawei.netopen.mobile.sdk.service.message.pojo.MessageData;

import java.util.Map;

/**
 * Handles the messages the SDK pushes after login. A gateway's one-key-configuration (OKC) event, whose params
 * carry the device ("MacAddr", "Type", "Band", "RSSI", "Kind"), goes to the install screens as the
 * "intent.action.okc.news.Entity" broadcast; a device newly found (WLAN_OKC_FOUND) while no install waits opens
 * GlobalDialogActivity for it, once per device in RecentItemStore.
 */
public class OkcMessageHandle implements MessageHandle {
    private static final String TAG = OkcMessageHandle.class.getSimpleName();

    @Override
    public void handleMessage(MessageData messageData) {
        Map<String, Object> params = messageData.getParamDic();
        // Without a MAC the device cannot be identified, so the message is dropped.
        if (params == null || params.get("MacAddr") == null) {
            return;
        }
        OkcDeviceEntity entity = new OkcDeviceEntity();
        entity.setAction(messageData.getMsgEvent());
        // String.valueOf turns a missing param into the text "null", so these fields are never
        // null.
        entity.setMac(String.valueOf(params.get("MacAddr")));
        entity.setType(String.valueOf(params.get("Type")));
        entity.setBind(String.valueOf(params.get("Band")));
        entity.setKind(String.valueOf(params.get("Kind")));
        entity.setPowerLevel(String.valueOf(params.get("RSSI")));
        Logger.info(TAG, "okc message: %s", entity.getAction());
        BaseApplication app = BaseApplication.getInstance();
        // Sent for every event that has a MAC, before the found check below.
        LocalBroadcastManager.getInstance(app)
                .sendBroadcast(new Intent("intent.action.okc.news.Entity").putExtra("intent_key_okc.Entity", entity));
        if ("WLAN_OKC_FOUND".equals(entity.getAction()) && !(app.getTopActivity() instanceof WaitingInstallationActivity)
                && !RecentItemStore.getInstance().contains(entity.getMac())) {
            // The MAC is recorded before the dialog starts, so repeated found messages for it do
            // not open another dialog.
            RecentItemStore.getInstance().add(entity.getMac());
            // Started from the application context, which needs FLAG_ACTIVITY_NEW_TASK.
            app.startActivity(new Intent(app, GlobalDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("deviceType", entity.getType()).putExtra("mac", entity.getMac())
                    .putExtra("rssi", entity.getPowerLevel()).putExtra("Band", entity.getBind())
                    .putExtra("Kind", entity.getKind()));
        }
    }
}
