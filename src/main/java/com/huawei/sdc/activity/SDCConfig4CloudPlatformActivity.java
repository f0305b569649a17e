/*
 * Loads a camera's two cloud-access setups (28181 and hw sdk) from the device, shows them on two
 * alternative form panels, and writes back whichever panel is selected. initView sets the target
 * device's IP and MAC on SdcService, then queryCloudConfig28181 runs and its success handler
 * chains queryCloudConfigHwSdk, so both forms are filled before the panel is chosen. Text
 * watchers, switches and choice dialogs set isDataChanged, which goBack and the back key use to
 * ask before leaving unsaved edits. Saving validates the visible form, edits a JSON deep copy of
 * the fetched object and sends it. QR scanning can fill either form through a camera-permission
 * check and a separate scan activity.
 */
package com.huawei.sdc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.bean.RCommonRespBean;
import com.huawei.sdc.common.enums.CloudAccessTypeEnum;
import com.huawei.sdc.common.enums.EncryptionTypeEnum;
import com.huawei.sdc.common.enums.MediaTypeEnum;
import com.huawei.sdc.common.enums.ProtocolVersionEnum;
import com.huawei.sdc.common.enums.ServerTypeEnum;
import com.huawei.sdc.common.enums.StreamTypeEnum;
import com.huawei.sdc.common.enums.TransProtocolEnum;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.common.network.ErrorCode;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.common.pojo.ChannelEntity;
import com.huawei.sdc.common.pojo.CloudConfig28181Result;
import com.huawei.sdc.common.pojo.CloudConfigFor28181Info;
import com.huawei.sdc.common.pojo.HwSdkConfigInfo;
import com.huawei.sdc.common.pojo.RegisterInfo;
import com.huawei.sdc.common.pojo.ServerInfo;
import com.huawei.sdc.common.pojo.ShowDialogParameter;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.databinding.ActivityCloudConfigBinding;
import com.huawei.sdc.databinding.PlatConfig28181Binding;
import com.huawei.sdc.databinding.PlatConfigHwSdkBinding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.Constants;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * sdc config platform: 28181、hw sdk
 */
public class SDCConfig4CloudPlatformActivity extends BaseActivity {
    private final String DEVICE_ID_PRE = "121212";
    /**
     * Not a constant despite its name: scanDeviceId stores the form's request code here so that,
     * after a camera-permission prompt, onRequestPermissionsResult can launch the scan for the
     * same form.
     */
    private int REQUEST_SCAN_CODE = Constants.REQUEST_CODE_SCAN_28181;
    /**
     * Lower bound on the registration validity period, checked on save by validParam28181; the
     * upper bound EXPIRATION_MAX_LEN is handed to that field's TextRangeWatcher instead.
     */
    private static final int EXPIRATION_MIN_LEN = 30;
    private static final int EXPIRATION_MAX_LEN = 100000;
    /**
     * Minimum heartbeat interval enforced on save; HEARTBEAT_MAX_LEN is passed as the upper bound
     * for both heartbeat fields' watchers.
     */
    private static final int HEARTBEAT_INTERVAL_MIN_LEN = 5;
    private static final int HEARTBEAT_COUNT_MIN_LEN = 3;
    private static final int HEARTBEAT_MAX_LEN = 255;
    /**
     * Accepted length range, inclusive, for the device ID in both forms: 18 to 20 characters.
     */
    private static final int DEVICE_ID_MIN_LEN = 18;
    private static final int DEVICE_ID_MAX_LEN = 20;
    /**
     * getChannelId replaces characters 10 to 12 of the device ID (end index 13 is exclusive) with
     * a three-character channel code, so the derived ID keeps the device ID's length.
     */
    private static final int REPLACE_START_INDEX = 10;
    private static final int REPLACE_END_INDEX = 13;
    private static final String VOICE_ID_CODE = "137";
    private static final String WARING_CHANNEL_CODE = "134";
    private static final String CAMERA_CHANNEL_CODE = "131";
    /**
     * Code of the channel tab currently selected on the 28181 form; the device-ID watcher uses it
     * to decide which derived ID to show in tvEncodeId.
     */
    private String currentChannelFlag = CAMERA_CHANNEL_CODE;
    /**
     * On hw sdk save, clientCertNeeded is set to 1 only when the entered access port equals this
     * value, otherwise 0.
     */
    private final int CLIENT_CERT_NEEDED_PORT = 5062;

    private ActivityCloudConfigBinding binding;
    private PlatConfig28181Binding platConfig28181Binding;
    private PlatConfigHwSdkBinding platConfigHwSdkBinding;
    /**
     * Decides which form saveCloudConfig submits; only switchAccessModeView changes it, keeping it
     * in step with the visible panel.
     */
    private CloudAccessTypeEnum CURRENT_EDIT_CONFIG_TYPE = CloudAccessTypeEnum.ACCESS_TYPE_28181;
    /**
     * Last 28181 setup read from the device; saveCloudConfig28181 copies it, so fields without a
     * form input are sent back unchanged.
     */
    private CloudConfigFor28181Info currentConfigInfoFor28181;
    /**
     * Last hw sdk setup read from the device; saveCloudConfigHwSdk edits a copy of it rather than
     * this object.
     */
    private HwSdkConfigInfo currentSdkConfigInfo;
    private DiscoveredDeviceBean sdcItem;
    /**
     * Set by any edit and reset to false once both queries have filled the forms, since filling
     * them also fires the watchers.
     */
    private boolean isDataChanged = false;

    /**
     * Camera channel ID, taken from the device or from a scanned code; getChannelId returns it
     * as-is for the camera channel instead of deriving it from the device ID.
     */
    private String cameraId = "";
    /**
     * Intent extras used only when no sdc_item bean was passed; see getDeviceIp and getDeviceMac.
     */
    private String mac;
    private String ip;

