/*
 * Lets the user draw a custom floor plan as named rectangles on a PaintEditView inside nested
 * vertical and horizontal scroll views, edit a selected rectangle's name, size and edge lines, and
 * save the plan. On creation it either restores rectangles from a Base64 server model or the last
 * stored model, or places one starter rectangle for a new plan. Saving checks the name and area,
 * rescales all rectangles, writes the house JSON, area, name and rectangle list to
 * PreferenceStore, and captures a JPEG screenshot on a worker thread. A Timer-driven SaveHouseTask
 * polls the shared screenshotReady flag, stores the screenshot, then either finishes the activity
 * or opens WiFiSimulationActivity.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.netopen.common.util.Base64Util;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ThreadPools;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.CustomDialog;
import com.huawei.netopen.homenetwork.common.view.LoadingDialogFactory;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.House;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.CustomFloorData;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineLocationType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectLineType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectModel;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.RectOperationType;
import com.huawei.netopen.ifield.business.wificonveragesimulation.entity.customdata.SimulationRect;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.AreaPreview;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.MyHorizontalScrollView;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.MyScrollView;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.PaintEditView;
import com.huawei.wefttr.assistant.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppConfig;
import unnamed.MathUtils;
import unnamed.PopupListUtil;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;
import org.apache.commons.lang3.StringUtils;

/**
 * 自定义户型图
 *
 */
public class CustomHouseActivity extends UIActivity {
    public static final int REQUEST_CODE = 100;

    /**
     * Used both as the PreferenceStore key suffix for the house JSON and as the bundle key for the
     * same JSON when WiFiSimulationActivity is opened.
     */
    public static final String CUSTOM_HOUSE_INFO_KEY = "CUSTOM_HOUSE_INFO";

    /**
     * Bundle flag that openSimulation always sets to true.
     */
    public static final String IS_FROM_CUSTOM_ACTIVITY_KEY = "IS_FROM_CUSTOM_ACTIVITY";

    /**
     * Preference key suffix for the saved area, stored as the rounded whole number from
     * CustomFloorData.
     */
    public static final String CUSTOM_HOUSE_AREA_KEY = "CUSTOM_HOUSE_AREA";

    /**
     * Preference key suffix for the saved house name; showSaveDialog reads it back to prefill the
     * name when not creating a new plan.
     */
    public static final String CUSTOM_HOUSE_NAME_KEY = "CUSTOM_HOUSE_NAME";

    /**
     * Preference key suffix for the Base64 JPEG of the cropped canvas.
     */
    public static final String LAST_FLOOR_SCREENSHOT_KEY = "LAST_CUSTOM_FLOOR_SCREENSHOT";

    /**
     * Preference key suffix for the JSON list of RectModel objects; restoreRects reads it when
     * editing, and it is also the bundle key for the simulation screen.
     */
    public static final String LAST_FLOOR_MODEL_KEY = "LAST_CUSTOM_FLOOR_MODEL";

    /**
     * Intent boolean extra; when absent it is read as true, meaning a new plan.
     */
    public static final String CREATE_NEW_KEY = "createNew";

    private static final String TAG = CustomHouseActivity.class.getSimpleName();

    /**
     * Period of the SaveHouseTask poll in milliseconds; the first run has no delay.
     */
    private static final int REFRESH_INTERVAL_MS = 1000;
    /**
     * Subtracted from half the canvas width and height when the scroll views are centred.
     */
    private static final int CENTER_OFFSET = 450;
    /**
     * Base64 output without line breaks, so the screenshot is stored as a single-line string.
     */
    private static final int BASE64_FLAGS = Base64.NO_WRAP;
    /**
     * Bound on the entered area after it is multiplied by 100, so inputs above 900 are rejected.
     */
    private static final int MAX_AREA_VALUE = 90000;
    /**
     * Maximum length of house and area names, counted after trimming.
     */
    private static final int MAX_NAME_LENGTH = 20;

    /**
     * 绘制点图的控件
     */
    PaintEditView paintView;

    /**
     * 屏幕截图的标识
     */
    boolean screenshotReady;


    /**
     * 上一步
     */
    private ImageView previousImage;

    /**
     * 下一步
     */
    private ImageView nextImage;

    private CheckBox upLineCheckBox;

    private CheckBox downLineCheckBox;

    private CheckBox leftLineCheckBox;

