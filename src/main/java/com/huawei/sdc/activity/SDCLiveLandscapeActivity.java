/*
 * Shows a camera's live stream full-screen in landscape and lets the user drive its pan/tilt, zoom
 * and focus through buttons and gestures. Intent extras give the device address and id and say
 * which controls the camera supports; those flags decide which control panels appear, and the lock
 * button hides them all. Each onResume takes a player and starts a pool worker that waits for the
 * surface, builds the stream address, then inits and plays, reporting results through sendMessage
 * to handler, which swaps in the error view. Every control gesture goes through ptzControl, which
 * records the op code in curOpCode; zoom gestures also start a getCameraDegree polling chain that
 * runs until continueGetZoomFlag is cleared.
 */
package com.huawei.sdc.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.huawei.esite.videoplayer.FfmpegPlayer;
import com.huawei.esite.videoplayer.VideoListener;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.RCameraDegreeRespBean;
import com.huawei.sdc.bean.RPtzReqBean;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.databinding.ActivityLiveLandscapeBinding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.MyLogUtils;
import com.huawei.sdc.utils.ThreadPoolUtil;

/**
 * 直播横屏页面
 */
public class SDCLiveLandscapeActivity extends BaseActivity {
    /**
     * Replaced on every onResume and destroyed on pause or on a playback error.
     */
    private FfmpegPlayer player;

    private ActivityLiveLandscapeBinding binding;

    private String deviceName;
    private String ip;
    private String mac;
    private String uuid;

    /**
     * Last op code passed to ptzControl; the pinch handler reads it so a move event does not
     * resend the command already in effect.
     */
    private int curOpCode;
    private float zoomValue = 0f;

    /**
     * Toggled by the lock button; while true the direction, zoom and focus panels stay hidden.
     */
    private boolean lockFlag = false;

    /**
     * Set when a zoom starts and cleared when it ends; while true, each successful getCameraDegree
     * response triggers another request.
     */
    private boolean continueGetZoomFlag = false;

    /**
     * Finger spacing in pixels; the start value is taken when the second finger lands and compared
     * on each move.
     */
    private float zoomStartDistance = 0;
    private float zoomCurrentDistance = 0;

    /**
     * Read once from the intent in getIntentData; they decide which panels showHidePtzViews makes
     * visible.
     */
    private boolean zoomSupport;
    private boolean focusSupport;
    private boolean onePushFocusSupport;
    private boolean ptzSupport;

    /**
     * Written on the main thread in onPause and onResume and read by the startLive worker, hence
     * volatile.
     */
    private volatile boolean liveResumed = false;

    /**
     * Built at field initialisation, so it is bound to the looper of the thread that creates the
     * activity; the playback worker posts its results here.
     */
    private Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Codes come from sendMessage: negative values are player errors, 100 means init has
            // returned, 10 means the worker threw.
            int code = msg.getData().getInt("msg_code");
            String content = msg.getData().getString("msg_content");
            MyLogUtils.processLog("land handleMessage: " + code + ", " + content);