    /**
     * Handles the scan activity's result. A null Intent shows the camera tip whatever the result
     * code; otherwise, on RESULT_OK, the SCAN_RESULT_KEY string is parsed as JSON and its keys
     * fill the form that matches the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data == null) {
                ToastUtils.showLong(getString(R.string.scan_tip_camera));
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                String optStr = data.getStringExtra("SCAN_RESULT_KEY");
                MyLogUtils.processLog("scan content received");
                JSONObject jObj = JSON.parseObject(optStr);
                if (requestCode == Constants.REQUEST_CODE_SCAN_28181) {
                    // Setting the device ID fires its watcher, which rewrites tvEncodeId for the
                    // selected channel tab.
                    platConfig28181Binding.tvUserCertificateId.setText(jObj.getString("dId"));
                    // 扫码后自动填入chId
                    cameraId = jObj.getString("cId");
                    // 扫码后自动填入domain
                    platConfig28181Binding.tvSipServerDomain.setText(jObj.getString("domain"));

                    // 扫码后从二维码自动填入的
                    platConfig28181Binding.tvSipServerId.setText(jObj.getString("sId"));
                    platConfig28181Binding.tvSipServerAddress.setText(jObj.getString("sIp"));
                    platConfig28181Binding.tvSipServerPort.setText(jObj.getString("sPort"));
                    // The password goes into both password fields so the confirm watcher sees them
                    // equal and hides the mismatch tip.
                    platConfig28181Binding.tvSipPassword.setText(jObj.getString("pwd"));
                    platConfig28181Binding.tvConfirmPassword.setText(jObj.getString("pwd"));
                    platConfig28181Binding.tvSipUserName.setText(jObj.getString("name"));

                    // Focus and cursor move to the end of the scanned device ID so it can be
                    // checked or edited at once.
                    platConfig28181Binding.tvUserCertificateId.requestFocus();
                    platConfig28181Binding.tvUserCertificateId
                        .setSelection(platConfig28181Binding.tvUserCertificateId
                            .getText().length());
                }
                if (requestCode == Constants.REQUEST_CODE_SCAN_HW_SDK) {
                    platConfigHwSdkBinding.tvAccessNumber.setText(jObj.getString("dId"));
                    platConfigHwSdkBinding.tvAccessIp.setText(jObj.getString("sIp"));
                    platConfigHwSdkBinding.tvAccessPort.setText(jObj.getString("sPort"));
                    platConfigHwSdkBinding.tvAccessNumber.requestFocus();
                    platConfigHwSdkBinding.tvAccessNumber
                            .setSelection(platConfigHwSdkBinding.tvAccessNumber.getText().length());
                }
            }
        } catch (Exception e) {
            // Errors from parsing or filling the fields end here; only a message containing the
            // cast text gets the QR parse-error toast, other failures are only logged.
            MyLogUtils.processLog("cloud platform, onActivityResult ex, " + e.getMessage());
            if (e.getMessage().contains("can not cast to JSONObject")) {
                ToastUtils.showLong(getString(R.string.parse_qrcode_err));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through goBack so unsaved edits trigger the same confirmation
        // as the title's back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scan starts only for the camera-permission request with a granted first result; it
        // uses the request code saved earlier by scanDeviceId. Any other outcome shows the
        // camera-permission toast.
        if (requestCode == Constants.REQUEST_CODE_PERM_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toScanActivity(REQUEST_SCAN_CODE);
        } else {
            ToastUtils.showLong(getString(R.string.perm_tip_camera));
        }
    }

    @Override
    public void setContentViewVB() {
        // The two panel bindings come from the root binding, and every other method reads these
        // fields, so they must be assigned before listeners or view code run.
        binding = ActivityCloudConfigBinding.inflate(getLayoutInflater());
        platConfig28181Binding = binding.llCloudConfig28181;
        platConfigHwSdkBinding = binding.llCloudConfigHwSdk;
        setContentView(binding.getRoot());
    }

    @Override
    public void setListener() {
        // Each form has its own scan icon and card; tapping a card switches the visible panel and
        // the save target, and toggling a switch marks the data as changed.
        binding.inTitle.imgTitleLeft.setOnClickListener(v -> goBack());
        // <hw sdk config
        platConfigHwSdkBinding.ivScan.setOnClickListener(v -> scanDeviceId(Constants.REQUEST_CODE_SCAN_HW_SDK));
        binding.llConfigHwSdk.setOnClickListener(v ->  switchAccessModeView(true));
        binding.swEnableHwSdk.setOnCheckedChangeListener((buttonView, isChecked) -> isDataChanged = true);
        platConfigHwSdkBinding.tvAccessNumber.addTextChangedListener(textChangedWatch);
        platConfigHwSdkBinding.tvAccessIp.addTextChangedListener(textChangedWatch);
        // Numeric fields use TextRangeWatcher with an upper bound and textChangedCallback, which
        // marks the data as changed; lower bounds are checked only on save.
        platConfigHwSdkBinding.tvAccessPort.addTextChangedListener(new CommonUtil.TextRangeWatcher(platConfigHwSdkBinding.tvAccessPort, CommonUtil.MAX_PORT, textChangedCallback));

        // 28181 config>
        platConfig28181Binding.ivScan.setOnClickListener(v -> scanDeviceId(Constants.REQUEST_CODE_SCAN_28181));
        binding.llConfig28181.setOnClickListener(v -> switchAccessModeView(false));
        binding.swEnable28181.setOnCheckedChangeListener((buttonView, isChecked) -> isDataChanged = true);

        // Recomputes tvEncodeId for the selected channel tab as the device ID is typed. The
        // default is "", so for the voice or alarm tab an ID of 13 characters or fewer blanks the
        // field; the camera tab always shows cameraId.
        platConfig28181Binding.tvUserCertificateId.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isDataChanged = true;
                platConfig28181Binding.tvEncodeId
                    .setText(getChannelId(s.toString(), currentChannelFlag, ""));
            }
        });
        platConfig28181Binding.tvSipPassword.addTextChangedListener(textChangedWatch);
        // The check runs only when the confirm field changes; editing the first password field
        // alone leaves the divider and tip as they were.
        platConfig28181Binding.tvConfirmPassword.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isEqual = platConfig28181Binding.tvSipPassword.getText().toString().equals(s.toString());
                platConfig28181Binding.dividerPassword.setBackground(getDrawable(isEqual ? R.color.black : R.color.red));
                platConfig28181Binding.tvPasswordInconsistentTips.setVisibility(isEqual ? View.GONE : View.VISIBLE);
            }
        });
        // Each channel tab sets currentChannelFlag, highlights itself and resets the other two. It
        // then recomputes tvEncodeId, passing the current text as the default so a short device ID
        // keeps what is shown.
        platConfig28181Binding.tvVideoChannel.setOnClickListener(v -> {
            currentChannelFlag = CAMERA_CHANNEL_CODE;
            platConfig28181Binding.tvVideoChannel.setBackgroundResource(R.drawable.bg_channel_encode_selected_left);
            platConfig28181Binding.tvVideoChannel.setTextColor(getColor(R.color.theme_color_v3));
            platConfig28181Binding.tvVoiceId.setBackgroundResource(R.drawable.bg_channel_encode_un_selected);
            platConfig28181Binding.tvVoiceId.setTextColor(getColor(R.color.black));
            platConfig28181Binding.tvWaringChannel.setBackgroundResource(R.drawable.bg_channel_encode_un_selected_right);
            platConfig28181Binding.tvWaringChannel.setTextColor(getColor(R.color.black));
            platConfig28181Binding.tvEncodeId.setText(getChannelId(platConfig28181Binding.tvUserCertificateId.getText().toString(),
                CAMERA_CHANNEL_CODE, platConfig28181Binding.tvEncodeId.getText().toString()));
        });
        platConfig28181Binding.tvVoiceId.setOnClickListener(v -> {
            currentChannelFlag = VOICE_ID_CODE;
            platConfig28181Binding.tvVideoChannel.setBackgroundResource(R.drawable.bg_channel_encode_un_selected_left);
            platConfig28181Binding.tvVideoChannel.setTextColor(getColor(R.color.black));
            platConfig28181Binding.tvVoiceId.setBackgroundResource(R.drawable.bg_channel_encode_selected);
            platConfig28181Binding.tvVoiceId.setTextColor(getColor(R.color.theme_color_v3));
            platConfig28181Binding.tvWaringChannel.setBackgroundResource(R.drawable.bg_channel_encode_un_selected_right);
            platConfig28181Binding.tvWaringChannel.setTextColor(getColor(R.color.black));
            platConfig28181Binding.tvEncodeId.setText(getChannelId(platConfig28181Binding.tvUserCertificateId.getText().toString(),
                    VOICE_ID_CODE, platConfig28181Binding.tvEncodeId.getText().toString()));
        });
        platConfig28181Binding.tvWaringChannel.setOnClickListener(v -> {
            currentChannelFlag = WARING_CHANNEL_CODE;
            platConfig28181Binding.tvVideoChannel.setBackgroundResource(R.drawable.bg_channel_encode_un_selected_left);
            platConfig28181Binding.tvVideoChannel.setTextColor(getColor(R.color.black));
            platConfig28181Binding.tvVoiceId.setBackgroundResource(R.drawable.bg_channel_encode_un_selected);
            platConfig28181Binding.tvVoiceId.setTextColor(getColor(R.color.black));
            platConfig28181Binding.tvWaringChannel.setBackgroundResource(R.drawable.bg_channel_encode_selected_right);
            platConfig28181Binding.tvWaringChannel.setTextColor(getColor(R.color.theme_color_v3));
            platConfig28181Binding.tvEncodeId.setText(getChannelId(platConfig28181Binding.tvUserCertificateId.getText().toString(),
                    WARING_CHANNEL_CODE, platConfig28181Binding.tvEncodeId.getText().toString()));
        });
        // The arrow icon is picked from the visibility before it is toggled, so a visible section
        // gets the down arrow as it hides.
        platConfig28181Binding.llMoreConfigTitle.setOnClickListener(v -> {
            platConfig28181Binding.imMoreConfigArrow.setImageResource(
                platConfig28181Binding.llMoreConfig.getVisibility() == View.VISIBLE ? R.drawable.arrow_down : R.drawable.arrow_up);
            platConfig28181Binding.llMoreConfig.setVisibility(
                platConfig28181Binding.llMoreConfig.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        // Enum-backed fields open a single-choice dialog; the chosen name is written into the
        // TextView and converted back to a value only on save.
        platConfig28181Binding.llProtocolVersion.setOnClickListener(v ->
            showSingleChoiceDialog(platConfig28181Binding.tvProtocolVersion, getString(R.string.protocol_version), ProtocolVersionEnum.getEnumNames()));
        platConfig28181Binding.tvSipUserName.addTextChangedListener(textChangedWatch);
        platConfig28181Binding.tvSipServerId.addTextChangedListener(textChangedWatch);
        platConfig28181Binding.tvSipServerDomain.addTextChangedListener(textChangedWatch);
        platConfig28181Binding.tvSipServerAddress.addTextChangedListener(textChangedWatch);
        platConfig28181Binding.tvSipServerPort.addTextChangedListener(
            new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvSipServerPort, CommonUtil.MAX_PORT, textChangedCallback));
        platConfig28181Binding.llTransportProtocol.setOnClickListener(v ->
            showSingleChoiceDialog(platConfig28181Binding.tvTransportProtocol,
                    getString(R.string.transport_protocol), TransProtocolEnum.getEnumNames()));
        platConfig28181Binding.tvLocalSipPort.addTextChangedListener(
            new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvLocalSipPort, CommonUtil.MAX_PORT, textChangedCallback));
        platConfig28181Binding.llEncryptionType.setOnClickListener(v ->
            showSingleChoiceDialog(platConfig28181Binding.tvEncryptionType, getString(R.string.encryption_type), EncryptionTypeEnum.getEnumNames()));
        platConfig28181Binding.tvHeartbeatInterval.addTextChangedListener(
            new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvHeartbeatInterval, HEARTBEAT_MAX_LEN, textChangedCallback));
        platConfig28181Binding.tvMaxHeartbeatCount.addTextChangedListener(
            new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvMaxHeartbeatCount, HEARTBEAT_MAX_LEN, textChangedCallback));
        platConfig28181Binding.llByteCodeIndex.setOnClickListener(v ->
            showSingleChoiceDialog(platConfig28181Binding.tvByteStreamIndex, getString(R.string.byte_code_index), StreamTypeEnum.getStreamTypeNames(this)));
        platConfig28181Binding.llVideoStreamType.setOnClickListener(v ->
            showSingleChoiceDialog(platConfig28181Binding.tvVideoStreamType, getString(R.string.video_stream_type), MediaTypeEnum.getEnumNames(this)));
        platConfig28181Binding.tvRegistryValidPeriod.addTextChangedListener(
            new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvRegistryValidPeriod, EXPIRATION_MAX_LEN, textChangedCallback));

        // save config
        binding.btSaveOsdConfig.setOnClickListener(v -> saveCloudConfig());
    }

    /**
     * Sets up the title and, if the device address is known, starts loading. Without an IP or MAC
     * it shows a tip and returns before any query, so the forms stay unfilled.
     */
    @Override
    public void initView() {
        binding.inTitle.tvTitle.setText(getString(R.string.cloud_config_title));
        // The title's right-hand entry opens the default platform parameters by province and carrier.
        binding.inTitle.tvTitleRight.setText(getString(R.string.default_param_config));
        binding.inTitle.rlTitleRight.setOnClickListener(v -> startActivity(new Intent(this, DefaultParamUpdateActivity.class)));
        // Device identity comes from a DiscoveredDeviceBean extra or from separate MAC and IP
        // extras; getDeviceIp and getDeviceMac prefer the bean.
        sdcItem = (DiscoveredDeviceBean) getIntent().getSerializableExtra("sdc_item");
        mac = getIntent().getStringExtra("MAC");
        ip = getIntent().getStringExtra("ipv4_ip");
        MyLogUtils.processLog("sdc config4,  " + getDeviceIp() + " " + getDeviceMac());
        if (TextUtils.isEmpty(getDeviceIp()) || TextUtils.isEmpty(getDeviceMac())) {
            ToastUtils.showLong(getString(R.string.cloud_plat_tip));
            return;
        }
        // SdcService has to know the device's IP and MAC before the first request goes out, so
        // this runs before the query.
        setDeviceIpMacInURL();
        queryCloudConfig28181();
    }

