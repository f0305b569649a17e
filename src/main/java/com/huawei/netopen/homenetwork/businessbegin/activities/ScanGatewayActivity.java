/*
 * Handles scan results for the provisioning scanner, turning a QR code into gateway Wi-Fi details.
 * If the caller passed a "scanType" extra, it returns the serial number to the caller; otherwise
 * it starts AutoConnectActivity with the parsed model.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.netopen.homenetwork.businessbegin.models.GateWayModel;
import com.huawei.netopen.homenetwork.businessbegin.utils.GatewayInfoParser;
import com.huawei.netopen.homenetwork.common.activity.BaseScanActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import org.apache.commons.lang3.StringUtils;

/**
 * 扫描界面
 */
public class ScanGatewayActivity extends BaseScanActivity {
    private static final String logTag = ScanGatewayActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_begin_scan;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_scan_tip).setOnClickListener(view -> ActivityLauncher.startActivity(this, HelpActivity.class));

        TextView topTitle = findViewById(R.id.iv_top_title);
        topTitle.setText(R.string.provisoning_scan_title);
    }

    @Override
    protected void parsesScanResult(HmsScan hmsScan) {
        // Codes that are not QR codes are ignored, and the scanner keeps running.
        if (hmsScan.getScanType() != HmsScanBase.QRCODE_SCAN_TYPE) {
            return;
        }
        GateWayModel gateWayModel = GatewayInfoParser.parse(hmsScan.getOriginalValue());
        // A code is rejected only when both the SSID and the password are empty; a code with
        // either one alone is accepted.
        if (TextUtils.isEmpty(gateWayModel.getSsid()) && TextUtils.isEmpty(gateWayModel.getPassword())) {
            Logger.error(logTag, "Failed Parse Result is Exception");
            return;
        }

        String scanType = getIntent().getStringExtra("scanType");
        // The extra's value is used as the result key, so a caller that passes "sn" reads the
        // serial number back under "sn" in its onActivityResult.
        if (!StringUtils.isEmpty(scanType)) {
            Intent intent = new Intent();
            intent.putExtra(scanType, gateWayModel.getSerialNumber());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            // The model is passed under "barcode_info", and this screen stays open underneath.
            bundle.putParcelable("barcode_info", gateWayModel);
            ActivityLauncher.startActivityWithBundle(this,
                    AutoConnectActivity.class, bundle);
        }
    }
}
