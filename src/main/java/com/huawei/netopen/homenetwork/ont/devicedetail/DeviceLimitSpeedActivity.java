/*
 * Lets the user pick download and upload bandwidth limits for one LAN device and passes them to
 * the SDK's setLanDeviceBandWidthLimit. onCreateContent runs applyExitAnimation, which finds the
 * views and labels the radio buttons. It then loads the device's current limits from the
 * "deviceInfo" extra and maps them to a selection, and only after that binds the listeners. Preset
 * buttons set a fixed speed and remember their child position. The custom buttons open a numeric
 * input dialog whose result is mapped back to a preset or shown as custom text. The confirm icon
 * saves both speeds and returns them to the caller as a result.
 */
package com.huawei.netopen.homenetwork.ont.devicedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.TwoOptionInputDialog;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDeviceBandWidth;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetLanDeviceBandWidthLimitResult;
import com.huawei.wefttr.assistant.R;

import java.util.Locale;

import unnamed.ActionListener;
import unnamed.LanDeviceList;
import unnamed.LanDeviceService;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 限速页
 */
public class DeviceLimitSpeedActivity extends UIActivity {

    /**
     * Result extra keys under which a successful save returns the chosen download and upload
     * speeds.
     */
    public static final String DOWNLOAD_SPEED_KEY = "downloadSpeed";

    public static final String UPLOAD_SPEED_KEY = "uploadSpeed";

    /**
     * Preference key whose stored string saveSpeedLimit passes as the first argument of
     * setLanDeviceBandWidthLimit.
     */
    public static final String MAC_KEY = "mac";

    /**
     * Maximum number of characters the custom speed input field accepts.
     */
    private static final int MAX_INPUT_LENGTH = 10;

    private static final int NO_LIMIT_INDEX = 0;

    /**
     * Added before Math.floor in the custom dialog, so the converted value rounds to the nearest
     * whole number instead of being truncated.
     */
    private static final float ROUNDING_HALF = 0.5F;

    private static final float ROUNDING_HALF_ALT = 0.5F;

    /**
     * Used in two places. In the dialog, a selected option index equal to it multiplies the input
     * by 1024. In onUploadSpeedChecked, it is the child position of the image-upload preset.
     */
    private static final int UNIT_MBPS_INDEX = 1;

    /**
     * Child position of the custom button in each group. The restore methods check that child when
     * a speed matches no preset.
     */
    private static final int CUSTOM_DS_INDEX = 4;

    private static final int GAME_INDEX = 2;

    private static final int UPLOAD_IMG_KB_INDEX_TMP = 20;

    private static final int NONE_INDEX = 3;

    private static final int FIRST_INDEX = 0;

    private static final int CUSTOM_US_INDEX = 4;

    private static final int AUTO_INDEX = 0;

    private static final int VIDEO_INDEX = 1;

    private static final int CHAT_INDEX = 1;

    private static final int UPLOAD_BIG_INDEX = 4;

    private static final int UPLOAD_IMG_INDEX = 2;

    private static final int LARGE_FILE_KB = 20;

    private static final int UPLOAD_IMG_KB_INDEX = 3;

    private static final int DOWNLOAD_VIDEO_KB_INDEX = 4;

    private static final String GREY_COLOR = "#999999";

    private static final String LINE_BREAK_TAG = "<br/>";

    private static final String TAG = DeviceLimitSpeedActivity.class.getSimpleName();

    private RadioButton chatRadio;

    private RadioButton gameRadio;

    private RadioButton uploadImgRadio;

    private RadioButton uploadBigFileRadio;

    private RadioButton uploadAutoRadio;

    private RadioButton downloadAutoRadio;

    private ImageView topLeftView;

    private ImageView topRightView;

    private RadioGroup downloadSpeedGroup;

    private RadioGroup uploadSpeedGroup;

    /**
     * Child position of the selected download preset. When the custom button gets checked, the
     * change handler re-checks this child, so a preset stays selected until a custom value is
     * confirmed.
     */
    private int downloadSpeedIndex;

