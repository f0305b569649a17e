/*
 * Opens a full-screen QR scanner built on the HMS Scan Kit RemoteView and returns the first QR
 * code's raw text as SCAN_RESULT_KEY with RESULT_OK. initView(Bundle) builds the RemoteView with a
 * scan box computed from the display metrics and adds it to the rim container. initView() sets up
 * the title bar and starts the looping scan-line animation. Each lifecycle callback is forwarded
 * to the RemoteView, and the flash button toggles the light and updates its icon and label.
 */
package com.huawei.sdc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.databinding.ActivityDeviceIdScanBinding;
import com.huawei.sdc.utils.MyLogUtils;

public class ScanDeviceIdActivity extends BaseActivity {

    /**
     * Length in milliseconds of one sweep of the scan line, read through getScanAnimationDuration.
     */
    private static final long DURATION = 3000;

    /**
     * -1 equals Animation.INFINITE, so the sweep never stops on its own.
     */
    private static final int REPEAT = -1;

    /**
     * The line moves from the parent's top to 90% of its height, measured relative to the parent's
     * size.
     */
    private static final float Y_VAL_END = 0.90f;

    private static final float Y_VAL_START = 0;

    private static final float X_VAL_END = 0;

    protected RemoteView mRemoteView;

    // 用于取屏幕及扫描框中点的除数
    private static final int SCREEN_SIZE = 2;

    // 扫描框宽度 单位为dp
    private static final int SCAN_FRAME_WIDTH_SIZE = 300;

    // 扫描框高度 单位为dp
    private static final int SCAN_FRAME_HEIGHT_SIZE = 200;

    // 扫描框中心相对屏幕中心上移的距离 单位为dp
    private static final int SCAN_TOP_DISTANCE = 100;

    private static final float X_VAL_START = 0;

    private ImageView mFlushBtn;

    private ActivityDeviceIdScanBinding binding;

    private TextView mTvFlashLight;

    /**
     * 初始化界面,启动mRemoteView扫码流程
     *
     * @param savedInstanceState savedInstanceState
     */
    private void initEnv(Bundle savedInstanceState) {

        FrameLayout rim = findViewById(R.id.rim);

        mRemoteView = new RemoteView.Builder().setContext(this).setBoundingBox(getRemoteViewRect())
                .setFormat(0).build();
        mFlushBtn = findViewById(R.id.iv_flush_btn);

        mRemoteView.setOnResultCallback(result -> {
            // Guards against a null or empty array and a null first entry; only the first decoded
            // code is ever looked at.
            boolean isNativeDecode = result != null && result.length > 0 && result[0] != null;
            if (isNativeDecode && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                ScanDeviceIdActivity.this.parsesScanResult(result[0]);
                return;
            }
        });

        // The RemoteView gets its own onCreate call with the saved state before it is attached to
        // rim.
        mRemoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rim.addView(mRemoteView, params);
    }

    private void startTranslate() {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE,
                X_VAL_START, TranslateAnimation.ABSOLUTE, X_VAL_END, TranslateAnimation.RELATIVE_TO_PARENT,
                Y_VAL_START, TranslateAnimation.RELATIVE_TO_PARENT, Y_VAL_END);
        translateAnimation.setDuration(getScanAnimationDuration());
        translateAnimation.setRepeatCount(REPEAT);//无限循环
        // REVERSE mode makes the line travel down and then back up, instead of jumping to the top
        // at each cycle.
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        ImageView lineView = findViewById(R.id.scan_line);
        lineView.setAnimation(translateAnimation);
    }

    protected int getFlashSwitchIcon(boolean useFlush) {
        // When the light is on this returns the close icon, and when it is off the open icon.
        return (useFlush) ? R.drawable.ic_flash_light_close_status
                : R.drawable.ic_flash_light_open_status;
    }

    protected Rect getRemoteViewRect() {
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        float density = metrics.density;
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        Rect rect = new Rect();

        int leftOffset = (int) (density * SCAN_FRAME_WIDTH_SIZE);

        int topOffset = (int) (density * SCAN_FRAME_HEIGHT_SIZE);

        // With density 3 on a 1080 by 2400 screen, leftOffset is 900 and topOffset is 600, giving
        // left 540-450=90 and right 990. Top is 1200-300-300=600 and bottom is 1200, a 900 by 600
        // box centred horizontally and 100 dp above screen centre. Integer division can drop a
        // pixel on odd sizes.
        rect.left = widthPixels / SCREEN_SIZE - leftOffset / SCREEN_SIZE;
        rect.right = widthPixels / SCREEN_SIZE + leftOffset / SCREEN_SIZE;


        rect.top = heightPixels / SCREEN_SIZE - (int) (density * SCAN_TOP_DISTANCE) - topOffset / SCREEN_SIZE;
        rect.bottom = heightPixels / SCREEN_SIZE - (int) (density * SCAN_TOP_DISTANCE) + topOffset / SCREEN_SIZE;
        return rect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initEnv(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mRemoteView is created only in initView(Bundle), so that method must have run before any
        // of these lifecycle forwards.
        mRemoteView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mRemoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mRemoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        mRemoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mRemoteView.onStop();
    }

    protected void parsesScanResult(HmsScan hmsScan) {
        // Other code formats are logged and ignored, and the activity stays open.
        if (hmsScan.getScanType() != HmsScanBase.QRCODE_SCAN_TYPE) {
            MyLogUtils.processLog("parse scan device id ScanType is not QRCODE_SCAN_TYPE.");
            return;
        }
        // The raw value is returned as is, with no check that it looks like a device id.
        String deviceId = hmsScan.getOriginalValue();

        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT_KEY", deviceId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setContentViewVB() {
        binding = ActivityDeviceIdScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_flush_btn).setOnClickListener(view -> {
            mRemoteView.switchLight();
            // The status is read after switchLight, so the icon and label show the new state.
            mFlushBtn.setImageResource(getFlashSwitchIcon(mRemoteView.getLightStatus()));
            // findViewById gives null when the layout has no tv_flashlight, and the label update
            // is skipped in that case.
            if (mTvFlashLight != null) {
                mTvFlashLight.setText(mRemoteView.getLightStatus() ? R.string.provisoning_scan_light_off
                        : R.string.provisoning_scan_light_on);
            }
        });
    }

    @Override
    public void initView() {
        // The back arrow finishes without setResult, so the caller sees RESULT_CANCELED.
        binding.inTitle.imgTitleLeft.setOnClickListener(view -> finish());
        binding.inTitle.tvTitle.setText(R.string.provisoning_scan_title);
        binding.inTitle.imgTitleRight.setVisibility(View.GONE);
        mTvFlashLight = findViewById(R.id.tv_flashlight);


        startTranslate();
    }

    protected long getScanAnimationDuration() {
        return DURATION;
    }

}
