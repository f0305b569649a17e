/*
 * Abstract camera scanning screen built on the HMS ScanKit RemoteView. When content is created, it
 * builds the RemoteView, limiting recognition to a square box centred above the middle of the
 * screen. It stacks that view and a mask layer into the R.id.rim frame, then starts a looping
 * scan-line animation. The first decoded code with a non-empty original value goes to the
 * subclass's parsesScanResult. The RemoteView follows the activity's start, resume, pause, stop
 * and destroy callbacks. The flash button toggles the torch and updates its icon and label.
 */
package com.huawei.netopen.homenetwork.common.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.wefttr.assistant.R;

import unnamed.StatusBarUtil;

/**
 * 扫描界面基类
 *
 */
public abstract class BaseScanActivity extends UIActivity implements View.OnClickListener {

    /**
     * The scan line moves only vertically: X stays at 0 pixels, and Y goes from 0 to 0.9 of the
     * parent's height.
     */
    private static final float SCAN_FROM_X = 0.0f;

    private static final float SCAN_TO_X = 0.0f;

    private static final float SCAN_FROM_Y = 0.0f;

    private static final float SCAN_TO_Y = 0.9f;

    /**
     * Length in milliseconds of one sweep of the scan line; it is the default returned by
     * getScanAnimationDuration.
     */
    private static final long ANIM_FRAME_DURATION = 3000L;

    /**
     * -1 is Animation.INFINITE, so the scan line keeps moving for as long as the screen shows it.
     */
    private static final int REPEAT_COUNT = -1;

    /**
     * 2 is Animation.REVERSE, so each sweep runs back up instead of jumping to the top.
     */
    private static final int REPEAT_MODE = 2;

    /**
     * Side of the square recognition box in dp; getRemoteViewRect multiplies it by the screen
     * density.
     */
    private static final int BOUNDINGBOX_BASE_LENGTH = 300;

    /**
     * Distance in dp by which the box centre is raised above the vertical middle of the screen.
     */
    private static final int BOUNDINGBOX_VERTICAL_OFFSET_BASE = 100;

    private static final int BOUNDINGBOX_DYNAMIC_GAP = 200;

    /**
     * Built in initEnv during onCreate, so it exists before any of the lifecycle forwards below
     * dereference it.
     */
    protected RemoteView scanView;

    /**
     * Looked up in initView and may be absent from a subclass layout, which is why onClick
     * null-checks it.
     */
    private TextView flashlightTv;

    private ImageView flashBtn;

    private View statusBar;

