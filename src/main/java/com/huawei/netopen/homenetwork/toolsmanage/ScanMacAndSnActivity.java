/*
 * Camera scanning screen built on BaseScanActivity, used for serial numbers and MAC addresses.
 * This subclass supplies the layout, the scan frame rectangle, the flash icons and the animation
 * duration, and reads the caller's scanType in initView. Each decoded code goes to
 * parsesScanResult, which returns only values made of letters and digits, and for scanType
 * "scan_mac" only values of exactly 12 characters. An accepted value is sent back as RESULT_OK
 * with an extra keyed by scanType, and the screen closes.
 */
package com.huawei.netopen.homenetwork.toolsmanage;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.netopen.homenetwork.common.activity.BaseScanActivity;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.StatusBarUtil;

public class ScanMacAndSnActivity extends BaseScanActivity {
    
    private static final long SCAN_ANIMATION_DURATION = 1500L;
    
    private static final String TAG = ScanMacAndSnActivity.class.getSimpleName();
    
    private static final String SCAN_TYPE_MAC = "scan_mac";
    
    /**
     * Used as the divisor 2 when halving screen and frame sizes.
     */
    private static final int MIN_SCAN_FLAG = 2;
    
    private static final int SCAN_FRAME_WIDTH_DP = 300;
    
    private static final int SCAN_FRAME_HEIGHT_DP = 30;
    
    private static final int MAC_LENGTH = 12;
    
    private String scanType;
    
    /**
     * True for null or empty text and for any character that is neither a letter nor a digit;
     * "AA:BB" fails at the colon. Character.isLetter also admits letters outside ASCII.
     */
    private boolean isInvalidScanValue(String value) {
        if (TextUtils.isEmpty(value)) {
            Logger.error(TAG, "parse scan value isEmpty.");
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i)) && !Character.isLetter(value.charAt(i))) {
                Logger.error(TAG, "parse scan value is not digit and letter.");
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_sn_and_mac;
    }
    
    @Override
    protected Rect getRemoteViewRect() {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        Rect rect = new Rect();
        // 设置扫描框宽高
        int scanWidth = CommonUtil2.dpToPx(this, SCAN_FRAME_WIDTH_DP);
        // Centres the frame horizontally: with widthPixels 1080 and a 900 px frame, the middle is
        // 540, left 90 and right 990.
        int widthMiddle = metrics.widthPixels / MIN_SCAN_FLAG;
        rect.left = widthMiddle - scanWidth / MIN_SCAN_FLAG;
        rect.right = widthMiddle + scanWidth / MIN_SCAN_FLAG;
        
        int scanHeight = CommonUtil2.dpToPx(this, SCAN_FRAME_HEIGHT_DP);
        int statusBarHeight = CommonUtil2.dpToPx(this, StatusBarUtil.getStatusBarHeight(this));
        int heightMiddle = (metrics.heightPixels + statusBarHeight) / MIN_SCAN_FLAG;
        rect.top = heightMiddle - scanWidth / MIN_SCAN_FLAG;
        rect.bottom = heightMiddle + scanHeight - scanWidth / MIN_SCAN_FLAG;
        return rect;
    }
    
    @Override
    protected void initView() {
        super.initView();
        TextView titleView = findViewById(R.id.iv_top_title);
        titleView.setText(R.string.scan_code_input);
        titleView.setTextColor(getColor(R.color.white));
        // Decides the length rule in parsesScanResult and is the extra key the value is returned
        // under.
        scanType = getIntent().getStringExtra("scanType");
    }
    
    @Override
    protected void parsesScanResult(HmsScan hmsScan) {
        String result = hmsScan.getOriginalValue();
        // A rejected value returns without finishing, so the screen stays open.
        if (isInvalidScanValue(result)) {
            Logger.error(TAG, "parse scan value invalid.");
            return;
        }
        // Only MAC scans are length-checked; serial-number scans accept any length that passes the
        // character check.
        if (SCAN_TYPE_MAC.equals(scanType) && result.length() != MAC_LENGTH) {
            Logger.error(TAG, "parse scan mac len invalid.");
            return;
        }
        Intent data = new Intent();
        // Keyed by the caller's scanType, so the caller reads it back with the same string it
        // sent.
        data.putExtra(scanType, result);
        setResult(RESULT_OK, data);
        finish();
    }
    
    @Override
    protected int getFlashSwitchIcon(boolean flashStatus) {
        // Flash on shows the close icon, flash off the open icon.
        return flashStatus ? R.drawable.ic_flash_close_status : R.drawable.ic_flash_open_status;
    }
    
    @Override
    protected long getScanAnimationDuration() {
        return SCAN_ANIMATION_DURATION;
    }
}