    /**
     * Current download limit. 0 selects the none option, and formatSpeed treats the value as Kbps.
     */
    private int downloadSpeed;

    private int uploadSpeedIndex;

    private int uploadSpeed;

    /**
     * Each dialog is created on first use and kept for later clicks, so it is built at most once
     * per activity.
     */
    private TwoOptionInputDialog downloadDialog;

    private TwoOptionInputDialog uploadDialog;

    // 设备mac
    private String mac;

    private RadioButton webRadio;

    private RadioButton videoRadio;

    @SuppressLint("NonConstantResourceId")
    private void onUploadSpeedChecked(int checkedId) {
        // Runs on every checked change in the upload group, including checks made by
        // restoreUploadSelection after the dialog closes. Checking the custom button only puts the
        // check back on the child at uploadSpeedIndex; its click listener opens the dialog.
        switch (checkedId) {
            case R
                .id.rb_us_auto:
                ((RadioButton)uploadSpeedGroup.getChildAt(uploadSpeedIndex)).setChecked(true);
                break;
            case R.id.rb_us_chat:
                // Each preset stores its child position and its speed; for example, chat gives
                // position 0 and 1024.
                uploadSpeedIndex = FIRST_INDEX;
                uploadSpeed = 1024;
                break;
            case R.id.rb_us_none:
                uploadSpeedIndex = NONE_INDEX;
                uploadSpeed = 0;
                break;
            case R.id.rb_us_upload_big_large_file:
                uploadSpeedIndex = UPLOAD_IMG_INDEX;
                uploadSpeed = 20480;
                break;
            case R.id.rb_us_upload_img:
                uploadSpeedIndex = UNIT_MBPS_INDEX;
                uploadSpeed = 4096;
                break;
            default:
                break;
        }
        // Any pick other than custom resets the custom label, dropping the tip line with the
        // previous custom value.
        if (checkedId != R.id.rb_us_auto) {
            setRadioButtonText(uploadAutoRadio, R.string.wifi_timer_self_define, R.string.limit_auto_des);
        }
    }

    /**
     * Does the whole page setup in order: views, labels, current limits, then listeners.
     */
    private void applyExitAnimation() {
        topLeftView = findViewById(R.id.iv_top_left);
        TextView tvTitle = findViewById(R.id.iv_top_title);
        topRightView = findViewById(R.id.iv_top_right);
        tvTitle.setText(R.string.limit_setting);
        topRightView.setVisibility(View.VISIBLE);
        topRightView.setImageResource(R.drawable.ic_confirm);
        downloadSpeedGroup = findViewById(R.id.rg_ds_speed);
        uploadSpeedGroup = findViewById(R.id.rg_us_speed);
        uploadAutoRadio = findViewById(R.id.rb_us_auto);
        webRadio = findViewById(R.id.rb_ds_web);
        videoRadio = findViewById(R.id.rb_ds_video);
        gameRadio = findViewById(R.id.rb_ds_game);
        chatRadio = findViewById(R.id.rb_us_chat);
        uploadBigFileRadio = findViewById(R.id.rb_us_upload_big_large_file);
        uploadImgRadio = findViewById(R.id.rb_us_upload_img);
        downloadAutoRadio = findViewById(R.id.rb_ds_auto);
        setRadioTexts();
        // Runs before bindListeners, so the checks made while restoring the saved limits do not
        // reach the change handlers.
        readIntentExtras();
        bindListeners();
    }

    private void restoreSpeedSelections() {
        restoreDownloadSelection();
        restoreUploadSelection();
    }

