/*
 * Imports per-device cloud-platform settings from an .xls workbook and pushes them to a batch of
 * discovered devices, either as 28181 configurations or as HwSdk register settings. The device
 * list arrives in the launching intent; readExcelConfig turns each data row into one config
 * object, kept in the same order as the devices, and binds the list to a RecyclerView. On save,
 * the shared form values are copied into every 28181 config, and each device's request goes
 * through the SdcService singleton after its IP and MAC are set there. statVector tracks MACs not
 * yet confirmed, and a countdown timer then shows an all-success or partial-result dialog.
 */
package com.huawei.sdc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.adapter.CloudPlatformConfig28181Adapter;
import com.huawei.sdc.adapter.CloudPlatformConfigHWSDKAdapter;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.bean.RCommonRespBean;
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
import com.huawei.sdc.databinding.ActivityCloudConfigBatchBinding;
import com.huawei.sdc.databinding.PlatConfig28181BatchBinding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.Constants;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.MyLogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Launched with a serializable device list under the key OPERATION_LIST. It keeps one parsed
 * config per device, paired by index.
 */
public class SDCConfig4CloudPlatformBatchActivity extends BaseActivity {
    private ActivityCloudConfigBatchBinding binding;

    private PlatConfig28181BatchBinding platConfig28181Binding;
    /**
     * Set by the text watchers and the choice dialogs. goBack checks it and asks for confirmation
     * before leaving unsaved edits.
     */
    private boolean isDataChanged = false;

    /**
     * The two codes below are spliced over characters 10 to 12 of the device ID by getChannelId to
     * build the alarm-input and audio-output channel IDs.
     */
    private static final String WARING_CHANNEL_CODE = "134";
    private static final String VOICE_ID_CODE = "137";
    private static final int REPLACE_START_INDEX = 10;
    private static final int REPLACE_END_INDEX = 13;

    /**
     * Lower bounds checked on import (device ID length) and in validParam28181 (form fields); the
     * two maximums are handed to the TextRangeWatcher instances in setListener.
     */
    private static final int DEVICE_ID_MIN_LEN = 18;
    private static final int HEARTBEAT_INTERVAL_MIN_LEN = 5; // 心跳间隔
    private static final int HEARTBEAT_COUNT_MIN_LEN = 3; // 心跳次数
    private static final int EXPIRATION_MIN_LEN = 30; // 注册有效期
    private static final int EXPIRATION_MAX_LEN = 100000;
    private static final int HEARTBEAT_MAX_LEN = 255;

    /**
     * Set by readExcelConfig from the workbook layout; saveCloudConfig uses it to choose between
     * the HwSdk and 28181 save paths.
     */
    private boolean isSdk = false;
    private List<DiscoveredDeviceBean> devicesList; // 需要操作的设备列表

