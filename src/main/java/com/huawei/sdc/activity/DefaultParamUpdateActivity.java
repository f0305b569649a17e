/*
 * Lets the user pick a province and a carrier, loads two default JSON configs (a 28181 config and
 * an SDK config) for that pair, shows their server fields for editing, and writes the edited
 * values back as JSON files. A province pick (via onActivityResult) or a carrier change calls
 * fillCloudConfigDefaultParam, which reads each file from a cloudConfig directory beside the
 * external cache dir, falls back to a bundled asset, parses it and refreshes the views. The parsed
 * objects are kept in two fields that saving copies and overwrites with the UI text. The
 * isDataChanged flag is shared by every text watcher, goBack and the fill step, and decides
 * whether leaving asks for confirmation.
 */
package com.huawei.sdc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.common.enums.CarrierTypeEnum;
import com.huawei.sdc.common.pojo.ChannelEntity;
import com.huawei.sdc.common.pojo.CloudConfigFor28181Info;
import com.huawei.sdc.common.pojo.HwSdkConfigInfo;
import com.huawei.sdc.common.pojo.RegionEntry;
import com.huawei.sdc.common.pojo.RegisterInfo;
import com.huawei.sdc.common.pojo.ServerInfo;
import com.huawei.sdc.common.pojo.ShowDialogParameter;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.databinding.ActivityDefaultParamUpdateBinding;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.Constants;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.MyLogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen for editing per-province, per-carrier default server parameters, kept as two JSON files
 * named "<province>_28181_<carrier>.json" and "<province>_hw_sdk_<carrier>.json", lowercased.
 */
public class DefaultParamUpdateActivity extends BaseActivity {

    /**
     * Asset name read when no saved 28181 file exists for the selected pair.
     */
    private final String COMMON_28181_MOBILE_FILE = "common_28181_mobile.json";

    /**
     * Asset name read when no saved SDK file exists for the selected pair.
     */
    private final String COMMON_HW_SDK_MOBILE = "common_hw_sdk_mobile.json";

    /**
     * 云端配置文件夹名称
     */
    private final String CONFIG_PARAM_DIR = "cloudConfig";

    /**
     * Middle part of the 28181 file name; with province "Abc" and carrier "Xyz" the name becomes
     * "abc_28181_xyz.json".
     */
    private final String CONFIG_FILE_NAME_28181_MID = "_28181_";

    private final String CONFIG_FILE_NAME_HW_SDK_MID = "_hw_sdk_";

    private final String CONFIG_FILE_NAME_SUB = ".json";

    private ActivityDefaultParamUpdateBinding binding;

    /**
     * Last parsed 28181 config; it stays null until a file parses to a non-null object, and saving
     * copies it rather than editing it in place.
     */
    private CloudConfigFor28181Info currentConfigInfoFor28181;

    /**
     * 当前的华为配置信息
     */
    private HwSdkConfigInfo currentSdkConfigInfo;

    /**
     * True once any watched field is edited after the last fill; goBack then asks before closing.
     */
    private boolean isDataChanged = false;

    @Override
    public void setContentViewVB() {
        binding = ActivityDefaultParamUpdateBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        binding.inTitle.tvTitle.setText(getString(R.string.default_param_config));
        binding.inTitle.imgTitleRight.setBackgroundResource(R.drawable.ic_help);
    }