    private void restoreDownloadSelection() {
        // Maps the download speed to a selection. 0, 512, 4096 and 20480 match the none, web,
        // video and game presets. Any other value checks the custom child and adds the value under
        // its label; for example, 3000 shows ≤2Mbps.
        switch (downloadSpeed) {
            case 0:
                downloadSpeedIndex = NONE_INDEX;
                downloadSpeedGroup.check(R.id.rb_ds_none);
                break;
            case 512:
                downloadSpeedIndex = AUTO_INDEX;
                downloadSpeedGroup.check(R.id.rb_ds_web);
                break;
            case 4096:
                downloadSpeedIndex = VIDEO_INDEX;
                downloadSpeedGroup.check(R.id.rb_ds_video);
                break;
            case 20480:
                downloadSpeedIndex = GAME_INDEX;
                downloadSpeedGroup.check(R.id.rb_ds_game);
                break;
            default:
                downloadSpeedIndex = CUSTOM_DS_INDEX;
                ((RadioButton)downloadSpeedGroup.getChildAt(CUSTOM_DS_INDEX)).setChecked(true);
                String speed = formatSpeed(downloadSpeed);
                setRadioButtonTextWithTip(downloadAutoRadio, getResources()
                    .getString(R.string.wifi_timer_self_define), getResources().getString(R.string.limit_auto_des), speed);
                break;
        }
    }

    private void restoreUploadSelection() {
        // Same mapping for upload, with presets 0, 1024, 4096 and 20480 for none, chat, image
        // upload and large file.
        switch (uploadSpeed) {
            case 0:
                uploadSpeedIndex = NONE_INDEX;
                uploadSpeedGroup.check(R.id.rb_us_none);
                break;
            case 1024:
                uploadSpeedIndex = AUTO_INDEX;
                uploadSpeedGroup.check(R.id.rb_us_chat);
                break;
            case 4096:
                uploadSpeedIndex = VIDEO_INDEX;
                uploadSpeedGroup.check(R.id.rb_us_upload_img);
                break;
            case 20480:
                uploadSpeedIndex = UPLOAD_IMG_INDEX;
                uploadSpeedGroup.check(R.id.rb_us_upload_big_large_file);
                break;
            default:
                uploadSpeedIndex = CUSTOM_US_INDEX;
                ((RadioButton)uploadSpeedGroup.getChildAt(CUSTOM_US_INDEX)).setChecked(true);
                String speed = formatSpeed(uploadSpeed);
                setRadioButtonTextWithTip(uploadAutoRadio, getResources()
                    .getString(R.string.wifi_timer_self_define), getResources().getString(R.string.limit_auto_des), speed);
                break;
        }
    }

    private void bindListeners() {
        // Confirm saves; back closes without setting a result.
        topRightView.setOnClickListener(v -> saveSpeedLimit());
        topLeftView.setOnClickListener(v -> finish());
        downloadSpeedGroup.setOnCheckedChangeListener((group, checkedId) -> onDownloadSpeedChecked(checkedId));
        uploadSpeedGroup.setOnCheckedChangeListener((group, checkedId) -> onUploadSpeedChecked(checkedId));
        // A click listener fires on each tap of a custom button, even when its checked state does
        // not change.
        downloadAutoRadio.setOnClickListener(v -> showDownloadCustomDialog());
        uploadAutoRadio.setOnClickListener(v -> showUploadCustomDialog());
    }

    private void saveSpeedLimit() {
        // Returns without saving when the trial restriction check reports true.
        if (CommonUtil2.isTrialRestricted(DeviceLimitSpeedActivity.this)) {
            return;
        }
        LanDeviceBandWidth lanDeviceBandWidth = new LanDeviceBandWidth();
        lanDeviceBandWidth.setDsBandwidth(downloadSpeed);
        lanDeviceBandWidth.setUsBandwidth(uploadSpeed);
        lanDeviceBandWidth.setMac(mac);
        showLoadingScreen();
        // The value stored under MAC_KEY is passed as the serial number argument, while the
        // device's own mac travels inside the bandwidth object.
        String serialNumber = PreferenceStore.getString(MAC_KEY);
        ModuleFactory.getSDKService().setLanDeviceBandWidthLimit(serialNumber, lanDeviceBandWidth,
            new Callback<SetLanDeviceBandWidthLimitResult>() {
                @Override
                public void handle(SetLanDeviceBandWidthLimitResult data) {
                    dismissWaitingScreen();
                    Intent intent = new Intent();
                    intent.putExtra(DOWNLOAD_SPEED_KEY, downloadSpeed);
                    intent.putExtra(UPLOAD_SPEED_KEY, uploadSpeed);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    LanDeviceService.getInstance().load((ActionListener<LanDeviceList>) null);
                }

                @Override
                public void exception(ActionException exception) {
                    Logger.error(TAG, exception.toString());
                    dismissWaitingScreen();
                }
            });
    }

