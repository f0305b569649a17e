/*
 * Lists the Wi-Fi steering sensitivity levels, marks the level the gateway reports and lets the
 * user save a new level after confirming. The list is filled from three parallel arrays and stays
 * disabled until the query for the current level answers, whether that query succeeds or fails. A
 * tap on a level other than currentSensitivity opens a confirmation dialog. Confirming saves the
 * level while the list is disabled, and on success updates currentSensitivity and the check marks.
 * Both the query and the save address the gateway by the "mac" value held in PreferenceStore.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetSteeringSensitivityResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SteeringSensitivity;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SensitivityAdapter;
import com.huawei.netopen.common.util.Logger;
import unnamed.SensitivityItem;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;

public class WifiSensitivityActivity extends UIActivity {
    private static final String LOG_TAG = WifiSensitivityActivity.class.getSimpleName();

    /**
     * Index i here pairs with index i of the icon, title and description arrays, so the enum must
     * declare at least as many constants as there are icons, in the same order.
     */
    private static final List<SteeringSensitivity.Sensitivity> SENSITIVITY_VALUES =
            new ArrayList<>(Arrays.asList(SteeringSensitivity.Sensitivity.values()));

    private static final int[] SENSITIVITY_ICONS =
            new int[]{R.drawable.ic_wifi_sensitivity_low, R.drawable.ic_wifi_sensitivity_medium, R.drawable.ic_wifi_sensitivity_high};

    private static final int[] SENSITIVITY_TITLES =
            new int[]{R.string.steering_sensitivity_low, R.string.steering_sensitivity_medium, R.string.steering_sensitivity_high};

    private static final int[] SENSITIVITY_DESCRIPTIONS =
            new int[]{R.string.steering_sensitivity_low_description, R.string.steering_sensitivity_medium_description,
                    R.string.steering_sensitivity_high_description};

    private ListView listView;

    private ImageView backButton;

    private List<SensitivityItem> items;

    private SensitivityAdapter adapter;

    /**
     * Null until a query or save succeeds; while it is null, a tap on any level asks to save it.
     */
    private SteeringSensitivity.Sensitivity currentSensitivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_switch_sensitivity;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        initAdapter();
        applyExitAnimation();
        setListeners();
    }

    @Override
    protected void setupStatusBar(int statusBarColor, boolean needTexChange, boolean lightContent) {
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    private void initAdapter() {
        items = new ArrayList<>();
        adapter = new SensitivityAdapter(this, items);
        listView.setAdapter(adapter);
        // Runs after setAdapter, so the notifyDataSetChanged call inside populateItems redraws the
        // attached list.
        populateItems();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_top_left);
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.steering_sensitivity_title);
        findViewById(R.id.iv_top_right).setVisibility(View.INVISIBLE);
        listView = findViewById(R.id.lv_wifi_switch_sensitivity);
    }

    private void applyExitAnimation() {
        // This starts the only read of the gateway's current level.
        querySensitivity();
    }

    private void populateItems() {
        SensitivityItem item;
        for (int i = 0; i < SENSITIVITY_ICONS.length; i++) {
            item = new SensitivityItem();
            item.setIconRes(SENSITIVITY_ICONS[i]);
            item.setTitle(getString(SENSITIVITY_TITLES[i]));
            item.setDescription(getString(SENSITIVITY_DESCRIPTIONS[i]));
            item.setSensitivity(SENSITIVITY_VALUES.get(i));
            items.add(item);
        }
        // 等待查询结果
        listView.setEnabled(false);
        adapter.notifyDataSetChanged();
    }

    private void querySensitivity() {
        // The save in saveSensitivity reads the same key, so both calls address the same gateway.
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().querySteeringSensitivity(mac, new Callback<SteeringSensitivity>() {
            @Override
            public void handle(SteeringSensitivity steeringSensitivity) {
                if (steeringSensitivity != null) {
                    showSensitivity(steeringSensitivity);
                } else {
                    SingleToastUtils.showToast(WifiSensitivityActivity.this, getString(R.string.query_failed_try_again));
                }
                // The list is re-enabled even when the reply is null, leaving currentSensitivity
                // null and no level marked.
                listView.setEnabled(true);
            }

            @Override
            public void exception(ActionException e) {
                SingleToastUtils.showToast(WifiSensitivityActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                Logger.error(LOG_TAG, "querySteeringSensitivity failed %s", e.toString());
                listView.setEnabled(true);
            }
        });
    }

    private void setListeners() {
        backButton.setOnClickListener(view -> finish());
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            SteeringSensitivity.Sensitivity sensitivity = adapter.getItem(position).getSensitivity();
            // Levels are compared by getValue. With medium current, tapping medium does nothing,
            // while tapping high opens the dialog.
            if (currentSensitivity == null || currentSensitivity.getValue() != sensitivity.getValue()) {
                confirmChange(sensitivity);
            }
        });
    }

    private void confirmChange(SteeringSensitivity.Sensitivity sensitivity) {
        // Cancel changes nothing, and the list stays enabled.
        DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice, R.string.channel_optimize_tip,
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        saveSensitivity(sensitivity);
                    }

                    @Override
                    public void cancel() {
                        // do nothing
                    }
                });
    }

    private void showSensitivity(SteeringSensitivity steeringSensitivity) {
        currentSensitivity = steeringSensitivity.getSensitivity();
        for (SensitivityItem item : items) {
            // Only the matching item is marked here.
            if (item.getSensitivity().getValue() == currentSensitivity.getValue()) {
                item.setChecked(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void saveSensitivity(SteeringSensitivity.Sensitivity sensitivity) {
        // currentSensitivity is updated only once the gateway confirms the save.
        listView.setEnabled(false);
        SteeringSensitivity steeringSensitivity = new SteeringSensitivity();
        steeringSensitivity.setSensitivity(sensitivity);
        showLoadingScreen();
        ModuleFactory.getSDKService()
                .setSteeringSensitivity(PreferenceStore.getString("mac"), steeringSensitivity,
                        new Callback<SetSteeringSensitivityResult>() {
            @Override
            public void handle(SetSteeringSensitivityResult result) {
                dismissWaitingScreen();
                // The result object is not inspected, so any call to handle counts as saved. The
                // loop then leaves exactly the matching items checked; saving high unchecks low
                // and medium.
                currentSensitivity = sensitivity;
                listView.setEnabled(true);
                for (SensitivityItem bean : items) {
                    bean.setChecked(bean.getSensitivity().getValue() == currentSensitivity.getValue());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void exception(ActionException e) {
                // On failure, currentSensitivity and the check marks stay as they were, so the
                // previously confirmed level is still shown.
                dismissWaitingScreen();
                listView.setEnabled(true);
                SingleToastUtils.showToast(WifiSensitivityActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    /**
     * No extras are passed, because the screen reads the gateway MAC from PreferenceStore itself.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WifiSensitivityActivity.class));
    }
}
