/*
 * Entry screen for Wi-Fi coverage simulation. It offers a preset-house entry, a hand-drawn-house
 * entry, a help dialog and a scrolling list of finished simulation tasks. The preset entry always
 * goes through device selection with jump index 0. The hand-drawn entry and list taps go to device
 * selection only when no ONT or AP devices are stored. The task list is loaded from page 0 on
 * creation, on each resume and on each new intent, and a single observer fills the adapter.
 * Tapping a task downloads its result with ResultDownloadCallback, which calls back into
 * openSimulation to start the simulation screen in view mode.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.SimulationTaskResultRecyclerItem;
import com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel.SimulationEntryViewModel;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DownloadWiFiSimulationResultParam;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResultType;
import com.huawei.wefttr.assistant.R;

import unnamed.AppConfig;
import unnamed.DeviceListUtils;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.SimulationHouseAdapter;
import unnamed.StatusBarUtil;
import org.apache.commons.lang3.StringUtils;

public class SimulationEntryActivity extends UIActivity {
    /**
     * Used as a bundle key whose boolean tells the simulation screen whether the house type is
     * "upload".
     */
    public static final String CUSTOM_TYPE = "custom";
    /**
     * Read by SelectSimulationDeviceActivity: 0 continues to preset houses, 1 to the custom house,
     * and a missing value just finishes.
     */
    public static final String JUMP_INDEX_KEY = "jumpIndex";
    /**
     * Bundle key for the manual house model string, which is empty when none was fetched.
     */
    public static final String CUSTOM_HOUSE_MODEL_KEY = "CUSTOM_HOUSE_MODEL_FROM_SERVER";
    /**
     * Package-private so ResultDownloadCallback logs under the same tag.
     */
    static final String TAG = SimulationEntryActivity.class.getSimpleName();

    private RecyclerView solutionRecyclerView;
    private SimulationHouseAdapter solutionAdapter;
    private SimulationEntryViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_simulation_entry;
    }

    /**
     * 控制解决方案列表和空视图的显示和隐藏
     *
     * @param visible 是否显示解决方案列表
     */
    private void updateEmptyView(boolean visible) {
        // Exactly one of the list and the no-data view is visible at a time.
        findViewById(R.id.my_house_solution_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_my_solution_no_data).setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    private void applyExitAnimation() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> this.finish());
        findViewById(R.id.iv_top_right).setOnClickListener(v -> showHelpDialog());
        // The hand-drawn entry checks the stored device selection first, in onCustomHouseClick.
        findViewById(R.id.wifi_signal_cover_entry).setOnClickListener(v -> onCustomHouseClick());
        // Index 0 sends the device selection on to the preset floor plans, as the help text says.
        findViewById(R.id.wifi_signal_preset_entry).setOnClickListener(v -> startActivity(
            new Intent(getBaseContext(), SelectSimulationDeviceActivity.class).putExtra(JUMP_INDEX_KEY, 0)));
    }

    /**
     * 初始化我的解决方案
     */
    private void initSolutionList() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        solutionRecyclerView.setLayoutManager(linearLayoutManager);
        solutionAdapter = new SimulationHouseAdapter(this);
        solutionRecyclerView.setAdapter(solutionAdapter);
        RecyclerView.OnScrollListener loadMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                final int itemCount = linearLayoutManager.getItemCount();
                // Fires when the last item is visible and the list is not empty. The dy check
                // skips the zero-offset calls RecyclerView makes after layout. Example: with 10
                // items and position 9 visible, a footer is requested.
                if ((lastVisibleItemPosition == (itemCount - 1)) && itemCount > 0 && dy != 0) {
                    // Posted because RecyclerView rejects adapter changes made during a scroll
                    // callback.
                    recyclerView.post(() -> solutionAdapter.addFooter());
                }
            }
        };
        solutionRecyclerView.addOnScrollListener(loadMoreListener);
        solutionAdapter.setOnItemClickListener(item -> {
            // 解决方案点击后先检验设备选择情况，如果没有选择要进行设备选择
            if (AppConfig.isEmpty(DeviceListUtils.getSelectedApDevices()) && AppConfig.isEmpty(DeviceListUtils.getSelectedOntDevices())) {
                // No jump index is set, so the selection screen just finishes after saving and the
                // user lands back here.
                Intent intent = new Intent(SimulationEntryActivity.this, SelectSimulationDeviceActivity.class);
                startActivity(intent);
                return;
            }
            // The loading screen is dismissed by ResultDownloadCallback when the download fails.
            showLoadingScreen();
            DownloadWiFiSimulationResultParam param = new DownloadWiFiSimulationResultParam();
            param.setTaskId(item.getTaskId());
            // Only the devices part of the result is requested for viewing.
            param.setFileType(SimulationResultType.DEVICES);
            ModuleFactory.getMaintenanceSDKService().downloadWiFiSimulationResult(param, new ResultDownloadCallback(SimulationEntryActivity.this, item));
        });
    }

    /**
     * 观察数据变化
     */
    private void observeData() {
        viewModel.getSimulationResults().observe(this, finishedTasks -> {
            // The solution area shows if a custom house area is stored under this user's id or if
            // there is at least one task. Example: a stored area with no tasks still shows the
            // list area.
            updateEmptyView(!StringUtils.isEmpty(PreferenceStore.getString(AppConfig.getUserId() + "CUSTOM_HOUSE_AREA")) || !(finishedTasks == null || finishedTasks.isEmpty()));
            // A null result only updates visibility and leaves the adapter's data as it was.
            if (finishedTasks != null) {
                solutionAdapter.setData(finishedTasks);
            }
            dismissWaitingScreen();
        });
        // The observer is registered before the first load so that the result is received.
        showLoadingScreen();
        viewModel.loadResults(0);
    }

    /**
     * “户型图手绘”点击
     */
    private void onCustomHouseClick() {
        // 先判断是否已选择仿真设备
        if (AppConfig.isEmpty(DeviceListUtils.getSelectedApDevices()) && AppConfig.isEmpty(DeviceListUtils.getSelectedOntDevices())) {
            Intent intent = new Intent(getBaseContext(), SelectSimulationDeviceActivity.class);
            // Jump index 1 makes the selection screen go on to the custom house after saving.
            intent.putExtra(SimulationEntryActivity.JUMP_INDEX_KEY, 1);
            startActivity(intent);
            return;
        }
        startActivity(new Intent(getBaseContext(), CustomHouseActivity.class));
    }

    /**
     * 显示帮助对话框
     */
    private void showHelpDialog() {
        new BaseDialog.BaseDialogBuilder(this).setContentView(View.inflate(this, R.layout.wifi_signal_simulation_help_dialog, null))
                .setGravity(Gravity.BOTTOM)
                .setMessageGravity(Gravity.START)
                .setTitle(R.string.provisoning_guide_help_title)
                .setPositiveText(R.string.simulation_i_knew)
                .setCancelable(true)
                .setConfirmListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        // Confirm only logs; the dialog has no other action.
                        Logger.debug(TAG, "WiFiSignalSimulationHelpDialog confirm");
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads from page 0 so the list reflects tasks finished elsewhere.
        showLoadingScreen();
        viewModel.loadResults(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows creation, so a fresh start requests page 0 both from observeData
        // and here.
        showLoadingScreen();
        viewModel.loadResults(0);
    }

    @Override
    protected void setupStatusBar(int backgroundColor, boolean setWindowTransparent, boolean lightContent) {
        // Forces lightContent to false whatever the caller passes.
        super.setupStatusBar(backgroundColor, setWindowTransparent, false);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Without the flag, the hand-drawn entry is hidden but, being INVISIBLE rather than GONE,
        // still takes its space in the layout.
        if (!PreferenceStore.getBooleanFlag("supportUploadHouseModel")) {
            findViewById(R.id.wifi_signal_cover_entry).setVisibility(View.INVISIBLE);
        }
        StatusBarUtil.setStatusBarColor(this, this.getColor(R.color.activity_gray_bg_v3), true);
        // The view model and recycler view must exist before initSolutionList and observeData use
        // them.
        this.viewModel = new SimulationEntryViewModel();
        this.solutionRecyclerView = findViewById(R.id.my_house_solution);
        applyExitAnimation();
        initSolutionList();
        observeData();
    }

    void openSimulation(SimulationTaskResultRecyclerItem item, SimulationResult simulationResult, String customHouseModelFromServer) {
        Intent intent = new Intent(SimulationEntryActivity.this, WiFiSimulationActivity.class);
        Bundle bundle = new Bundle();
        // A copy without image info is put in the bundle rather than the item itself.
        bundle.putSerializable("simulationSolution", item.copyWithoutImageInfo());
        bundle.putBoolean("isViewMode", true);
        // Example: a house type of "upload" stores true under "custom", and any other type stores
        // false.
        bundle.putBoolean(CUSTOM_TYPE, "upload".equals(item.getHouseType()));
        bundle.putSerializable("simulationResult", simulationResult);
        bundle.putString(CUSTOM_HOUSE_MODEL_KEY, customHouseModelFromServer);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
