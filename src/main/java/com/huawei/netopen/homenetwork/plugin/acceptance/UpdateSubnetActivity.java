/*
 * Lets the user type a device serial number or scan it with the camera, then sends it to the
 * maintenance service to update a subnet. onCreateContent binds the views and sets three click
 * handlers. Back goes to home. The scan icon asks for camera permission and then opens the
 * scanner. Confirm submits the serial number. A scanned value comes back through onActivityResult
 * into the same input field, so typed and scanned input are submitted the same way. On success the
 * screen closes with RESULT_OK; on failure it stays open and shows a mapped error message.
 */
package com.huawei.netopen.homenetwork.plugin.acceptance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.toolsmanage.ScanMacAndSnActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.UpdateSubnetResult;
import com.huawei.wefttr.assistant.R;

import unnamed.PermissionManager;
import com.huawei.netopen.common.util.Logger;

/**
 * 输入sn或者扫码更新子网
 */
public class UpdateSubnetActivity extends UIActivity {
    /**
     * Sent as the scanner's scanType value and also read back as the extra key holding the scanned
     * serial number, so both sides rely on this one string.
     */
    private static final String SCAN_SN_KEY = "scan_sn";

    /**
     * Request code matched in onActivityResult so only a scan result fills the input.
     */
    private static final int REQUEST_SCAN_SN = 101;

    private EditText snInput;

    private FrameLayout backLayout;

    private ImageView scanIcon;

    private Button confirmButton;

    /**
     * Must run before initListener, which sets listeners on these fields.
     */
    private void initView() {
        snInput = findViewById(R.id.sn);
        backLayout = findViewById(R.id.fl_back);
        scanIcon = findViewById(R.id.iv_sn);
        confirmButton = findViewById(R.id.confirm);
    }

    private void initListener() {
        // Returns to home; CLEAR_TOP with SINGLE_TOP reuses an existing home instance and finishes
        // the activities stacked above it, this one included.
        backLayout.setOnClickListener(view -> {
            Intent intent = ActivityLauncher.createHomeIntent(UpdateSubnetActivity.this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
        scanIcon.setOnClickListener(view -> startScanSn());
        confirmButton.setOnClickListener(view -> updateSubnet());
    }

    private void startScanSn() {
        // The scanner is started only from accept, that is, after camera permission is granted.
        PermissionManager.getInstance().requestCamera(this, new PermissionManager.EmptyPermissionListener() {
            @Override
            public void accept() {
                Intent intent = new Intent(UpdateSubnetActivity.this, ScanMacAndSnActivity.class);
                intent.putExtra("scanType", SCAN_SN_KEY);
                startActivityForResult(intent, REQUEST_SCAN_SN);
            }
        });
    }

    private void updateSubnet() {
        // Whitespace is trimmed first, so input of only spaces counts as empty and no request is
        // sent.
        String sn = snInput.getText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            SingleToastUtils.showToast(this, getString(R.string.sn_not_empty));
            return;
        }
        // Both callbacks dismiss this loading screen before doing anything else.
        showLoadingScreen();
        ModuleFactory.getMaintenanceSDKService().updateSubnetBySn(sn, new Callback<UpdateSubnetResult>() {
            @Override
            public void handle(UpdateSubnetResult updateSubnetResult) {
                dismissWaitingScreen();
                // Tells the caller the update succeeded before closing.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error("UpdateWhiteListActivity", e.getErrorCode());
                // The activity stays open with the input unchanged, so the user can retry.
                SingleToastUtils.showToast(UpdateSubnetActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as a cancelled scan, leaves the input as it was.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SCAN_SN) {
                String sn = data.getStringExtra(SCAN_SN_KEY);
                snInput.setText(sn);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the outcome to PermissionManager, which made the camera request in startScanSn.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_white_list_subnet;
    }
}
