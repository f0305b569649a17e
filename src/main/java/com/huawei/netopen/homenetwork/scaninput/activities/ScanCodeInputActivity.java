/*
 * Scanning screen that accepts a code only after the same raw value has been read three times in a
 * row, and can require that value to be a MAC address. Depending on the launching intent, it
 * either returns the value to its caller as an activity result or opens ScanCodeResultActivity
 * with the value and closes itself. A static weak reference to the running instance lets the
 * result page close this screen later through applyExitAnimation.
 */
package com.huawei.netopen.homenetwork.scaninput.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.netopen.homenetwork.common.activity.BaseScanActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.wefttr.assistant.R;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
* @Description: 扫码录入
*/
public class ScanCodeInputActivity extends BaseScanActivity {
    /**
     * Weak, so the static field does not keep a finished page in memory; set in onCreateContent
     * and read by applyExitAnimation.
     */
    private static WeakReference<Activity> activityRef;

    private static final int MAX_REPEAT_COUNT = 3;

    /**
     * Count of consecutive identical reads of lastScanValue, compared with MAX_REPEAT_COUNT before
     * a value is accepted.
     */
    private int repeatCount;

    private String lastScanValue;

    private static final String SCAN_MAC_KEY = "scan_mac";

    private static final String SCAN_TYPE_KEY = "scanType";

    private static final String IS_FINISH_KEY = "isFinish";

    private String scanType;

    private boolean finishAfterScan;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // 保存当前页面引用，供结果页完成后关闭
        activityRef = new WeakReference<>(this);
        super.onCreateContent(savedInstanceState);
    }
    
    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_scan_tip).setOnClickListener(v -> {
            ActivityLauncher.startActivity(this, ScanCodeResultActivity.class);
            finish();
        });
        ((TextView)findViewById(R.id.iv_top_title)).setText(R.string.scan_code_input);
        // A scanType of "scan_mac" turns on the MAC format check; scanType is also used as the
        // extra key when the value is returned to the caller.
        scanType = getIntent().getStringExtra(SCAN_TYPE_KEY);
        finishAfterScan = getIntent().getBooleanExtra(IS_FINISH_KEY, false);
        
    }

    @Override
    protected void parsesScanResult(HmsScan result) {
        // 判断扫码的原生值是否完全匹配MAC格式
        Pattern p = Pattern.compile("^([0-9a-fA-F]{12})|([0-9a-fA-F]{2}(:[0-9a-fA-F]{2}){5})$");
        // Pattern.matches needs the whole value to match, either as 12 hex digits such as
        // 001122AABBCC or as six colon-separated pairs such as 00:11:22:AA:BB:CC.
        boolean isMatch = Pattern.matches(p.pattern(), result.getOriginalValue());

        // Only the scan_mac type drops non-MAC values; any other scanType skips the format check
        // and goes straight to counting.
        if (SCAN_MAC_KEY.equals(scanType) && !isMatch) {
            return;
        } else {
            countRepeatedScan(result.getOriginalValue());
            if (repeatCount < MAX_REPEAT_COUNT) {
                return;
            }
        }
        if (finishAfterScan) {
            Intent intent = new Intent();
            intent.putExtra(scanType, result.getOriginalValue());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("scanMac", result.getOriginalValue());
            ActivityLauncher.startActivityWithBundle(this, ScanCodeResultActivity.class, bundle);
            finish();
        }
    }

    /**
     * 连续扫同一个码认为有效 提高识别率
     *
     * @param result 条码结果
     */
    private void countRepeatedScan(final String result) {
        // Trace: a first read "A" with lastScanValue null gives 1, two more "A" reads give 2 and
        // 3, and the third is accepted; a read of "B" in between sets the count to 0.
        if (!StringUtils.isEmpty(lastScanValue) && !lastScanValue.equals(result)) {
            repeatCount = 0;
        } else {
            repeatCount++;
        }
        lastScanValue = result;
    }

    public static void applyExitAnimation() {
        // 关闭仍在运行的扫码页面
        if (null == activityRef) {
            return;
        }

          Activity temp = activityRef.get();
        if (null != temp && !temp.isFinishing()) {
            temp.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code_input;
    }
}
