/*
 * Screen that takes a gateway serial number, typed or scanned, and submits it through the SDK's
 * add-gateway-white-list call. initView finds the views and applyEnterAnimation wires the back,
 * scan and confirm buttons, so it must run after initView has set confirm. Confirm runs
 * applyExitAnimation, which validates the text, shows a loading screen and reports the outcome as
 * a toast. The scan icon first asks PermissionManager for the camera and launches
 * ScanGatewayActivity for a result, and onActivityResult copies the scanned text into the input.
 * onRequestPermissionsResult feeds the grant back to PermissionManager, which is what lets the
 * scan launch happen.
 */
package com.huawei.netopen.homenetwork.toolsmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.businessbegin.activities.ScanGatewayActivity;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.AddHomegatewayWhiteListResult;
import com.huawei.netopen.mobile.sdk.service.controller.maintenancepojo.HomegatewayWhiteListInfo;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.ActivityTracker;
import unnamed.PermissionManager;
import unnamed.StatusBarUtil;

/**
 * 添加网关白名单
 *
 */
public class AddWhiteListActivity extends UIActivity {
    /**
     * Serves twice: it is sent as the scanType extra to the scanner, and the scanned value is read
     * back from the result Intent under this same key.
     */
    private static final String SCAN_TYPE_KEY = "scan_sn";
    
    /**
     * Request code handed to startActivityForResult when the scanner is opened.
     */
    private static final int REQUEST_CODE_SCAN = 101;
    
    private EditTextWithClear snInput;
    
    private HwButton confirm;
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        initView();
        applyEnterAnimation();
    }
    
    private void initView() {
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.plugin_whitelist_des);
        snInput = findViewById(R.id.sn);
        confirm = findViewById(R.id.confirm);
        // The button starts enabled; the empty and length checks happen on click, not while
        // typing.
        confirm.setEnabled(true);
    }
    
    @Override
    protected void setupStatusBar(int statusBarColorResId, boolean shouldFillStatusBar,
        boolean shouldChangeTextColorToBlack) {
        // Ignores the passed arguments and always applies the gray background colour.
        StatusBarUtil.setStatusBarColor(this, getColor(R.color.activity_gray_bg_v3), true);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_white_list;
    }
    
    
    /**
     * Binds the screen's three buttons: back closes the page, the scan icon opens the camera
     * scanner and confirm validates and submits.
     */
    private void applyEnterAnimation() {
        findViewById(R.id.iv_top_left).setOnClickListener((v) -> finish());
        findViewById(R.id.iv_sn).setOnClickListener((v) -> startScanActivity());
        confirm.setOnClickListener((v) -> applyExitAnimation());
    }
    
    private void applyExitAnimation() {
        // When CommonUtil2.isTrialRestricted reports true, the click ends here and nothing is
        // sent.
        if (CommonUtil2.isTrialRestricted(this)) {
            return;
        }
        // Trimmed first, so spaces around the number neither count toward the length nor get
        // submitted: " AB12 " becomes "AB12", length 4, and fails the minimum.
        String sn = snInput.getText().toString().trim();
        if (TextUtils.isEmpty(sn)) {
            SingleToastUtils.showToast(this, getString(R.string.sn_not_empty));
            return;
        }
        // At least 12 characters are required; no upper limit or character check is made here.
        if (sn.length() < 12) {
            SingleToastUtils.showToast(this, getString(R.string.sn_min_length_hint));
            return;
        }
        ActivityTracker.track("addHomegatewayWhiteList");
        // Shown before the asynchronous call; both callbacks below dismiss it first.
        showLoadingScreen();
        HomegatewayWhiteListInfo info = new HomegatewayWhiteListInfo();
        info.setSn(sn);
        // The standard field is always the fixed value "STANDARD".
        info.setStandard("STANDARD");
        ModuleFactory.getSDKService().addHomegatewayWhiteList(info, new Callback<AddHomegatewayWhiteListResult>() {
            @Override
            public void handle(AddHomegatewayWhiteListResult result) {
                dismissWaitingScreen();
                // Only a successful result shows the success toast and closes the page; otherwise
                // the user stays on it with the number still entered.
                if (result.isSuccess()) {
                    SingleToastUtils.showToast(AddWhiteListActivity.this, getString(R.string.add_whitelist_success_prompt));
                    finish();
                }
            }
            
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                // Two known error codes, compared ignoring case, get their own messages; any other
                // code is turned into text by ErrorCodeUtils.
                if ("LHWhiteListService.mac.exist".equalsIgnoreCase(e.getErrorCode())) {
                    SingleToastUtils.showToast(AddWhiteListActivity.this, getString(R.string.no_add_device));
                } else if ("LHWhiteListService.mac.invalid".equalsIgnoreCase(e.getErrorCode())) {
                    SingleToastUtils.showToast(AddWhiteListActivity.this, getString(R.string.invalid_mac));
                } else {
                    SingleToastUtils.showToast(AddWhiteListActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                }
            }
        });
    }
    
    private void startScanActivity() {
        // The scanner is launched only from accept, i.e. after the camera permission has been
        // granted.
        PermissionManager.getInstance().requestCamera(this, new PermissionManager.EmptyPermissionListener() {
            
            @Override
            public void accept() {
                Intent intent = new Intent(AddWhiteListActivity.this, ScanGatewayActivity.class);
                intent.putExtra("scanType", SCAN_TYPE_KEY);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no Intent there is nothing to read, so the input is left as it was.
        if (null == data) {
            return;
        }
        if (resultCode == RESULT_OK) {
            snInput.setText(data.getStringExtra(SCAN_TYPE_KEY));
            snInput.requestFocus();
            // Places the cursor after the scanned text so the user can keep editing at the end.
            snInput.setSelection(snInput.getText().length());
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome so PermissionManager can call back the listener given to
        // requestCamera.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }
    
}
