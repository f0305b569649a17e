/*
 * Lets the user pick which ONT and AP devices take part in a simulation. The two groups are shown
 * in separate lists, each with a select-all box, plus one overall box. Loading chains two view
 * models: once the Wi-Fi view model delivers its ONT devices, the online and offline lists are
 * loaded, and any entry whose device name matches one of those ONT devices is pre-marked. Online
 * devices fill the ONT list and offline devices fill the AP list. The check-box listeners and the
 * adapter callbacks keep the three boxes consistent. Saving collects the selected items from both
 * adapters, stores them, sets RESULT_OK, and then opens the preset or custom house screen or
 * finishes, depending on the jumpIndex extra.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.MyRecyclerView;
import com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel.SelectSimulationDeviceViewModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel.WiFiSimulationViewModel;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.DeviceListAdapter;
import unnamed.DeviceListUtils;
import unnamed.StatusBarUtil;

public class SelectSimulationDeviceActivity extends UIActivity {
    /**
     * Created with the activity; viewModel, by contrast, is only created in onCreateContent.
     */
    private final WiFiSimulationViewModel wifiViewModel = new WiFiSimulationViewModel();

    private MyRecyclerView ontRecyclerView;
    private MyRecyclerView apRecyclerView;
    private DeviceListAdapter ontAdapter;
    private DeviceListAdapter apAdapter;
    /**
     * The refresh methods and listeners keep this checked only when both group boxes are checked.
     */
    private CheckBox allCheckBox;
    private CheckBox ontAllCheckBox;
    private CheckBox apAllCheckBox;
    private SelectSimulationDeviceViewModel viewModel;

    /**
     * 刷新对应列表的选择状态（AP）
     *
     * @param ontItems AP设备列表
     */
    private void refreshApCheckState(List<OntDeviceItem> ontItems) {
        // Any unselected item clears both the AP box and the overall box. An empty list skips the
        // loop and leaves the AP box checked.
        for (OntDeviceItem item : ontItems) {
            if (!item.isSelected()) {
                apAllCheckBox.setChecked(false);
                allCheckBox.setChecked(false);
                return;
            }
        }
        apAllCheckBox.setChecked(true);
        // With every AP item selected, the overall box follows the ONT box: true and true gives
        // true, true and false gives false.
        allCheckBox.setChecked(ontAllCheckBox.isChecked());
    }

    /**
     * 刷新对应列表的选择状态（ONT）
     *
     * @param ontItems ONT设备列表
     */
    private void refreshOntCheckState(List<OntDeviceItem> ontItems) {
        // Mirrors refreshApCheckState for the ONT list, with the AP box deciding the overall box.
        for (OntDeviceItem item : ontItems) {
            if (!item.isSelected()) {
                ontAllCheckBox.setChecked(false);
                allCheckBox.setChecked(false);
                return;
            }
        }
        ontAllCheckBox.setChecked(true);
        allCheckBox.setChecked(apAllCheckBox.isChecked());
    }


    /**
     * 获取仿真设备列表
     */
    private void applyExitAnimation() {
        showLoadingScreen();
        wifiViewModel.loadOntDevices();
        // The online and offline observers are registered inside this callback, so their name
        // matching uses this emission's ontDevices.
        wifiViewModel.getOntDevices().observe(this, ontDevices -> {
            viewModel.loadDevices();
            viewModel.getOnlineDevices().observe(this, onlineDeviceList -> {
                // Both observers dismiss the loading screen, so whichever list arrives first hides
                // it.
                dismissWaitingScreen();
                if (onlineDeviceList.isEmpty()) {
                    // With no online devices, the ONT group counts as fully selected, so the
                    // overall box can still become checked through the AP side, and the empty list
                    // is hidden.
                    ontAllCheckBox.setChecked(true);
                    findViewById(R.id.ont_device_checkbox_list).setVisibility(View.GONE);
                } else {
                    // Marks only name matches as selected; no item is unselected here. Example:
                    // ONT devices A and B against online A and C marks only A.
                    for (OntDeviceItem set : ontDevices) {
                        for (OntDeviceItem ont : onlineDeviceList) {
                            if (ont.getDeviceName().equals(set.getDeviceName())) {
                                ont.setSelected(true);
                            }
                        }
                    }
                    findViewById(R.id.ont_device_checkbox_list).setVisibility(View.VISIBLE);
                    // The adapter gets the list before the refresh, so the boxes reflect exactly
                    // what the list shows.
                    ontAdapter.setData(onlineDeviceList);
                    refreshOntCheckState(onlineDeviceList);
                }
            });
            viewModel.getOfflineDevices().observe(this, offlineDeviceList -> {
                dismissWaitingScreen();
                if (offlineDeviceList.isEmpty()) {
                    // Same rule as the empty online case: an empty AP group counts as fully
                    // selected and its list is hidden.
                    apAllCheckBox.setChecked(true);
                    findViewById(R.id.ap_device_checkbox_list).setVisibility(View.GONE);
                } else {
                    for (OntDeviceItem set : ontDevices) {
                        for (OntDeviceItem ap : offlineDeviceList) {
                            if (ap.getDeviceName().equals(set.getDeviceName())) {
                                ap.setSelected(true);
                            }
                        }
                    }
                    findViewById(R.id.ap_device_checkbox_list).setVisibility(View.VISIBLE);
                    apAdapter.setData(offlineDeviceList);
                    refreshApCheckState(offlineDeviceList);
                }
            });
        });
    }

    /**
     * Must run before bindListeners and before any device data arrives, since both use ontAdapter
     * and apAdapter.
     */
    private void initRecyclerViews() {
        ontRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ontAdapter = new DeviceListAdapter(this);
        ontRecyclerView.setAdapter(ontAdapter);
        ontRecyclerView.setNestedScrollingEnabled(false);

        apRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        apAdapter = new DeviceListAdapter(this);
        apRecyclerView.setAdapter(apAdapter);
        apRecyclerView.setNestedScrollingEnabled(false);
    }

    private void bindListeners() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        findViewById(R.id.save_select_device).setOnClickListener(v -> applyEnterAnimation());
        // check-box listener
        ontAdapter.setOnCheckChangedListener(ontDeviceItems -> refreshOntCheckState(ontDeviceItems));
        apAdapter.setOnCheckChangedListener(apDeviceItems -> refreshApCheckState(apDeviceItems));
        allCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            // Programmatic setChecked calls from the refresh methods also fire this listener; the
            // isPressed check lets only user taps rewrite the item selections.
            if (!view.isPressed()) {
                return;
            }
            List<OntDeviceItem> ontItems = ontAdapter.getDeviceItems();
            List<OntDeviceItem> apItems = apAdapter.getDeviceItems();
            // The group boxes are set inside the loops, so a group with an empty list keeps its
            // box as it was.
            for (OntDeviceItem item : ontItems) {
                item.setSelected(isChecked);
                ontAllCheckBox.setChecked(isChecked);
            }
            for (OntDeviceItem item : apItems) {
                item.setSelected(isChecked);
                apAllCheckBox.setChecked(isChecked);
            }
            // Rows are redrawn to show the selections changed directly in the items.
            ontAdapter.notifyDataSetChanged();
            apAdapter.notifyDataSetChanged();
        });

        apAllCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (!view.isPressed()) {
                return;
            }
            List<OntDeviceItem> apItems = apAdapter.getDeviceItems();
            for (OntDeviceItem set : apItems) {
                set.setSelected(isChecked);
            }
            apAdapter.notifyDataSetChanged();
            // The overall box turns on only when the ONT box is also checked; unchecking AP always
            // clears it.
            allCheckBox.setChecked(isChecked && ontAllCheckBox.isChecked());
        });
        ontAllCheckBox.setOnCheckedChangeListener((view, isChecked) -> {
            if (!view.isPressed()) {
                return;
            }
            List<OntDeviceItem> ontItems = ontAdapter.getDeviceItems();
            for (OntDeviceItem set : ontItems) {
                set.setSelected(isChecked);
            }
            ontAdapter.notifyDataSetChanged();
            // Same rule as the AP box: the overall box needs both groups checked.
            allCheckBox.setChecked(isChecked && apAllCheckBox.isChecked());
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColor(this, this.getColor(R.color.activity_gray_bg_v3), true);
        viewModel = new SelectSimulationDeviceViewModel();
        ontRecyclerView = findViewById(R.id.ont_device_recyclerview);
        apRecyclerView = findViewById(R.id.ap_device_recyclerview);
        apAllCheckBox = findViewById(R.id.checkbox_ap_all_selected);
        ontAllCheckBox = findViewById(R.id.checkbox_ont_all_selected);
        allCheckBox = findViewById(R.id.checkbox_all_selected);
        // Views are found and adapters created before loading starts, because the load callbacks
        // write into the adapters and check boxes.
        initRecyclerViews();
        applyExitAnimation();
        bindListeners();
    }

    @Override
    protected void setupStatusBar(int backgroundColor, boolean setWindowTransparent, boolean lightContent) {
        // Forces lightContent to false whatever the caller passes.
        super.setupStatusBar(backgroundColor, setWindowTransparent, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_simulation_device;
    }

    /**
     * Runs when the save button is tapped.
     */
    public void applyEnterAnimation() {
        List<OntDeviceItem> ontItems = ontAdapter.getDeviceItems();
        List<OntDeviceItem> allSelectedOntItems = new ArrayList<>();
        for (OntDeviceItem dl : ontItems) {
            if (dl.isSelected()) {
                allSelectedOntItems.add(dl);
            }
        }
        List<OntDeviceItem> apItems = apAdapter.getDeviceItems();
        List<OntDeviceItem> allSelectedApItems = new ArrayList<>();
        for (OntDeviceItem dl : apItems) {
            if (dl.isSelected()) {
                allSelectedApItems.add(dl);
            }
        }
        // With nothing selected in either list, a tip is shown and nothing is saved.
        if (AppConfig.isEmpty(allSelectedOntItems) && AppConfig.isEmpty(allSelectedApItems)) {
            SingleToastUtils.showToast(this, this.getBaseContext().getString(R.string.select_simulation_device_tip));
            return;
        }
        DeviceListUtils.saveSelectedDevices(allSelectedOntItems, allSelectedApItems);
        setResult(RESULT_OK);
        // The extra defaults to -1 when absent. 0 opens the preset houses and 1 the custom house;
        // in those two cases this screen is not finished. Any other value just finishes.
        int jumpIndex = this.getIntent().getIntExtra(SimulationEntryActivity.JUMP_INDEX_KEY, -1);
        if (jumpIndex == 0) {
            this.startActivity(new Intent(this, PresetSimulationHouseActivity.class));
        } else if (jumpIndex == 1) {
            this.startActivity(new Intent(this, CustomHouseActivity.class));
        } else {
            this.finish();
        }
    }
}
