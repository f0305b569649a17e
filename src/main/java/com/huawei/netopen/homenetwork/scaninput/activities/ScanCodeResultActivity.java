/*
 * Form for pre-recording one LAN device: MAC, alias and, depending on the chosen authentication
 * mode, SN, LOID, check code or password, uploaded through the maintenance SDK service. A shared
 * text watcher cuts over-long input and recomputes whether the finish button is enabled on every
 * edit, while the mode picker switches which rows are visible and which fields that check
 * requires. MAC and SN can be filled by launching ScanMacAndSnActivity for a result, and the MAC
 * may also arrive in the launch bundle from ScanCodeInputActivity. After a successful upload the
 * page waits briefly, then closes itself and any still-running ScanCodeInputActivity.
 */
package com.huawei.netopen.homenetwork.scaninput.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.sta.LanDeviceRenamer;
import com.huawei.netopen.homenetwork.toolsmanage.ScanMacAndSnActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.BaseResult;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceName;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.ActivityTracker;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

/**
 * 扫码结果展示
 *
 */
public class ScanCodeResultActivity extends UIActivity implements View.OnClickListener {

    private static final String SCAN_SN_KEY = "scan_sn";

    private static final String SCAN_MAC_KEY = "scan_mac";

    private static final String SCAN_TYPE_KEY = "scanType";

    private static final String IS_FINISH_KEY = "isFinish";

    /**
     * Request codes for the two scan launches; onActivityResult tests only for 100, so any other
     * successful result is written to the SN field.
     */
    private static final int REQUEST_SCAN_MAC = 100;

    private static final int REQUEST_SCAN_SN = 101;

    private static final int FINISH_DELAY_MS = 500;

    /**
     * Values 0 to 3 are both picker indices and the authMode sent in DeviceName, so they must keep
     * the order of authModeList built in initViews.
     */
    private static final int AUTH_MODE_TIP = 0;

    private static final int AUTH_MODE_LOID = 1;

    private static final int AUTH_MODE_LOID_CHECK = 2;

    private static final int AUTH_MODE_PASSWORD = 3;

    private static final String TAG = ScanCodeResultActivity.class.getSimpleName();

    /**
     * 17 fits the colon form 00:11:22:AA:BB:CC, that is 12 hex digits plus 5 colons.
     */
    private static final int MAX_LEN_MAC = 17;

    private static final int MAX_LEN_ALIAS = 32;

    private static final int MAX_LEN_LOID = 24;

    private static final int MAX_LEN_CHECK_CODE = 12;

    private static final int MAX_LEN_SN = 32;

    private static final int MAX_LEN_PASSWORD = 36;

    private EditText etMac, etAlias, etLoid, etCheckCode, etPassword, etSn;

    private HwButton btnFinish;

    private List<String> authModeList;

    private ImageView imgScanMac, imgScanSn;

    private TextView tvAuthMode;

    private LinearLayout llSn, llLoid, llCheckCode, llPassword, llAuthMode;

    private View hlSnRow, hlLoidRow, hlCheckCodeRow, hlPasswordRow;

    /**
     * Drives the required-field check in updateSubmitState and is uploaded as the auth mode;
     * starts at 0, the tip mode.
     */
    private int authModeValue;

    /**
     * Index preselected when the picker reopens; set to the same value as authModeValue on every
     * selection.
     */
    private int selectedAuthMode;

    private ImageView ivViewPsd;

