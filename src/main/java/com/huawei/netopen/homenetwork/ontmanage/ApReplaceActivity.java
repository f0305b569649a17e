/*
 * Lets the user type or scan the MAC of a replacement AP and starts an AP replace task through the
 * maintenance SDK. The old AP's MAC comes from the OLD_MAC extra, and an optional NEW_MAC extra
 * pre-fills the input field. A text watcher caps the input length and enables Confirm once the
 * field has text. Confirm checks the MAC format and then opens a guide dialog. startReplace sends
 * the task and either returns to ApListActivity or shows the failure.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.MacUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.ReplaceEdgeOntResult;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.math.BigInteger;

import unnamed.PermissionManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;
import unnamed.PreferenceStore;
import unnamed.DeviceTipsHelper;

public class ApReplaceActivity extends UIActivity {
    private static final String TAG = ApReplaceActivity.class.getSimpleName();

    /**
     * onActivityResult matches this request code to recognise the scanner's result and ignores any
     * other code.
     */
    private static final int REQUEST_SCAN_MAC = 100;

    /**
     * 17 is the length of six two-digit hex groups joined by five separators, and the watcher cuts
     * any longer input down to it.
     */
    private static final int MAX_MAC_LENGTH = 17;

    private EditTextWithClear macEditText;

    private HwButton btnConfirm;

    /**
     * Formatted MAC of the AP being replaced. It is set once in onCreateContent and passed both to
     * the scanner and to the replace task.
     */
    private String oldMac;

    private void initView() {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.ap_change_change_title);

        macEditText = findViewById(R.id.tv_mac);
        btnConfirm = findViewById(R.id.btn_confirm);
        // Confirm starts disabled, and afterTextChanged enables it once the trimmed field is
        // non-empty.
        btnConfirm.setEnabled(false);
    }

    private void initListeners() {
        findViewById(R.id.iv_top_left).setOnClickListener(view -> finish());

        findViewById(R.id.iv_mac).setOnClickListener(view -> openScanner());

        btnConfirm.setOnClickListener(view -> {
            // Enabling the button only checks for non-empty text, so the format check happens here
            // on tap. An invalid value shows a toast and opens no dialog.
            if (!MacUtils.isMacAddress(macEditText.getText().toString().trim())) {
                SingleToastUtils.showToast(ApReplaceActivity.this, getString(R.string.invalid_mac));
            } else {
                ReplaceApGuideDialog.showDialog(ApReplaceActivity.this, new ApReplaceConfirmListener(ApReplaceActivity.this));
            }

        });

        macEditText.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int macLength = s.length();
                if (macLength > MAX_MAC_LENGTH) {
                    SingleToastUtils.showCenterToast(ApReplaceActivity.this,
                            getString(R.string.input_exceeds_limit, String.valueOf(MAX_MAC_LENGTH)));
                    // setText runs this watcher again, but the new text is exactly 17 characters,
                    // so this branch does not fire a second time. Pasting 20 characters keeps the
                    // first 17.
                    macEditText.setText(s.subSequence(0, MAX_MAC_LENGTH));
                    // Puts the cursor back where the edit began instead of at the end of the text.
                    macEditText.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mac = macEditText.getText().toString().trim();
                // The check uses the trimmed text, so a field holding only spaces keeps Confirm
                // disabled.
                btnConfirm.setEnabled(!TextUtils.isEmpty(mac));
            }
        });
    }

    private void openScanner() {
        // The scanner opens only from accept, after camera permission is granted.
        // onRequestPermissionsResult forwards the grant outcome to PermissionManager.
        PermissionManager.getInstance().requestCamera(this, new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                Intent intent = new Intent(ApReplaceActivity.this, ScanApMacActivity.class);
                intent.putExtra("OLD_MAC", oldMac);
                // The scanned value comes back as the NEW_MAC extra, which onActivityResult
                // handles.
                intent.putExtra("FROM_REPLACE_AP", true);
                startActivityForResult(intent, REQUEST_SCAN_MAC);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_ap_mac_result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives without a data intent leaves the field untouched, even when it is
        // RESULT_OK.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCAN_MAC) {
            fillMac(data.getStringExtra("NEW_MAC"));
        }
    }

    private void fillMac(String newMac) {
        macEditText.setText(newMac);
        macEditText.requestFocus();
        // Places the cursor after the filled text. setText also runs the watcher, so an overlong
        // value is cut to 17 characters and the Confirm state is updated.
        macEditText.setSelection(macEditText.getText().length());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    @Override
    protected void setupStatusBar(int statusBarColor, boolean lightStatusBar, boolean lightNavigation) {
        // Ignores the requested colour and flags and always applies the gray background colour
        // with a light status bar.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        initListeners();

        // Both MACs sent to the SDK go through OntDeviceUtil.formatMac, so old and replacement
        // values share one format.
        oldMac = OntDeviceUtil.formatMac(getIntent().getStringExtra("OLD_MAC"));
        fillMac(getIntent().getStringExtra("NEW_MAC"));
    }

    /**
     * Has package access and is not called from inside this class. It sends three MACs: the
     * logged-in device's MAC from preferences, the old MAC, and the formatted value from the
     * field.
     */
    final void startReplace() {
        // start replace task
        showLoadingScreen();
        final String currentDeviceMac = PreferenceStore.getStringIfLoggedIn("mac");
        final String replaceMac = OntDeviceUtil.formatMac(macEditText.getText().toString().trim());
        ModuleFactory.getMaintenanceSDKService().startReplaceApTask(currentDeviceMac, oldMac, replaceMac, new Callback<ReplaceEdgeOntResult>() {
            @Override
            public void handle(ReplaceEdgeOntResult replaceEdgeOntResult) {
                dismissWaitingScreen();
                // A task id equal to "0" is treated as no task created. The result's state then
                // selects the error text shown in a dialog.
                if (TextUtils.equals(replaceEdgeOntResult.getTaskId(), BigInteger.ZERO.toString())) {
                    Logger.error(TAG, "startReplaceApTask failed: %s ", replaceEdgeOntResult.getState());
                    showReplaceFailure(replaceEdgeOntResult);
                } else {
                    Intent intent = new Intent(ApReplaceActivity.this, ApListActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses an ApListActivity already in the
                    // stack and removes the activities above it, instead of stacking a new copy.
                    // INDEX 2 is passed along with it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("INDEX", 2);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void exception(ActionException e) {
                // Both callback paths dismiss the loading screen first, so a failed call does not
                // leave the screen blocked.
                dismissWaitingScreen();

                Logger.error(TAG, "startReplaceApTask exception: %s ", e.toString());
                SingleToastUtils.showToast(ApReplaceActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    private void showReplaceFailure(ReplaceEdgeOntResult replaceEdgeOntResult) {
        String errorMessage = DeviceTipsHelper.getErrorMessage(this, replaceEdgeOntResult.getState());
        // The confirm button only closes the dialog, so the user stays on this screen and can edit
        // the MAC and retry.
        DialogHelper.showDialogNow(this, getString(R.string.ap_change_state_fail), errorMessage, getString(R.string.confirm), new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
            }
        });
    }
}
