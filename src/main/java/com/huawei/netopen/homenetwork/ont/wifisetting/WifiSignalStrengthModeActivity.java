/*
 * Lets the user choose a Wi-Fi transmit power level from three rows: sleep, standard and
 * through-wall. onCreateContent builds the views, fills the list with the three rows and keeps it
 * disabled, queries the gateway's current level through the SDK and then attaches click handlers.
 * The query result marks the matching row and re-enables the list whether the query succeeded or
 * not. Tapping a row asks for confirmation, then sends the chosen level through
 * WifiSettingController and, on success, marks only that row.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.PowerLevel;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiTransmitPowerLevel;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.huawei.netopen.common.util.Logger;
import unnamed.DeviceStatus;
import unnamed.PreferenceStore;
import unnamed.WifiSettingController;
import unnamed.WifiSignalModeAdapter;

/**
 * 优化Wifi信号模式
 *
 */
public class WifiSignalStrengthModeActivity extends UIActivity {

    private static final String TAG = WifiSignalStrengthModeActivity.class.getSimpleName();

    /**
     * POWER_LEVELS, ICON_RES, TITLE_RES and DESCRIPTION_RES are read by the same index in
     * loadLevelItems, so all four must keep the same length and order; ICON_RES sets the row
     * count.
     */
    private static final List<PowerLevel> POWER_LEVELS = new ArrayList<>(Arrays.asList(PowerLevel.SLEEP, PowerLevel.STANDARD, PowerLevel.SUPERSTRONG));

    private static final int[] ICON_RES = new int[] { R.drawable.ic_sleep_mode, R.drawable.ic_standard_mode, R.drawable.ic_through_wall_mode };

    private static final int[] TITLE_RES = new int[] { R.string.wifi_power_sleep, R.string.wifi_power_standard, R.string.wifi_power_cross_wall };

    private static final int[] DESCRIPTION_RES = new int[] { R.string.optimize_signal_mode_sleep, R.string.optimize_signal_mode_standard,
        R.string.optimize_signal_mode_cross_wall };

    private ImageView backButton;

    private ListView levelListView;

    /**
     * Row list shared with levelAdapter; rows are changed in place and the adapter is notified
     * after each change.
     */
    private List<DeviceStatus> levelItems;

    private WifiSignalModeAdapter levelAdapter;

    /**
     * Level last reported by the gateway or last chosen by the user; after a successful set, rows
     * are compared against it.
     */
    private PowerLevel currentLevel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_signal_strength_mode;
    }

    private void initAdapter() {
        levelItems = new ArrayList<>();
        levelAdapter = new WifiSignalModeAdapter(this, levelItems);
        levelListView.setAdapter(levelAdapter);
        loadLevelItems();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_top_left);
        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(R.string.optimize_wifi_signal_mode_title);
        findViewById(R.id.iv_top_right).setVisibility(View.INVISIBLE);

        levelListView = findViewById(R.id.lv_wifi_signal_mode);
    }

    private void loadLevelItems() {
        for (int i = 0; i < ICON_RES.length; i++) {
            DeviceStatus item = new DeviceStatus();
            // Each DeviceStatus row carries the icon resource in channel, the title in alias, the
            // description in key, plus its level; e.g. i = 2 gives the through-wall icon, title
            // and description with PowerLevel.SUPERSTRONG.
            item.setChannel(ICON_RES[i]);
            item.setAlias(getString(TITLE_RES[i]));
            item.setKey(getString(DESCRIPTION_RES[i]));
            item.setPowerLevel(POWER_LEVELS.get(i));
            levelItems.add(item);
        }

        levelAdapter.notifyDataSetChanged();
        // stays disabled until the current level has been queried
        levelListView.setEnabled(false);
    }

    private void queryCurrentLevel() {
        fetchTransmitPowerLevel();
    }

    private void fetchTransmitPowerLevel() {
        // The gateway is picked by the mac value kept in PreferenceStore.
        ModuleFactory.getSDKService().getWifiTransmitPowerLevel(PreferenceStore.getString("mac"), new Callback<WifiTransmitPowerLevel>() {
            @Override
            public void handle(WifiTransmitPowerLevel data) {
                if (data != null) {
                    applyTransmitPowerLevel(data);
                } else {
                    SingleToastUtils.showToast(WifiSignalStrengthModeActivity.this, getString(R.string.query_failed_try_again));
                }
                // Re-enabled on both reply paths, so an empty reply still leaves the list usable.
                levelListView.setEnabled(true);
            }

            @Override
            public void exception(ActionException e) {
                SingleToastUtils.showToast(WifiSignalStrengthModeActivity.this, getString(R.string.query_failed_try_again));
                Logger.warn(TAG, e.toString());
                // A failed query also re-enables the list, so the user can still pick a level.
                levelListView.setEnabled(true);
            }
        });
    }

    private void bindListeners() {
        backButton.setOnClickListener(view -> finish());
        // which is the tapped row's position, which is also its index in levelItems.
        levelListView.setOnItemClickListener((adapterView, view, which, l) -> showOptimizeTip(which));
    }

    private void showOptimizeTip(final int position) {
        DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice, R.string.channel_optimize_tip, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                // The level is read when the user confirms, from the row at the tapped position.
                selectPowerLevel(levelAdapter.getItem(position).getPowerLevel());
            }

            @Override
            public void cancel() {
                // do nothing
            }
        });
    }

    /**
     * 启动 优化Wifi模式
     *
     * @param activity Activity
     */
    public static void start(Activity activity) {
        Intent intentSdc = new Intent(activity, WifiSignalStrengthModeActivity.class);
        activity.startActivity(intentSdc);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        // initAdapter needs levelListView from initView, and the list is filled and disabled
        // before the query starts so that the query's callback can enable it.
        initAdapter();
        queryCurrentLevel();
        bindListeners();
    }

    private void applyTransmitPowerLevel(WifiTransmitPowerLevel data) {
        currentLevel = data.getPowerLevel();

        for (int i = 0; i < levelItems.size(); i++) {
            // Only turns the matching row on; rows already enabled are left as they are.
            if (levelItems.get(i).getPowerLevel().equals(currentLevel)) {
                levelItems.get(i).setEnabled(true);
            }
            // A CONSERVATION level has no row of its own and is shown on the first row, the sleep
            // level.
            if (i == 0 && PowerLevel.CONSERVATION.equals(currentLevel)) {
                levelItems.get(i).setEnabled(true);
            }
        }
        levelAdapter.notifyDataSetChanged();
    }

    private void selectPowerLevel(PowerLevel powerLevel) {
        // Nothing is sent when CommonUtil2.isTrialRestricted returns true.
        if (CommonUtil2.isTrialRestricted(this)) {
            return;
        }
        // Set before the request so the success callback can mark the chosen row.
        currentLevel = powerLevel;
        WifiSettingController.getInstance().setWifiPowerLevel(this, powerLevel, new WifiSettingController.WifiResultListener() {
            @Override
            public void onDataReceived(WifiData data) {
                for (DeviceStatus item : levelItems) {
                    // With three distinct levels, exactly the row whose level equals currentLevel
                    // ends up enabled and the others are cleared.
                    item.setEnabled(currentLevel.equals(item.getPowerLevel()));
                }
                levelAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMessage) {
                // On failure only the message is shown; the rows keep their previous marking.
                SingleToastUtils.showToast(WifiSignalStrengthModeActivity.this, errorMessage);
            }
        });
    }
}