    private CheckBox rightLineCheckBox;

    /**
     * Preview inside the area dialog whose lineTypes map the checkboxes edit live; the RectModel
     * itself changes only when the dialog is confirmed.
     */
    private AreaPreview areaPreview;

    private MyScrollView scrollView;

    private MyHorizontalScrollView horizontalScrollView;

    /**
     * Display names for the add-rectangle popup; the picked name is matched against rectTypeMap
     * keys, built from the same strings.
     */
    private List<String> houseTypeNames;

    private Map<String, RectLineType> rectTypeMap;

    private Dialog loadingDialog;

    /**
     * Created per save in saveHouse and cancelled by SaveHouseTask once the screenshot is ready.
     */
    private Timer saveTimer;

    private TextView ruleText;

    /**
     * 房屋图像的Base64字符串
     */
    private String screenshotBase64;

    /**
     * Set when saving was chosen from the exit prompt; decides whether a completed save closes the
     * screen or opens the simulation.
     */
    private boolean exitAfterSave;


    /**
     * 保存户型的弹窗
     *
     */
    private void showSaveDialog() {
        View saveDialogView = LayoutInflater.from(this).inflate(R.layout.view_save_custom_house, null);
        EditText houseTypeNameEditText = saveDialogView.findViewById(R.id.custom_house_name);
        String customHouseName = PreferenceStore.getString(AppConfig.getKeyPrefix() + CUSTOM_HOUSE_NAME_KEY);

        // 非新建且存在上次保存的户型名称时回填
        boolean createNew = getIntent().getBooleanExtra(CREATE_NEW_KEY, Boolean.TRUE);
        if (!StringUtils.isEmpty(customHouseName) && !createNew) {
            houseTypeNameEditText.setText(customHouseName);
        }
        // Read once so the hint and the later rescale in saveHouse use the same original total.
        final float totalAreaSize = paintView.getTotalAreaSize();
        TextView totalAreaSizeTextView = saveDialogView.findViewById(R.id.custom_house_area);
        totalAreaSizeTextView.setRawInputType(InputType.TYPE_CLASS_PHONE);
        // Hint is the total divided by 10000 and rounded, e.g. 250000 gives 25; saveHouse falls
        // back to this hint when the field is left empty.
        String totalAreaHint = MathUtils.trimTrailingZeros(
                String.valueOf(MathUtils.roundDoubleToInt(totalAreaSize / 10000.0)));
        totalAreaSizeTextView.setHint(totalAreaHint);

        new CustomDialog.CustomDialogBuilder(this)
                .setTitleRes(R.string.simulation_house_type_map_info)
                .setCustomView(saveDialogView)
                .setDialogGravity(Gravity.BOTTOM)
                .setTitleGravity(Gravity.START)
                .setPositiveTextRes(R.string.save)
                .setNegativeTextRes(R.string.cancel)
                .setDialogListener(dialog -> saveHouse(houseTypeNameEditText, totalAreaSize, totalAreaSizeTextView, dialog, totalAreaHint))
                .setNegativeListener(() -> {
                    // Cancelling a save that came from the exit prompt still leaves the screen,
                    // without saving.
                    if (exitAfterSave) {
                        exitAfterSave = false;
                        finish();
                    }
                })
                .create()
                .show();
    }

    private void initView() {
        setUseDefaultStatusBar(false);
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
        // The top-left button goes through the same exit prompt as the back key.
        findViewById(R.id.iv_top_left).setOnClickListener(view -> confirmExit());
        paintView = findViewById(R.id.paint_view);
        previousImage = findViewById(R.id.iv_previous);
        nextImage = findViewById(R.id.iv_next);
        paintView.setImageViewTag(previousImage, nextImage);

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        scrollView = findViewById(R.id.my_scrollview);
        scrollView.setView(paintView);
        horizontalScrollView = findViewById(R.id.my_horizontal_scrollview);
        horizontalScrollView.setView(paintView);
        houseTypeNames = new ArrayList<>(Arrays.asList(
                getString(R.string.simulation_office),
                getString(R.string.simulation_manager_office),
                getString(R.string.simulation_large_meeting_room),
                getString(R.string.simulation_small_meeting_room),
                getString(R.string.simulation_media_room),
                getString(R.string.simulation_visitor_area),
                getString(R.string.simulation_canteen),
                getString(R.string.simulation_other)));
        rectTypeMap = buildRectTypeMap();
        // Shown while saving; it can be cancelled with back but not by touching outside it.
        loadingDialog = LoadingDialogFactory.createLoadingDialog(this, getString(R.string.loading));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        ruleText = findViewById(R.id.tv_simulation_rule);
        // Rule text starts with "1" and is reformatted each time the canvas reports a new value
        // through onAreaTextChanged.
        ruleText.setText(String.format(getString(R.string.simulation_1M_rule), "1"));

        paintView.setITextChangeListener(new PaintTextChangeListener() {
            @Override
            public void onAreaTextChanged(String param) {
                ruleText.setText(String.format(getString(R.string.simulation_1M_rule), param));
            }

            @Override
            public void onRectInfoRequested() {
                showRectInfo();
            }
        });
    }