    /**
     * Called only when the new 28181 setup is enabled; both callbacks go on to
     * setCloudConfigFor28181, so a failure to disable the cloud service is logged and does not
     * block the save.
     */
    private void disableCloudService(final CloudConfigFor28181Info osdConfigInfo) {
        SdcService.getInstance().disableCloudService(new Callback<BaseResult>() {
            @Override
            public void exception(ActionException e) {
                setCloudConfigFor28181(osdConfigInfo);
                MyLogUtils.processLog("disableCloudService ex, " + e.getErrorCode() + " " + e.getErrorMessage());
            }

            @Override
            public void handle(BaseResult result) {
                MyLogUtils.processLog("disableCloudService suc");
                // 禁用云服务后再设置参数
                setCloudConfigFor28181(osdConfigInfo);
            }
        });
    }

    /**
     * Builds a 28181 channel ID from the device ID. For the camera code it returns cameraId.
     * Otherwise an empty ID, or one of 13 characters or fewer, gives defaultValue; a longer one
     * keeps characters 0 to 9, puts the code at 10 to 12 and keeps the rest. Example:
     * "ABCDEFGHIJKLMNOPQRST" with "134" gives "ABCDEFGHIJ134NOPQRST".
     */
    private String getChannelId(String userId, String channelId, String defaultValue) {
        if (channelId.equals(CAMERA_CHANNEL_CODE)) {
            return cameraId;
        }
        if (TextUtils.isEmpty(userId) || userId.length() <= REPLACE_END_INDEX) {
            return defaultValue;
        }
        return userId.substring(0, REPLACE_START_INDEX)
                .concat(channelId)
                .concat(userId.substring(REPLACE_END_INDEX));
    }