    // 文本扫描监听
    private CommonUtil.CommonTextWatcher textChangedWatch = new CommonUtil.CommonTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            isDataChanged = true;
        }
    };

    // 文本监听
    private CommonUtil.TextChangedCallback textChangedCallback = new CommonUtil.TextChangedCallback() {
        @Override
        public void handleData(CharSequence s) {
            isDataChanged = true;
        }
    };

    private List<CloudConfigFor28181Info> configList28181;
    private List<HwSdkConfigInfo> configListHwSdk;

    /**
     * An HwSdk server port equal to this value makes the import set clientCertNeeded to 1; any
     * other port sets it to 0.
     */
    private final int CLIENT_CERT_NEEDED_PORT = 5062;

    private CloudPlatformConfig28181Adapter adapter28181;
    private CloudPlatformConfigHWSDKAdapter adapterHWSKD;

    /**
     * MACs of devices whose save has not yet been confirmed. Each is filled before the requests go
     * out and shrinks on every success, so what remains when the timer ends is the failure count.
     * Vector's methods are synchronized.
     */
    private Vector<String> statVector = new Vector<>();

    @Override
    public void setContentViewVB() {
        binding = ActivityCloudConfigBatchBinding.inflate(getLayoutInflater());
        platConfig28181Binding = binding.llCloudConfig28181Batch;
        setContentView(binding.getRoot());
    }

    /**
     * Reads the device list from the intent extras and stops with a toast if any device lacks a
     * MAC or IPv4 address, since both are needed to address the save requests. If reading the
     * extras throws, it only logs. In both early-return cases the config lists and adapters are
     * not created.
     */
    @Override
    public void initView() {
        binding.inTitle.tvTitle.setText(getString(R.string.cloud_config_batch_title));
        binding.inTitle.rlTitleRight.setVisibility(View.GONE);

        try {
            Bundle bundle = getIntent().getExtras();
            devicesList = (List<DiscoveredDeviceBean>) bundle.getSerializable("OPERATION_LIST");
            MyLogUtils.processLog("sdc config4 batch, " + devicesList.size());
            for (DiscoveredDeviceBean bean : devicesList) {
                if (bean.getMAC() == null || bean.getMAC().isEmpty() || bean.getIpv4_ip() == null
                        || bean.getIpv4_ip().isEmpty()) {
                    ToastUtils.showLong(getString(R.string.cloud_plat_tip));
                    return;
                }
            }
        } catch (Exception e) {
            MyLogUtils.processLog("sdc config4 batch initView e, " + e.getMessage());
            return;
        }

        configList28181 = new ArrayList<>();
        configListHwSdk = new ArrayList<>();

        adapterHWSKD = new CloudPlatformConfigHWSDKAdapter(this);
        adapter28181 = new CloudPlatformConfig28181Adapter(this);

        // Fills the shared 28181 form with its defaults before any file is chosen.
        refreshConfig28181View();
    }

    /**
     * Each selector row opens a single-choice dialog over its enum's names. Numeric fields get
     * range watchers with the maximums that validParam28181 does not check.
     */
    @Override
    public void setListener() {
        binding.tvChooseFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseExcelFile();
            }
        });

        binding.inTitle.imgTitleLeft.setOnClickListener(view -> goBack());

        platConfig28181Binding.llProtocolVersion.setOnClickListener(view -> showSingleChoiceDialog(
                platConfig28181Binding.tvProtocolVersion, getString(R.string.protocol_version),
                ProtocolVersionEnum.getEnumNames()));

        platConfig28181Binding.llTransportProtocol.setOnClickListener(view -> showSingleChoiceDialog(
                platConfig28181Binding.tvTransportProtocol, getString(R.string.transport_protocol),
                TransProtocolEnum.getEnumNames()));

        platConfig28181Binding.tvLocalSipPort.addTextChangedListener(
                new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvLocalSipPort, CommonUtil.MAX_PORT,
                        textChangedCallback));

        platConfig28181Binding.llEncryptionType.setOnClickListener(view -> showSingleChoiceDialog(
                platConfig28181Binding.tvEncryptionType, getString(R.string.encryption_type),
                EncryptionTypeEnum.getEnumNames()));

        platConfig28181Binding.tvHeartbeatInterval.addTextChangedListener(
                new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvHeartbeatInterval, HEARTBEAT_MAX_LEN,
                        textChangedCallback));
        platConfig28181Binding.tvMaxHeartbeatCount.addTextChangedListener(
                new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvMaxHeartbeatCount, HEARTBEAT_MAX_LEN,
                        textChangedCallback));

        platConfig28181Binding.llByteCodeIndex.setOnClickListener(view -> showSingleChoiceDialog(
                platConfig28181Binding.tvByteStreamIndex, getString(R.string.byte_code_index),
                StreamTypeEnum.getStreamTypeNames(this)));

        platConfig28181Binding.llVideoStreamType.setOnClickListener(view -> showSingleChoiceDialog(
                platConfig28181Binding.tvVideoStreamType, getString(R.string.video_stream_type),
                MediaTypeEnum.getEnumNames(this)));

        platConfig28181Binding.tvRegistryValidPeriod.addTextChangedListener(
                new CommonUtil.TextRangeWatcher(platConfig28181Binding.tvRegistryValidPeriod, EXPIRATION_MAX_LEN,
                        textChangedCallback));

        binding.btSaveOsdConfig.setOnClickListener(view -> saveCloudConfig());
    }

    /**
     * Asks the system picker for a legacy Excel document, starting in the Downloads folder. The
     * MIME type matches the binary .xls format that HSSFWorkbook reads. The chosen URI comes back
     * through onActivityResult under REQUEST_CODE_GET_EXCEL.
     */
    private void chooseExcelFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/vnd.ms-excel");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(
                "content://com.android.externalstorage.documents/document/primary" + ":" + Environment.DIRECTORY_DOWNLOADS));
        startActivityForResult(intent, Constants.REQUEST_CODE_GET_EXCEL);
    }

    /**
     * Only a successful pick with the Excel request code is read. A missing URI or any read
     * failure is caught here and logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_GET_EXCEL && resultCode == RESULT_OK) {
            try {
                MyLogUtils.processLog("you choose file: " + data.getData().getPath());
                readExcelConfig(data.getData());
            } catch (Exception e) {
                MyLogUtils.processLog("read config file ex, " + e.getMessage());
            }
        }
    }

    /**
     * Parses row 0 as a header and each later row as one device config, validating cells in place.
     * The first invalid cell shows a toast and ends the import. A valid sheet must have exactly as
     * many data rows as there are devices, because row i + 1 is later sent to device i.
     */
    private void readExcelConfig(Uri uri) {
        try {
            // Both lists are emptied and rebound first, so an import that fails does not leave
            // earlier rows in either adapter.
            configList28181.clear();
            configListHwSdk.clear();
            adapter28181.setData(configList28181);
            adapterHWSKD.setData(configListHwSdk);

            InputStream inputStream = getContentResolver().openInputStream(uri);
            HSSFWorkbook workbook = new HSSFWorkbook(inputStream);

            // The first sheet holding no data row (at most its header row) selects the SDK layout,
            // which reads the second sheet instead; otherwise the first sheet is read as 28181 rows.
            isSdk = (workbook.getSheetAt(0).getPhysicalNumberOfRows() <= 1);
            HSSFSheet sheet = null;
            if (isSdk) {
                sheet = workbook.getSheetAt(1);
            } else {
                sheet = workbook.getSheetAt(0);
            }

            int count = sheet.getPhysicalNumberOfRows();
            MyLogUtils.processLog(
                    "row and column count: " + count + " " + sheet.getRow(0).getPhysicalNumberOfCells());

            // Starts at 1 to skip the header row. For example, a sheet with 4 physical rows gives
            // 3 configs.
            for (int i = 1; i < count; i++) {
                // HwSdk columns: 2 is the server IPv4 address, 3 the port and 4 the device ID.
                // Each row becomes a single ServerInfo inside a single RegisterInfo.
                if (isSdk) {
                    ServerInfo serverInfo = new ServerInfo();
                    String cellText = sheet.getRow(i).getCell(4).getStringCellValue();
                    if (cellText == null || cellText.isEmpty()) {
                        ToastUtils.showLong(R.string.param_range_error_tips, getString(R.string.access_encode));
                        // Any invalid row stops the whole import. Rows already added stay in the
                        // list but are never bound to the adapter, and saveCloudConfig refuses
                        // them when there are fewer than the devices.
                        return;
                    }
                    serverInfo.setDeviceId(sheet.getRow(i).getCell(4).getStringCellValue());

                    cellText = sheet.getRow(i).getCell(2).getStringCellValue();
                    if (!CommonUtil.checkIpV4(cellText)) {
                        ToastUtils.showLong(getString(R.string.invalid_ip_tips));
                        return;
                    }
                    serverInfo.setServerAddr(cellText);

                    cellText = sheet.getRow(i).getCell(3).getStringCellValue();
                    if (!CommonUtil.checkPort(cellText)) {
                        ToastUtils.showLong(R.string.param_range_error_tips, getString(R.string.access_port));
                        return;
                    }
                    serverInfo.setServerPort(Integer.parseInt(cellText));

                    serverInfo.setClientCertNeeded(serverInfo.getServerPort() == CLIENT_CERT_NEEDED_PORT ? 1 : 0);
                    // Register mode is fixed at 1 for every imported row; the enable flag is set
                    // later from the switch in saveCloudConfigHwSdk.
                    serverInfo.setRegisterMode(1);

                    List<ServerInfo> serverInfos = new ArrayList<>();
                    serverInfos.add(serverInfo);

                    RegisterInfo registerInfo = new RegisterInfo();
                    registerInfo.setServerInfo(serverInfos);

                    List<RegisterInfo> registerInfos = new ArrayList<>();
                    registerInfos.add(registerInfo);

                    HwSdkConfigInfo hwSdkConfigInfo = new HwSdkConfigInfo();
                    hwSdkConfigInfo.setRegisterInfo(registerInfos);

                    configListHwSdk.add(hwSdkConfigInfo);
                } else {
                    // 28181 columns: 2 login domain, 3 product name, 4 server IPv4, 5 server port,
                    // 6 password, 7 device ID, 8 channel ID and 9 login name. All cells are read
                    // as strings, so numeric cells must be stored as text in the sheet.
                    CloudConfigFor28181Info configFor28181Info = new CloudConfigFor28181Info();

                    String cellText = sheet.getRow(i).getCell(7).getStringCellValue();
                    // Requiring at least 18 characters also guarantees the length above 13 that
                    // getChannelId needs, so the derived channel IDs below are never the empty
                    // default.
                    if (cellText == null || cellText.isEmpty() || cellText.length() < DEVICE_ID_MIN_LEN) {
                        ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                                getString(R.string.device_id_error_tips)));
                        return;
                    }
                    configFor28181Info.setDeviceID(cellText);

                    // The channel ID is copied as is, with no check; only the alarm and audio
                    // channel IDs are derived from the device ID.
                    configFor28181Info.setChannelId(sheet.getRow(i).getCell(8).getStringCellValue());

                    ChannelEntity channelEntity = new ChannelEntity();
                    channelEntity.setChannelId(getChannelId(configFor28181Info.getDeviceID(), WARING_CHANNEL_CODE, ""));
                    List<ChannelEntity> warningList = new ArrayList<>();
                    warningList.add(channelEntity);
                    configFor28181Info.setAlarmInId(warningList);

                    channelEntity = new ChannelEntity();
                    channelEntity.setChannelId(getChannelId(configFor28181Info.getDeviceID(), VOICE_ID_CODE, ""));
                    List<ChannelEntity> voiceList = new ArrayList<>();
                    voiceList.add(channelEntity);
                    configFor28181Info.setAudioOutId(voiceList);

                    cellText = sheet.getRow(i).getCell(3).getStringCellValue();
                    if (cellText == null || cellText.isEmpty()) {
                        ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                                getString(R.string.sip_server_id)));
                        return;
                    }
                    configFor28181Info.setProductName(cellText);

                    cellText = sheet.getRow(i).getCell(4).getStringCellValue();
                    if (!CommonUtil.checkIpV4(cellText)) {
                        ToastUtils.showLong(getString(R.string.invalid_ip_tips));
                        return;
                    }
                    configFor28181Info.setServerIp(cellText);

                    cellText = sheet.getRow(i).getCell(2).getStringCellValue();
                    if (cellText == null || cellText.isEmpty()) {
                        ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                                getString(R.string.sip_server_domain)));
                        return;
                    }
                    configFor28181Info.setLoginDomain(cellText);

                    cellText = sheet.getRow(i).getCell(5).getStringCellValue();
                    if (!CommonUtil.checkPort(cellText)) {
                        ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                                getString(R.string.sip_server_port)));
                        return;
                    }
                    configFor28181Info.setServerPort(Integer.parseInt(cellText));

                    // plat password couldn't for check empty
                    configFor28181Info.setPassword(sheet.getRow(i).getCell(6).getStringCellValue());

                    cellText = sheet.getRow(i).getCell(9).getStringCellValue();
                    if (cellText == null || cellText.isEmpty()) {
                        ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                                getString(R.string.sip_user_name)));
                        return;
                    }
                    configFor28181Info.setLoginName(cellText);

                    configList28181.add(configFor28181Info);
                }
            }

            // verify config count
            if (isSdk && devicesList.size() != configListHwSdk.size() ||
                    !isSdk && devicesList.size() != configList28181.size()) {
                ToastUtils.showShort(getString(R.string.read_excel_err_tip2));
                MyLogUtils.processLog(
                        getString(R.string.read_excel_err_tip2) + " " + devicesList.size() + " " + configListHwSdk.size());
                configList28181.clear();
                configListHwSdk.clear();
                return;
            }

            // The switch for the imported layout is turned on and the other off, and the
            // RecyclerView is bound to the matching adapter. saveCloudConfig picks the path from
            // isSdk, not from these switches.
            if (isSdk) {
                binding.swEnableHwSdk.setChecked(true);
                binding.swEnable28181.setChecked(false);
                binding.rvConfigs.setAdapter(adapterHWSKD);
                binding.rvConfigs.setLayoutManager(new LinearLayoutManager(this));
                adapterHWSKD.setData(configListHwSdk);
            } else {
                binding.swEnableHwSdk.setChecked(false);
                binding.swEnable28181.setChecked(true);
                binding.rvConfigs.setAdapter(adapter28181);
                binding.rvConfigs.setLayoutManager(new LinearLayoutManager(this));
                adapter28181.setData(configList28181);
            }

            inputStream.close();
        } catch (Exception e) {
            MyLogUtils.processLog("readExcelConfig ex, " + e.getMessage());
            ToastUtils.showLong(getString(R.string.read_excel_err_tip3));
        }
    }

    /**
     * Fills the form with defaults: enum index 0 for the protocol version, transport and stream
     * index, index 1 for encryption, and index 6 for the video stream type. The numeric defaults
     * all lie inside the ranges checked by validParam28181 and the watchers.
     */
    private void refreshConfig28181View() {
        // default values
        platConfig28181Binding.tvProtocolVersion.setText(ProtocolVersionEnum.getEnumName(0));
        platConfig28181Binding.tvTransportProtocol.setText(TransProtocolEnum.getEnumName(0));
        platConfig28181Binding.tvEncryptionType.setText(EncryptionTypeEnum.getEnumName(1));
        platConfig28181Binding.tvByteStreamIndex.setText(StreamTypeEnum.getEnumName(0, this));
        platConfig28181Binding.tvVideoStreamType.setText(MediaTypeEnum.getEnumName(6, this));

        platConfig28181Binding.tvLocalSipPort.setText("5800");

        platConfig28181Binding.tvRegistryValidPeriod.setText("86400");
        platConfig28181Binding.tvHeartbeatInterval.setText("60");
        platConfig28181Binding.tvMaxHeartbeatCount.setText("3");
    }

    /**
     * Keeps the first 10 characters, inserts the 3-character code and appends everything from
     * index 13, so the length is unchanged. For example, device ID 34020000001320000001 with code
     * 134 gives 34020000001340000001. IDs that are empty or of length 13 or less return
     * defaultValue.
     */
    private String getChannelId(String deviceId, String code, String defaultValue) {
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() > REPLACE_END_INDEX) {
            return deviceId.substring(0, REPLACE_START_INDEX).concat(code)
                    .concat(deviceId.substring(REPLACE_END_INDEX));
        }
        return defaultValue;
    }

    private void saveCloudConfig() {
        if (isSdk) {
            saveCloudConfigHwSdk();
        } else {
            saveCloudConfig28181();
        }
    }

    /**
     * Sends one HwSdk config to each device in index order. Only the enable flag from the switch
     * is added at save time; all other values come from the sheet.
     */
    private void saveCloudConfigHwSdk() {
        // Refuses to send when nothing was imported or when there are fewer configs than devices,
        // since configListHwSdk.get(i) is indexed by device position.
        if (configListHwSdk == null || configListHwSdk.size() == 0
                || configListHwSdk.size() < devicesList.size()) {
            ToastUtils.showShort(getString(R.string.choose_excel_file_tip));
            return;
        }

        try {
            for (HwSdkConfigInfo config : configListHwSdk) {
                ServerInfo serverInfo = config.getRegisterInfo().get(0).getServerInfo().get(0);
                serverInfo.setEnable(binding.swEnableHwSdk.isChecked() ? 1 : 0);
            }

            statVector.clear();
            for (DiscoveredDeviceBean singleDevice : devicesList) {
                statVector.add(singleDevice.getMAC());
            }
            // The MACs are queued before any request goes out, so a fast callback always finds its
            // MAC to remove.
            showWaitingScreen(getString(R.string.acti_stat_tip));

            for (int i = 0; i < devicesList.size(); i++) {
                String tempMac = devicesList.get(i).getMAC();
                String tempIp = devicesList.get(i).getIpv4_ip();

                // update to global
                SdcService.getInstance().setDeviceIp(tempIp);
                SdcService.getInstance().setDeviceMac(tempMac);

                MyLogUtils.processLog("setHwSdkConfigInfo param, " + tempMac + " " + tempIp + " "
                        + com.alibaba.fastjson.JSON.toJSONString(configListHwSdk.get(i)));

                // Only handle removes the MAC from statVector. An exception is just logged, so
                // that device stays counted as failed.
                SdcService.getInstance().setHwSdkConfigInfo(configListHwSdk.get(i),
                        new Callback<BaseResult>() {
                            @Override
                            public void exception(ActionException actionException) {
                                MyLogUtils.processLog("setHwSdkConfigInfo ex: " + tempMac + " " + tempIp
                                        + " " + actionException.getMessage());
                            }

                            @Override
                            public void handle(BaseResult baseResult) {
                                MyLogUtils.processLog("setHwSdkConfigInfo suc: " + tempMac + " " + tempIp);
                                updateStatCount(tempMac);
                            }
                        });
            }

            // Polls every 500 ms for up to 7 s. Once every device has answered, onTick calls
            // onFinish early, and the cancel there stops later ticks. At timeout, devices still
            // pending are reported as failures.
            new CountDownTimer(7000L, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (statVector.size() == 0) {
                        MyLogUtils.processLog("onTick, time left: " + (millisUntilFinished / 1000L));
                        onFinish();
                    }
                }

                @Override
                public void onFinish() {
                    MyLogUtils.processLog("onFinish");
                    cancel();
                    dismissWaitingScreen();
                    showStatDialog();
                }
            }.start();
        } catch (Exception e) {
            MyLogUtils.processLog("saveCloudConfigHwSdk ex, " + e.getMessage());
        }
    }

    /**
     * Copies the shared form values into every imported 28181 config, then sends config i to
     * device i. When the enable switch is on, the cloud service is disabled before the new config
     * is written.
     */
    private void saveCloudConfig28181() {
        if (configList28181 == null || configList28181.size() == 0
                || configList28181.size() < devicesList.size()) {
            ToastUtils.showShort(getString(R.string.choose_excel_file_tip));
            return;
        }

        // validParam28181 returns true when a field is invalid; it has already shown the toast and
        // focused the field.
        if (validParam28181()) {
            return;
        }
        // set same config for batch adding
        try {
            for (CloudConfigFor28181Info info : configList28181) {
                info.setEnable(binding.swEnable28181.isChecked() ? 1 : 0);
                info.setProtocolVersion(ProtocolVersionEnum.getEnumValue(
                        platConfig28181Binding.tvProtocolVersion.getText().toString()));
                // 传输协议
                info.setSipTransType(TransProtocolEnum.getEnumValue(
                        platConfig28181Binding.tvTransportProtocol.getText().toString()));
                info.setLocalPort(CommonUtil.stringToInt(platConfig28181Binding.tvLocalSipPort.getText().toString(),
                        0));
                // 加密信息
                info.setEncryptionType(EncryptionTypeEnum.getEnumValue(
                        platConfig28181Binding.tvEncryptionType.getText().toString()));
                info.setExpiration(CommonUtil.stringToInt(
                        platConfig28181Binding.tvRegistryValidPeriod.getText().toString(),
                        0));
                // Heartbeat interval (s),默认60
                info.setHeartBeatInterval(CommonUtil.stringToInt(
                        platConfig28181Binding.tvHeartbeatInterval.getText().toString(),
                        0));
                // 码流序号
                info.setStreamId(StreamTypeEnum.getStreamTypeValue(
                        platConfig28181Binding.tvByteStreamIndex.getText().toString(), this));
                // 码流类型
                info.setMediaType(MediaTypeEnum.getEnumValue(
                        platConfig28181Binding.tvVideoStreamType.getText().toString(), this));
                // (3-255)
                info.setHeartBeatCount(CommonUtil.stringToInt(
                        platConfig28181Binding.tvMaxHeartbeatCount.getText().toString(),
                        0));
                // The server port range is fixed at 1 to 65535, and duplicate-stream removal is
                // always on. Neither value comes from the form or the sheet.
                info.setServerMaxPort(0XFFFF);
                info.setServerMinPort(0X0001);
                info.setIsDeleteRepeatStream(1);
            }

            statVector.clear();
            for (DiscoveredDeviceBean singleDevice : devicesList) {
                statVector.add(singleDevice.getMAC());
            }
            showWaitingScreen(getString(R.string.acti_stat_tip));

            String tempMac;
            String tempIp;
            for (int i = 0; i < devicesList.size(); i++) {
                tempMac = devicesList.get(i).getMAC();
                tempIp = devicesList.get(i).getIpv4_ip();
                CloudConfigFor28181Info configFor28181Info = configList28181.get(i);
                // The enable flag was just copied from the switch, so either every device takes
                // the disable-first path or none does.
                if (configFor28181Info.getEnable() == 1) {
                    // disable first, then apply the config
                    SdcService.getInstance().setDeviceIp(tempIp);
                    SdcService.getInstance().setDeviceMac(tempMac);
                    disableCloudService(configFor28181Info, tempMac, tempIp);
                } else {
                    // update to global
                    SdcService.getInstance().setDeviceIp(tempIp);
                    SdcService.getInstance().setDeviceMac(tempMac);
                    setCloudConfigFor28181(configFor28181Info, tempMac);
                }
            }

            // Same early-finish polling as the HwSdk path, but with a 5 s limit.
            new CountDownTimer(5000L, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (statVector.size() == 0) {
                        MyLogUtils.processLog("onTick, time left: " + (millisUntilFinished / 1000L));
                        onFinish();
                    }
                }

                @Override
                public void onFinish() {
                    MyLogUtils.processLog("onFinish");
                    cancel();
                    dismissWaitingScreen();
                    showStatDialog();
                }
            }.start();

        } catch (Exception e) {
            MyLogUtils.processLog("saveCloudConfig28181 ex, " + e.getMessage());
        }
    }

    /**
     * Runs the config write after the disable request whether it succeeds or fails; a failed
     * disable is only logged. The device IP and MAC are set again in each callback, because the
     * save loop may have moved the singleton on to another device by the time the callback runs.
     */
    private void disableCloudService(CloudConfigFor28181Info configFor28181Info, String tempMac, String tempIp) {
        SdcService.getInstance().disableCloudService(new Callback<BaseResult>() {
            @Override
            public void exception(ActionException actionException) {
                MyLogUtils.processLog(
                        "disableCloudService ex, " + actionException.getErrorCode() + " " + actionException.getErrorMessage());
                // update to global
                SdcService.getInstance().setDeviceIp(tempIp);
                SdcService.getInstance().setDeviceMac(tempMac);
                // ignore the exception
                setCloudConfigFor28181(configFor28181Info, tempMac);
            }

            @Override
            public void handle(BaseResult baseResult) {
                MyLogUtils.processLog("disableCloudService suc");
                // update to global
                SdcService.getInstance().setDeviceIp(tempIp);
                SdcService.getInstance().setDeviceMac(tempMac);
                setCloudConfigFor28181(configFor28181Info, tempMac);
            }
        });
    }

    /**
     * The device counts as configured only when the request returns status code 0. A non-zero
     * status or an exception is only logged, so its MAC stays in statVector and the result dialog
     * counts it as a failure.
     */
    private void setCloudConfigFor28181(CloudConfigFor28181Info info, String tempMac) {
        SdcService.getInstance()
                .setCloudConfigFor28181(ServerTypeEnum.SERVER_TYPE_DEFAULT.getValue(), info,
                        new Callback<CloudConfig28181Result>() {
                            @Override
                            public void exception(ActionException actionException) {
                                try {
                                    MyLogUtils.processLog("setCloudConfigFor28181 exception: " + actionException.getMessage());
                                    RCommonRespBean bean = actionException.getRestResponse();
                                    if (bean == null || bean.getResponseStatus() == null) {
                                        MyLogUtils.processLog("setCloudConfigFor28181 exception: RCommonRespBean null");
                                    } else {
                                        // Turns the REST status code into a readable message.
                                        // Codes with no known text, whose message starts with
                                        // undefined error, fall back to the generic setting-failed
                                        // string; the result is only logged.
                                        String msg = ErrorCode.getErrorMessage(
                                                String.valueOf(bean.getResponseStatus().getStatusCode()));
                                        if (msg.startsWith("undefined error")) {
                                            msg = getString(R.string.setting_fail);
                                        }
                                        MyLogUtils.processLog("setCloudConfigFor28181 exception: " + msg);
                                    }
                                } catch (Exception e) {
                                    MyLogUtils.processLog("setCloudConfigFor28181 ex exception,  " + actionException.getMessage());
                                }
                            }

                            @Override
                            public void handle(CloudConfig28181Result cloudConfig28181Result) {
                                try {
                                    if (cloudConfig28181Result.getStatusCode() == 0) {
                                        MyLogUtils.processLog("setCloudConfigFor28181 suc: "
                                                + com.alibaba.fastjson.JSON.toJSONString(cloudConfig28181Result));

                                        updateStatCount(tempMac);
                                    } else {
                                        MyLogUtils.processLog("setCloudConfigFor28181 fail: "
                                                + com.alibaba.fastjson.JSON.toJSONString(cloudConfig28181Result));
                                    }
                                } catch (Exception e) {
                                    MyLogUtils.processLog("setCloudConfigFor28181 suc ex,  " + e.getMessage());
                                }
                            }
                        });
    }

    /**
     * The contains check makes late or repeated callbacks harmless. remove takes out one entry, so
     * two devices sharing a MAC each need their own success.
     */
    private void updateStatCount(String tempMac) {
        try {
            if (statVector.contains(tempMac)) {
                statVector.remove(tempMac);
            }
        } catch (Exception e) {
            MyLogUtils.processLog("updateStatCount ex, " + e.getMessage());
        }
    }

    // 根据结果,展示成功或失败或部分失败弹框
    private void showStatDialog() {
        try {
            int total = devicesList.size();
            int failures = statVector.size();
            if (failures == 0) {
                showAllDialog(total);
            }
            if (failures > 0) {
                showPartDialog(total, failures);
            }
        } catch (Exception e) {
            MyLogUtils.processLog("showStatDialog ex, " + e.getMessage());
        }
    }

    /**
     * The success sentence is built here in Chinese or English, chosen by CommonUtil.isZh, and is
     * not taken from string resources.
     */
    private void showAllDialog(int total) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_config_stat_all, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tv1 = view.findViewById(R.id.tv_count);
            TextView btnConfirm = view.findViewById(R.id.tv_act_stat_confirm);

            if (CommonUtil.isZh(this)) {
                tv1.setText("全部 " + total + " 台设备配置成功");
            } else {
                tv1.setText("All " + total + " devices were configured successfully");
            }

            // The dialog gets a transparent window background and sits at the bottom of the
            // screen. The confirm button is wired after show and only dismisses the dialog.
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            MyLogUtils.processLog("show all dialog e, " + e.getMessage());
        }
    }

    /**
     * Fills the failed and succeeded counts from the layout's two text views; success is the
     * device total minus the failures.
     */
    private void showPartDialog(int total, int failures) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_config_stat_part, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView failCount = view.findViewById(R.id.tv_fail_count);
            TextView sucCount = view.findViewById(R.id.tv_suc_count);
            TextView btnConfirm = view.findViewById(R.id.tv_act_stat_confirm_part);

            failCount.setText("" + failures);
            sucCount.setText("" + (total - failures));

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            MyLogUtils.processLog("show part dialog e, " + e.getMessage());
        }
    }

    /**
     * Any form edit or choice sets isDataChanged, and then the user must confirm before the screen
     * closes. Cancel keeps the screen open.
     */
    private void goBack() {
        if (isDataChanged) {
            DialogUtil.showCommonDialog(this, getString(R.string.config_un_save),
                    getString(R.string.config_un_save_content), new AppCommonDialog.OnClickResultCallback() {
                        @Override
                        public void confirm() {
                            finish();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        } else {
            finish();
        }
    }

    /**
     * Sends the hardware back key through goBack and returns true to consume it, so the
     * unsaved-changes prompt also covers back presses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Preselects the option whose text equals the field's current text, or index 0 if none
     * matches. A confirmed choice writes the chosen name back to the field and marks the data as
     * changed. Null or empty option arrays open no dialog.
     */
    private void showSingleChoiceDialog(TextView operateText, String title, String[] array) {
        if (array == null || array.length == 0) {
            return;
        }

        ShowDialogParameter dialogParameter = new ShowDialogParameter();
        dialogParameter.setTitle(title);
        dialogParameter.setStrYes(getString(R.string.confirm));
        dialogParameter.setStrNo(getString(R.string.cancel));

        int select = 0;
        for (int i = 0; i < array.length; i++) {
            if (TextUtils.equals(array[i], operateText.getText())) {
                select = i;
                break;
            }
        }

        DialogUtil.showSingleChoiceDialog(SDCConfig4CloudPlatformBatchActivity.this, dialogParameter, select, array,
                new AppCommonDialog.OnChoiceClickCallback() {
                    @Override
                    public void confirm(int depositId, String depositText) {
                        isDataChanged = true;
                        operateText.setText(array[depositId]);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Returns true at the first invalid form field, after showing a toast and focusing that field.
     * It checks the port format and the lower bounds only: empty or non-numeric text converts to 0
     * and fails each minimum. For example, a heartbeat interval of 4 is rejected, since the
     * minimum is 5.
     */
    private boolean validParam28181() {
        if (!CommonUtil.checkPort(platConfig28181Binding.tvLocalSipPort.getText().toString())) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    getString(R.string.local_sip_port)));
            platConfig28181Binding.tvLocalSipPort.requestFocus();
            return true;
        }
        if (CommonUtil.stringToInt(platConfig28181Binding.tvRegistryValidPeriod.getText().toString(), 0) <
                EXPIRATION_MIN_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    getString(R.string.registry_valid_period)));
            platConfig28181Binding.tvRegistryValidPeriod.requestFocus();
            return true;
        }
        if (CommonUtil.stringToInt(platConfig28181Binding.tvHeartbeatInterval.getText().toString(), 0) <
                HEARTBEAT_INTERVAL_MIN_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    getString(R.string.heartbeat_interval)));
            platConfig28181Binding.tvHeartbeatInterval.requestFocus();
            return true;
        }
        if (CommonUtil.stringToInt(platConfig28181Binding.tvMaxHeartbeatCount.getText().toString(), 0) <
                HEARTBEAT_COUNT_MIN_LEN) {
            ToastUtils.showShort(String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips),
                    getString(R.string.max_heartbeat_count)));
            platConfig28181Binding.tvMaxHeartbeatCount.requestFocus();
            return true;
        }
        return false;
    }
}
