/*
 * Scans a code that should hold an AP MAC and hands the scanned value on. When FROM_REPLACE_AP is
 * set, the value goes back to the caller as the result. Otherwise this screen opens
 * ApReplaceActivity with the old and new MAC. A tip link opens ApReplaceActivity with only the old
 * MAC.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.netopen.homenetwork.common.activity.BaseScanActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.wefttr.assistant.R;

import java.util.regex.Pattern;

/**
 * 扫描AP的MAC地址
 */
public class ScanApMacActivity extends BaseScanActivity {

    /**
     * Read once in initView. It decides whether a scan returns a result or starts
     * ApReplaceActivity.
     */
    private boolean fromReplaceAp = false;

    @Override
    protected void initView() {
        super.initView();
        fromReplaceAp = getIntent().getBooleanExtra("FROM_REPLACE_AP", false);
        String oldMac = getIntent().getStringExtra("OLD_MAC");
        // Passes only OLD_MAC, so ApReplaceActivity opens with no new MAC.
        findViewById(R.id.tv_scan_tip).setOnClickListener(
                v -> {Bundle bundle = new Bundle();
                    bundle.putString("OLD_MAC", oldMac);
                    ActivityLauncher
                        .startActivityWithBundle(this, ApReplaceActivity.class, bundle);
                });
        TextView textView = findViewById(R.id.iv_top_title);
        textView.setText(R.string.ap_change_change_title);
    }

    @Override
    protected void parsesScanResult(HmsScan result) {
        // Pattern.matches must match the whole value, so it accepts either 12 hex digits, as in
        // 001122AABBCC, or six colon-separated pairs, as in 00:11:22:AA:BB:CC. Other forms, such
        // as dashes, are ignored with no message, and scanning goes on.
        if (!Pattern.matches("^([0-9a-fA-F]{12})|([0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5})$", result.getOriginalValue())) {
            return;
        }
        if (fromReplaceAp) {
            // The raw scanned text is returned under NEW_MAC without reformatting, and this screen
            // closes.
            Intent intent = new Intent();
            intent.putExtra("NEW_MAC", result.getOriginalValue());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // This screen is not finished, so going back from ApReplaceActivity returns here.
            Bundle bundle = new Bundle();
            bundle.putString("NEW_MAC", result.getOriginalValue());
            bundle.putString("OLD_MAC", getIntent().getStringExtra("OLD_MAC"));
            ActivityLauncher
                .startActivityWithBundle(this, ApReplaceActivity.class, bundle);
        }

    }

    @Override
    protected int getFlashSwitchIcon(boolean lightOn) {
        // Returns the opposite icon to the light state: ic_flash_close_status when the light is
        // on.
        return lightOn ? R.drawable.ic_flash_close_status : R.drawable.ic_flash_open_status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_ap_mac_input;
    }

}