    @Override
    public void setListener() {
        binding.inTitle.imgTitleLeft.setOnClickListener(v -> goBack());
        binding.inTitle.imgTitleRight.setOnClickListener(v -> showHelpDialog());
        binding.llProvince.setOnClickListener(v -> showProvinceSelectDialog());
        // Picking a carrier sets tvCarrier text, and the watcher below reacts to that change, so
        // the carrier dialog needs no callback of its own.
        binding.llCarrier.setOnClickListener(v -> showSingleChoiceDialog(binding.tvCarrier, getString(R.string.carrier),
            CarrierTypeEnum.getEnumNames(this)));

        // Reloads the defaults whenever the carrier text changes, using the province already
        // shown.
        binding.tvCarrier.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                fillCloudConfigDefaultParam(binding.tvProvince.getText().toString(), s.toString());
            }
        });

        EditText tvSipServerPort = binding.tvSipServerPort;
        // Both port fields use a range watcher whose callback only marks the data as changed.
        tvSipServerPort.addTextChangedListener(new CommonUtil.TextRangeWatcher(tvSipServerPort, CommonUtil.MAX_PORT,
            s -> isDataChanged = true));
        EditText tvAccessPort = binding.tvAccessPort;
        tvAccessPort.addTextChangedListener(new CommonUtil.TextRangeWatcher(tvAccessPort, CommonUtil.MAX_PORT,
            s -> isDataChanged = true));
        binding.tvSipServerId.addTextChangedListener(textChangedWatch);
        binding.tvSipServerAddress.addTextChangedListener(textChangedWatch);
        binding.tvSipServerDomain.addTextChangedListener(textChangedWatch);
        binding.tvAccessIp.addTextChangedListener(textChangedWatch);
        binding.btSaveConfig.setOnClickListener(v -> saveCloudConfigParam());
    }

    /**
     * Shared by the four free-text fields; any edit, including text set by the code, marks the
     * data as changed.
     */
    private final CommonUtil.CommonTextWatcher textChangedWatch = new CommonUtil.CommonTextWatcher() {
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            isDataChanged = true;
        }
    };

    /**
     * Empties every editable field and disables saving, so nothing can be saved while the province
     * or carrier is unset.
     */
    private void clearDefaultParamUi() {
        binding.tvSipServerId.setText("");
        binding.tvSipServerDomain.setText("");
        binding.tvSipServerAddress.setText("");
        binding.tvSipServerPort.setText("");
        binding.tvAccessIp.setText("");
        binding.tvAccessPort.setText("");
        binding.btSaveConfig.setEnabled(false);
    }

    /**
     * Loads both configs for the pair and shows them; if either value is empty or still the
     * "please select" prompt, the fields are cleared instead.
     */
    private void fillCloudConfigDefaultParam(String province, String carrier) {
        String selectMsg = getString(R.string.please_select);
        if (TextUtils.isEmpty(province) || selectMsg.equals(province)
            || TextUtils.isEmpty(carrier) || selectMsg.equals(carrier)) {
            clearDefaultParamUi();
            return;
        }

        binding.llDefaultParam.setVisibility(View.VISIBLE);

        binding.btSaveConfig.setEnabled(true);

        // Lowercasing runs on the whole name before ".json" is added, so province "Abc" and
        // carrier "Xyz" look up "abc_28181_xyz.json".
        String selectCloudConfig1 = getCloudConfigJson(
            province.concat(CONFIG_FILE_NAME_28181_MID).concat(carrier).toLowerCase(Locale.ROOT).concat(CONFIG_FILE_NAME_SUB),
            COMMON_28181_MOBILE_FILE);
        CloudConfigFor28181Info cloudConfigFor28181Info = GsonUtils.fromJson(selectCloudConfig1, CloudConfigFor28181Info.class);
        // A null parse result leaves the previous 28181 object and its views as they were.
        if (cloudConfigFor28181Info != null) {
            currentConfigInfoFor28181 = initConfigFor28181Info(cloudConfigFor28181Info);
            refreshConfig28181View();
        }

        String selectCloudConfig2 = getCloudConfigJson(
            province.concat(CONFIG_FILE_NAME_HW_SDK_MID).concat(carrier).toLowerCase(Locale.ROOT).concat(CONFIG_FILE_NAME_SUB),
            COMMON_HW_SDK_MOBILE);
        HwSdkConfigInfo hwSdkConfigInfo = GsonUtils.fromJson(selectCloudConfig2, HwSdkConfigInfo.class);
        if (hwSdkConfigInfo != null) {
            currentSdkConfigInfo = hwSdkConfigInfo;
            refreshSdkConfigView();
        }

        // Reset last, because the setText calls in the two refresh methods fire the text watchers
        // and would otherwise mark freshly loaded defaults as unsaved edits.
        isDataChanged = false;
    }

    /**
     * 根据名字获取对应的云端配置文件
     */
    private String getCloudConfigJson(String configFileName, String defaultCloudConfigFile) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // The directory is the parent of the external cache dir plus "cloudConfig"; for
            // example "/x/y/cache" becomes "/x/y/cloudConfig", and writeMsgToConfigFile builds the
            // same path.
            String configFileDir = context.getExternalCacheDir().getCanonicalPath();
            // 新增配置文件路径在外部存储上级目录
            if (configFileDir.contains(File.separator)) {
                int fileIndex = configFileDir.lastIndexOf(File.separator);
                configFileDir = configFileDir.substring(0, fileIndex) + File.separator + CONFIG_PARAM_DIR;
            }
            File newCloudConfigFile = new File(configFileDir, configFileName);
            if (newCloudConfigFile.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(newCloudConfigFile));
                String line = br.readLine();
                while (line != null) {
                    stringBuilder.append(line);
                    line = br.readLine();
                }
                // Returning here skips the asset; the builder is still empty when the file is
                // missing, so the asset read below starts clean.
                return stringBuilder.toString();
            }
        } catch (IOException e) {
            MyLogUtils.processLog("acquire config file IOException, configFileName" + configFileName);
            return "";
        }

        try (BufferedReader bufferedReader = new BufferedReader(
            new InputStreamReader(context.getAssets().open(defaultCloudConfigFile), StandardCharsets.UTF_8))) {
            String line = bufferedReader.readLine();
            while (line != null) {
                stringBuilder.append(line);
                line = bufferedReader.readLine();
            }
        } catch (IOException e) {
            MyLogUtils.processLog("getCloudConfigJson IOException");
            return "";
        }

        return stringBuilder.toString();
    }

    /**
     * Closes at once if nothing changed since the last fill; otherwise asks first, and cancelling
     * keeps the screen open.
     */
    private void goBack() {
        if (!isDataChanged) {
            finish();
            return;
        }
        DialogUtil.showCommonDialog(this, getString(R.string.config_un_save),
            getString(R.string.config_un_save_content), new AppCommonDialog.OnClickResultCallback() {
                @Override
                public void confirm() {
                    DefaultParamUpdateActivity.this.finish();
                }

                @Override
                public void cancel() {

                }
            });
    }

    /**
     * Ensures the alarm-in and audio-out channel lists exist and hold at least one entry, creating
     * a new object when given null; the object passed in is changed and returned.
     */
    private CloudConfigFor28181Info initConfigFor28181Info(CloudConfigFor28181Info cloudConfigInfo) {
        if (cloudConfigInfo == null) {
            cloudConfigInfo = new CloudConfigFor28181Info();
        }

        if (cloudConfigInfo.getAlarmInId() == null) {
            cloudConfigInfo.setAlarmInId(new ArrayList<>());
        }
        if (cloudConfigInfo.getAlarmInId().isEmpty()) {
            cloudConfigInfo.getAlarmInId().add(new ChannelEntity());
        }

        if (cloudConfigInfo.getAudioOutId() == null) {
            cloudConfigInfo.setAudioOutId(new ArrayList<>());
        }
        if (cloudConfigInfo.getAudioOutId().isEmpty()) {
            cloudConfigInfo.getAudioOutId().add(new ChannelEntity());
        }

        return cloudConfigInfo;
    }

    /**
     * Ensures the path registerInfo[0].serverInfo[0] exists and that serverInfo holds exactly one
     * entry, so callers can index it without checks; a null argument yields a new object.
     */
    private HwSdkConfigInfo initSdkInfo(HwSdkConfigInfo hwSdkConfigInfo) {
        if (hwSdkConfigInfo == null) {
            hwSdkConfigInfo = new HwSdkConfigInfo();
        }

        if (hwSdkConfigInfo.getRegisterInfo() == null) {
            hwSdkConfigInfo.setRegisterInfo(new ArrayList<>());
        }
        if (hwSdkConfigInfo.getRegisterInfo().isEmpty()) {
            hwSdkConfigInfo.getRegisterInfo().add(new RegisterInfo());
        }
        if (hwSdkConfigInfo.getRegisterInfo().get(0).getServerInfo() == null) {
            hwSdkConfigInfo.getRegisterInfo().get(0).setServerInfo(new ArrayList<>());
        }
        if (hwSdkConfigInfo.getRegisterInfo().get(0).getServerInfo().isEmpty()) {
            hwSdkConfigInfo.getRegisterInfo().get(0).getServerInfo().add(new ServerInfo());
        }
        // SDC 只取第一个
        if (hwSdkConfigInfo.getRegisterInfo().get(0).getServerInfo().size() > 1) {
            // Keeps only the first entry; subList returns a view of the original list, not a copy.
            hwSdkConfigInfo.getRegisterInfo().get(0).setServerInfo(
                hwSdkConfigInfo.getRegisterInfo().get(0).getServerInfo().subList(0, 1));
        }
        return hwSdkConfigInfo;
    }

    /**
     * Normalizes the stored 28181 object and copies its name, domain, address and port into the
     * fields; a port of 0 shows as "0".
     */
    private void refreshConfig28181View() {
        CloudConfigFor28181Info cloudConfigFor28181Info = initConfigFor28181Info(currentConfigInfoFor28181);
        currentConfigInfoFor28181 = cloudConfigFor28181Info;
        binding.tvSipServerId.setText(cloudConfigFor28181Info.getProductName());
        binding.tvSipServerDomain.setText(currentConfigInfoFor28181.getLoginDomain());
        binding.tvSipServerAddress.setText(currentConfigInfoFor28181.getServerIp());
        binding.tvSipServerPort.setText(String.valueOf(currentConfigInfoFor28181.getServerPort()));
    }

    /**
     * Shows the first server's address and port; a port of 0 is shown as an empty field rather
     * than "0".
     */
    private void refreshSdkConfigView() {
        HwSdkConfigInfo newSdkInfo = initSdkInfo(currentSdkConfigInfo);
        currentSdkConfigInfo = newSdkInfo;
        ServerInfo serverInfo = newSdkInfo.getRegisterInfo().get(0).getServerInfo().get(0);
        binding.tvAccessIp.setText(serverInfo.getServerAddr());
        binding.tvAccessPort.setText(serverInfo.getServerPort() == 0 ? "" : String.valueOf(serverInfo.getServerPort()));
    }

    /**
     * Validates, builds edited copies of both configs, writes them, toasts the result and closes
     * the screen whether the write worked or not.
     */
    private void saveCloudConfigParam() {
        if (validParam()) {
            return;
        }

        // A fastjson round trip makes a separate copy, so the UI values below do not change
        // currentSdkConfigInfo; a null current object serializes to "null", and initSdkInfo then
        // builds a new one.
        HwSdkConfigInfo newSdkInfo = initSdkInfo(JSON.parseObject(JSON.toJSONString(currentSdkConfigInfo), HwSdkConfigInfo.class));
        ServerInfo serverInfo = newSdkInfo.getRegisterInfo().get(0).getServerInfo().get(0);
        serverInfo.setServerAddr(binding.tvAccessIp.getText().toString());
        // A port text that cannot be parsed becomes 0 here, but validParam has already checked it.
        serverInfo.setServerPort(CommonUtil.stringToInt(binding.tvAccessPort.getText().toString(), 0));

        // Same copy step for the 28181 config, so failed saves leave the loaded defaults
        // untouched.
        CloudConfigFor28181Info infoFor28181 = initConfigFor28181Info(
            JSON.parseObject(JSON.toJSONString(currentConfigInfoFor28181), CloudConfigFor28181Info.class));
        // 保存UI的修改项到云端对象
        infoFor28181.setProductName(binding.tvSipServerId.getText().toString());
        infoFor28181.setLoginDomain(binding.tvSipServerDomain.getText().toString());
        infoFor28181.setServerIp(binding.tvSipServerAddress.getText().toString());
        infoFor28181.setServerPort(CommonUtil.stringToInt(binding.tvSipServerPort.getText().toString(), 0));

        boolean reslutSuccess = saveCloudConfigParam(infoFor28181, newSdkInfo);
        if (reslutSuccess) {
            ToastUtils.showShort(R.string.setting_succeed);
        } else {
            ToastUtils.showShort(R.string.setting_fail);
        }

        finish();
    }

    private void showHelpDialog() {
        DialogUtil.showDialogWithoutNegative(this,
            getString(R.string.help), getString(R.string.param_config_help_msg),
            getString(R.string.confirm), new AppCommonDialog.OnClickResultCallback() {
                @Override
                public void confirm() {

                }
            });
    }

    /**
     * The chosen region returns through onActivityResult.
     */
    private void showProvinceSelectDialog() {
        Intent intent = new Intent(DefaultParamUpdateActivity.this, RegionSelectActivity.class);
        startActivityForResult(intent, Constants.AREA_SELECT_REQUEST_CODE);
    }

    /**
     * 展示单选列表
     */
    private void showSingleChoiceDialog(TextView currentText, String title, String[] selectArray) {
        if (selectArray == null || selectArray.length == 0) {
            return;
        }

        ShowDialogParameter dialogParameter = new ShowDialogParameter();
        dialogParameter.setTitle(title);
        dialogParameter.setStrYes(getString(R.string.confirm));
        dialogParameter.setStrNo(getString(R.string.cancel));
        int selectIndex = 0;
        for (int i = 0; i < selectArray.length; i++) {
            if (TextUtils.equals(selectArray[i], currentText.getText())) {
                selectIndex = i;
                break;
            }
        }

        DialogUtil.showSingleChoiceDialog(this, dialogParameter, selectIndex, selectArray, new AppCommonDialog.OnChoiceClickCallback() {
            @Override
            public void confirm(int position, String choice) {
                // Setting the text fires any watcher on currentText; for tvCarrier that reloads
                // the defaults.
                currentText.setText(selectArray[position]);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Only the result code is checked; the "regionEntry" extra holds the region as JSON, and its
     * area name becomes the province.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理省份选择界面返回的结果
        if (resultCode == 3003 && data != null) {
            MyLogUtils.processLog("select province result: " + data.getStringExtra("regionEntry"));
            RegionEntry regionEntry = JSON.parseObject(data.getStringExtra("regionEntry"), RegionEntry.class);
            if (regionEntry == null) {
                return;
            }
            binding.tvProvince.setText(regionEntry.getAreaName());
            // Reloads with the new province and the carrier already shown.
            fillCloudConfigDefaultParam(regionEntry.getAreaName(), binding.tvCarrier.getText().toString());
        }
    }

    /**
     * Returns true when a field is invalid, so callers stop on true; fields are checked in screen
     * order and only the first failure gets a toast and focus.
     */
    private boolean validParam() {
        if (TextUtils.isEmpty(binding.tvSipServerId.getText())) {
            ToastUtils.showShort(
                String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_server_id)));
            binding.tvSipServerId.requestFocus();
            return true;
        }

        if (TextUtils.isEmpty(binding.tvSipServerDomain.getText())) {
            ToastUtils.showShort(
                String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_server_domain)));
            binding.tvSipServerDomain.requestFocus();
            return true;
        }

        // Both address fields must be valid IPv4 text per CommonUtil.checkIpV4.
        if (!CommonUtil.checkIpV4(binding.tvSipServerAddress.getText().toString())) {
            ToastUtils.showLong(getString(R.string.invalid_ip_tips));
            binding.tvSipServerAddress.requestFocus();
            return true;
        }

        if (!CommonUtil.checkPort(binding.tvSipServerPort.getText().toString())) {
            ToastUtils.showShort(
                String.format(Locale.ENGLISH, getString(R.string.param_range_error_tips), getString(R.string.sip_server_port)));
            binding.tvSipServerPort.requestFocus();
            return true;
        }

        if (!CommonUtil.checkIpV4(binding.tvAccessIp.getText().toString())) {
            ToastUtils.showLong(getString(R.string.invalid_ip_tips));
            binding.tvAccessIp.requestFocus();
            return true;
        }

        if (!CommonUtil.checkPort(binding.tvAccessPort.getText().toString())) {
            ToastUtils.showLong(R.string.param_range_error_tips, getString(R.string.access_port));
            binding.tvAccessPort.requestFocus();
            return true;
        }

        return false;
    }

    /**
     * 将相关信息写入单独的配置文件中
     *
     * @param message      需要写入配置文件的json格式，字符串
     * @param configFileName 本地配置文件名称
     */
    private boolean writeMsgToConfigFile(String message, String configFileName) {
        // 创建存放配置文件的目录
        File configFile;
        try {
            String configFileDir = context.getExternalCacheDir().getCanonicalPath();
            // 新增配置文件路径在外部存储上级目录
            if (configFileDir.contains(File.separator)) {
                int fileIndex = configFileDir.lastIndexOf(File.separator);
                configFileDir = configFileDir.substring(0, fileIndex) + File.separator + CONFIG_PARAM_DIR;
            }
            File fileDir = new File(configFileDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            configFile = new File(configFileDir, configFileName);
            if (!configFile.exists()) {
                configFile.createNewFile();
            }
        } catch (IOException e) {
            MyLogUtils.processLog("create config file IOException, configFileName" + configFileName);
            return false;
        }
        // FileWriter opened this way truncates the file, so the old content is fully replaced.
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(configFile))) {
            bufferedWriter.write(message);
            bufferedWriter.flush();
            return true;
        } catch (IOException ex) {
            // 不作任何处理
        }
        MyLogUtils.processLog("writer message to configFile failed, configFileName" + configFileName);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the 28181 file first and the SDK file second, using names built from the province and
     * carrier texts shown now; if the first write fails the second is skipped.
     */
    private boolean saveCloudConfigParam(CloudConfigFor28181Info configFor28181Info, HwSdkConfigInfo hwSdkConfigInfo) {
        String province= binding.tvProvince.getText().toString();
        String carrier = binding.tvCarrier.getText().toString();
        // 将新的配置文件保存至外部存储的上级目录中
        String configFileName28181 = province.concat(CONFIG_FILE_NAME_28181_MID).concat(carrier).toLowerCase(Locale.ROOT)
            .concat(CONFIG_FILE_NAME_SUB);
        String configFileData28181 = JSON.toJSONString(configFor28181Info);
        boolean write28181Result = writeMsgToConfigFile(configFileData28181, configFileName28181);
        if (!write28181Result) {
            return false;
        }

        String configFileNameSdk = province.concat(CONFIG_FILE_NAME_HW_SDK_MID).concat(carrier).toLowerCase(Locale.ROOT)
            .concat(CONFIG_FILE_NAME_SUB);
        boolean writeSdkResult = writeMsgToConfigFile(JSON.toJSONString(hwSdkConfigInfo), configFileNameSdk);
        if (!writeSdkResult) {
            return false;
        }

        return true;
    }
}
