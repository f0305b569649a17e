/*
 * Runs a WiFi coverage simulation on a house floor plan and lets the user place devices, save the
 * scheme, delete a saved scheme or share a long screenshot. In view mode the page opens a saved
 * task: markers come from the saved result, and house data then the stored result are loaded. In
 * edit mode the user drags or taps devices from a horizontal list onto the HouseView and starts a
 * run. initData fills house and houseId and requests or injects house data. The LiveData observers
 * set in initObservers push house data into houseView, compute the grid step and draw and rate
 * each result. The visibility of the top-right button doubles as the marker for a result that can
 * be saved, and goBack reads it.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.HouseView;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.StateListener;
import com.huawei.netopen.ifield.business.wificonveragesimulation.base.WifiSimulationManager;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.House;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.OntDeviceItem;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.SimulationTaskResultRecyclerItem;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.WifiResult;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.housedata.Marker;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.InputDialog;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.SimulationOperationGuideDialogFragment;
import com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel.SelectSimulationDeviceViewModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.viewmodel.WiFiSimulationViewModel;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DeleteWiFiSimulationHistoryRecordResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.DevicePosition;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.HouseData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.Point;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SaveWiFiSimulationTaskInfoResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationData;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationResult;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskInfo;
import com.huawei.netopen.mobile.sdk.service.wifisimulation.pojo.SimulationTaskResult;
import com.huawei.wefttr.assistant.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AppConfig;
import unnamed.SimulationDeviceAdapter;
import unnamed.DeviceListUtils;
import com.huawei.netopen.common.util.Logger;
import unnamed.MathUtils;
import unnamed.PermissionManager;
import unnamed.PreferenceStore;
import unnamed.SimulationResultAnalyzer;
import unnamed.StatusBarUtil;
import org.apache.commons.lang3.StringUtils;

public class WiFiSimulationActivity extends UIActivity {
    /**
     * Ties the device selection screen's result back to onActivityResult, where an OK result
     * reloads the device list.
     */
    private static final int REQUEST_CODE_SELECT_DEVICE = 100;

    /**
     * Grid spacing for houseView.setSimulation when the first two result points give no usable
     * spacing; startSimulation resets the step to this before each run.
     */
    private static final float DEFAULT_SIMULATION_STEP = 0.4f;

    /**
     * Longest scheme name the save dialog accepts; a 21-character name is refused with a toast and
     * the dialog stays open.
     */
    private static final int MAX_SCHEME_NAME_LENGTH = 20;

    /**
     * JPEG quality on the 0 to 100 scale, used for both the saved house image and the long
     * screenshot.
     */
    private static final int IMAGE_QUALITY = 30;

    /**
     * Adapter position of the last item on the first page of three; when it is the last visible
     * item, the list is back at its start.
     */
    private static final int FIRST_PAGE_LAST_POSITION = 2;

    /**
     * Pixels the list moves for each arrow tap.
     */
    private static final int SCROLL_STEP = 40;

    /**
     * Scales the right-arrow limit, which is (item count minus 3) times 80 times 3; with 5 devices
     * that is 2 * 80 * 3 = 480 pixels.
     */
    private static final int SCROLL_WIDTH_FACTOR = 3;

    private static final int VISIBLE_ITEM_COUNT = 3;

    /**
     * Width and height in pixels of the floating icon shown while a device is dragged.
     */
    private static final int DRAG_ICON_SIZE = 100;

    /**
     * Subtracted from the raw touch point so the dragged icon is centred under the finger.
     */
    private static final int DRAG_ICON_HALF_SIZE = 50;

    private static final int MIN_SIMULATION_DATA_SIZE = 2;

    /**
     * Size passed to houseView.addMarker, and also the per-item width used in the right-arrow
     * scroll limit.
     */
    private static final int MARKER_SIZE = 80;

    /**
     * The tap-to-add listener adds a marker only while the current marker count is at most this
     * value; otherwise it shows a toast.
     */
    private static final int MAX_DEVICE_COUNT = 32;

    /**
     * Key in the "common" preference store; once true, the operation guide is not shown again.
     */
    private static final String HAS_SHOWN_SIMULATION_GUIDE_KEY = "HAS_SHOWN_SIMULATION_GUIDE_KEY";

    /**
     * Appended after the coverage text in showResultDetail.
     */
    private static final String SPACE = " ";

    private static final String TAG = WiFiSimulationActivity.class.getName();

    /**
     * Arrow icons switch between dashed and solid forms to show whether the list can scroll
     * further that way.
     */
    private ImageView leftArrow;

    private ImageView rightArrow;

    private RecyclerView deviceRecyclerView;

    /**
     * 底部RecyclerView的横向滚动距离
     */
    private int scrolledDistance;

    private House house;

    /**
     * Set while the delete-device dialog is open, so repeated delete clicks on markers do not
     * stack dialogs; both dialog buttons clear it.
     */
    private boolean isDeleteDialogShowing;

    /**
     * The window's content frame; the drag icon is added here so it floats above every other view
     * during a drag.
     */
    private ViewGroup contentView;

    private SelectSimulationDeviceViewModel selectDeviceViewModel;

    /**
     * House model string from the intent; it is passed on by copyHouse, and its presence decides
     * whether the copy button shows.
     */
    private String customHouseModel;

    private boolean hasCustomHouseModel;

    private TextView houseAreaText;

    private SimulationDeviceAdapter deviceAdapter;

    private String houseId;

    /**
     * Holds only the data list and the 2.4G min and max values copied from the last result that
     * arrived.
     */
    private SimulationResult simulationResult;

    /**
     * Set only in view mode from the intent; supplies the task id for loading and deleting, the
     * old task id when saving, and a default scheme name.
     */
    private SimulationTaskResultRecyclerItem simulationTaskResult;

    /**
     * Base64 JPEG of the house view, captured just before a save and sent as the task image.
     */
    private String houseImage;

    /**
     * True when the page opens a saved scheme; the switch-edit button clears it.
     */
    private boolean isViewMode;

    private HouseView houseView;

    private LinearLayout rootLayout;

    /**
     * Acts as delete in view mode and as save in edit mode; in edit mode it is shown only once a
     * result arrives, and goBack uses that.
     */
    private ImageView topRightButton;

    private ImageView shareButton;

    /**
     * Base64 JPEG of the whole page, written by captureScreenshot and saved as a file once storage
     * is granted.
     */
    private String screenshotData;

    private WiFiSimulationViewModel viewModel;

    /**
     * Grid spacing passed with the result to houseView.setSimulation; it is recomputed from each
     * result's data points.
     */
    private float simulationStep = DEFAULT_SIMULATION_STEP;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_simulation;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        initListeners();
        enterEditMode();
        initObservers();
        showOperationGuide();
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
        leftArrow = findViewById(R.id.iv_device_left_arrow);
        rightArrow = findViewById(R.id.iv_device_right_arrow);
        // Horizontal manager shared by the scroll listener below, which asks it for the first and
        // last visible positions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        deviceRecyclerView = findViewById(R.id.rv_device_select);
        deviceRecyclerView.setLayoutManager(layoutManager);
        deviceAdapter = new SimulationDeviceAdapter(this);
        deviceRecyclerView.setAdapter(deviceAdapter);
        // When scrolling changes state, dims an arrow at each end of the list; with 3 or fewer
        // devices all fit and the arrows are left as they are.
        deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (deviceAdapter.getItemCount() <= 3) {
                    return;
                }

                // Position 2 as the last visible item means the first page is showing, so nothing
                // is left to the left.
                if (layoutManager.findLastVisibleItemPosition() == FIRST_PAGE_LAST_POSITION) {
                    leftArrow.setImageResource(R.drawable.ic_arrow_left_dash);
                }
                // A first visible position of item count minus 3 means the last three are showing,
                // so nothing is left to the right.
                if (layoutManager.findFirstVisibleItemPosition() == deviceAdapter.getItemCount() - 3) {
                    rightArrow.setImageResource(R.drawable.ic_arrow_right_dash);
                }
            }
        });
        // Tracks total horizontal scroll. Any move right means the list can go back left, so the
        // left arrow turns solid; a move left does the same for the right arrow.
        deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDistance += dx;
                if (dx > 0) {
                    leftArrow.setImageResource(R.drawable.ic_arrow_left_solid);
                } else if (dx < 0) {
                    rightArrow.setImageResource(R.drawable.ic_arrow_right_solid);
                }
            }
        });
        deviceRecyclerView.addOnItemTouchListener(new DeviceDragListener());
        // Mode and custom flags come from the caller's intent extras and default to false.
        isViewMode = getIntent().getBooleanExtra("isViewMode", false);
        houseView = findViewById(R.id.house_view);
        houseView.setCustom(getIntent().getBooleanExtra("custom", false));
        topRightButton = findViewById(R.id.iv_top_right);
        shareButton = findViewById(R.id.iv_top_sub_right);
        rootLayout = findViewById(R.id.root);
        contentView = findViewById(android.R.id.content);
        houseAreaText = findViewById(R.id.tv_house_area);
        houseImage = null;
        customHouseModel = getIntent().getStringExtra("CUSTOM_HOUSE_MODEL_FROM_SERVER");
        // Decides whether refreshViewMode shows the copy button.
        hasCustomHouseModel = !StringUtils.isEmpty(customHouseModel);
        refreshViewMode();
        viewModel = new WiFiSimulationViewModel();
        selectDeviceViewModel = new SelectSimulationDeviceViewModel();
        // Must run after both view models are created, because it calls loadHouseData or sets
        // house data on viewModel.
        initData();
    }

    @Override
    protected void setupStatusBar(int statusBarColor, boolean isLightMode, boolean isTransparent) {
        super.setupStatusBar(statusBarColor, isLightMode, false);
    }

    /**
     * Order of choice: a custom house's own name first, then the saved task's name, else empty.
     * For a custom house named "Flat A" opened from a task, "Flat A" wins.
     */
    private String getDefaultSchemeName() {
        if (houseView.isCustom()) {
            if (house != null && !TextUtils.isEmpty(house.getName())) {
                return house.getName();
            }
        }
        if (simulationTaskResult != null) {
            return simulationTaskResult.getName();
        }
        return "";
    }

    private void initListeners() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> goBack());
        // One button with two roles: it deletes the saved scheme in view mode and saves the
        // current one in edit mode.
        topRightButton.setOnClickListener(view -> {
            if (isViewMode) {
                showDeleteSolutionDialog();
            } else {
                showSaveSchemeDialog();
            }
        });
        shareButton.setOnClickListener(view -> saveLongScreenshot());
        // The picked devices come back through onActivityResult with REQUEST_CODE_SELECT_DEVICE.
        findViewById(R.id.tv_modify_device).setOnClickListener(view -> startActivityForResult(
                new Intent(this, SelectSimulationDeviceActivity.class), REQUEST_CODE_SELECT_DEVICE));
        findViewById(R.id.btn_start_instant).setOnClickListener(view -> startSimulation());
        findViewById(R.id.btn_switch_edit).setOnClickListener(view -> {
            // The flag is cleared first because enterEditMode returns early while it is set.
            isViewMode = false;
            enterEditMode();
        });
        findViewById(R.id.btn_copy).setOnClickListener(view -> copyHouse());
        // Does nothing at the start of the list. scrollBy reports the move through onScrolled,
        // which lowers scrolledDistance, so the re-check below sees the new value and dims the
        // arrow at the start.
        leftArrow.setOnClickListener(view -> {
            if (scrolledDistance <= 0) {
                return;
            }
            deviceRecyclerView.scrollBy(-SCROLL_STEP, 0);
            if (scrolledDistance <= 0) {
                leftArrow.setImageResource(R.drawable.ic_arrow_left_dash);
            }
        });
        // The right limit is (count - 3) * 80 * 3 pixels; with 4 devices that is 240, so taps stop
        // and the arrow dims once scrolledDistance reaches 240.
        rightArrow.setOnClickListener(view -> {
            if (scrolledDistance >= (deviceAdapter.getItemCount() - VISIBLE_ITEM_COUNT) * MARKER_SIZE
                    * SCROLL_WIDTH_FACTOR) {
                return;
            }
            deviceRecyclerView.scrollBy(SCROLL_STEP, 0);
            if (scrolledDistance >= (deviceAdapter.getItemCount() - VISIBLE_ITEM_COUNT) * MARKER_SIZE
                    * SCROLL_WIDTH_FACTOR) {
                rightArrow.setImageResource(R.drawable.ic_arrow_right_dash);
            }
        });
    }

    private void initObservers() {
        // The ONT device list is loaded first. Each emission then loads the selection list and
        // keeps only ONT items whose device name appears in it.
        viewModel.loadOntDevices();
        viewModel.getOntDevices().observe(this, getOntDeviceItems -> {
            selectDeviceViewModel.loadDevices();
            selectDeviceViewModel.getAllDevices().observe(this, getOnlineList -> {
                Iterator<OntDeviceItem> it = getOntDeviceItems.iterator();
                // Items are removed in place through the iterator; if the selection list is empty
                // the loop never runs and every ONT item is kept.
                while (it.hasNext() && !getOnlineList.isEmpty()) {
                    OntDeviceItem next = it.next();
                    boolean removeNext = true;
                    for (OntDeviceItem nextOnline : getOnlineList) {
                        if (nextOnline.getDeviceName()
                                .equals(next.getDeviceName())) {
                            removeNext = false;
                            break;
                        }
                    }
                    if (removeNext) {
                        it.remove();
                    }
                }

                // Sorted before it reaches the adapter; the right arrow turns solid only when more
                // than three items exist, because three fit on screen.
                DeviceListUtils.sort(getOntDeviceItems);
                deviceAdapter.setData(getOntDeviceItems);
                if (deviceAdapter.getItemCount() > 3) {
                    rightArrow.setImageResource(R.drawable.ic_arrow_right_solid);
                }
            });
        });
        // A null value ends loading with a failure toast. Otherwise the house is drawn; in view
        // mode the saved result is then requested and the loading screen stays up until the result
        // observer closes it.
        viewModel.getHouseData().observe(this, queryHouseData -> {
            if (queryHouseData == null) {
                SingleToastUtils.showToast(this, getString(R.string.get_data_fail));
                Logger.error(TAG, "query houseData is null");
                dismissWaitingScreen();
                return;
            }
            houseView.setHouseData(queryHouseData);
            if (simulationTaskResult != null) {
                viewModel.loadSimulationResult(simulationTaskResult.getTaskId());
            }
            if (!isViewMode) {
                dismissWaitingScreen();
            }
        });
        // Every result, success or null, closes the loading screen. A result is copied into
        // simulationResult and its grid step derived. Save and share then appear, which also makes
        // goBack ask about saving, and the result is drawn and rated.
        viewModel.getSimulationResult().observe(this, result -> {
            dismissWaitingScreen();
            if (result == null) {
                SingleToastUtils.showToast(this, getString(R.string.operate_failed));
                return;
            }
            simulationResult = new SimulationResult();
            simulationResult.setDataList(result.getDataList());
            simulationResult.setG2P4MaxValue(result.getG2P4MaxValue());
            simulationResult.setG2P4MinValue(result.getG2P4MinValue());
            simulationStep = calculateSimulationStep(result.getDataList());
            topRightButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            onSimulationFinished(simulationResult);
        });
    }

    // 开启编辑场景
    private void enterEditMode() {
        // View mode is read-only, so none of the editing hooks are installed.
        if (isViewMode) {
            Logger.info(TAG, "view mode is true");
            return;
        }
        topRightButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        refreshViewMode();
        // A tapped device is placed at (0, 0) in edit mode. Save is hidden and returns only when
        // the next result arrives. A null marker list also takes the toast branch.
        deviceAdapter.setOnItemAddListener(item -> {
            if (houseView.getMarkers() != null && houseView.getMarkers()
                    .size() <= MAX_DEVICE_COUNT) {
                topRightButton.setVisibility(View.GONE);
                houseView.addMarker(new Point(0, 0), item, MARKER_SIZE);
                houseView.setEdit(true);
            } else {
                SingleToastUtils.showToast(getBaseContext(), getString(R.string.no_more_devices));
                Logger.error(TAG, "unable to add more devices.");
            }
        });
        houseView.setEdit(true);
        // onChanged opens a single delete dialog for the clicked marker; onReset hides save and
        // share when they are showing.
        houseView.setDeleteMarkerClickListener(new StateListener<Marker>() {
            @Override
            public void onChanged(Marker marker) {
                if (!isDeleteDialogShowing) {
                    isDeleteDialogShowing = true;
                    showDeleteDeviceDialog(marker);
                }
            }

            @Override
            public void onReset() {
                if (topRightButton.getVisibility() == View.VISIBLE) {
                    topRightButton.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 复制当前户型
     */
    private void copyHouse() {
        // Hands the server house model to CustomHouseActivity so a new house starts from it.
        Intent intent = new Intent(this, CustomHouseActivity.class);
        intent.putExtra("CUSTOM_HOUSE_MODEL_FROM_SERVER", customHouseModel);
        startActivity(intent);
    }

    private void backToSimulationEntry() {
        Intent intent = new Intent(this, SimulationEntryActivity.class);
        // With CLEAR_TOP an entry screen already in the task is brought forward and the screens
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * View mode rebuilds markers from the saved result's device positions and a house summary from
     * the task. Edit mode takes the house from the intent and, in the custom flow, parses the JSON
     * house info into LiveData. Both end by showing the area and fetching house data when needed.
     */
    private void initData() {
        if (isViewMode) {
            simulationTaskResult = (SimulationTaskResultRecyclerItem) getIntent().getSerializableExtra(
                    "simulationSolution");
            SimulationResult tmp = (SimulationResult) getIntent().getSerializableExtra(
                    "simulationResult");
            if (tmp != null) {
                for (DevicePosition position : tmp.getDevicePositions()) {
                    OntDeviceItem ontDeviceItem = new OntDeviceItem();
                    ontDeviceItem.setDeviceName(position.getDeviceType());
                    ontDeviceItem.setDrawableName(position.getDeviceType());
                    ontDeviceItem.setOnt(position.isOnt());
                    ontDeviceItem.setScore(String.valueOf(position.getScore()));
                    Point markerPoint = new Point();
                    // Saved coordinates are scaled by 1000 and truncated; x = 0.4567 becomes pixel
                    // value 456.
                    markerPoint.setPointX((int) (position.getXCoordinate() * 1000.0F));
                    markerPoint.setPointY((int) (position.getYCoordinate() * 1000.0F));
                    houseView.addMarker(markerPoint, ontDeviceItem, MARKER_SIZE);
                    Logger.info(TAG, "load markers");
                }
            }

            // Without task info there is no title, house or area; markers already added stay on
            // the plan.
            if (simulationTaskResult == null) {
                Logger.error(TAG, "simulationTaskResult is null");
                return;
            }
            TextView textView = findViewById(R.id.iv_top_title);
            if (isViewMode) {
                textView.setText(simulationTaskResult.getName());
            }
            house = new House();
            house.setId(simulationTaskResult.getHouseUid());
            // The task area is divided by 100 before rounding. Example: 12345 becomes 123.45,
            // which is then rounded by MathUtils.roundDoubleToInt.
            house.setArea(String.valueOf(MathUtils.roundDoubleToInt(simulationTaskResult.getArea() / 100.0)));
            house.setApNum(simulationTaskResult.getApNum());
            house.setOntNum(simulationTaskResult.getOntNum());
            // Locale.ROOT keeps the room and hall counts in plain digits whatever the device
            // locale.
            house.setType(String.format(Locale.ROOT,
                    getString(R.string.solution_type),
                    String.valueOf(simulationTaskResult.getRoomNum()),
                    String.valueOf(simulationTaskResult.getHallNum())
            ));
            showDeviceCount(house);
        } else {
            if (getIntent().getBooleanExtra("IS_FROM_CUSTOM_ACTIVITY", false)) {
                HouseData customHouseData = FastJsonAdapter.parseObject(
                        getIntent().getStringExtra("CUSTOM_HOUSE_INFO"),
                        HouseData.class);
                viewModel.getHouseData().setValue(customHouseData);
                houseView.setCustom(true);
            }

            house = (House) getIntent().getSerializableExtra("simulationHouse");
        }
        if (house == null) {
            return;
        }
        // The area string is parsed and rounded to a whole number before display.
        houseAreaText.setText(
                getString(R.string.simulation_area_size_text,
                        String.valueOf(
                                MathUtils.roundDoubleToInt(MathUtils.parseDouble(house.getArea())))));
        houseId = house.getId();
        // No fetch when there is no house id or house data is already on the view.
        if (houseId == null || houseView.getHouseData() != null) {
            return;
        }
        // Closed by the house data observer, or in view mode by the result observer.
        showLoadingScreen();
        viewModel.loadHouseData(houseId, houseView.isCustom());
    }

    /**
     * Applies isViewMode to the whole page: view mode shows result panels and the switch-edit
     * button, edit mode shows the device list, tips and start button. Copy also needs a server
     * house model.
     */
    private void refreshViewMode() {
        topRightButton.setImageResource(isViewMode
                ? R.drawable.ic_delete_new
                : R.drawable.ic_save_new);
        topRightButton.setContentDescription(getString(isViewMode ? R.string.delete : R.string.save));
        shareButton.setImageResource(R.drawable.ic_share_lined);
        findViewById(R.id.tv_modify_device).setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_device_list_new).setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_operation_tip).setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_start_instant).setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.house_simulation_info).setVisibility(isViewMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_separate_line).setVisibility(isViewMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_simulation_result).setVisibility(isViewMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_switch_edit).setVisibility(isViewMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_copy).setVisibility(isViewMode && hasCustomHouseModel ? View.VISIBLE : View.GONE);
    }

    /**
     * The page is captured before the permission request, so the image is ready when access is
     * granted. The toolbar buttons are restored right after the request call, whatever its
     * outcome.
     */
    private void saveLongScreenshot() {
        captureScreenshot();
        // The current time in milliseconds makes each file name unique per capture.
        String imageName = "WiFiSimulation_" + System.currentTimeMillis() + ".png";
        PermissionManager.getInstance()
                .requestStorage(this, new PermissionManager.EmptyPermissionListener() {
                    @Override
                    public void accept() {
                        // A null path means the write failed. A saved file is passed to the media
                        // scanner so galleries can list it.
                        String picturePath = HomeFileUtils.saveBase64File(screenshotData, imageName);
                        if (picturePath != null) {
                            HomeFileUtils.scanMediaFile(new File(picturePath));
                            SingleToastUtils.showToast(getBaseContext(),
                                    getString(R.string.simulation_save_long_screenshot_tip));
                        } else {
                            SingleToastUtils.showToast(getBaseContext(),
                                    getString(R.string.download_failed));
                        }
                    }

                    @Override
                    public void refused() {
                        SingleToastUtils.showToast(getBaseContext(),
                                getString(R.string.download_failed));
                    }
                });

        // Undoes what captureScreenshot hid; save or delete and share come back visible in both
        // modes.
        topRightButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_left).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_start_instant).setVisibility(isViewMode ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_switch_edit).setVisibility(isViewMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_copy).setVisibility(isViewMode && hasCustomHouseModel
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_DEVICE && resultCode == RESULT_OK) {
            viewModel.loadOntDevices();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage grant goes on to save the long screenshot.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    /**
     * Nothing changes when the analyzer returns null. The good background is chosen only when the
     * signal quality text equals the localized "perfect" string; any other text gets the middle
     * style.
     */
    private void showSimulationResult(SimulationResult simulationResult) {
        WifiResult result = SimulationResultAnalyzer.getInstance()
                .analyze(simulationResult);
        if (result == null) {
            return;
        }
        appendTooCloseAdvice(result, houseView.hasTooCloseDevice());
        if (BaseApplication.getInstance()
                .getString(R.string.perfect)
                .equals(result.getSignalQuality())) {
            findViewById(R.id.ll_simulation_result).setBackgroundResource(
                    R.drawable.ic_simulation_good_bg);
            findViewById(R.id.simulation_result_circle_bg).setBackgroundResource(
                    R.drawable.ic_good_circle);
        } else {
            findViewById(R.id.ll_simulation_result).setBackgroundResource(
                    R.drawable.ic_simulation_middle_bg);
            findViewById(R.id.simulation_result_circle_bg).setBackgroundResource(
                    R.drawable.ic_middle_circle);
        }
        // In edit mode the house view is re-laid out with editing kept on.
        if (!isViewMode) {
            houseView.setEditWithRequestLayout(true);
        }
        findViewById(R.id.ll_simulation_result).setVisibility(View.VISIBLE);
        showResultDetail(result);
    }

    /**
     * Too-close marking is on before drawing, and showSimulationResult reads hasTooCloseDevice to
     * add its advice.
     */
    private void onSimulationFinished(SimulationResult simulationResult) {
        houseView.setMarkTooCloseDevice(true);
        showSimulation();
        showSimulationResult(simulationResult);
    }

    /**
     * Deletion runs only after the user confirms.
     */
    private void showDeleteSolutionDialog() {
        DialogHelper.showConfirmDialogByResId(this, R.string.delete, R.string.delete_solution_tip,
                new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                deleteSolution();
            }
        });
    }

    /**
     * Uses the first two points when they share one axis. For (1.0, 2.0) and (1.0, 2.4) x matches,
     * |2.0 - 2.4| rounds to 0.4. Fewer than two points, identical points or points differing on
     * both axes give the default. The comparisons are exact float equality.
     */
    private float calculateSimulationStep(List<SimulationData> simulationDataList) {
        int size = simulationDataList.size();
        if (size < 2) {
            return DEFAULT_SIMULATION_STEP;
        }
        SimulationData xData = simulationDataList.get(0);
        SimulationData yData = simulationDataList.get(1);
        if (xData.getXCoordinate() == yData.getXCoordinate()) {
            return (xData.getYCoordinate() - yData.getYCoordinate()) == 0
                    ? DEFAULT_SIMULATION_STEP
                    : MathUtils.roundFloatTo2(Math.abs(xData.getYCoordinate() - yData.getYCoordinate()));
        }
        if (xData.getYCoordinate() == yData.getYCoordinate()) {
            return (xData.getXCoordinate() - yData.getXCoordinate()) == 0
                    ? DEFAULT_SIMULATION_STEP
                    : MathUtils.roundFloatTo2(Math.abs(xData.getXCoordinate() - yData.getXCoordinate()));
        }
        return DEFAULT_SIMULATION_STEP;
    }

    /**
     * Draws with the current result and step fields, so both must be set first.
     */
    private void showSimulation() {
        houseView.setSimulation(simulationResult, simulationStep);
    }

    // 设备间距过近时先提示用户确认，再发起仿真
    private void startSimulation() {
        // An empty or missing marker list stops the run with a toast.
        if (CollectionUtils.isEmpty(houseView.getMarkers())) {
            SingleToastUtils.showToast(getBaseContext(), getString(R.string.simulation_with_empty_device_tip));
            return;
        }
        // The loading screen goes up before any dialog: cancel closes it, while a started run
        // leaves it for the result observer.
        showLoadingScreen();
        simulationStep = DEFAULT_SIMULATION_STEP;
        houseView.setMarkTooCloseDevice(true);
        // The check runs before hasTooCloseDevice is read, so the flag reflects the current
        // markers.
        houseView.checkTooCloseDevice();
        if (houseView.hasTooCloseDevice()) {
            DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice),
                    getString(R.string.simulation_distance_too_close_tip), new CommonDialog.ButtonListener() {
                        @Override
                        public void cancel() {
                            super.cancel();
                            dismissWaitingScreen();
                        }

                        @Override
                        public void confirm() {
                            // On confirm the run starts with the same arguments as the direct path
                            // below.
                            viewModel.startSimulation(houseView.getHouseData(), houseId, houseView.getMarkers(),
                                    house.getArea(), houseView.isCustom());
                        }
                    });
        } else {
            viewModel.startSimulation(houseView.getHouseData(), houseId, houseView.getMarkers(), house.getArea(),
                    houseView.isCustom());
        }
    }

    private void goBack() {
        // Leaves at once in view mode or when save is hidden, meaning no result is waiting.
        // Otherwise it asks: cancel leaves without saving, confirm opens the save dialog.
        if (isViewMode || topRightButton.getVisibility() != View.VISIBLE) {
            exitPage();
            return;
        }
        DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice),
                getString(R.string.simulation_save_solution_tip), new CommonDialog.ButtonListener() {
                    @Override
                    public void cancel() {
                        exitPage();
                        super.cancel();
                    }

                    @Override
                    public void confirm() {
                        showSaveSchemeDialog();
                    }
                });
    }

    private void exitPage() {
        // Pages from the custom-house flow return to the entry screen rather than back to the
        // custom editor.
        if (getIntent().getBooleanExtra("IS_FROM_CUSTOM_ACTIVITY", false)) {
            backToSimulationEntry();
        } else {
            finish();
        }
    }

    /**
     * 保存模拟，询问方案名字
     */
    private void showSaveSchemeDialog() {
        // Pre-filled with getDefaultSchemeName. canDismiss keeps the dialog open for an empty or
        // over-long name. For a valid name it captures the house image first, because
        // saveSimulationTask reads houseImage.
        InputDialog dialog = new InputDialog.Builder(this).setTitle(getString(R.string.save_scheme))
                .setInputText(getDefaultSchemeName())
                .setHint((CharSequence) getString(R.string.input_scheme_hint))
                .setPositiveText(getString(R.string.save))
                .setNegativeText(getString(R.string.cancel))
                .setCallback(new InputDialog.ButtonCallback() {
                    @Override
                    public boolean canDismiss(String inputName) {
                        if (TextUtils.isEmpty(inputName)) {
                            SingleToastUtils.showToast(getBaseContext(), getString(R.string.input_not_blank));
                            return false;
                        }
                        if (inputName.length() > MAX_SCHEME_NAME_LENGTH) {
                            SingleToastUtils.showToast(getBaseContext(),
                                    getString(R.string.simulation_area_name_over_length));
                            return false;
                        }
                        houseView.invalidate();
                        captureHouseImage();
                        saveSimulationTask(inputName);
                        return true;
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Copies the house view's drawing cache, crops it to the plan image area and stores it as
     * Base64 JPEG at quality 30 without line breaks. On IOException houseImage keeps its previous
     * value.
     */
    private void captureHouseImage() {
        houseView.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = cropBitmap(
                Bitmap.createBitmap(houseView.getDrawingCache()),
                houseView.getImageHeight(), houseView.getImageWidth(),
                houseView.getBitmapTop(), houseView.getBitmapLeft());
        houseView.setDrawingCacheEnabled(false);
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            cacheBitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, outputStream);
            outputStream.flush();
            houseImage = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.error(TAG, "failed to compress house view, IOException");
        }
    }

    /**
     * Uses the saved task's id. Success closes the page; failure keeps it open with a toast.
     */
    private void deleteSolution() {
        showLoadingScreen();
        ModuleFactory.getMaintenanceSDKService()
                .deleteWiFiSimulationHistoryRecord(simulationTaskResult.getTaskId(),
                        new Callback<DeleteWiFiSimulationHistoryRecordResult>() {
                            @Override
                            public void handle(DeleteWiFiSimulationHistoryRecordResult result) {
                                dismissWaitingScreen();
                                Logger.info(TAG, "deleteWiFiSimulationHistoryRecord success");
                                SingleToastUtils.showToast(WiFiSimulationActivity.this,
                                        getString(R.string.delete_success));
                                finish();
                            }

                            @Override
                            public void exception(ActionException e) {
                                dismissWaitingScreen();
                                Logger.error(TAG, "deleteWiFiSimulationHistoryRecord failed", e);
                                SingleToastUtils.showToast(WiFiSimulationActivity.this,
                                        getString(R.string.delete_failed));
                            }
                        });
    }

    /**
     * Copies a rectangle of pixels row by row into a new ARGB_8888 bitmap. Negative sizes, or any
     * pixel read that fails, return the source bitmap uncropped.
     */
    public static Bitmap cropBitmap(@NonNull Bitmap shot, int height, int width, int top, int left) {
        // 移除上方和下方多余的导航栏高度
        int realHeight = height - (top - Math.min(shot.getHeight() - height, top));
        if (width >= 0 && realHeight >= 0) {
            int[] pixel = new int[width * realHeight];
            int k = 0;
            // 从源位图中逐行扫描像素点到画布上
            for (int i = top; i < top + realHeight; i++) {
                for (int j = left; j < left + width; j++) {
                    try {
                        pixel[k++] = shot.getPixel(j, i);
                    } catch (Exception e) {
                        Logger.error(TAG, "failed to pickUpImageFromCanvas");
                        return shot;
                    }
                }
            }

            // 用扫描到的像素点创建一个新的bitmap
            return Bitmap.createBitmap(pixel, width, realHeight, Bitmap.Config.ARGB_8888);
        }
        return shot;
    }

    /**
     * Buttons are hidden first so they are left out of the image. The root layout's drawing cache
     * is cropped to its own bounds and stored as Base64 JPEG. The caller puts the buttons back.
     */
    private void captureScreenshot() {
        houseView.invalidate();
        findViewById(R.id.btn_switch_edit).setVisibility(View.GONE);
        findViewById(R.id.btn_copy).setVisibility(View.GONE);
        findViewById(R.id.btn_start_instant).setVisibility(View.GONE);
        findViewById(R.id.iv_top_left).setVisibility(View.GONE);
        topRightButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        rootLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = cropBitmap(
                Bitmap.createBitmap(rootLayout.getDrawingCache()),
                rootLayout.getHeight(), rootLayout.getWidth(),
                rootLayout.getTop(), rootLayout.getLeft());
        rootLayout.setDrawingCacheEnabled(false);
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, outputStream);
            outputStream.flush();
            screenshotData = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.error(TAG, "failed to compress house view, No permission");
        }
        houseView.invalidate();
    }

    /**
     * Both buttons clear isDeleteDialogShowing so a later delete click can open a new dialog;
     * confirm also removes the marker and hides save.
     */
    private void showDeleteDeviceDialog(Marker marker) {
        DialogHelper.showConfirmDialogByResId(this, com.huawei.sdc.R.string.notice, R.string.delete_device_tip,
                new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                super.cancel();
                isDeleteDialogShowing = false;
            }

            @Override
            public void confirm() {
                houseView.removeMarker(marker);
                topRightButton.setVisibility(View.GONE);
                isDeleteDialogShowing = false;
            }
        });
    }

    private void saveSimulationTask(String name) {
        SimulationTaskInfo taskInfo = new SimulationTaskInfo();
        taskInfo.setImageInfo(houseImage);
        // The task id of the last simulation run is saved. When an existing task was opened, its
        // id is sent as the old id.
        taskInfo.setTaskId(WifiSimulationManager.getInstance().getTaskId());
        if (simulationTaskResult != null) {
            taskInfo.setOldTaskId(simulationTaskResult.getTaskId());
        }
        taskInfo.setName(name);
        // The custom floor model from the intent is Base64-encoded again before it goes into the
        // task.
        String mapBase64 = getIntent().getStringExtra("LAST_CUSTOM_FLOOR_MODEL");
        if (!StringUtils.isEmpty(mapBase64)) {
            taskInfo.setManualHouseModel(Base64Util.encode(mapBase64));
        }
        showLoadingScreen();
        ModuleFactory.getMaintenanceSDKService()
                .saveWiFiSimulationTaskInfo(taskInfo,
                        new Callback<SaveWiFiSimulationTaskInfoResult>() {
                            @Override
                            public void handle(SaveWiFiSimulationTaskInfoResult result) {
                                // The toast follows the result flag. On failure the page stays
                                // open and the draft is kept.
                                SingleToastUtils.showToast(getBaseContext(), getString(result.isSuccess()
                                        ? R.string.save_solution_success
                                        : R.string.save_solution_failed));
                                if (!result.isSuccess()) {
                                    dismissWaitingScreen();
                                    return;
                                }
                                // Only a custom house opened from the custom flow clears its
                                // stored draft keys after a successful save, and then the user
                                // returns to the entry screen.
                                if (houseView.isCustom() && getIntent().getBooleanExtra(
                                        "IS_FROM_CUSTOM_ACTIVITY",
                                        false)) {
                                    PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_AREA",
                                            "");
                                    PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_NAME",
                                            "");
                                    PreferenceStore.saveString(AppConfig.getKeyPrefix() + "LAST_CUSTOM_FLOOR_MODEL",
                                            "");
                                    PreferenceStore.saveString(AppConfig.getKeyPrefix() + "CUSTOM_HOUSE_INFO",
                                            "");
                                }
                                dismissWaitingScreen();
                                backToSimulationEntry();
                            }

                            @Override
                            public void exception(ActionException e) {
                                dismissWaitingScreen();
                                Logger.error(TAG, "saveWiFiSimulationTaskInfo failed", e);
                                SingleToastUtils.showToast(getBaseContext(),
                                        getString(R.string.save_solution_failed));
                            }
                        });
    }

    private void showDeviceCount(House house) {
        ((TextView) findViewById(R.id.tv_ont_num)).setText(String.valueOf(house.getOntNum()));
        ((TextView) findViewById(R.id.tv_ap_num)).setText(String.valueOf(house.getApNum()));
    }

    /**
     * Shown only the first time; the flag is saved right after the dialog is shown.
     */
    private void showOperationGuide() {
        if (PreferenceStore.getBooleanFromPrefs("common", HAS_SHOWN_SIMULATION_GUIDE_KEY)) {
            return;
        }
        new SimulationOperationGuideDialogFragment().show(getSupportFragmentManager(), "guide");
        PreferenceStore.saveBooleanInPrefs("common", HAS_SHOWN_SIMULATION_GUIDE_KEY, true);
    }

    /**
     * Adds the too-close advice only when devices are too close. An empty suggestion gets the
     * advice heading plus the text; an existing one gets the text on a new line.
     */
    private void appendTooCloseAdvice(WifiResult result, boolean tooClose) {
        if (!tooClose) {
            return;
        }
        if (StringUtils.isEmpty(result.getSuggestion())) {
            result.setSuggestion(getString(R.string.simulation_advise) + getString(
                    R.string.simulation_advise_too_close));
        } else {
            result.setSuggestion(result.getSuggestion() + System.lineSeparator()
                    + getString(R.string.simulation_advise_too_close));
        }
    }

    /**
     * Rank 1 uses the good colour and any other rank the middle colour. The suggestion line is
     * hidden when it is empty.
     */
    private void showResultDetail(WifiResult result) {
        ((TextView) findViewById(R.id.tv_signal_quality)).setText(result.getSignalQuality());
        TextView simulationResult = findViewById(R.id.simulation_result);
        simulationResult.setText(result.getSignalCoverage() + SPACE);
        simulationResult.setTextColor(result.getRank() == 1
                ? getColor(R.color.simulation_good_color)
                : getColor(R.color.simulation_middle_color));
        TextView suggestion = findViewById(R.id.simulation_result_suggestion);
        if (StringUtils.isEmpty(result.getSuggestion())) {
            suggestion.setVisibility(View.GONE);
        } else {
            suggestion.setVisibility(View.VISIBLE);
            suggestion.setText(result.getSuggestion());
        }
    }

    /**
     * Watches touches on the device list without consuming them, so the list still scrolls and
     * handles taps. A floating icon appears on down, follows on move and becomes a marker on up
     * when it lands over the house view.
     */
    private class DeviceDragListener implements RecyclerView.OnItemTouchListener {

        /**
         * Both drag fields live from ACTION_DOWN to ACTION_UP and are cleared there.
         */
        private ImageView dragView;

        private OntDeviceItem dragItem;

        /**
         * Bounds are inclusive and test the icon's top-left corner, which sits 50 pixels up and
         * left of the finger.
         */
        private boolean isInsideView(@NonNull ImageView dragView, int startX, int startY, int endX,
                int endY) {
            return dragView.getX() >= startX
                    && dragView.getX() <= endX
                    && dragView.getY() >= startY
                    && dragView.getY() <= endY;
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Masking drops the pointer index bits so multi-touch actions match the plain action
            // constants.
            switch (e.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN: {
                    // A touch on empty list space starts no drag.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child == null) {
                        break;
                    }
                    int index = rv.getChildLayoutPosition(child);
                    dragItem = deviceAdapter.getData()
                            .get(index);
                    dragView = new ImageView(WiFiSimulationActivity.this);
                    dragView.setImageResource(OntDeviceUtil.getDeviceIconResId(BaseApplication.getInstance(),
                            dragItem.getDrawableName(), dragItem.isOnt()));
                    // The icon is added before its layout params are read, because adding a view
                    // gives it default params to resize.
                    contentView.addView(dragView);
                    ViewGroup.LayoutParams params = dragView.getLayoutParams();
                    params.width = DRAG_ICON_SIZE;
                    params.height = DRAG_ICON_SIZE;
                    dragView.setLayoutParams(params);
                    dragView.setX(e.getRawX() - DRAG_ICON_HALF_SIZE);
                    dragView.setY(e.getRawY() - DRAG_ICON_HALF_SIZE);
                    break;
                }
                // The drop point is made relative to the plan: (raw - offset - screen location) *
                // zoom. A raw x of 500 with an offset of 30, a location of 20 and zoom 2 gives
                // (500 - 30 - 20) * 2 = 900.
                case MotionEvent.ACTION_UP: {
                    int[] location = new int[2];
                    houseView.getLocationOnScreen(location);
                    if (dragView != null) {
                        if (isInsideView(dragView, location[0], location[1],
                                location[0] + houseView.getWidth(),
                                location[1] + houseView.getHeight())) {
                            houseView.addMarker(
                                    new Point(
                                            (int) ((e.getRawX() - houseView.getOffsetWidth() - location[0])
                                                    * houseView.getZoom()),
                                            (int) ((e.getRawY() - houseView.getOffsetHeight()
                                                    - location[1]) * houseView.getZoom())),
                                    dragItem,
                                    MARKER_SIZE);
                            // A new marker hides save and share until the next result arrives.
                            shareButton.setVisibility(View.GONE);
                            topRightButton.setVisibility(View.GONE);
                        }
                        // The icon is removed and the drag state cleared whether or not the drop
                        // landed on the plan.
                        contentView.removeView(dragView);
                        dragView = null;
                        dragItem = null;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (dragView != null) {
                        dragView.setX(e.getRawX() - DRAG_ICON_HALF_SIZE);
                        dragView.setY(e.getRawY() - DRAG_ICON_HALF_SIZE);
                    }
                    break;
                }
                default: {
                    // Do nothing
                }
            }
            // Returning false leaves every event to the list, so dragging never blocks its normal
            // scrolling.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Do nothing
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            // Do nothing
        }
    }
}