    /**
     * Looks up every view and attaches listeners, so it must run before fillMacFromIntent or any
     * other use of the fields.
     */
    private void initViews() {
        ((TextView)findViewById(R.id.iv_top_title)).setText(R.string.scan_code_input);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        etMac = findViewById(R.id.et_mac);
        etSn = findViewById(R.id.et_sn);
        llSn = findViewById(R.id.ll_sn);
        etAlias = findViewById(R.id.et_alias);
        tvAuthMode = findViewById(R.id.tv_authMode);
        llAuthMode = findViewById(R.id.ll_authMode);
        llAuthMode.setOnClickListener(this);
        etLoid = findViewById(R.id.et_loid);
        etCheckCode = findViewById(R.id.et_checkCode);
        etPassword = findViewById(R.id.et_password);
        llLoid = findViewById(R.id.ll_loid);
        llCheckCode = findViewById(R.id.ll_checkcode);
        llPassword = findViewById(R.id.ll_password);
        hlLoidRow = findViewById(R.id.hl_loid);
        hlCheckCodeRow = findViewById(R.id.hl_checkcode);
        hlPasswordRow = findViewById(R.id.hl_password);
        hlSnRow = findViewById(R.id.hl_sn);
        btnFinish = findViewById(R.id.btn_finish);
        imgScanMac = findViewById(R.id.img_scan_mac);
        imgScanSn = findViewById(R.id.img_scan_sn);
        imgScanMac.setOnClickListener(this);
        imgScanSn.setOnClickListener(this);
        ivViewPsd = findViewById(R.id.iv_view_psd);
        ivViewPsd.setOnClickListener(this);
        // Aligns the password field's transformation with the icon's initial selected state.
        setPasswordVisible(ivViewPsd.isSelected());
        // One watcher for all six fields, so any edit re-runs the length limits and the
        // submit-state check.
        NameUtils.SimpleTextWatcher btnClickEnableTextWatcher = new NameUtils.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                updateSubmitState();
            }
        };
        etAlias.addTextChangedListener(btnClickEnableTextWatcher);
        etMac.addTextChangedListener(btnClickEnableTextWatcher);
        etLoid.addTextChangedListener(btnClickEnableTextWatcher);
        etCheckCode.addTextChangedListener(btnClickEnableTextWatcher);
        etSn.addTextChangedListener(btnClickEnableTextWatcher);
        etPassword.addTextChangedListener(btnClickEnableTextWatcher);
        // List order fixes the index each mode gets in the picker, matching AUTH_MODE_TIP through
        // AUTH_MODE_PASSWORD.
        final List<String> accessChoice = Arrays.asList(getString(R.string.auth_mode_tip), getString(R.string.auth_mode_loid),
                getString(R.string.auth_mode_loid_check), getString(R.string.auth_mode_pass));
        authModeList = Collections.unmodifiableList(accessChoice);
        // Rejects the whole inserted chunk when any character in it matches
        // INVALID_CHARACTERS_PATTERN, so pasting a string with one such character inserts nothing;
        // otherwise the text is kept as typed.
        InputFilter inputFilter = (charSequence, start, end, spanned, dStart, dEnd) -> {
            if (LanDeviceRenamer.INVALID_CHARACTERS_PATTERN.matcher(charSequence).find()) {
                return "";
            }
            return charSequence;
        };
        etAlias.setFilters(new InputFilter[] {inputFilter});
    }

    /**
     * Runs after every edit. limitTextLength may call setText, which re-enters this method once;
     * that second pass finds the text within limits, so the recursion stops.
     */
    private void updateSubmitState() {
        // Limit result length
        limitTextLength(etMac, MAX_LEN_MAC);
        limitTextLength(etAlias, MAX_LEN_ALIAS);
        limitTextLength(etLoid, MAX_LEN_LOID);
        limitTextLength(etCheckCode, MAX_LEN_CHECK_CODE);
        limitTextLength(etSn, MAX_LEN_SN);
        limitTextLength(etPassword, MAX_LEN_PASSWORD);

        // Enabled only when the mode's fields are non-blank after trim: MAC and alias always, plus
        // LOID and SN for mode 1, LOID, check code and SN for mode 2, password and SN for mode 3.
        boolean submitEnable = false;
        switch (authModeValue) {
            case AUTH_MODE_TIP:
                submitEnable = !TextUtils.isEmpty(etMac.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etAlias.getText().toString().trim());
                break;
            case AUTH_MODE_LOID:
                submitEnable = !TextUtils.isEmpty(etMac.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etAlias.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etLoid.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etSn.getText().toString().trim());
                break;
            case AUTH_MODE_LOID_CHECK:
                submitEnable = !TextUtils.isEmpty(etMac.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etAlias.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etLoid.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etCheckCode.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etSn.getText().toString().trim());
                break;
            case AUTH_MODE_PASSWORD:
                submitEnable = !TextUtils.isEmpty(etMac.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etAlias.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etPassword.getText().toString().trim()) &&
                        !TextUtils.isEmpty(etSn.getText().toString().trim());
                break;
            default:
                Logger.error(TAG, "unknown authModeValue");
                break;
        }
        btnFinish.setEnabled(submitEnable);
    }

    /**
     * Reads every field whatever the mode, so values in hidden rows are uploaded too; this is why
     * the picker clears LOID, password and check code on each change.
     */
    private void submitDeviceName() {
        ActivityTracker.track("scanCode");
        String mac = etMac.getText().toString().trim();
        // An invalid MAC gets a toast from validateMac and nothing is uploaded; an empty alias
        // below returns without any message.
        if (!validateMac(mac)) {
            return;
        }
        String alias = etAlias.getText().toString().trim();
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        String sn = etSn.getText().toString().trim();
        String loid = etLoid.getText().toString().trim();
        String pass = etPassword.getText().toString().trim();
        int authNode = authModeValue;
        String checkCode = etCheckCode.getText().toString().trim();

        List<DeviceName> list = new ArrayList<>();
        DeviceName deviceName = new DeviceName();
        // Uppercasing turns 00:11:22:aa:bb:cc into 00:11:22:AA:BB:CC; a value without colons stays
        // without colons.
        deviceName.setMac(mac.toUpperCase());
        deviceName.setAlias(alias);
        deviceName.setSn(sn);
        deviceName.setLoid(loid);
        deviceName.setPassword(pass);
        deviceName.setAuthMode(authNode);
        deviceName.setCheckCode(checkCode);
        list.add(deviceName);
        // The callbacks in uploadDeviceNames dismiss the waiting screen on both the result and the
        // exception path.
        showLoadingScreen();
        uploadDeviceNames(list, this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or one without data leaves both fields unchanged.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SCAN_MAC) {
            // Read under the same key that was passed as scanType when the scan was launched.
            etMac.setText(data.getStringExtra(SCAN_MAC_KEY));
            etMac.requestFocus();
            // Puts the cursor after the inserted value.
            etMac.setSelection(etMac.getText().length());
        } else {
            etSn.setText(data.getStringExtra(SCAN_SN_KEY));
            etSn.requestFocus();
            etSn.setSelection(etSn.getText().length());
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btn_finish) {
            submitDeviceName();
        } else if (v.getId() == R.id.ll_authMode) {
            showAuthModePicker(v);
        } else if (v.getId() == R.id.iv_view_psd) {
            setPasswordVisible(!ivViewPsd.isSelected());
            // Keeps the cursor at the end of the password after the visibility toggle.
            etPassword.setSelection(etPassword.getText().length());
        } else if (v.getId() == R.id.img_scan_mac) {
            final Intent intent = new Intent(this, ScanMacAndSnActivity.class);
            // Sends the same scanType and isFinish extras that ScanCodeInputActivity reads; the
            // value comes back in onActivityResult under REQUEST_SCAN_MAC.
            intent.putExtra(SCAN_TYPE_KEY, SCAN_MAC_KEY);
            intent.putExtra(IS_FINISH_KEY, true);
            startActivityForResult(intent, REQUEST_SCAN_MAC);
        } else if (v.getId() == R.id.img_scan_sn) {
            final Intent intent = new Intent(this, ScanMacAndSnActivity.class);
            // Same launch for SN, answered under REQUEST_SCAN_SN and read back under the scan_sn
            // key.
            intent.putExtra(SCAN_TYPE_KEY, SCAN_SN_KEY);
            intent.putExtra(IS_FINISH_KEY, true);
            startActivityForResult(intent, REQUEST_SCAN_SN);
        }
    }

    /**
     * True shows plain text; the icon's selected state mirrors the visibility so the next click
     * flips it.
     */
    private void setPasswordVisible(boolean visible) {
        etPassword.setTransformationMethod(
                visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        ivViewPsd.setSelected(visible);
    }

    /**
     * Same whole-string check as the scanner: 12 hex digits or colon-separated pairs pass, while a
     * dashed form such as 00-11-22-AA-BB-CC fails and shows the incorrect_mac toast.
     */
    private boolean validateMac(String mac) {
        Pattern p = Pattern.compile("^([0-9a-fA-F]{12})|([0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5})$");
        if (!Pattern.matches(p.pattern(), mac)) {
            SingleToastUtils.showToast(this, R.string.incorrect_mac);
            return false;
        }
        return true;
    }

    /**
     * Runs 500 ms after the success toast, closing any still-open scan page through its static
     * reference, cancelling the toast, then finishing this page.
     */
    private void finishWithDelay() {
        new Handler().postDelayed(() -> {
            ScanCodeInputActivity.applyExitAnimation();
            SingleToastUtils.cancelToast();
            finish();
        }, FINISH_DELAY_MS);
    }

    /**
     * Reads the "scanMac" entry written by ScanCodeInputActivity; the setText fires the watcher,
     * so the finish button state is updated. Without extras the field is left as it is.
     */
    private void fillMacFromIntent() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String scanMac = bundle.getString("scanMac");
            etMac.setText(scanMac);
        }
    }

    private void showAuthModePicker(final View v) {
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(this).setItemListener(new CommonDialog.DialogChoiceListener() {
            @Override
            public void onItemSelected(int selectIndex) {
                //设置认证模式状态
                ScanCodeResultActivity.this.selectedAuthMode = selectIndex;
                ScanCodeResultActivity.this.tvAuthMode.setText(authModeList.get(selectIndex));
                // Set before the fields are cleared below, so any watcher pass triggered by the
                // clearing checks against the new mode.
                authModeValue = selectIndex;
                // Clears values belonging to other modes because submitDeviceName sends every
                // field; SN is kept across mode changes.
                etLoid.setText("");
                etPassword.setText("");
                etCheckCode.setText("");
                // Only the tip mode (index 0) starts with the button enabled; the other modes wait
                // for the watcher to enable it once their fields are filled.
                btnFinish.setEnabled(selectIndex < 1);
                // SN rows show for modes 1 to 3, LOID for modes 1 and 2, check code only for mode
                // 2, password only for mode 3; each hl view follows its row.
                switch (ScanCodeResultActivity.this.selectedAuthMode) {
                    case AUTH_MODE_TIP:
                        llSn.setVisibility(View.GONE);
                        llLoid.setVisibility(View.GONE);
                        llCheckCode.setVisibility(View.GONE);
                        llPassword.setVisibility(View.GONE);
                        hlLoidRow.setVisibility(View.GONE);
                        hlCheckCodeRow.setVisibility(View.GONE);
                        hlPasswordRow.setVisibility(View.GONE);
                        hlSnRow.setVisibility(View.GONE);
                        break;
                    case AUTH_MODE_LOID:
                        llSn.setVisibility(View.VISIBLE);
                        llLoid.setVisibility(View.VISIBLE);
                        llCheckCode.setVisibility(View.GONE);
                        llPassword.setVisibility(View.GONE);
                        hlLoidRow.setVisibility(View.VISIBLE);
                        hlCheckCodeRow.setVisibility(View.GONE);
                        hlPasswordRow.setVisibility(View.GONE);
                        hlSnRow.setVisibility(View.VISIBLE);
                        break;
                    case AUTH_MODE_LOID_CHECK:
                        llSn.setVisibility(View.VISIBLE);
                        llLoid.setVisibility(View.VISIBLE);
                        llCheckCode.setVisibility(View.VISIBLE);
                        llPassword.setVisibility(View.GONE);
                        hlLoidRow.setVisibility(View.VISIBLE);
                        hlCheckCodeRow.setVisibility(View.VISIBLE);
                        hlPasswordRow.setVisibility(View.GONE);
                        hlSnRow.setVisibility(View.VISIBLE);
                        break;
                    case AUTH_MODE_PASSWORD:
                        llSn.setVisibility(View.VISIBLE);
                        llLoid.setVisibility(View.GONE);
                        llCheckCode.setVisibility(View.GONE);
                        llPassword.setVisibility(View.VISIBLE);
                        hlLoidRow.setVisibility(View.GONE);
                        hlCheckCodeRow.setVisibility(View.GONE);
                        hlPasswordRow.setVisibility(View.VISIBLE);
                        hlSnRow.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void cancel() {
                // Do nothing
            }
        });

        // Opens with selectedAuthMode preselected; cancelling changes nothing.
        final android.app.Dialog dialog = builder.setItems(authModeList.toArray(new String[authModeList.size()]), selectedAuthMode)
                .setCancelable(true)
                .setTitle(R.string.authentication_mode)
                .setNegativeText(getString(R.string.cancel))
                .create();

        dialog.show();
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        LinearLayout titleLl = findViewById(R.id.authentication_mode_title);
        LinearLayout tipLl = findViewById(R.id.authentication_mode_tip);
        // The stored "supportPreRecordDeviceV2" flag decides whether the authentication-mode title
        // and tip blocks are shown.
        boolean isTelSupportAuth = PreferenceStore.getBooleanFlag("supportPreRecordDeviceV2");
        titleLl.setVisibility(isTelSupportAuth ? View.VISIBLE : View.GONE);
        tipLl.setVisibility(isTelSupportAuth ? View.VISIBLE : View.GONE);
        // initViews must come first because fillMacFromIntent writes to etMac, which is assigned
        // there.
        initViews();
        fillMacFromIntent();
    }

    /**
     * Compares the trimmed length and keeps the first maxLength characters of the trimmed text,
     * with the cursor at the end. For example, an 18-character MAC entry is cut to 17 characters
     * and the toast reports 17; surrounding spaces are dropped only when a cut happens.
     */
    private void limitTextLength(EditText etText, int maxLength) {
        if (etText.getText().toString().trim().length() > maxLength) {
            etText.setText(etText.getText().toString().trim().subSequence(0, maxLength));
            etText.setSelection(maxLength);
            SingleToastUtils.showToast(this,
                    getString(R.string.text_digits_limit) + maxLength + getString(R.string.text_digits_limit_tip));
        }
    }

    /**
     * A successful result shows a toast and starts finishWithDelay; a failed result only shows a
     * toast, so the page stays open and the form can be submitted again.
     */
    private void uploadDeviceNames(List<DeviceName> list, final UIActivity activity) {
        ModuleFactory.getMaintenanceSDKService().setDeviceNameList(list, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                activity.dismissWaitingScreen();
                if (baseResult.isSuccess()) {
                    SingleToastUtils.showToast(activity.getApplicationContext(), R.string.operate_sucess);
                    finishWithDelay();
                    return;
                }
                SingleToastUtils.showToast(activity.getApplicationContext(), R.string.operate_failed);
            }

            @Override
            public void exception(ActionException e) {
                activity.dismissWaitingScreen();
                Logger.error(TAG, "set device name", e);
                // Error code "304" gets the device_managed message; any other code is mapped to
                // its text through ErrorCodeUtils.
                if (TextUtils.equals("304", e.getErrorCode())) {
                    SingleToastUtils.showToast(activity.getApplicationContext(), R.string.device_managed);
                } else {
                    SingleToastUtils.showToast(activity.getApplicationContext(), ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code_result;
    }
}