    private void setRadioTexts() {
        setRadioButtonText(webRadio, R.string.limit_web_title, R.string.limit_web_des);
        setRadioButtonText(videoRadio, R.string.limit_video_title, R.string.limit_video_des);
        setRadioButtonText(gameRadio, R.string.limit_game_title, R.string.limit_game_des);
        setRadioButtonText(downloadAutoRadio, R.string.wifi_timer_self_define, R.string.limit_auto_des);
        setRadioButtonText(chatRadio, R.string.limit_chart_title, R.string.limit_chat_des);
        setRadioButtonText(uploadImgRadio, R.string.limit_upload_img, R.string.limit_upload_img_des);
        setRadioButtonText(uploadBigFileRadio, R.string.limit_upload_big_large_file, R.string.limit_upload_big_large_file_des);
        setRadioButtonText(uploadAutoRadio, R.string.wifi_timer_self_define, R.string.limit_auto_des);
    }

    private void showDownloadCustomDialog() {
        if (downloadDialog == null) {
            downloadDialog = createSpeedInputDialog(false);
        }
        downloadDialog.show();
    }

    private void readIntentExtras() {
        // Expects a LanDevice under "deviceInfo". Its limits seed the radio selection, and its mac
        // is used when saving.
        LanDevice deviceInfo = getIntent().getParcelableExtra("deviceInfo");
        downloadSpeed = deviceInfo.getDownLimitSpeed();
        uploadSpeed = deviceInfo.getUpLimitSpeed();
        mac = deviceInfo.getMac();
        restoreSpeedSelections();
    }

    private void showUploadCustomDialog() {
        if (uploadDialog == null) {
            uploadDialog = createSpeedInputDialog(true);
        }
        uploadDialog.show();
    }

    public static String formatColoredText(String colorHex, String content) {
        // Wraps content in a font tag with the given color and small size, for Html.fromHtml to
        // render.
        return String.format(Locale.ENGLISH, "<font color='%s'><small>%s</small></font>", colorHex, content);
    }

    private TwoOptionInputDialog createSpeedInputDialog(boolean isUpload) {
        return TwoOptionInputDialog.create(this)
            .setTip(getString(R.string.limit_value_0_tip))
            .setOptionTexts("Mbps", "Kbps")
            .setInputHint(getString(R.string.limit_value_only_num), MAX_INPUT_LENGTH)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setListener(new TwoOptionInputDialog.OnInputConfirmListener() {
                @Override
                public boolean onConfirm(int selectedIndex, String inputValue) {
                    // If the input fails to parse, the error is logged and number stays 0.0. That
                    // becomes a speed of 0, which selects the none preset. Empty input instead
                    // shows a toast and returns false.
                    double number = 0.0;
                    if (TextUtils.isEmpty(inputValue)) {
                        SingleToastUtils.showToast(DeviceLimitSpeedActivity.this, getString(R.string.input_not_blank));
                        return false;
                    }
                    try {
                        number = Double.parseDouble(inputValue);
                    } catch (NumberFormatException e) {
                        Logger.error(TAG, "NumberFormatException: %s", e.getMessage());
                    }
                    // 单位换算，Mbps 转 Kbps
                    // 缺省是kb
                    int unitMultiplier = selectedIndex == UNIT_MBPS_INDEX ? 1024 : 1;
                    // Converts to Kbps units. With selectedIndex equal to UNIT_MBPS_INDEX the
                    // value is multiplied by 1024, so 2.5 becomes 2560.0. Any other option keeps
                    // the value as entered.
                    double valueInK = number * unitMultiplier;
                    // The upper limit 2097152 equals 2048 × 1024. Larger values show the max tip
                    // and return false.
                    if (valueInK > 2097152) {
                        SingleToastUtils.showToast(DeviceLimitSpeedActivity.this, getString(R.string.limit_max_tip));
                        return false;
                    }
                    if (isUpload) {
                        // Rounds half up, so 100.6 plus 0.5 floors to 101. The restore call then
                        // checks the matching preset or shows the value as custom. For example,
                        // 4096 re-checks the image-upload preset, whose change handler sets the
                        // same index and speed again.
                        uploadSpeed = (int)Math.floor(valueInK + ROUNDING_HALF_ALT);
                        restoreUploadSelection();
                    } else {
                        downloadSpeed = (int)Math.floor(valueInK + ROUNDING_HALF);
                        restoreDownloadSelection();
                    }
                    return true;
                }

                @Override
                public void cancel() {
                    if (isUpload) {
                        restoreUploadSelection();
                    } else {
                        restoreDownloadSelection();
                    }
                }
            });
    }