    /**
     * Must run before applyRectLines, which writes into these checkbox fields and areaPreview;
     * each new dialog rebinds them to its freshly inflated views.
     */
    private void bindLineCheckBoxes(View areaInfoDialogView) {
        upLineCheckBox = areaInfoDialogView.findViewById(R.id.cb_line_up);
        downLineCheckBox = areaInfoDialogView.findViewById(R.id.cb_line_down);
        leftLineCheckBox = areaInfoDialogView.findViewById(R.id.cb_line_left);
        rightLineCheckBox = areaInfoDialogView.findViewById(R.id.cb_line_right);
        areaPreview = areaInfoDialogView.findViewById(R.id.area_preview);
        bindLineToggle(upLineCheckBox, RectLineLocationType.UP);
        bindLineToggle(downLineCheckBox, RectLineLocationType.DOWN);
        bindLineToggle(leftLineCheckBox, RectLineLocationType.LEFT);
        bindLineToggle(rightLineCheckBox, RectLineLocationType.RIGHT);
    }

    /**
     * Shows the room-type popup at the add button; the picked entry is matched by display name and
     * the new rectangle is placed at paintView.getAddRectPoint() with the mapped line type.
     */
    private void addRectFromTypeList(View anchor) {
        Point listPopupPoint = new Point();
        PopupListUtil.showPopupList(anchor, listPopupPoint, houseTypeNames,
                (popupAnchor, popupView, position, itemId) -> {
                    // 设置房屋类型
                    for (Map.Entry<String, RectLineType> entry : rectTypeMap.entrySet()) {
                        if (houseTypeNames.get(position).equals(entry.getKey())) {
                            RectModel rectModel = new RectModel();
                            rectModel.setRectName(entry.getKey());
                            rectModel.setRectLineType(entry.getValue());
                            Rect visibleRect = new Rect();
                            paintView.getLocalVisibleRect(visibleRect);
                            paintView.addRect(paintView.getAddRectPoint(), rectModel, false);
                        }
                    }
                });
    }