    /**
     * The RemoteView gets onCreate before it is added to the frame, and the mask layer is added
     * after it so that it is drawn above the camera preview.
     */
    private void initEnv(Bundle savedInstanceState) {

        FrameLayout frameLayout = findViewById(R.id.rim);

        // 扫描配置, setContext设置Android的上下文
        scanView = new RemoteView.Builder().setContext(this).setBoundingBox(getRemoteViewRect()).setFormat(
            8191).build();
        flashBtn = findViewById(R.id.iv_flush_btn);
        // 加载回调函数，当扫码识别成功时执行
        scanView.setOnResultCallback(result -> {
            // A null array, an empty array or a null first entry all mean nothing was read; only
            // the first entry is ever used.
            boolean isEmptyScanResult = result == null || result.length <= 0 || result[0] == null;
            if (!isEmptyScanResult && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                // 解析扫描结果
                parsesScanResult(result[0]);
            }
        });

        // 初始化扫描视图
        scanView.onCreate(savedInstanceState);

        // 扫描视图添加到FrameLayout
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        frameLayout.addView(scanView, params);

        View maskLayer = View.inflate(this, R.layout.scan_mask_layer, null);

        // FrameLayout draws its children in order, so this full-size mask is stacked on top of the
        // preview added above.
        frameLayout.addView(maskLayer,
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void startTranslate() {
        // Y uses RELATIVE_TO_PARENT, so 0.9 means 90% of the parent's height; in a 1000 px tall
        // parent, the line runs from 0 to 900 px.
        TranslateAnimation translate = new TranslateAnimation(TranslateAnimation.ABSOLUTE, SCAN_FROM_X,
            TranslateAnimation.ABSOLUTE, SCAN_TO_X, TranslateAnimation.RELATIVE_TO_PARENT, SCAN_FROM_Y,
            TranslateAnimation.RELATIVE_TO_PARENT, SCAN_TO_Y);
        translate.setDuration(getScanAnimationDuration());
        translate.setRepeatCount(REPEAT_COUNT);
        translate.setRepeatMode(REPEAT_MODE);
        translate.setInterpolator(new LinearInterpolator());
        ImageView imageView = findViewById(R.id.scan_line);

        imageView.setAnimation(translate);

    }

    /**
     * Receives a non-null code whose original value is non-empty; it is called from the
     * RemoteView's result callback.
     */
    protected abstract void parsesScanResult(HmsScan result);

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // UIActivity.onCreate runs this before setupStatusBar, so the statusBar field that
        // initView assigns is ready when the override below reads it.
        this.initEnv(savedInstanceState);
        initView();
    }

    /**
     * With density 3, width 1080 and height 2340, the half side is 450 and centerX is 540. That
     * gives left 90 and right 990. centerY is 1170 - 300 = 870, so top is 420 and bottom is 1320.
     */
    protected Rect getRemoteViewRect() {
        // 定义扫描框的位置和大小(可根据屏幕密度调整)
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Rect rect = new Rect();
        int centerX = width / 2;
        // The cast to int comes before the halving. For density 2.625, 787.5 becomes 787, and the
        // half side is 393.
        int boundingBox = (int) (BOUNDINGBOX_BASE_LENGTH * density) / 2;

        rect.left = centerX - boundingBox;
        rect.right = centerX + boundingBox;
        int centerY = height / 2 - (int) (BOUNDINGBOX_VERTICAL_OFFSET_BASE * density);
        rect.top = centerY - boundingBox;
        rect.bottom = centerY + boundingBox;
        return rect;
    }

    protected void initView() {
        ImageView backImageView = findViewById(R.id.iv_top_left);
        backImageView.setImageResource(R.drawable.ic_left_arrow_white);
        backImageView.setOnClickListener(v -> finish());
        // A click on the flash button reaches onClick below, which tells it apart by comparing
        // view instances.
        this.findViewById(R.id.iv_flush_btn).setOnClickListener(this);

        flashlightTv = findViewById(R.id.tv_flashlight);

        // Must be assigned here, because setupStatusBar dereferences it right after
        // onCreateContent returns.
        statusBar = findViewById(R.id.view_status_bar);
        startTranslate();
    }

    @Override
    public void onClick(View v) {
        if (v == findViewById(R.id.iv_flush_btn)) {
            // The icon and label are chosen from the light status read after the switch, so they
            // reflect the new state.
            scanView.switchLight();
            flashBtn.setImageResource(getFlashSwitchIcon(scanView.getLightStatus()));
            if (null != flashlightTv) {
                // While the light is on, the label shows the light_off string; otherwise it shows
                // the light_on string.
                flashlightTv.setText(scanView.getLightStatus() ? R.string.provisoning_scan_light_off
                    : R.string.provisoning_scan_light_on);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle callback below forwards to the RemoteView after the activity's own super
        // call.
        super.onDestroy();
        scanView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        scanView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        scanView.onStop();
    }

    @Override
    protected void setupStatusBar(int background, boolean darkStatusBar, boolean useStatusBarColor) {
        // The background and useStatusBarColor arguments are ignored: the gray colour and false
        // are passed instead, so UIActivity skips colouring the status bar.
        super.setupStatusBar(com.huawei.sdc.R.color.bg_activity_gray, darkStatusBar, false);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
        // Pushes the placeholder view down by the system status bar height, so the content starts
        // below the bar.
        params.topMargin = StatusBarUtil.getStatusBarHeight(this);
        statusBar.setLayoutParams(params);
    }

    /**
     * Returns the close-status icon while the light is on and the open-status icon otherwise;
     * subclasses may override it to use other drawables.
     */
    protected int getFlashSwitchIcon(boolean isLightEnable) {
        return isLightEnable ? R.drawable.ic_flash_light_close_status : R.drawable.ic_flash_light_open_status;
    }

    /**
     * Subclasses override this to change how long one sweep of the scan line takes.
     */
    protected long getScanAnimationDuration() {
        return ANIM_FRAME_DURATION;
    }
}