    @SuppressLint("NonConstantResourceId")
    private void onDownloadSpeedChecked(int checkedId) {
        // Download counterpart of onUploadSpeedChecked. Checking the custom button restores the
        // child at downloadSpeedIndex, and each preset sets its position and speed, for example
        // web gives 0 and 512.
        switch (checkedId) {
            case R
                .id.rb_ds_auto:
                ((RadioButton)downloadSpeedGroup.getChildAt(downloadSpeedIndex)).setChecked(true);
                break;
            case R.id.rb_ds_game:
                downloadSpeedIndex = GAME_INDEX;
                downloadSpeed = 20480;
                break;
            case R.id.rb_ds_none:
                downloadSpeedIndex = NONE_INDEX;
                downloadSpeed = 0;
                break;
            case R.id.rb_ds_video:
                downloadSpeedIndex = VIDEO_INDEX;
                downloadSpeed = 4096;
                break;
            case R.id.rb_ds_web:
                downloadSpeedIndex = AUTO_INDEX;
                downloadSpeed = 512;
                break;
            default:
                break;
        }
        if (checkedId != R.id.rb_ds_auto) {
            setRadioButtonText(downloadAutoRadio, R.string.wifi_timer_self_define, R.string.limit_auto_des);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        applyExitAnimation();
    }

    private void setRadioButtonText(RadioButton radioButton, int titleRes, int descRes) {
        // Label with a title and grey description but no tip line.
        setRadioButtonTextWithTip(radioButton, getResources().getString(titleRes), getResources().getString(descRes), null);
    }

    // 标题后接灰色小字的描述，提示不为空时另起一行追加
    private void setRadioButtonTextWithTip(RadioButton radioButton, String title, String desc, String tip) {
        // Builds, for example, Title<font color='#999999'><small><br/>desc<br/>tip</small></font>,
        // which Html.fromHtml renders as styled text.
        String htmlText = title + formatColoredText(GREY_COLOR,
            LINE_BREAK_TAG + desc + (TextUtils.isEmpty(tip) ? "" : (LINE_BREAK_TAG + tip)));
        radioButton.setText(Html.fromHtml(htmlText));
    }

    @Override
    protected void setupStatusBar(int color, boolean isBright, boolean isTransparent) {
        // Ignores the passed arguments and always applies the gray background color with the
        // bright and transparent flags set.
        super.setupStatusBar(R.color.activity_gray_bg_v3, true, true);
    }

    private String formatSpeed(int speedKb) {
        // Shows whole Mbps by integer division when the value is at least 1024, otherwise the raw
        // Kbps. So 3000 gives ≤2Mbps, 1536 gives ≤1Mbps and 700 gives ≤700Kbps.
        StringBuilder builder = new StringBuilder();
        builder.append('\u2264'); // 小于等于标志
        int mbps = speedKb / 1024;
        if (mbps > 0) {
            builder.append(mbps).append("Mbps");
        } else {
            builder.append(speedKb).append("Kbps");
        }
        return builder.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_limit_speed;
    }
}