    /**
     * Prefers the discovered-device bean and falls back to the ipv4_ip extra when no bean was
     * passed.
     */
    private String getDeviceIp() {
        return sdcItem == null ? ip : sdcItem.getIpv4_ip();
    }

    private String getDeviceMac() {
        return sdcItem == null ? mac : sdcItem.getMAC();
    }

    /**
     * Leaves at once when nothing changed; otherwise a confirm dialog closes the page and cancel
     * keeps the user on it.
     */
    private void goBack() {
        if (!isDataChanged) {
            finish();
            return;
        }
        DialogUtil.showCommonDialog(this,
                getString(R.string.config_un_save),
                getString(R.string.config_un_save_content),
                new AppCommonDialog.OnClickResultCallback() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Makes sure the alarm-input and audio-output lists exist and hold at least one entry, because
     * saveCloudConfig28181 writes derived channel IDs into element 0 of each. A null argument
     * gives a new, empty config object.
     */
    private CloudConfigFor28181Info initConfigFor28181Info(CloudConfigFor28181Info info) {
        info = info == null ? new CloudConfigFor28181Info() : info;
        if (info.getAlarmInId() == null) {
            info.setAlarmInId(new ArrayList<>());
        }
        if (info.getAlarmInId().isEmpty()) {
            info.getAlarmInId().add(new ChannelEntity());
        }

        if (info.getAudioOutId() == null) {
            info.setAudioOutId(new ArrayList<>());
        }
        if (info.getAudioOutId().isEmpty()) {
            info.getAudioOutId().add(new ChannelEntity());
        }
        return info;
    }

    /**
     * Shapes the hw sdk config so that registerInfo has an entry 0 whose serverInfo list holds
     * exactly one ServerInfo. Missing lists are created, empty ones get a default entry, and
     * longer server lists are cut to their first element. A null argument starts from a new
     * object.
     */
    private HwSdkConfigInfo initSdkInfo(HwSdkConfigInfo info) {
        info = info == null ? new HwSdkConfigInfo() : info;
        if (info.getRegisterInfo() == null) {
            info.setRegisterInfo(new ArrayList<>());
        }
        if (info.getRegisterInfo().isEmpty()) {
            info.getRegisterInfo().add(new RegisterInfo());
        }
        if (info.getRegisterInfo().get(0).getServerInfo() == null) {
            info.getRegisterInfo().get(0).setServerInfo(new ArrayList<>());
        }
        if (info.getRegisterInfo().get(0).getServerInfo().isEmpty()) {
            info.getRegisterInfo().get(0).getServerInfo().add(new ServerInfo());
        }
        if (info.getRegisterInfo().get(0).getServerInfo().size() > 1) {
            info.getRegisterInfo().get(0).setServerInfo(info.getRegisterInfo().get(0).getServerInfo().subList(0, 1));
        }
        return info;
    }

    /**
     * Returns true when the hw sdk form is invalid. Checks run in order: device ID length 18 to
     * 20, IPv4 address, then port. The first failure shows a toast and focuses its field.
     */
    private boolean isInValidSdkConfigInfo() {
        if (TextUtils.isEmpty(platConfigHwSdkBinding.tvAccessNumber.getText().toString())
            || platConfigHwSdkBinding.tvAccessNumber.getText().toString().length() < DEVICE_ID_MIN_LEN
            || platConfigHwSdkBinding.tvAccessNumber.getText().toString().length() > DEVICE_ID_MAX_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.device_id_error_tips)));
            platConfigHwSdkBinding.tvAccessNumber.requestFocus();
            return true;
        }
        if (!CommonUtil.checkIpV4(platConfigHwSdkBinding.tvAccessIp.getText().toString())) {
            ToastUtils.showLong(getString(R.string.invalid_ip_tips));
            platConfigHwSdkBinding.tvAccessIp.requestFocus();
            return true;
        }
        if (!CommonUtil.checkPort(platConfigHwSdkBinding.tvAccessPort.getText().toString())) {
            ToastUtils.showLong(R.string.param_range_error_tips, getString(R.string.access_port));
            platConfigHwSdkBinding.tvAccessPort.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Shows the error text mapped from the response status code, falling back to the generic
     * failure text when there is no bean or status, or the mapping starts with "undefined error".
     */
    private void parseErrorMessage(RCommonRespBean bean) {
        if (bean == null || bean.getResponseStatus() == null) {
            ToastUtils.showShort(R.string.setting_fail);
            return;
        }
        String errorMsg = ErrorCode.getErrorMessage(String.valueOf(bean.getResponseStatus().getStatusCode()));
        errorMsg = errorMsg.startsWith("undefined error") ?
            getString(R.string.setting_fail) : errorMsg;
        ToastUtils.showShort(errorMsg);
    }

    /**
     * First step of loading. It shows the waiting screen, which stays up until the hw sdk query
     * ends or either query fails. On success it stores and displays the 28181 setup, then starts
     * the hw sdk query.
     */
    private void queryCloudConfig28181() {
        showWaitingScreen("");
        SdcService.getInstance().queryCloudConfigInfoFor28181(ServerTypeEnum.SERVER_TYPE_DEFAULT.getValue(), new Callback<CloudConfigFor28181Info>() {
            @Override
            public void exception(ActionException e) {
                try {
                    dismissWaitingScreen();
                    ToastUtils.showShort(getString(R.string.acquire_data_failed));
                    MyLogUtils.processLog("queryCloudConfig28181 ex, " + e.getErrorCode() + " " + e.getErrorMessage());
                } catch (Exception ex) {
                    MyLogUtils.processLog("queryCloudConfig28181 ex exception,  " + ex.getMessage());
                }
            }

            @Override
            public void handle(CloudConfigFor28181Info info) {
                try {
                    MyLogUtils.processLog("queryCloudConfig28181 suc");
                    currentConfigInfoFor28181 = info;
                    refreshConfig28181View(true);
                    queryCloudConfigHwSdk();
                } catch (Exception e) {
                    MyLogUtils.processLog("queryCloudConfig28181 suc ex,  " + e.getMessage());
                }
            }
        });
    }

    /**
     * Second step of loading, started only after the 28181 query succeeds. Its success handler
     * relies on currentConfigInfoFor28181 being set.
     */
    private void queryCloudConfigHwSdk() {
        SdcService.getInstance().queryHwSdkConfigInfo(null, new Callback<HwSdkConfigInfo>() {
            @Override
            public void exception(ActionException e) {
                try {
                    dismissWaitingScreen();
                    ToastUtils.showShort(getString(R.string.acquire_data_failed));
                    MyLogUtils.processLog("queryCloudConfigHwSdk ex:  " + e.getErrorCode() + " " + e.getErrorMessage());
                } catch (Exception ex) {
                    MyLogUtils.processLog("queryCloudConfigHwSdk ex exception,  " + ex.getMessage());
                }
            }

            @Override
            public void handle(HwSdkConfigInfo info) {
                try {
                    dismissWaitingScreen();
                    MyLogUtils.processLog("queryCloudConfigHwSdk suc, " + GsonUtils.toJson(info));
                    currentSdkConfigInfo = info;
                    refreshSdkConfigView(true);
                    // The hw sdk panel is shown only when 28181 is off and the first hw sdk server
                    // is on; any other mix opens the 28181 panel.
                    switchAccessModeView(currentConfigInfoFor28181.getEnable() == 0
                        && currentSdkConfigInfo.getRegisterInfo().get(0).getServerInfo().get(0).getEnable() == 1);
                    // Filling the forms fired the text watchers, so the flag is cleared here to
                    // keep goBack from warning about edits the user did not make.
                    isDataChanged = false;
                } catch (Exception e) {
                    MyLogUtils.processLog("queryCloudConfigHwSdk suc ex,  " + e.getMessage());
                }
            }
        });
    }

    /**
     * Fills the 28181 form from currentConfigInfoFor28181 after normalizing it. With isInit true
     * the enable switch follows the device, otherwise it keeps its state. An empty login name is
     * replaced by the device ID.
     */
    private void refreshConfig28181View(boolean isInit) {
        currentConfigInfoFor28181 = initConfigFor28181Info(currentConfigInfoFor28181);
        currentConfigInfoFor28181.setLoginName(TextUtils.isEmpty(currentConfigInfoFor28181.getLoginName()) ?
                currentConfigInfoFor28181.getDeviceID() : currentConfigInfoFor28181.getLoginName());
        binding.swEnable28181.setChecked(isInit ? currentConfigInfoFor28181.getEnable() == 1 : binding.swEnable28181.isChecked());
        // The device ID is set before tvEncodeId because its watcher rewrites tvEncodeId; setting
        // tvEncodeId afterwards leaves the camera channel ID shown.
        platConfig28181Binding.tvUserCertificateId.setText(currentConfigInfoFor28181.getDeviceID());
        platConfig28181Binding.tvSipPassword.setText(currentConfigInfoFor28181.getPassword());
        cameraId = currentConfigInfoFor28181.getChannelId();
        platConfig28181Binding.tvEncodeId.setText(cameraId);
        platConfig28181Binding.tvProtocolVersion.setText(ProtocolVersionEnum.getEnumName(currentConfigInfoFor28181.getProtocolVersion()));
        platConfig28181Binding.tvSipUserName.setText(currentConfigInfoFor28181.getLoginName());
        platConfig28181Binding.tvSipServerId.setText(currentConfigInfoFor28181.getProductName());
        platConfig28181Binding.tvSipServerDomain.setText(currentConfigInfoFor28181.getLoginDomain());
        platConfig28181Binding.tvSipServerAddress.setText(currentConfigInfoFor28181.getServerIp());
        // Numeric fields are shown as decimal strings; save reads them back with stringToInt,
        // defaulting to 0.
        platConfig28181Binding.tvSipServerPort.setText(String.valueOf(currentConfigInfoFor28181.getServerPort()));
        platConfig28181Binding.tvTransportProtocol.setText(TransProtocolEnum.getEnumName(currentConfigInfoFor28181.getSipTransType()));
        platConfig28181Binding.tvEncryptionType.setText(EncryptionTypeEnum.getEnumName(currentConfigInfoFor28181.getEncryptionType()));
        platConfig28181Binding.tvLocalSipPort.setText(String.valueOf(currentConfigInfoFor28181.getLocalPort()));
        platConfig28181Binding.tvRegistryValidPeriod.setText(String.valueOf(currentConfigInfoFor28181.getExpiration()));
        platConfig28181Binding.tvHeartbeatInterval.setText(String.valueOf(currentConfigInfoFor28181.getHeartBeatInterval()));
        platConfig28181Binding.tvByteStreamIndex.setText(StreamTypeEnum.getEnumName(currentConfigInfoFor28181.getStreamId(), this));
        platConfig28181Binding.tvVideoStreamType.setText(MediaTypeEnum.getEnumName(currentConfigInfoFor28181.getMediaType(), this));
        platConfig28181Binding.tvMaxHeartbeatCount.setText(String.valueOf(currentConfigInfoFor28181.getHeartBeatCount()));
    }

    /**
     * Fills the hw sdk form from the single normalized ServerInfo. A port of 0 is shown as an
     * empty field.
     */
    private void refreshSdkConfigView(boolean isInit) {
        currentSdkConfigInfo = initSdkInfo(currentSdkConfigInfo);
        ServerInfo serverInfo = currentSdkConfigInfo.getRegisterInfo().get(0).getServerInfo().get(0);
        binding.swEnableHwSdk.setChecked(isInit ? serverInfo.getEnable() == 1 : binding.swEnableHwSdk.isChecked());
        platConfigHwSdkBinding.tvAccessNumber.setText(serverInfo.getDeviceId());
        platConfigHwSdkBinding.tvAccessIp.setText(serverInfo.getServerAddr());
        platConfigHwSdkBinding.tvAccessPort.setText(serverInfo.getServerPort() == 0 ? "" : String.valueOf(serverInfo.getServerPort()));
    }

    private void saveCloudConfig() {
        if (CURRENT_EDIT_CONFIG_TYPE == CloudAccessTypeEnum.ACCESS_TYPE_HW_SDK) {
            saveCloudConfigHwSdk();
        } else {
            saveCloudConfig28181();
        }
    }

    /**
     * Validates the 28181 form, then builds the new setup from a fastjson round-trip copy of the
     * fetched one, so the stored object is untouched if saving fails.
     */
    private void saveCloudConfig28181() {
        if (validParam28181()) return;

        CloudConfigFor28181Info newConfigInfo = JSON.parseObject(JSON.toJSONString(currentConfigInfoFor28181), CloudConfigFor28181Info.class);
        newConfigInfo = initConfigFor28181Info(newConfigInfo);
        newConfigInfo.setEnable(binding.swEnable28181.isChecked() ? 1 : 0);
        newConfigInfo.setDeviceID(platConfig28181Binding.tvUserCertificateId.getText().toString());
        newConfigInfo.setPassword(platConfig28181Binding.tvSipPassword.getText().toString());
        // All three channel IDs come from the entered device ID. For the camera entry getChannelId
        // returns cameraId; the alarm and audio entries get "" when the ID is 13 characters or
        // shorter.
        newConfigInfo.setChannelId(getChannelId(newConfigInfo.getDeviceID(), CAMERA_CHANNEL_CODE, ""));
        newConfigInfo.getAlarmInId().get(0).setChannelId(getChannelId(newConfigInfo.getDeviceID(), WARING_CHANNEL_CODE, ""));
        newConfigInfo.getAudioOutId().get(0).setChannelId(getChannelId(newConfigInfo.getDeviceID(), VOICE_ID_CODE, ""));
        newConfigInfo.setProtocolVersion(ProtocolVersionEnum.getEnumValue(platConfig28181Binding.tvProtocolVersion.getText().toString()));
        newConfigInfo.setLoginName(platConfig28181Binding.tvSipUserName.getText().toString());
        newConfigInfo.setProductName(platConfig28181Binding.tvSipServerId.getText().toString());
        newConfigInfo.setLoginDomain(platConfig28181Binding.tvSipServerDomain.getText().toString());
        newConfigInfo.setServerIp(platConfig28181Binding.tvSipServerAddress.getText().toString());
        newConfigInfo.setServerPort(CommonUtil.stringToInt(platConfig28181Binding.tvSipServerPort.getText().toString(), 0));
        newConfigInfo.setSipTransType(TransProtocolEnum.getEnumValue(platConfig28181Binding.tvTransportProtocol.getText().toString()));
        newConfigInfo.setLocalPort(CommonUtil.stringToInt(platConfig28181Binding.tvLocalSipPort.getText().toString(), 0));
        newConfigInfo.setEncryptionType(EncryptionTypeEnum.getEnumValue(platConfig28181Binding.tvEncryptionType.getText().toString()));
        newConfigInfo.setExpiration(CommonUtil.stringToInt(platConfig28181Binding.tvRegistryValidPeriod.getText().toString(), 0));
        newConfigInfo.setHeartBeatInterval(CommonUtil.stringToInt(platConfig28181Binding.tvHeartbeatInterval.getText().toString(), 0));
        newConfigInfo.setStreamId(StreamTypeEnum.getStreamTypeValue(platConfig28181Binding.tvByteStreamIndex.getText().toString(), this));
        newConfigInfo.setMediaType(MediaTypeEnum.getEnumValue(platConfig28181Binding.tvVideoStreamType.getText().toString(), this));
        newConfigInfo.setHeartBeatCount(CommonUtil.stringToInt(platConfig28181Binding.tvMaxHeartbeatCount.getText().toString(), 0));

        // An enabled setup is sent only after the disable-cloud-service call returns; a disabled
        // one is sent directly. Either path dismisses the waiting screen in
        // setCloudConfigFor28181.
        showWaitingScreen("");
        if (newConfigInfo.getEnable() == 1) {
            disableCloudService(newConfigInfo);
            return;
        }
        setCloudConfigFor28181(newConfigInfo);
    }

    /**
     * Validates the hw sdk form, then fills the only ServerInfo of a deep copy of the fetched
     * setup and sends it. Success shows a toast and closes the page; failure shows a toast and
     * stays.
     */
    private void saveCloudConfigHwSdk() {
        if (isInValidSdkConfigInfo()) return;

        HwSdkConfigInfo newConfigInfo = JSON.parseObject(JSON.toJSONString(currentSdkConfigInfo), HwSdkConfigInfo.class);
        newConfigInfo = initSdkInfo(newConfigInfo);
        ServerInfo serverInfo = newConfigInfo.getRegisterInfo().get(0).getServerInfo().get(0);
        serverInfo.setEnable(binding.swEnableHwSdk.isChecked() ? 1 : 0);
        serverInfo.setDeviceId(platConfigHwSdkBinding.tvAccessNumber.getText().toString());
        serverInfo.setServerAddr(platConfigHwSdkBinding.tvAccessIp.getText().toString());
        serverInfo.setServerPort(CommonUtil.stringToInt(platConfigHwSdkBinding.tvAccessPort.getText().toString(), 0));
        serverInfo.setClientCertNeeded(serverInfo.getServerPort() == CLIENT_CERT_NEEDED_PORT ? 1 : 0);

        showWaitingScreen("");
        MyLogUtils.processLog("setHwSdkConfigInfo param: " + JSON.toJSONString(newConfigInfo));
        SdcService.getInstance().setHwSdkConfigInfo(newConfigInfo, new Callback<BaseResult>() {
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                MyLogUtils.processLog("setHwSdkConfigInfo exception: " + e.getMessage());
                ToastUtils.showShort(getString(R.string.setting_fail));
            }

            @Override
            public void handle(BaseResult result) {
                dismissWaitingScreen();
                ToastUtils.showShort(getString(R.string.setting_succeed));
                finish();
            }
        });
    }