            if (code < 0) {
                dismissWaitingScreen();
                destroyPlayer();
                MyLogUtils.processLog("land player e: " + code + ", " + CommonUtil.getVideoPlayerErrMsg(context, code));
                // Code -1 has its own string resource; other negative codes are mapped to text by
                // CommonUtil.
                if (code == -1) {
                    updateLiveView(true, getString(R.string.player_err_1));
                } else {
                    updateLiveView(true, CommonUtil.getVideoPlayerErrMsg(context, code));
                }
            }
            if (code == 100) {// 加载完成
                dismissWaitingScreen();
            }
            if (code == 10) { // 获取异常
                dismissWaitingScreen();
                destroyPlayer();
                updateLiveView(true, content);
            }
            // Returning false lets the message fall through to the Handler's own handleMessage.
            return false;
        }
    });

    /**
     * The field is left set after destroy; onResume replaces it with a fresh player.
     */
    private void destroyPlayer() {
        if (player != null) {
            player.destroy();
        }
    }

    /**
     * Each successful response updates the zoom tip and, while continueGetZoomFlag is still true,
     * immediately asks again, so polling lasts for the whole zoom gesture; an exception ends the
     * chain.
     */
    private void getCameraDegree() {
        SdcService.getInstance().getCameraDegree(uuid, new Callback<RCameraDegreeRespBean>() {
            @Override
            public void exception(ActionException e) {
                MyLogUtils.processLog("land getCameraDegree ex, " + e.getMessage() + " " + e.getErrorCode());
            }

            @Override
            public void handle(RCameraDegreeRespBean data) {
                // The integer and fractional parts arrive separately and are joined as text, e.g.
                // 3 and 5 become "3.5".
                String optValue = data.getZoomRatioInt() + "." + data.getZoomRatioDot();
                String dValue = data.getdZoomRatioInt() + "." + data.getdZoomRatioDot();
                MyLogUtils.processLog("land getCameraDegree suc, opt value: " + optValue + " dig value: " + dValue);

                setZoomValue(optValue, dValue);
                if (continueGetZoomFlag) {
                    getCameraDegree();
                }
            }
        });
    }

    /**
     * Euclidean distance between the first two pointers, e.g. (0,0) and (30,40) give 50; any
     * pointer count other than two gives 0.
     */
    private float getDistance(MotionEvent event) {
        float x = 0;
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            x = (float) Math.sqrt(x * x + y * y);
        }
        return x;
    }

    private void getIntentData() {
        deviceName = getIntent().getStringExtra("device_name");
        ip = getIntent().getStringExtra("ipv4_ip");
        mac = getIntent().getStringExtra("MAC");
        uuid = getIntent().getStringExtra("UUID");
        // Stores the device IP and MAC on the shared SdcService instance before any request from
        // this page is made.
        SdcService.getInstance().setDeviceIp(ip);
        SdcService.getInstance().setDeviceMac(mac);

        zoomSupport = getIntent().getBooleanExtra("support_zoom", false);
        focusSupport = getIntent().getBooleanExtra("support_focus", false);
        onePushFocusSupport = getIntent().getBooleanExtra("support_one_push_focus", false);
        ptzSupport = getIntent().getBooleanExtra("support_ptz", false);

        MyLogUtils.processLog("live land, "
                + mac + " "
                + ip + " "
                + ", zoom: " + zoomSupport
                + ", focus: " + focusSupport
                + ", one push focus: " + onePushFocusSupport
                + ", ptz: " + ptzSupport);
    }

    /**
     * 计算两条直线的夹角，判断移动的方向
     *
     * @return 旋转指令
     */
    private int getRotationBetweenLines(float x, float y, float x1, float y1) {
        // With (y - y) as numerator k1 is 0 for any non-zero x, so tmpDegree reduces to the angle
        // between the touch line and the horizontal.
        double k1 = (double) (y - y) / (x * 2 - x);
        double k2 = (double) (y1 - y) / (x1 - x);
        // Example: centre (100,100), touch (150,60): k2 = -40/50 = -0.8, tmpDegree = atan(0.8) ≈
        // 38.7 degrees; first quadrant gives 90 - 38.7 = 51.3, which falls in 45–135 and returns
        // 7.
        double tmpDegree = Math.atan(Math.abs(k1 - k2) / (k1 * k2 + 1)) / Math.PI * 180;

        double resultDegree = 0;
        // Screen y grows downward, so y1 < y means the touch is above the centre; resultDegree
        // runs clockwise from straight up.
        if (x1 > x && y1 < y) { // 第一象限
            resultDegree = 90 - tmpDegree;
        } else if (x1 > x && y1 > y) { // 第二象限
            resultDegree = 90 + tmpDegree;
        } else if (x1 < x && y1 > y) { // 第三象限
            resultDegree = 270 - tmpDegree;
        } else if (x1 < x && y1 < y) { // 第四象限
            resultDegree = 270 + tmpDegree;
        } else if (x1 == x && y1 < y) { // y轴正向
            resultDegree = 0;
        } else if (x1 == x && y1 > y) { // y轴负向
            resultDegree = 180;
        }

        // Four 90-degree sectors centred on right, down, left and up; 315 and above, and anything
        // below 45, fall into the up case.
        if (resultDegree >= 45 && resultDegree < 135) { // x轴正向
            return 7;
        } else if (resultDegree >= 135 && resultDegree < 225) { // y轴负向
            return 3;
        } else if (resultDegree >= 225 && resultDegree < 315) { // x轴负向
            return 4;
        } else {// y轴正向
            return 2;
        }
    }

    /**
     * 进入横屏时隐藏状态栏和导航栏
     */
    private void hideStatusAndNavigationBar() {
        View decorView = getWindow().getDecorView();
        // Immersive sticky mode: swiping the edge shows the bars briefly and they hide again
        // without clearing these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 初始化aspect ratio 16:9
     */
    private void initVideoFrameLayout() {
        // 获取手机屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // In landscape the display height is the short side; the width is derived as height × 16 /
        // 9, e.g. 1080 gives 1920, and LayoutParams take width first.
        int w_screen = dm.heightPixels;
        int h_screen = w_screen * 16 / 9;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(h_screen, w_screen);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 1);
        binding.frameLayout.setLayoutParams(layoutParams);
    }

    private void ptzControl(int opCode) {
        // Recorded before the request, so the pinch guard sees the new code even if the request
        // fails.
        curOpCode = opCode;

        RPtzReqBean bean = new RPtzReqBean();
        // Every command goes to channel 101 with fixed parameters 2 and 5; only the op code
        // varies.
        bean.setUrl("/SDCAPI/V1.0/Ptz/PTZCtrl?ChannelId=101");
        bean.setOpCode(opCode);
        bean.setParam1(2);
        bean.setParam2(5);

        SdcService.getInstance().ptzControl(bean, new Callback<BaseResult>() {
            @Override
            public void exception(ActionException e) {
                MyLogUtils.processLog(getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_FAIL) + e.getMessage());
                // A toast appears only when a REST response exists and carries a non-zero status;
                // other failures are only logged.
                if (null != e.getRestResponse()) {
                    int statusCode = e.getRestResponse().getResponseStatus().getStatusCode();
                    if (statusCode != 0) {
                        String statusString = e.getRestResponse().getResponseStatus().getStatusString();
                        ToastUtils.showShort(getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_FAIL) + " "
                                + statusCode + " " + statusString);
                        MyLogUtils.processLog(getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_FAIL) + " "
                                + statusCode + " " + statusString);
                    }
                }
            }

            @Override
            public void handle(BaseResult baseResult) {
                MyLogUtils.processLog(getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_SUCCESS) + " "
                        + GsonUtils.toJson(baseResult));
            }
        });
    }

    /**
     * The message is delivered on the handler's looper, so the worker never touches views
     * directly.
     */
    private void sendMessage(int code, String msg) {
        Bundle data = new Bundle();
        data.putInt("msg_code", code);
        data.putString("msg_content", msg);
        Message message = new Message();
        message.setData(data);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Both values go through Float.valueOf, so a non-numeric part would throw
     * NumberFormatException here.
     */
    private void setZoomValue(String optValue, String dValue) {
        binding.tvZoomLandTip.setText(getString(R.string.ptz_zoom_opt)
                + CommonUtil.formatFloatP1(Float.valueOf(optValue)) + "x"
                + "  "
                + getString(R.string.ptz_zoom_dig)
                + CommonUtil.formatFloatP1(Float.valueOf(dValue)) + "x");
    }

    /**
     * Zoom and focus panels are shown independently by their flags; the lock icon appears if any
     * control is supported.
     */
    private void showHidePtzViews() {
        if (ptzSupport) { // 方向
            binding.rlLiveLandPtz4.setVisibility(View.VISIBLE);
            binding.rlLiveLandPtz4.setBackgroundResource(R.drawable.ptz_land_normal);
        } else {
            binding.rlLiveLandPtz4.setVisibility(View.GONE);
        }
        if (zoomSupport && focusSupport) { // zoom + focus
            binding.rlZoomOuterLand.setVisibility(View.VISIBLE);
            binding.rlFocusOuterLand.setVisibility(View.VISIBLE);
        } else if (zoomSupport) { // zoom
            binding.rlZoomOuterLand.setVisibility(View.VISIBLE);
            binding.rlFocusOuterLand.setVisibility(View.GONE);
        } else if (focusSupport) { // focus
            binding.rlZoomOuterLand.setVisibility(View.GONE);
            binding.rlFocusOuterLand.setVisibility(View.VISIBLE);
        } else {
            binding.rlZoomOuterLand.setVisibility(View.GONE);
            binding.rlFocusOuterLand.setVisibility(View.GONE);
        }

        if (ptzSupport || zoomSupport || focusSupport) { // 锁
            binding.ivLandLock.setVisibility(View.VISIBLE);
        } else {
            binding.ivLandLock.setVisibility(View.GONE);
        }
    }

    private void startLive() {
        // Runs on the main thread: clears any earlier error view and shows the waiting screen
        // before the worker starts.
        updateLiveView(false, "");
        showWaitingScreen(getString(R.string.LOADING_VIDEO));

        Surface surface = binding.svLive.getHolder().getSurface();
        // The worker keeps the player of this resume: a later onResume gives the field a new one.
        final FfmpegPlayer livePlayer = player;
        ThreadPoolUtil.join(new Runnable() {
            @Override
            public void run() {
                try {
                    // The stored password for this MAC is decrypted and embedded as the stream
                    // credential, with the device IP as host.
                    String pd = SDCLiveLandscapeActivity.this.sharedPrefUtils.getDeviceLivePd(mac);
                    String rtspUrl = "rtsp://admin:"
                            + EncryUtils.getInstance().decrypt(pd)
                            + "@"
                            + SDCLiveLandscapeActivity.this.ip + "/LiveMedia/ch1/Media2";
                    // The surface may not be valid yet when onResume runs, so this thread polls
                    // every 200 ms, and stops waiting if the page pauses or the thread is
                    // interrupted.
                    while (!surface.isValid()) { // 等待surface准备好
                        if (!liveResumed) {
                            return;
                        }
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException ignore) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                    // A pause meanwhile destroyed this player, and a resume after it started
                    // another worker with a new one.
                    if (!liveResumed || livePlayer != player) {
                        return;
                    }

                    MyLogUtils.processLog(getString(R.string.PLAYER_INIT));
                    livePlayer.setSurface(surface);
                    livePlayer.setSource(rtspUrl);
                    int i = livePlayer.init();
                    MyLogUtils.processLog("land player init e, " + i);
                    // Sent right after init whatever its result, so the waiting screen is
                    // dismissed first and a negative code follows to show the error.
                    sendMessage(100, "");
                    if (i < 0) {
                        sendMessage(i, "");
                    } else {
                        i = livePlayer.play();
                        MyLogUtils.processLog("land player play e, " + i);
                        if (i < 0) {
                            sendMessage(i, "");
                        }
                    }
                } catch (Exception ex) {
                    // Any exception, including a decrypt failure, is reported as code 10 with its
                    // message, which handler shows as the error text.
                    sendMessage(10, ex.getMessage());
                    MyLogUtils.processLog("land player ex, " + ex.getMessage());
                }
            }
        });

    }

    /**
     * The error state hides the video and every control; the normal state restores the video and
     * re-applies the support flags.
     */
    private void updateLiveView(boolean isErr, String error) {
        if (isErr) {
            binding.svLive.setVisibility(View.GONE);
            binding.rlLiveError.setVisibility(View.VISIBLE);
            binding.tvLiveErr.setText(error);
            binding.rlLiveLandPtz4.setVisibility(View.GONE);
            binding.rlZoomOuterLand.setVisibility(View.GONE);
            binding.rlFocusOuterLand.setVisibility(View.GONE);
            binding.ivLandLock.setVisibility(View.GONE);
        } else {
            binding.svLive.setVisibility(View.VISIBLE);
            binding.rlLiveError.setVisibility(View.GONE);
            showHidePtzViews();
        }
    }

    /**
     * Values other than 2, 3, 4 and 7 reset to the neutral image; the release handler passes 100
     * for that.
     */
    private void updatePtzDirection(int direction) {
        if (direction == 4) { // x轴负向
            binding.rlLiveLandPtz4.setBackgroundResource(R.drawable.ptz_land_left);
        } else if (direction == 2) { // y轴正向
            binding.rlLiveLandPtz4.setBackgroundResource(R.drawable.ptz_land_up);
        } else if (direction == 7) { // x轴正向
            binding.rlLiveLandPtz4.setBackgroundResource(R.drawable.ptz_land_right);
        } else if (direction == 3) { // y轴负向
            binding.rlLiveLandPtz4.setBackgroundResource(R.drawable.ptz_land_down);
        } else { // 没有方向，停止
            binding.rlLiveLandPtz4.setBackgroundResource(R.drawable.ptz_land_normal);
        }
    }

    @Override
    public void initView() {
        // Relies on the support flags, which getIntentData sets in setContentViewVB; if unset they
        // are all false and every control is hidden.
        showHidePtzViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLogUtils.processLog("sdc live land on pause");
        // Cleared before the player is destroyed so a worker still polling for the surface, or
        // about to init, returns instead of using it.
        liveResumed = false;
        destroyPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogUtils.processLog("sdc live land on resume");

        // The listener's started callback is empty; playback progress is reported only through the
        // worker's return codes.
        player = FfmpegPlayer.getInstance(new VideoListener() {
            @Override
            public void started() {

            }
        });
        // Must be true before startLive, since the worker quits as soon as it sees it false.
        liveResumed = true;
        startLive();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MyLogUtils.processLog("sdc live land on window focus changed");
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus change so the bars are hidden again after dialogs or returning
        // from another app.
        hideStatusAndNavigationBar();
    }

    @Override
    public void setContentViewVB() {
        binding = ActivityLiveLandscapeBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Reads the extras only after the binding exists; the support flags are needed by initView
        // and the listeners.
        getIntentData();
    }

    @Override
    public void setListener() {
        // 设置是否上锁
        binding.ivLandLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides the panels directly; unlocking recomputes them from the support
                // flags rather than restoring the previous state.
                lockFlag = !lockFlag;
                if (lockFlag) {
                    binding.ivLandLock.setBackgroundResource(R.drawable.live_lock);
                    binding.rlLiveLandPtz4.setVisibility(View.GONE);
                    binding.rlZoomOuterLand.setVisibility(View.GONE);
                    binding.rlFocusOuterLand.setVisibility(View.GONE);
                } else {
                    binding.ivLandLock.setBackgroundResource(R.drawable.live_unlock);
                    showHidePtzViews();
                }
            }
        });

        binding.rlZoomLandBIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the zoom panel first closes the focus panel, so at most one of the two
                // is open.
                if (focusSupport) {
                    binding.tvAutoFocusLand.setVisibility(View.GONE);
                    binding.rlFocusLand.setVisibility(View.GONE);
                    binding.rlFocusLandBIcon.setBackgroundResource(R.drawable.focus_land_b_icon_normal);
                }

                // Both checks use the value read once, so exactly one branch runs; INVISIBLE
                // matches neither and leaves the panel unchanged.
                int visibility = binding.rlZoomLand.getVisibility();
                if (visibility == View.GONE) {
                    binding.rlZoomLand.setVisibility(View.VISIBLE);
                    binding.rlZoomLandBIcon.setBackgroundResource(R.drawable.zoom_land_b_icon_active);
                }
                if (visibility == View.VISIBLE) {
                    binding.rlZoomLand.setVisibility(View.GONE);
                    binding.rlZoomLandBIcon.setBackgroundResource(R.drawable.zoom_land_b_icon_normal);
                }
            }
        });

        /**
         * 放大
         */
        binding.rlZoomInLand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.rlZoomInLand.setBackgroundResource(R.drawable.bg_zoom_focus_bottom_land_active);
                        binding.tvZoomLandTip.setVisibility(View.VISIBLE);
                        // Press sends 22 and starts zoom polling; release sends 23 and stops it.
                        // The zoom-out button follows the same pattern with 21.
                        ptzControl(22);
                        continueGetZoomFlag = true;
                        // 获取调焦值
                        getCameraDegree();

                        break;
                    case MotionEvent.ACTION_UP:
                        binding.rlZoomInLand.setBackgroundResource(R.drawable.bg_zoom_focus_bottom_land);

                        binding.tvZoomLandTip.setVisibility(View.GONE);
                        ptzControl(23);
                        continueGetZoomFlag = false;

                        break;
                }
                // Consuming ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
                return true;
            }
        });

        /**
         * 缩小
         */
        binding.rlZoomOutLand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.rlZoomOutLand.setBackgroundResource(R.drawable.bg_zoom_focus_top_land_land_active);
                        binding.tvZoomLandTip.setVisibility(View.VISIBLE);

                        ptzControl(21);
                        continueGetZoomFlag = true;
                        // 获取调焦值
                        getCameraDegree();

                        break;

                    case MotionEvent.ACTION_UP:
                        binding.rlZoomOutLand.setBackgroundResource(R.drawable.bg_zoom_focus_top_land_land);
                        binding.tvZoomLandTip.setVisibility(View.GONE);

                        ptzControl(23);
                        continueGetZoomFlag = false;
                        break;
                }
                return true;
            }
        });

        binding.rlFocusLandBIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the zoom icon: opening focus closes the zoom panel.
                if (zoomSupport) {
                    binding.rlZoomLand.setVisibility(View.GONE);
                    binding.rlZoomLandBIcon.setBackgroundResource(R.drawable.zoom_land_b_icon_normal);
                }

                int visibility = binding.rlFocusLand.getVisibility();
                if (visibility == View.GONE) {
                    // The one-push focus button is shown with the panel only when the camera
                    // supports it.
                    if (onePushFocusSupport) { // 自动对焦
                        binding.tvAutoFocusLand.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvAutoFocusLand.setVisibility(View.GONE);
                    }
                    binding.rlFocusLand.setVisibility(View.VISIBLE);
                    binding.rlFocusLandBIcon.setBackgroundResource(R.drawable.focus_land_b_icon_active);
                }
                if (visibility == View.VISIBLE) {
                    binding.tvAutoFocusLand.setVisibility(View.GONE);
                    binding.rlFocusLand.setVisibility(View.GONE);
                    binding.rlFocusLandBIcon.setBackgroundResource(R.drawable.focus_land_b_icon_normal);
                }
            }
        });

        binding.rlFocusM.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.rlFocusM.setBackgroundResource(R.drawable.bg_zoom_focus_top_land_land_active);
                        // Pressing near sends 24 and far sends 25; releasing either sends 26.
                        ptzControl(24);

                        break;
                    case MotionEvent.ACTION_UP:
                        binding.rlFocusM.setBackgroundResource(R.drawable.bg_zoom_focus_top_land_land);
                        ptzControl(26);

                        break;
                }
                return true;
            }
        });

        binding.rlFocusF.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.rlFocusF.setBackgroundResource(R.drawable.bg_zoom_focus_bottom_land_active);
                        ptzControl(25);

                        break;
                    case MotionEvent.ACTION_UP:
                        binding.rlFocusF.setBackgroundResource(R.drawable.bg_zoom_focus_bottom_land);
                        ptzControl(26);

                        break;
                }
                return true;
            }
        });

        binding.tvAutoFocusLand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.tvAutoFocusLand.setBackgroundResource(R.drawable.bg_auto_focus_active_land);
                        binding.ivAutoFocusTipLand.setVisibility(View.VISIBLE);
                        // Press sends 52 and shows the tip; release only resets the look and sends
                        // nothing.
                        ptzControl(52);

                        break;
                    case MotionEvent.ACTION_UP:
                        binding.tvAutoFocusLand.setBackgroundResource(R.drawable.bg_auto_focus_normal_land);
                        binding.ivAutoFocusTipLand.setVisibility(View.GONE);

                        break;
                }
                return true;
            }
        });

        binding.rlLiveLandPtz4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The pad is treated as a circle whose radius is half the view width,
                        // centred in on-screen coordinates so it can be compared with raw touch
                        // positions.
                        View rlbtn = binding.rlLiveLandPtz4;
                        int[] location = new int[2];
                        rlbtn.getLocationOnScreen(location);

                        int childStartLeft = location[0];
                        int childStartTop = location[1];
                        int radius4 = (rlbtn.getRight() - rlbtn.getLeft()) / 2;
                        // 计算中心位置
                        int cop = childStartLeft + radius4;
                        int cop1 = childStartTop + radius4;

                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();

                        int absX = Math.abs(cop - x);
                        int absY = Math.abs(cop1 - y);
                        // Example: view at (200,400), width 300, radius 150, centre (350,550); a
                        // touch at (350,450) is 100 away, inside 50–150, directly above, so the
                        // angle is 0 and the command is 2.
                        int distance = (int) Math.sqrt(Math.pow(absX, 2) + Math.pow(absY, 2));

                        // 响应半径在 1/3 ~ radius
                        if (distance >= (radius4 / 3) && distance <= (radius4)) {
                            // 计算两条直线的夹角
                            int direction = getRotationBetweenLines(cop, cop1, x, y);
                            updatePtzDirection(direction);
                            ptzControl(direction);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Release always resets the image and sends 1, even when the press fell
                        // outside the active ring.
                        updatePtzDirection(100);
                        ptzControl(1);

                        break;
                    }
                }
                return true;
            }
        });

        binding.rlLandBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.svLive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
                // match for any finger.
                int actionMasked = action & MotionEvent.ACTION_MASK;

                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN: {
                        // 一键自动对焦
                        if (binding.tvAutoFocusLand.getVisibility() == View.VISIBLE) {
                            if (onePushFocusSupport) {
                                binding.tvAutoFocusLand.setBackgroundResource(R.drawable.bg_auto_focus_active_land);
                                binding.ivAutoFocusTipLand.setVisibility(View.VISIBLE);
                                ptzControl(52);
                            }
                        }

                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // 获取缩放
                        if (binding.rlZoomLand.getVisibility() == View.VISIBLE
                                && event.getPointerCount() == 2) {
                            // Active only with the zoom panel open and exactly two fingers down.
                            zoomCurrentDistance = getDistance(event);
                            // Example: start 300, now 250 gives dif 50 and sends 21; now 400 gives
                            // -100 and sends 22; a dif of exactly 10 sends nothing.
                            float dif = zoomStartDistance - zoomCurrentDistance;
                            // The curOpCode check stops the same command from being resent on
                            // every move event of one gesture.
                            if (dif > 10 && curOpCode != 21) { // 缩小
                                binding.tvZoomLandTip.setVisibility(View.VISIBLE);
                                ptzControl(21);
                                continueGetZoomFlag = true;
                                // 获取调焦值
                                getCameraDegree();
                            }
                            if (dif < 10 && curOpCode != 22) { // 放大
                                binding.tvZoomLandTip.setVisibility(View.VISIBLE);
                                ptzControl(22);
                                continueGetZoomFlag = true;
                                // 获取调焦值
                                getCameraDegree();
                            }
                            zoomCurrentDistance = zoomStartDistance;
                        }

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // 结束自动对焦提示
                        if (binding.tvAutoFocusLand.getVisibility() == View.VISIBLE) {
                            if (onePushFocusSupport) {
                                binding.tvAutoFocusLand.setBackgroundResource(R.drawable.bg_auto_focus_normal_land);
                                binding.ivAutoFocusTipLand.setVisibility(View.GONE);
                            }
                        }

                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        // 获取缩放
                        if (binding.rlZoomLand.getVisibility() == View.VISIBLE
                                && event.getPointerCount() == 2) {
                            // The spacing when the second finger lands is the baseline for the
                            // whole pinch.
                            zoomStartDistance = getDistance(event);
                        }

                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        // 停止缩放
                        if (binding.rlZoomLand.getVisibility() == View.VISIBLE
                                && event.getPointerCount() == 2) {
                            binding.tvZoomLandTip.setVisibility(View.GONE);
                            ptzControl(23);
                            continueGetZoomFlag = false;
                        }

                        break;
                    }
                }
                return true;
            }
        });

    }
}