    /**
     * Every room type currently maps to SOLID; the result is wrapped unmodifiable.
     */
    private Map<String, RectLineType> buildRectTypeMap() {
        Map<String, RectLineType> typeMap = new HashMap<>();
        typeMap.put(getString(R.string.simulation_office), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_manager_office), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_large_meeting_room), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_small_meeting_room), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_media_room), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_visitor_area), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_canteen), RectLineType.SOLID);
        typeMap.put(getString(R.string.simulation_other), RectLineType.SOLID);
        return Collections.unmodifiableMap(typeMap);
    }

    /**
     * Runs on a ThreadPools worker started from saveHouse, and signals completion only through
     * screenshotReady.
     */
    private void captureFloorScreenshot() {
        // Puts the canvas into screenshot mode before it is drawn.
        paintView.setScreenshot(true);
        paintView.setDrawingCacheEnabled(true);
        // The canvas view (3000 x 3000 px) is larger than a drawing cache may be, so it is drawn into a bitmap.
        Bitmap viewBitmap = Bitmap.createBitmap(paintView.getWidth(), paintView.getHeight(), Bitmap.Config.RGB_565);
        paintView.draw(new Canvas(viewBitmap));
        // Keeps only the region the canvas reports as its image, passing height, width, top and
        // left in that order.
        Bitmap overlapBitmap = WiFiSimulationActivity.cropBitmap(
                viewBitmap,
                paintView.getImageHeight(),
                paintView.getImageWidth(),
                paintView.getBitmapTop(),
                paintView.getBitmapLeft());
        paintView.setDrawingCacheEnabled(false);
        try (ByteArrayOutputStream channel = new ByteArrayOutputStream()) {
            // 压缩位图
            overlapBitmap.compress(Bitmap.CompressFormat.JPEG, 30, channel);
            channel.flush();
            // This field is read both by saveHouse and by SaveHouseTask.
            screenshotBase64 = Base64.encodeToString(channel.toByteArray(), BASE64_FLAGS);
        } catch (IOException e) {
            Logger.error(TAG, "getCanvasData failed");
        }
        // Set even after an IOException, so SaveHouseTask still proceeds; screenshotBase64 then
        // keeps whatever value it held before.
        screenshotReady = true;
    }

    private void bindClickListeners() {
        findViewById(R.id.add_rect).setOnClickListener(this::addRectFromTypeList);
        // Clearing asks for confirmation first; CustomHouseConfirmCallback receives this activity.
        findViewById(R.id.clear_rect).setOnClickListener(view
                -> DialogHelper.showConfirmDialog(this, getString(R.string.simulation_clear),
                getString(R.string.simulation_clear_tip), new CustomHouseConfirmCallback(this)));
        // Zoom buttons pass the fixed factors 1.1 and 0.9 to the canvas.
        findViewById(R.id.zoom_in_scale).setOnClickListener(view -> paintView.zoomIn(1.1f));
        // Resetting the scale also recentres both scroll views.
        findViewById(R.id.normal_scale).setOnClickListener(view -> {
            paintView.resetScale();
            resetScrollPosition();
        });
        findViewById(R.id.zoom_out_scale).setOnClickListener(view -> paintView.zoomOut(0.9f));
        findViewById(R.id.rect_info).setOnClickListener((view) -> showRectInfo());
        findViewById(R.id.iv_top_right).setOnClickListener(view -> {
            // Saving with no rectangles is refused with a toast.
            if (paintView.getRectMap().isEmpty()) {
                SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_non_object_save_tip));
                return;
            }
            showSaveDialog();
        });
        previousImage.setOnClickListener(view -> paintView.redo());
        nextImage.setOnClickListener(view -> paintView.undo());
    }

    /**
     * Loads rectangles when a server model is supplied or when editing an existing plan; a
     * supplied server model is Base64-decoded and takes precedence over the stored
     * LAST_FLOOR_MODEL_KEY value.
     */
    private void restoreRects() {
        boolean createNew = getIntent().getBooleanExtra(CREATE_NEW_KEY, Boolean.TRUE);
        String modelsFromServer = getIntent().getStringExtra("CUSTOM_HOUSE_MODEL_FROM_SERVER");

        if (!StringUtils.isEmpty(modelsFromServer) || !createNew) {
            String storedModel = StringUtils.isEmpty(modelsFromServer)
                    ? PreferenceStore.getString(AppConfig.getKeyPrefix() + LAST_FLOOR_MODEL_KEY)
                    : Base64Util.decodeToString(modelsFromServer);
            List<RectModel> parsedRects = FastJsonAdapter.parseArray(storedModel, RectModel.class);
            // A null or empty parse result leaves the canvas untouched.
            if (parsedRects != null && !parsedRects.isEmpty()) {

                // Keys start at 1 and run consecutively, and setImageCount receives the number of
                // rectangles put.
                int count = 0;
                for (RectModel rect : parsedRects) {
                    // A null entry ends the method at once; rectangles already put stay in the
                    // map.
                    if (rect == null) {
                        return;
                    }
                    paintView.getRectMap().put(++count, new SimulationRect(getBaseContext(), rect));
                }

                paintView.setImageCount(count);
                paintView.invalidate();
            }
        }
    }

    private void setupInitialRect() {
        // Runs on every launch, whether or not rectangles were restored.
        resetScrollPosition();

        boolean createNew = getIntent().getBooleanExtra(CREATE_NEW_KEY, Boolean.TRUE);
        String modelsFromServer = getIntent().getStringExtra("CUSTOM_HOUSE_MODEL_FROM_SERVER");
        // Only a new plan with no server model gets a starter office rectangle.
        if (createNew && StringUtils.isEmpty(modelsFromServer)) {
            // Posted so the rectangle is added after the canvas has been laid out.
            paintView.post(() -> {
                paintView.setNeedDragTip(true);
                paintView.setNeedSplitTip(true);
                Rect visibleRect = new Rect();
                paintView.getLocalVisibleRect(visibleRect);
                RectModel initialRect = new RectModel();
                initialRect.setRectName(getString(R.string.simulation_office));
                initialRect.setRectLineType(RectLineType.SOLID);
                paintView.addRect(paintView.getFirstPoint(), initialRect, false);
            });
        }
    }

    /**
     * Both scrolls are posted so they run after layout; with a 3000 px canvas each scrolls to 3000
     * / 2 - 450 = 1050.
     */
    private void resetScrollPosition() {
        horizontalScrollView.post(
                () -> horizontalScrollView.scrollTo(paintView.getWidth() / 2
                        - CENTER_OFFSET, 0));
        scrollView
                .post(() -> scrollView.scrollTo(0,
                        paintView.getHeight() / 2 - CENTER_OFFSET));
    }

    /**
     * Guards the area dialog: with nothing selected only a long toast appears, since
     * showAreaInfoDialog reads getCurrentItem() without a null check.
     */
    private void showRectInfo() {
        SimulationRect currentRect = paintView.getCurrentItem();
        if (currentRect == null) {
            Toast.makeText(this, getString(R.string.simulation_unselect_rect_tip), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        showAreaInfoDialog();
    }

    private void showAreaInfoDialog() {
        View areaInfoDialogView = LayoutInflater.from(CustomHouseActivity.this)
                .inflate(R.layout.view_area_information, null);

        // 添加矩形名称
        EditText areaName = areaInfoDialogView.findViewById(R.id.area_name);
        areaName.setText(paintView.getCurrentItem().getRectModel().getRectName());

        // 添加分割线的设置
        bindLineCheckBoxes(areaInfoDialogView);
        // 矩形的长和宽
        EditText areaLength = areaInfoDialogView.findViewById(R.id.et_area_length);
        EditText areaWidth = areaInfoDialogView.findViewById(R.id.et_area_width);
        areaLength.setRawInputType(InputType.TYPE_CLASS_PHONE);
        areaWidth.setRawInputType(InputType.TYPE_CLASS_PHONE);
        // Canvas units are divided by 100 for display; the vertical extent is shown as width and
        // the horizontal as length, e.g. 450 units tall shows width 4.5.
        RectF rectF = paintView.getCurrentItem().getRect();
        areaWidth.setText(MathUtils.trimTrailingZeros(
                String.valueOf(MathUtils.roundFloatTo2((rectF.bottom - rectF.top) / 100))));
        areaLength.setText(MathUtils.trimTrailingZeros(
                String.valueOf(MathUtils.roundFloatTo2((rectF.right - rectF.left) / 100))));

        // 首次加载的时候初始化分割线
        applyRectLines(paintView.getCurrentItem().getRectModel());
        new CustomDialog.CustomDialogBuilder(this)
                .setTitleRes(R.string.simulation_area_info)
                .setCustomView(areaInfoDialogView)
                .setDialogGravity(Gravity.BOTTOM)
                .setTitleGravity(Gravity.START)
                .setPositiveTextRes(R.string.confirm)
                .setNegativeTextRes(R.string.cancel)
                .setDialogListener(dialog -> saveAreaInfo(areaName, areaLength, areaWidth, rectF, dialog))
                .create()
                .show();
    }

    /**
     * Empty plans close at once; otherwise the user either saves first, with exitAfterSave making
     * the completed save close the screen, or leaves without saving.
     */
    private void confirmExit() {
        if (paintView.getRectMap().isEmpty()) {
            finish();
            return;
        }
        DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice),
                getString(R.string.simulation_save_draft_tip), new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm() {
                        exitAfterSave = true;
                        CustomHouseActivity.this.showSaveDialog();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_house;
    }

    @Override
    protected void onCreateContent(@Nullable Bundle savedInstanceState) {
        // initView assigns the views and lists the later steps use, and restoreRects fills the
        // canvas before setupInitialRect centres it.
        initView();
        bindClickListeners();
        restoreRects();
        setupInitialRect();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same save prompt as the top-left button.
        confirmExit();
    }

    private void saveAreaInfo(EditText areaName, EditText areaLength,
                              EditText areaWidth, RectF rectF, CustomDialog dialog) {
        String currentAreaName = areaName.getText().toString().trim();
        // validateAreaInput returns true on invalid input after showing its own toast; on valid
        // input it has already written the new size into rectF.
        if (validateAreaInput(areaLength, areaWidth, rectF, currentAreaName)) {
            return;
        }

        if (paintView.getCurrentItem() == null) {
            return;
        }
        // Records a CHANGE history entry under the map key whose rectangle equals the selected
        // one.
        for (Map.Entry<Integer, SimulationRect> entry : paintView.getRectMap().entrySet()) {
            SimulationRect rect = entry.getValue();
            if (paintView.getCurrentItem().equals(rect)) {
                paintView.pushHistory(paintView.createHistoryRecord(RectOperationType.CHANGE,
                        entry.getKey(),
                        rect));
            }
        }
        paintView.getCurrentItem().getRectModel().setRectName(currentAreaName);

        // Checkbox states reach the model only here; an unchecked edge loses its line and split
        // data.
        syncLineState(upLineCheckBox, RectLineLocationType.UP);
        syncLineState(downLineCheckBox, RectLineLocationType.DOWN);
        syncLineState(leftLineCheckBox, RectLineLocationType.LEFT);
        syncLineState(rightLineCheckBox, RectLineLocationType.RIGHT);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        paintView.invalidate();
    }

    private void saveHouse(EditText houseTypeNameEditText,
                           float totalAreaSize, TextView totalAreaSizeTextView,
                           CustomDialog dialog, String defaultArea) {
        String houseTypeName = houseTypeNameEditText.getText().toString().trim();
        String totalArea = totalAreaSizeTextView.getText().toString().trim();
        // An empty area field falls back to the hint computed in showSaveDialog.
        String currentArea = TextUtils.isEmpty(totalArea) ? defaultArea : totalArea;

        // 户型名称未输入或户型名称不合法
        if (TextUtils.isEmpty(houseTypeName)) {
            SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_input_house_type_name_tip));
            return;
        } else if (houseTypeName.length() > MAX_NAME_LENGTH) {
            SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_area_name_over_length));
            return;
        }

        // The entry is multiplied by 100 and must lie in 1 to 90000; "25" gives 2500 and passes,
        // "950" gives 95000 and is rejected.
        float areaSize = MathUtils.parseFloat(currentArea) * 100;
        if (areaSize > MAX_AREA_VALUE || areaSize < 1) {
            SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_area_over_limit));
            return;
        }

        loadingDialog.show();
        float customHouseSizeEndArea = areaSize;
        // With a total of 250000 and an entry of 25, both arguments are 2500.
        paintView.rescaleAll(totalAreaSize / 100, customHouseSizeEndArea);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Done before the capture starts, so the view is drawn at default scale with nothing
        // selected.
        paintView.resetScale();
        paintView.setCurrentItem(null);
        paintView.invalidate();
        // 异步截取画布图片
        ThreadPools.execute(() -> captureFloorScreenshot());
        // Checks whatever screenshotBase64 holds at this moment; SaveHouseTask stores it again
        // once the worker sets screenshotReady.
        if (!StringUtils.isEmpty(screenshotBase64)) {
            PreferenceStore.saveString(AppConfig.getKeyPrefix() + LAST_FLOOR_SCREENSHOT_KEY, screenshotBase64);
        }
        // Built after rescaleAll, so the JSON holds the rescaled rectangles.
        String customHouseInfo = com.alibaba.fastjson.JSON.toJSONString(paintView.buildHouseData());
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + CUSTOM_HOUSE_INFO_KEY, customHouseInfo);
        CustomFloorData customFloorData = new CustomFloorData();
        // House area is the scaled entry divided by 100 and rounded, so 2500 becomes 25.
        customFloorData.setHouseArea(MathUtils.roundDoubleToInt(customHouseSizeEndArea / 100.0));
        customFloorData.setCustomHouseName(houseTypeName);
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + CUSTOM_HOUSE_AREA_KEY,
                String.valueOf(customFloorData.getHouseArea()));
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + CUSTOM_HOUSE_NAME_KEY,
                String.valueOf(customFloorData.getCustomHouseName()));

        // Rectangles are collected in the map's iteration order; restoreRects later renumbers them
        // from 1.
        List<RectModel> rectModels = new ArrayList<>();
        for (Map.Entry<Integer, SimulationRect> entry : paintView.getRectMap().entrySet()) {
            rectModels.add(entry.getValue().getRectModel());
        }
        String rectModelStr = com.alibaba.fastjson.JSON.toJSONString(rectModels);
        PreferenceStore.saveString(AppConfig.getKeyPrefix() + LAST_FLOOR_MODEL_KEY, rectModelStr);
        // The task first runs immediately and then every second until the screenshot flag is set.
        saveTimer = new Timer();
        saveTimer.schedule(new SaveHouseTask(customFloorData,
                customHouseInfo,
                rectModelStr), 0, REFRESH_INTERVAL_MS);
    }

    /**
     * True when either dimension is strictly greater than the bound, so exactly 30 is accepted.
     */
    private boolean exceedsLimit(BigDecimal bigDecimal,
                                 BigDecimal currentLengthBigDecimal,
                                 BigDecimal currentWidthBigDecimal) {
        return currentLengthBigDecimal.compareTo(bigDecimal) > 0
                || currentWidthBigDecimal.compareTo(bigDecimal) > 0;
    }

    /**
     * Resets each line model at the given edge to NO_LINE, drops its split rectangles and turns
     * off its start split flag; it needs a selected rectangle.
     */
    private void clearRectLine(RectLineLocationType type) {
        for (RectLineModel lineModel : paintView.getCurrentItem().getRectModel().getRectLine()) {
            if (lineModel.getRectLineLocationType().equals(type)) {
                lineModel.setRectLineType(RectLineType.NO_LINE);
                lineModel.getSplitLineRectList().clear();
                lineModel.setStartSplitEnable(false);
            }
        }
    }

    /**
     * Only the preview changes here: a checked edge gets SOLID in areaPreview.lineTypes, an
     * unchecked one is removed, and the preview redraws.
     */
    private void bindLineToggle(@NonNull CheckBox checkBox, @NonNull RectLineLocationType location) {
        checkBox.setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                areaPreview.lineTypes.put(location, RectLineType.SOLID);
            } else {
                areaPreview.lineTypes.remove(location);
            }
            areaPreview.invalidate();
        });
    }

    /**
     * Passes area and name in a serialized House plus the house and rectangle JSON strings; this
     * activity is not finished here.
     */
    private void openSimulation(CustomFloorData customFloorData, String customHouseInfo,
                                String rectModelStr) {
        Intent intent = new Intent(CustomHouseActivity.this, WiFiSimulationActivity.class);
        Bundle bundle = new Bundle();
        House activatedHouse = new House();
        activatedHouse.setArea(String.valueOf(customFloorData.getHouseArea()));
        activatedHouse.setName(customFloorData.getCustomHouseName());
        bundle.putSerializable("simulationHouse", activatedHouse);
        bundle.putString(CUSTOM_HOUSE_INFO_KEY, customHouseInfo);
        bundle.putString(LAST_FLOOR_MODEL_KEY, rectModelStr);
        bundle.putBoolean(IS_FROM_CUSTOM_ACTIVITY_KEY, true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns true when the input is rejected and the dialog should stay open.
     */
    private boolean validateAreaInput(EditText areaLength,
                                      EditText areaWidth,
                                      RectF rectF,
                                      String currentAreaName) {
        if (TextUtils.isEmpty(currentAreaName)) {
            SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_area_name_empty_tip));
            return true;
        }
        if (currentAreaName.length() > MAX_NAME_LENGTH) {
            SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_area_name_over_length));
            return true;
        }

        String currentAreaLength = areaLength.getText().toString().trim();
        String currentAreaWidth = areaWidth.getText().toString().trim();
        float length = MathUtils.roundFloatTo2(MathUtils.parseFloat(currentAreaLength));
        float width = MathUtils.roundFloatTo2(MathUtils.parseFloat(currentAreaWidth));

        BigDecimal limitLength = new BigDecimal("1");
        BigDecimal largestLimitLength = new BigDecimal("30");
        // Built from the float's string form, e.g. 30.0, so compareTo against 30 gives 0 and the
        // value is not over the limit.
        BigDecimal currentAreaLengthBigDecimal = new BigDecimal(String.valueOf(length));
        BigDecimal currentAreaWidthBigDecimal = new BigDecimal(String.valueOf(width));
        if (exceedsLimit(largestLimitLength,
                currentAreaLengthBigDecimal,
                currentAreaWidthBigDecimal) || belowLimit(limitLength,
                currentAreaLengthBigDecimal,
                currentAreaWidthBigDecimal)) {
            SingleToastUtils.showToast(CustomHouseActivity.this, CustomHouseActivity.this.getString(R.string.simulation_length_width_over_limit));
            return true;
        }
        // Writes the size back as offsets from left and top, e.g. length 4.5 with left 200 gives
        // right 650.
        if (length != 0 && width != 0) {
            rectF.right = length * 100 + rectF.left;
            rectF.bottom = width * 100 + rectF.top;
        }
        return false;
    }

    private boolean belowLimit(BigDecimal bigDecimal,
                               BigDecimal currentLengthBigDecimal,
                               BigDecimal currentWidthBigDecimal) {
        return currentLengthBigDecimal.compareTo(bigDecimal) < 0
                || currentWidthBigDecimal.compareTo(bigDecimal) < 0;
    }

    /**
     * A checked box makes the edge solid; an unchecked box clears it.
     */
    private void syncLineState(@NonNull CheckBox checkBox, @NonNull RectLineLocationType type) {
        if (!checkBox.isChecked()) {
            clearRectLine(type);
        } else {
            setRectLine(type);
        }
    }

    /**
     * Marks the whole model SOLID, then updates the first line at this edge with both split flags
     * on; only when no such line exists is a new SOLID line appended.
     */
    private void setRectLine(RectLineLocationType type) {
        paintView.getCurrentItem()
                .getRectModel()
                .setRectLineType(RectLineType.SOLID);
        List<RectLineModel> rectLine = paintView.getCurrentItem()
                .getRectModel()
                .getRectLine();
        for (RectLineModel model : rectLine) {
            if (type.equals(model.getRectLineLocationType())) {
                model.setRectLineType(RectLineType.SOLID);
                model.setStartSplitEnable(true);
                model.setEndSplitEnable(true);
                return;
            }
        }
        rectLine.add(new RectLineModel(RectLineType.SOLID,
                type));
    }

    /**
     * Mirrors the model into the dialog: each edge with a line model is checked only when that
     * line is SOLID, while edges without one keep their inflated state.
     */
    private void applyRectLines(RectModel rectModel) {
        if (rectModel == null) {
            return;
        }
        for (RectLineModel rectLineModel : rectModel.getRectLine()) {
            boolean isSolid = RectLineType.SOLID.equals(rectLineModel.getRectLineType());
            switch (rectLineModel.getRectLineLocationType()) {
                case UP:
                    upLineCheckBox.setChecked(isSolid);
                    break;
                case DOWN:
                    downLineCheckBox.setChecked(isSolid);
                    break;
                case LEFT:
                    leftLineCheckBox.setChecked(isSolid);
                    break;
                case RIGHT:
                    rightLineCheckBox.setChecked(isSolid);
                    break;
                default:
                    break;
            }
        }
        areaPreview.applyRectModel(rectModel);
    }

    /**
     * Implemented in initView; the canvas uses it to push the rule text value and to ask for the
     * area dialog.
     */
    public interface PaintTextChangeListener {
        void onAreaTextChanged(String text);

        void onRectInfoRequested();
    }

    /**
     * Runs on the Timer thread; each tick does nothing until captureFloorScreenshot sets
     * screenshotReady.
     */
    private class SaveHouseTask extends TimerTask {
        private final CustomFloorData house;

        private final String houseInfoJson;

        private final String rectListJson;

        public SaveHouseTask(CustomFloorData house, String houseInfoJson, String rectListJson) {
            this.house = house;
            this.houseInfoJson = houseInfoJson;
            this.rectListJson = rectListJson;
        }

        @Override
        public void run() {
            if (!screenshotReady) {
                return;
            }
            // The flag is cleared and the timer cancelled first so the completion steps run once
            // per save.
            screenshotReady = false;
            if (saveTimer != null) {
                saveTimer.cancel();
                saveTimer = null;
            }
            if (!StringUtils.isEmpty(screenshotBase64)) {
                PreferenceStore.saveString(AppConfig.getKeyPrefix() + LAST_FLOOR_SCREENSHOT_KEY, screenshotBase64);
            }

            // Decides between closing the screen and opening the simulation with this task's saved
            // data.
            if (exitAfterSave) {
                finish();
            } else {
                openSimulation(house, houseInfoJson, rectListJson);
            }

            loadingDialog.dismiss();
        }
    }

}