    /**
     * Records which form asked for the scan, then opens the scanner at once if the camera
     * permission is held, or asks for it first.
     */
    private void scanDeviceId(int type) {
        REQUEST_SCAN_CODE = type;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            toScanActivity(REQUEST_SCAN_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, Constants.REQUEST_CODE_PERM_CAMERA);
        }
    }

    /**
     * Sends the 28181 setup. Only status code 0 counts as success and closes the page; a failure
     * response or transport error shows a toast and leaves the form open for another try.
     */
    private void setCloudConfigFor28181(CloudConfigFor28181Info osdConfigInfo) {
        SdcService.getInstance().setCloudConfigFor28181(ServerTypeEnum.SERVER_TYPE_DEFAULT.getValue(), osdConfigInfo, new Callback<CloudConfig28181Result>() {
            @Override
            public void exception(ActionException e) {
                try {
                    dismissWaitingScreen();
                    MyLogUtils.processLog("setHwSdkConfigInfo exception: " + e.getMessage());
                    // A transport error carries the REST response, whose status code
                    // parseErrorMessage turns into a toast.
                    parseErrorMessage(e.getRestResponse());
                } catch (Exception ex) {
                    MyLogUtils.processLog("setHwSdkConfigInfo ex exception,  " + e.getMessage());
                }
            }

            @Override
            public void handle(CloudConfig28181Result result) {
                try {
                    dismissWaitingScreen();
                    if (result.getStatusCode() == 0) {
                        ToastUtils.showShort(getString(R.string.setting_succeed));
                        finish();
                    } else {
                        ToastUtils.showShort(getString(R.string.setting_fail));
                        MyLogUtils.processLog("setHwSdkConfigInfo fail: " + JSON.toJSONString(result));
                    }
                } catch (Exception e) {
                    MyLogUtils.processLog("setCloudConfigFor28181 suc ex,  " + e.getMessage());
                }
            }
        });
    }

    /**
     * Every SdcService request in this page goes to this IP and MAC.
     */
    private void setDeviceIpMacInURL() {
        SdcService.getInstance().setDeviceIp(getDeviceIp());
        SdcService.getInstance().setDeviceMac(getDeviceMac());
    }

    /**
     * Opens a single-choice dialog for a selector field. Nothing opens for a null or empty option
     * list. The option whose text equals the field's current text is preselected, else option 0;
     * confirm writes the chosen name and marks the data as changed even when it is unchanged.
     */
    private void showSingleChoiceDialog(final TextView operateText, String operate, String[] selectArray) {
        if (selectArray == null || selectArray.length == 0) {
            return;
        }
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(operate);
        parameter.setStrYes(getString(R.string.confirm));
        parameter.setStrNo(getString(R.string.cancel));

        int initCheckIndex = 0;
        for (int index = 0; index < selectArray.length; index++) {
            if (TextUtils.equals(selectArray[index], operateText.getText())) {
                initCheckIndex = index;
                break;
            }
        }

        DialogUtil.showSingleChoiceDialog(this,
                parameter, initCheckIndex, selectArray, new AppCommonDialog.OnChoiceClickCallback() {
                    @Override
                    public void confirm(int position, String selectContent) {
                        isDataChanged = true;
                        operateText.setText(selectArray[position]);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Shows one panel and hides the other, outlines the selected card, and enables only the
     * selected mode's switch. It also sets the save target, so the visible panel and the saved
     * form always match.
     */
    private void switchAccessModeView(boolean isHwSdkAccess) {
        CURRENT_EDIT_CONFIG_TYPE = isHwSdkAccess ? CloudAccessTypeEnum.ACCESS_TYPE_HW_SDK : CloudAccessTypeEnum.ACCESS_TYPE_28181;
        platConfigHwSdkBinding.getRoot().setVisibility(isHwSdkAccess ? View.VISIBLE : View.GONE);
        platConfig28181Binding.getRoot().setVisibility(isHwSdkAccess ? View.GONE : View.VISIBLE);
        binding.llConfigHwSdk.setBackgroundResource(isHwSdkAccess ?
                R.drawable.bg_main_card_blue_board : R.drawable.bg_main_card);
        binding.llConfig28181.setBackgroundResource(isHwSdkAccess ?
                R.drawable.bg_main_card : R.drawable.bg_main_card_blue_board);
        binding.swEnableHwSdk.setEnabled(isHwSdkAccess);
        binding.swEnable28181.setEnabled(!isHwSdkAccess);
    }

    /**
     * Opens the scan screen by class name, using the form's request code so onActivityResult knows
     * which form to fill.
     */
    private void toScanActivity(int contentFlag) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.ScanDeviceIdActivity");
        startActivityForResult(intent, contentFlag);
    }

    /**
     * Returns true when the 28181 form is invalid, checking fields in order and stopping at the
     * first failure with a toast and focus. Numeric fields parse with a default of 0, so an empty
     * registry period, heartbeat interval or count fails its minimum (30, 5 and 3).
     */
    private boolean validParam28181() {
        if (TextUtils.isEmpty(platConfig28181Binding.tvUserCertificateId.getText())
                || platConfig28181Binding.tvUserCertificateId.getText().toString().length() < DEVICE_ID_MIN_LEN
                || platConfig28181Binding.tvUserCertificateId.getText().toString().length() > DEVICE_ID_MAX_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.device_id_error_tips)));
            platConfig28181Binding.tvUserCertificateId.requestFocus();
            return true;
        }
        // Uses the same rule as the confirm-field watcher, so a save is refused whenever the
        // mismatch tip could be showing.
        if (!TextUtils.equals(platConfig28181Binding.tvSipPassword.getText(), platConfig28181Binding.tvConfirmPassword.getText())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.password)));
            platConfig28181Binding.tvSipPassword.requestFocus();
            return true;
        }
        if (TextUtils.isEmpty(platConfig28181Binding.tvSipUserName.getText())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_user_name)));
            platConfig28181Binding.tvSipUserName.requestFocus();
            return true;
        }
        if (TextUtils.isEmpty(platConfig28181Binding.tvSipServerId.getText())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_server_id)));
            platConfig28181Binding.tvSipServerId.requestFocus();
            return true;
        }
        if (TextUtils.isEmpty(platConfig28181Binding.tvSipServerDomain.getText())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_server_domain)));
            platConfig28181Binding.tvSipServerDomain.requestFocus();
            return true;
        }
        if (!CommonUtil.checkIpV4(platConfig28181Binding.tvSipServerAddress.getText().toString())) {
            ToastUtils.showLong(getString(R.string.invalid_ip_tips));
            platConfig28181Binding.tvSipServerAddress.requestFocus();
            return true;
        }
        if (!CommonUtil.checkPort(platConfig28181Binding.tvSipServerPort.getText().toString())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_server_port)));
            platConfig28181Binding.tvSipServerPort.requestFocus();
            return true;
        }
        if (!CommonUtil.checkPort(platConfig28181Binding.tvLocalSipPort.getText().toString())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.local_sip_port)));
            platConfig28181Binding.tvLocalSipPort.requestFocus();
            return true;
        }
        if (CommonUtil.stringToInt(platConfig28181Binding.tvRegistryValidPeriod.getText().toString(), 0) < EXPIRATION_MIN_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.registry_valid_period)));
            platConfig28181Binding.tvRegistryValidPeriod.requestFocus();
            return true;
        }
        if (CommonUtil.stringToInt(platConfig28181Binding.tvHeartbeatInterval.getText().toString(), 0) < HEARTBEAT_INTERVAL_MIN_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.heartbeat_interval)));
            platConfig28181Binding.tvHeartbeatInterval.requestFocus();
            return true;
        }
        if (CommonUtil.stringToInt(platConfig28181Binding.tvMaxHeartbeatCount.getText().toString(), 0) < HEARTBEAT_COUNT_MIN_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.max_heartbeat_count)));
            platConfig28181Binding.tvMaxHeartbeatCount.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Shared watcher for free-text fields that only marks the data as changed.
     */
    private CommonUtil.CommonTextWatcher textChangedWatch = new CommonUtil.CommonTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isDataChanged = true;
        }
    };

    /**
     * Callback given to every TextRangeWatcher; it only marks the data as changed.
     */
    private CommonUtil.TextChangedCallback textChangedCallback = new CommonUtil.TextChangedCallback() {
        @Override
        public void handleData(CharSequence s) {
            isDataChanged = true;
        }
    };
}
