/*
 * Tracks a log collection on the gateway and switches to a completion layout when it ends.
 * onCreateContent shows the start layout, reads the MAC from preferences and hands
 * queryCollectStatus to LogCollectStatusPoller. Each query first checks the time elapsed since a
 * stored start time against a 30-minute limit. A timeout, a null state or FAILED stops polling and
 * shows the failure dialog through startCollectLog. OFF with a create time other than "-1" stops
 * polling and shows the completion layout, or a toast if another screen is on top.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.maintenancepojo.CollectLogStatusData;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class LogCollectActivity extends UIActivity {
    private static final String TAG = LogCollectActivity.class.getSimpleName();

    /**
     * 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes, counted from the stored
     * QUERY_LOG_STATUS_START_TIME.
     */
    public static final int QUERY_TIMEOUT_MS = 1000 * 60 * 30;

    /**
     * Read from preferences in onCreateContent and sent with every status query.
     */
    private String mac;

    private LinearLayout startLayout;

    private LinearLayout completeLayout;

    private void startCollectLog() {
        // Polling is stopped before anything else, so no further queries run after a failure, even
        // when the screen is already gone.
        LogCollectStatusPoller.stopQuery();
        // A screen the user has left has no window left to show the dialog on.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // Posted to the UI thread because this is reached from the poll task and from SDK
        // callbacks.
        runOnUiThread(() -> showErrorDialog(LogCollectActivity.this,
            new LogCollectConfirmListener(LogCollectActivity.this)));
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        startLayout = findViewById(R.id.ll_log_collect_start);
        startLayout.setVisibility(View.VISIBLE);
        completeLayout = findViewById(R.id.layout_log_collect_complete);
        completeLayout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.iv_top_title)).setText(getString(R.string.log_collect));

    }

    private void queryCollectStatus() {
        long startTimeInMs = PreferenceStore.getLong("QUERY_LOG_STATUS_START_TIME");
        // Example: a start time of T and a current time of T plus 31 minutes gives 1,860,000 ms,
        // which is over the limit, so the failure path runs and the SDK is not queried.
        if (System.currentTimeMillis() - startTimeInMs > QUERY_TIMEOUT_MS) {
            Logger.info(TAG, "queryLogCollectStatus is overtime , begin at %s s", startTimeInMs / 1000);
            startCollectLog();
            return;
        }

        ModuleFactory.getMaintenanceSDKService().queryCollectStatus(mac, new Callback<CollectLogStatusData>() {
            @Override
            public void handle(CollectLogStatusData data) {
                // A null state is handled the same way as FAILED.
                if (null == data.getState()) {
                    Logger.error(TAG, "queryLogCollectStatus is null");
                    LogCollectActivity.this.startCollectLog();
                } else {
                    switch (data.getState().toString()) {
                        case "ON":
                            // Collection is still running: nothing changes, and the next poll
                            // queries again.
                            Logger.debug(TAG, "queryLogCollectStatus ongoing");
                            break;
                        case "OFF":
                            // An OFF state with create time "-1" is ignored, so polling continues;
                            // any other create time counts as finished.
                            if (!data.getCreateTime().equals("-1")) {
                                Logger.debug(TAG, "queryLogCollectStatus OFF");
                                LogCollectStatusPoller.stopQuery();
                                // If another activity is on top, the layouts here are not visible,
                                // so a toast reports completion instead.
                                if (BaseApplication.getInstance().getTopActivity() instanceof LogCollectActivity) {
                                    LogCollectActivity.this.startLayout.setVisibility(View.GONE);
                                    LogCollectActivity.this.completeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    showToast();
                                }
                            }
                            break;
                        case "FAILED":
                            LogCollectActivity.this.startCollectLog();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "queryLogCollectStatus  exception: %s", e.toString());
            }
        });
    }

    private void showToast() {
        // The toast uses a custom view inflated from a layout instead of plain text.
        Toast toast = new Toast(LogCollectActivity.this);
        View contentView = LayoutInflater.from(LogCollectActivity.this)
            .inflate(R.layout.dialog_log_collect_toast, null);
        toast.setView(contentView);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    private void queryStatusAsync() {
        // The poller runs queryCollectStatus repeatedly until stopQuery is called on completion or
        // in startCollectLog.
        LogCollectStatusPoller.startQuery(() -> queryCollectStatus());

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initViews();
        mac = PreferenceStore.getString("mac");
        queryStatusAsync();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ont_log_collect;
    }

    /**
     * The dialog has a single confirm button, and its action comes from the listener passed in.
     */
    private void showErrorDialog(Context context, final CommonDialog.ButtonListener listener) {
        new BaseDialog.BaseDialogBuilder(context).setMessage(getString(R.string.error_log_collect_failed))
            .setTitle(context.getString(com.huawei.sdc.R.string.notice))
            .setPositiveText(context.getString(R.string.confirm))
            .setConfirmListener(listener)
            .create()
            .show();
    }
}
