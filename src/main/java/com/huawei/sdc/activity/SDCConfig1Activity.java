/*
 * Drives one camera's configuration screen. It shows a live RTSP preview through FfmpegPlayer,
 * offers pan, zoom and focus controls, tracks cloud-platform registration, and links to three
 * sub-configuration pages plus rename, reboot and info dialogs. Device identity comes from the
 * launching intent, either as one DiscoveredDeviceBean or as separate strings, and getDeviceIp and
 * getDeviceMac prefer the bean. Each onResume gets a player, starts the preview on a worker thread
 * whose results return to the UI through the Handler, and queries zoom capability. Only a
 * successful zoom query runs doRestApis, which fetches PTZ capability, the zoom ratio and device
 * capability and, for one caller value, starts a 10-second status timer. onPause clears
 * liveResumed, destroys the player and cancels that timer.
 */
package com.huawei.sdc.activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.huawei.esite.videoplayer.FfmpegPlayer;
import com.huawei.esite.videoplayer.VideoListener;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.bean.RCameraDegreeRespBean;
import com.huawei.sdc.bean.RCommonRespBean;
import com.huawei.sdc.bean.RDeviceBasiCapabilityRespBean;
import com.huawei.sdc.bean.RGetPtzCapabilityRespBean;
import com.huawei.sdc.bean.RGetSdkRegStatusRespBean;
import com.huawei.sdc.bean.RGetZoomCapabilityRespBean;
import com.huawei.sdc.bean.RPlatformOnlineStatusRespBean;
import com.huawei.sdc.bean.RPtzReqBean;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.databinding.ActivityConfig1Binding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CertUtils;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.Constants;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.DisplayUtils;
import com.huawei.sdc.utils.EmojiLengthInputFilter;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.MyLogUtils;
import com.huawei.sdc.utils.SDCDiscUtils;
import com.huawei.sdc.utils.ThreadPoolUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * SDC配置页面1
 */
public class SDCConfig1Activity extends BaseActivity {

    /**
     * View binding inflated in setContentViewVB; every method that touches views reads them
     * through it, so none of them may run before that call.
     */
    private ActivityConfig1Binding binding;

    /**
     * Device record from the intent; when non-null its fields take precedence over the separate
     * strings below in getDeviceIp, getDeviceMac, the info dialog, the title and the landscape
     * intent.
     */
    private DiscoveredDeviceBean sdcItem;

    /**
     * Title text; updateDeviceName2Title rewrites it from sdcItem (falling back to its IP), or,
     * without a bean, replaces an empty value with mac.
     */
    private String deviceName;

    private String mac;

    private String ip;

    private String vendor;

    private String deviceMode;

    /**
     * Launch source from the CALLER extra; one value enables the registration-status timer and two
     * other values hide the cloud-platform entry.
     */
    private String caller;//调用者

    /**
     * Replaced on every onResume by FfmpegPlayer.getInstance and destroyed in onPause or on a
     * playback error; the worker thread in startLive configures and starts it.
     */
    private FfmpegPlayer player;

    /**
     * Finger spread captured when the second pointer goes down; the pinch direction is judged
     * against this value for the whole gesture.
     */
    private float zoomStartDistance = 0;// 起始触摸两点的距离

    private float zoomCurrentDistance = 0;// 当前触摸两点的距离

    /**
     * Last PTZ code passed to ptzControl; the pinch handler compares against it so 21 or 22 is not
     * resent on every move event, and the stop code 23 makes the next pinch send again.
     */
    private int curOpCode;// 当前调整变倍方向（变倍远、变倍近）

    /**
     * While true, each successful getCameraDegree reply immediately issues another request, so the
     * zoom tip keeps updating during a zoom; clearing it ends the chain after any request already
     * in flight.
     */
    private boolean continueGetZoomFlag = false;// 调整变倍过程中持续获取当前变倍倍率，默认值

    /**
     * Taken from the first ISP ability in getZoomCapability; getCameraDegree sends it and the
     * landscape page receives it, so it stays null until that reply arrives.
     */
    private String uuid;

    /**
     * The zoom, focus and one-push flags are set by getZoomCapability, where a value of 1 means
     * supported. showHidePtzViews, svTouch and the landscape intent read them. They keep their
     * previous values when the reply carries no ability data.
     */
    private boolean zoomSupport = false;//变倍，默认值

    private boolean focusSupport = false;//调焦

    private boolean onePushFocusSupport = false;//一键调焦

    /**
     * Set from the first entry of the PTZ capability reply; it decides whether the four-way
     * direction pad is enabled.
     */
    private boolean ptzSupport = false;//PTZ

    private int ptzChannelId;// ptz通道号

    /**
     * The two cloud flags are written by separate status requests; setCloudConfigBg shows the
     * configured badge when either one is true.
     */
    private boolean isCloudConfig28181 = false;// 28181云端配置

    private boolean isCloudConfigHwSdk = false;// HW SDK云端配置

    /**
     * Timer and task behind updateCPSE10s; cancelCPSE10s cancels and nulls both, and a fresh pair
     * is created each time doRestApis runs for that caller.
     */
    private Timer timer;

    private TimerTask timerTask;

    private boolean rebootSupport = false;// 重启

    /**
     * Decides whether onResume starts the preview; it is cleared when the password page is
     * cancelled and set again when that page returns a password.
     */
    private boolean liveAgain = true;// 再次预览

    /**
     * Volatile because the preview worker reads it while polling for a valid surface; onPause
     * clears it so that wait loop returns.
     */
    private volatile boolean liveResumed = false;// 页面处于前台

    /**
     * Bound to the looper of the thread constructing the activity, the main thread, so results
     * posted by sendMessage from the worker update views on that thread. Negative codes are player
     * errors, 100 means init finished, and 10 carries an exception message.
     */
    private Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            int msgCode = msg.getData().getInt("msg_code");
            String msgContent = msg.getData().getString("msg_content");
            MyLogUtils.processLog("handleMessage: " + msgCode + ", " + msgContent);
            // Any negative code tears down the player and shows the mapped error text in place of
            // the preview surface.
            if (msgCode < 0) {
                dismissWaitingScreen();
                destroyPlayer();
                String errMsg = CommonUtil.getVideoPlayerErrMsg(context, msgCode);
                updateLiveView(true, errMsg);
                MyLogUtils.processLog("player e: " + msgCode + ", " + errMsg);
                // 播放过程中，播放器异常返回，跳转到输入密码播放界面
                if (msgCode == -1) {
                    // The password page opens only when this activity is the top activity of the
                    // running task, so an error that arrives after the user has left this page
                    // does not bring them back; -1 is the only code routed there.
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
                    String activityName = cn.getClassName();
                    if (activityName.equals(SDCConfig1Activity.class.getName())) {
                        toLivePdActivity();
                    }
                }
            }
            // Sent right after player.init returns, so the loading screen closes even when init
            // fails; a failing init then also arrives as a negative code.
            if (msgCode == 100) {
                dismissWaitingScreen();
            }
            // Code 10 carries the exception message caught on the worker and shows it as the error
            // text.
            if (msgCode == 10) {
                dismissWaitingScreen();
                destroyPlayer();
                updateLiveView(true, msgContent);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Sizes the preview container to the full screen width at 16:9; a 1080 px wide screen gives
     * 1080*9/16 = 607 px height after integer division.
     */
    private void initVideoFrameLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;//获取手机屏幕宽
        int screenHeight = screenWidth * 9 / 16;//根据16:9的视频比率，按屏幕宽计算出高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenHeight);
        binding.frameLayout.setLayoutParams(params);// 等比高度预览
    }

    /**
     * Reads the same extra keys that start3ConfigActivity writes, so either the serialized bean or
     * the separate strings may be present; the log line falls back to the bean for ip and mac when
     * the strings are absent.
     */
    private void getIntentData() {
        caller = getIntent().getStringExtra("CALLER");
        // 对象获取，注意使用的都是serializable
        sdcItem = (DiscoveredDeviceBean) getIntent().getSerializableExtra("sdc_item");
        deviceName = getIntent().getStringExtra("device_name");
        mac = getIntent().getStringExtra("MAC");
        ip = getIntent().getStringExtra("ipv4_ip");
        vendor = getIntent().getStringExtra("vendor");
        deviceMode = getIntent().getStringExtra("device_mode");
        MyLogUtils.processLog("sdc config1, " + caller + " " + (ip == null ? sdcItem.getIpv4_ip() : ip) + " " + (mac == null ? sdcItem.getMAC() : mac));
    }

    private void initTitle() {
        getWindow().setStatusBarColor(getColor(R.color.black));
        //切换状态栏文字的深浅色
        View decor = getWindow().getDecorView();
        // The XOR flips SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, so the result depends on whether the flag
        // was already set, rather than forcing it on or off.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding.inTitle.rlTitle.setBackgroundColor(getColor(R.color.black));
        binding.inTitle.tvTitle.setTextColor(getColor(R.color.white));
        binding.inTitle.imgTitleLeft.setBackgroundResource(R.drawable.back_white);
        // 设置ContextMenu图标大小
        RelativeLayout.LayoutParams lpRight = new RelativeLayout.LayoutParams(
                DisplayUtils.dip2px(this, 24), DisplayUtils.dip2px(this, 24));
        lpRight.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.inTitle.imgTitleRight.setLayoutParams(lpRight);
        binding.inTitle.imgTitleRight.setBackgroundResource(R.drawable.more);
        // Registering enables the long-press menu; the click listener in setListener opens the
        // same menu built in onCreateContextMenu.
        registerForContextMenu(binding.inTitle.rlTitleRight);// 注册此视图的上下文菜单
        updateDeviceName2Title();// 设备名更新到标题栏
    }

    /**
     * Hands the device IP and MAC to the shared SdcService instance; initView calls this before
     * its other steps.
     */
    private void setDeviceIpMacInURL() {
        SdcService.getInstance().setDeviceIp(getDeviceIp());
        SdcService.getInstance().setDeviceMac(getDeviceMac());
    }

    /**
     * Called only from the success path of getZoomCapability, so getCameraDegree here already has
     * uuid; the requests below are not chained to each other.
     */
    private void doRestApis() {
        getPtzCapability();

        getCameraDegree();

        // Starts the 10 s status poll; onPause cancels it, and the next onResume starts it again
        // through this same path.
        if (caller != null && caller.equals("WeFTTR")) {
            updateCPSE10s();// 获取平台接入/注册状态
        }

        getDeviceBasicCapability();// 查询设备基本能力
    }

    /**
     * Re-applies enabled state and icons from the capability flags. It runs after both capability
     * replies and on zoom failure, so the last reply decides. There are four cases. Zoom and
     * focus: the zoom panel shows and the focus tab is selectable. Zoom only: the focus tab is
     * disabled. Focus only: the focus panel shows, with the auto-focus button following
     * onePushFocusSupport. Neither: the zoom panel shows with its buttons disabled.
     */
    private void showHidePtzViews() {
        if (ptzSupport) {
            binding.rlPtz4.setEnabled(true);
            binding.rlPtz4.setClickable(true);
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_normal);
        } else {
            binding.rlPtz4.setEnabled(false);
            binding.rlPtz4.setClickable(false);
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_disable);
        }
        // Zoom/focus view
        if (zoomSupport && focusSupport) {
            binding.rlZoomBottom.setEnabled(true);
            binding.rlZoomBottom.setClickable(true);
            binding.rlFocusBelow.setEnabled(true);
            binding.rlFocusBelow.setClickable(true);
            binding.ivZoomBottom.setBackgroundResource(R.drawable.zoom_active);
            binding.tvZoomBottom.setTextColor(getColor(R.color.C_FF006EF5));
            binding.ivFocusBelow.setBackgroundResource(R.drawable.focus_normal);
            binding.tvFocusBelow.setTextColor(getColor(R.color.C_FF191919));
            binding.tvFocusBelow.setText(getString(R.string.ptz_focus_manual));
            binding.rlZoom.setVisibility(View.VISIBLE);
            binding.rlFocusOuter.setVisibility(View.GONE);
            binding.rlZoomOut.setEnabled(true);
            binding.rlZoomOut.setClickable(true);
            binding.rlZoomIn.setEnabled(true);
            binding.rlZoomIn.setClickable(true);
            binding.ivZoomOut.setBackgroundResource(R.drawable.ptz_zoom_out);
            binding.ivZoomIn.setBackgroundResource(R.drawable.ptz_zoom_in);
        } else if (zoomSupport) {
            binding.rlZoomBottom.setEnabled(true);
            binding.rlZoomBottom.setClickable(true);
            binding.rlFocusBelow.setEnabled(false);
            binding.rlFocusBelow.setClickable(false);
            binding.ivZoomBottom.setBackgroundResource(R.drawable.zoom_active);
            binding.tvZoomBottom.setTextColor(getColor(R.color.C_FF006EF5));
            binding.ivFocusBelow.setBackgroundResource(R.drawable.focus_disable);
            binding.tvFocusBelow.setTextColor(getColor(R.color.C_4D191919));
            binding.tvFocusBelow.setText(getString(R.string.ptz_focus_manual));
            binding.rlZoom.setVisibility(View.VISIBLE);
            binding.rlFocusOuter.setVisibility(View.GONE);
            binding.rlZoomOut.setEnabled(true);
            binding.rlZoomOut.setClickable(true);
            binding.rlZoomIn.setEnabled(true);
            binding.rlZoomIn.setClickable(true);
            binding.ivZoomOut.setBackgroundResource(R.drawable.ptz_zoom_out);
            binding.ivZoomIn.setBackgroundResource(R.drawable.ptz_zoom_in);
        } else if (focusSupport) {
            binding.rlZoomBottom.setEnabled(false);
            binding.rlZoomBottom.setClickable(false);
            binding.rlFocusBelow.setEnabled(true);
            binding.rlFocusBelow.setClickable(true);
            binding.ivZoomBottom.setBackgroundResource(R.drawable.zoom_disable);
            binding.tvZoomBottom.setTextColor(getColor(R.color.C_4D007DFF));
            binding.ivFocusBelow.setBackgroundResource(R.drawable.focus_active);
            binding.tvFocusBelow.setTextColor(getColor(R.color.C_FF006EF5));
            binding.tvFocusBelow.setText(getString(R.string.ptz_focus_manual));
            binding.rlZoom.setVisibility(View.GONE);
            binding.rlFocusOuter.setVisibility(View.VISIBLE);
            binding.rlFocusF.setEnabled(true);
            binding.rlFocusF.setClickable(true);
            binding.rlFocusM.setEnabled(true);
            binding.rlFocusM.setClickable(true);
            if (onePushFocusSupport) {
                binding.tvAutoFocus.setVisibility(View.VISIBLE);
            } else {
                binding.tvAutoFocus.setVisibility(View.GONE);
            }
        } else {
            binding.rlZoomBottom.setEnabled(false);
            binding.rlZoomBottom.setClickable(false);
            binding.rlFocusBelow.setEnabled(false);
            binding.rlFocusBelow.setClickable(false);
            binding.ivZoomBottom.setBackgroundResource(R.drawable.zoom_disable);
            binding.tvZoomBottom.setTextColor(getColor(R.color.C_4D007DFF));
            binding.ivFocusBelow.setBackgroundResource(R.drawable.focus_disable);
            binding.tvFocusBelow.setTextColor(getColor(R.color.C_4D191919));
            binding.tvFocusBelow.setText(getString(R.string.ptz_focus_manual));
            binding.rlZoom.setVisibility(View.VISIBLE);
            binding.rlFocusOuter.setVisibility(View.GONE);
            binding.rlZoomOut.setEnabled(false);
            binding.rlZoomOut.setClickable(false);
            binding.rlZoomIn.setEnabled(false);
            binding.rlZoomIn.setClickable(false);
            binding.ivZoomOut.setBackgroundResource(R.drawable.ptz_zoom_out_disable);
            binding.ivZoomIn.setBackgroundResource(R.drawable.ptz_zoom_in_disable);
        }
    }

    /**
     * opt and dig are built in getCameraDegree as integer part, a dot, then fractional part; for
     * example 3 and 5 give "3.5", which is parsed and formatted to one decimal before the x
     * suffix.
     */
    private void setZoomValue(String opt, String dig) {
        binding.tvZoomTip.setText(getString(R.string.ptz_zoom_opt)
                + CommonUtil.formatFloatP1(Float.valueOf(opt))
                + "x" + "  " + getString(R.string.ptz_zoom_dig)
                + CommonUtil.formatFloatP1(Float.valueOf(dig)) + "x");
    }

    /**
     * Straight-line distance between pointers 0 and 1; for example (0,0) and (30,40) give 50. Any
     * other pointer count gives 0.
     */
    private float getDistance(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * 根据中心点和触摸点坐标，计算触摸点相对中心点的角度，
     * 从正上方开始顺时针计算（0 - 360度），
     * 例如右上区域角度：0-90度，右下区域角度：90-180度，左下区域角度180-270，左上区域角度270-360.
     *
     * @param centerX 中心点x
     * @param centerY 中心点y
     * @param touchX  触摸点x
     * @param touchY  触摸点y
     * @return 该角度对应的PTZ方向码
     */
    private int getRotationBetweenLines(float centerX, float centerY, float touchX, float touchY) {
        // tan is always 0 because centerY - centerY is 0, so each branch reduces to atan(|value|)
        // in degrees, the angle from the horizontal axis, which is then offset by 90 or 270.
        double tan = 0.0;
        double value = 0.0;
        double degrees = 0.0;

        // 右上区域
        if (touchX > centerX && touchY < centerY) {
            // Example: center (100,100), touch (150,0) gives value = -100/50 = -2 and atan(2) ≈
            // 63.4°, so degrees = 90 - 63.4 = 26.6, which falls in the up sector and returns 2.
            tan = (double) (centerY - centerY) / (2 * centerX - centerX);
            value = (double) (touchY - centerY) / (touchX - centerX);

            value = Math.atan(Math.abs(tan - value) / (tan * value + 1)) / Math.PI;
            value = value * 180;
            degrees = 90 - value;
        } else if (touchX > centerX && touchY > centerY) {// 右下区域
            tan = (double) (centerY - centerY) / (2 * centerX - centerX);
            value = (double) (centerY - touchY) / (touchX - centerX);

            value = Math.atan(Math.abs(tan - value) / (tan * value + 1)) / Math.PI;
            value = value * 180;
            degrees = 90 + value;
        } else if (touchX < centerX && touchY > centerY) {// 左下区域
            tan = (double) (centerY - centerY) / (2 * centerX - centerX);
            value = (double) (touchY - centerY) / (touchX - centerX);

            value = Math.atan(Math.abs(tan - value) / (tan * value + 1)) / Math.PI;
            value = value * 180;
            degrees = 270 - value;
        } else if (touchX < centerX && touchY < centerY) {// 左上区域
            tan = (double) (centerY - centerY) / (2 * centerX - centerX);
            value = (double) (centerY - touchY) / (touchX - centerX);

            value = Math.atan(Math.abs(tan - value) / (tan * value + 1)) / Math.PI;
            value = value * 180;
            degrees = 270 + value;
        } else if (touchX == centerX && touchY < centerY) {
            // Points exactly on the vertical axis are set here. A point on the horizontal axis
            // (touchY == centerY) or at the center matches no branch and keeps degrees 0, which
            // maps to up.
            degrees = 0;
        } else if (touchX == centerX && touchY > centerY) {
            degrees = 180;
        }

        // Four 90° sectors are centered on the axes: up 2, right 7, down 3, left 4. These are the
        // opCodes that ptzControl sends and that updatePtzDirection draws.
        if (degrees < 45.0 || degrees >= 315) {// 上
            return 2;
        } else if (45 <= degrees && degrees < 135) {// 右
            return 7;
        } else if (135 <= degrees && degrees < 225) {// 下
            return 3;
        } else if (225 <= degrees && degrees < 315) {// 左
            return 4;
        } else {
            return 2;
        }
    }

    /**
     * 获取PTZ能力（SDK格式）
     */
    private void getPtzCapability() {
        // Only the first capability entry is read before the views are refreshed; a failure is
        // only logged, leaving ptzSupport at its previous value and the pad as last drawn.
        SdcService.getInstance().getPtzCapability(new Callback<RGetPtzCapabilityRespBean>() {
            @Override
            public void handle(RGetPtzCapabilityRespBean rGetPtzCapabilityRespBean) {
                MyLogUtils.processLog("getPtzCapability suc, " + GsonUtils.toJson(rGetPtzCapabilityRespBean));
                ptzSupport = rGetPtzCapabilityRespBean.getParam().get(0).isSupport();
                ptzChannelId = rGetPtzCapabilityRespBean.getParam().get(0).getChannelNo();
                if (ptzSupport) {
                    MyLogUtils.processLog("getPtzCapability, support");
                } else {
                    MyLogUtils.processLog("getPtzCapability, not support");
                }
                showHidePtzViews();
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_GET_PTZ_CAPABILITY_FAIL) + exception.getMessage());
            }
        });
    }

    /**
     * 获取光电变倍能力
     */
    private void getZoomCapability() {
        // Only the first ISP ability and its first PTZ info are read. A successful reply, whatever
        // its content, redraws the controls and then runs doRestApis. A failed reply redraws but
        // never runs doRestApis, so PTZ capability, the zoom ratio and the status timer are
        // skipped for that resume.
        SdcService.getInstance().getZoomCapability(new Callback<RGetZoomCapabilityRespBean>() {
            @Override
            public void handle(RGetZoomCapabilityRespBean rGetZoomCapabilityRespBean) {
                if (rGetZoomCapabilityRespBean.getIspAbility() == null ||rGetZoomCapabilityRespBean.getIspAbility().isEmpty()) {
                    // no data
                } else {
                    // uuid is stored even when the PTZ info list turns out to be empty.
                    uuid = rGetZoomCapabilityRespBean.getIspAbility().get(0).getUUID();
                    if (rGetZoomCapabilityRespBean.getIspAbility().get(0).getPtzInfos() == null
                            || rGetZoomCapabilityRespBean.getIspAbility().get(0).getPtzInfos().isEmpty()) {
                        // nothing
                    } else {
                        if (rGetZoomCapabilityRespBean.getIspAbility().get(0).getPtzInfos().get(0).getManualZoom() == 1) {
                            MyLogUtils.processLog("getZoomCapability, support zoom");
                            zoomSupport = true;
                        } else {
                            zoomSupport = false;
                            MyLogUtils.processLog("getZoomCapability, not support zoom");
                        }
                        if (rGetZoomCapabilityRespBean.getIspAbility().get(0).getPtzInfos().get(0).getManualFocus() == 1) {
                            MyLogUtils.processLog("getZoomCapability, support focus");
                            focusSupport = true;
                        } else {
                            focusSupport = false;
                            MyLogUtils.processLog("getZoomCapability, not support focus");
                        }
                        if (rGetZoomCapabilityRespBean.getIspAbility().get(0).getPtzInfos().get(0).getOnePushFocus() == 1) {
                            MyLogUtils.processLog("getZoomCapability, support one push focus");
                            onePushFocusSupport = true;
                        } else {
                            onePushFocusSupport = false;
                            MyLogUtils.processLog("getZoomCapability, not support one push focus");
                        }
                    }
                }

                showHidePtzViews();

                doRestApis();
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_CAPABILITY_FAIL) + " " + exception.getMessage() + " " + exception.getErrorCode());
                showHidePtzViews();
            }
        });
    }

    /**
     * The field is not cleared here; onResume assigns a new instance before the next preview.
     */
    private void destroyPlayer() {
        if (player != null) {
            player.destroy();
        }
    }

    /**
     * Cancels the task and the timer and nulls both, so a second call, or a call before
     * updateCPSE10s, finds nothing to cancel; any exception is only logged.
     */
    private void cancelCPSE10s() {
        MyLogUtils.processLog("cancelCPSE10s");
        try {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            MyLogUtils.processLog("cancelCPSE10s, e, " + e.getMessage());
        }
    }

    private void updateCPSE10s() {// 每隔10秒查询平台注册状态
        MyLogUtils.processLog("updateCPSE10s");
        try {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    getConfigStatus();
                }
            };
            // A delay of 0 runs the first query at once, then every 10 000 ms on the Timer's own
            // thread rather than the UI thread.
            timer.schedule(timerTask, 0, 10 * 1000);
        } catch (Exception e) {
            MyLogUtils.processLog("updateCPSE10s, e, " + e.getMessage());
        }
    }

    /**
     * Fires both queries without waiting on either; each reply updates its own flag and redraws
     * the badge, so the badge reflects both flags once both have answered.
     */
    private void getConfigStatus() {
        getSdkRegStatus(); // 步骤1.	获取平台接入/注册状态
        //步骤2.	查看sdkRegstatus中包含的子节点accessinfoes中AccessStatus是否有为1，为1才表示已接入

        get28181OnlineStatus(); // 步骤3.	查询平台在线状态
        //步骤4.	查看status中包含的子节点StatusCode是否有为4，为4才表示在线
    }

    /**
     * 查询平台在线状态
     */
    private void get28181OnlineStatus() {
        // Any status entry with code 4 counts as online; a null list or a failed request sets the
        // flag false.
        SdcService.getInstance().get28181OnlineStatus(new Callback<RPlatformOnlineStatusRespBean>() {
            @Override
            public void handle(RPlatformOnlineStatusRespBean rPlatformOnlineStatusRespBean) {
                MyLogUtils.processLog("get28181OnlineStatus suc, " + GsonUtils.toJson(rPlatformOnlineStatusRespBean));
                boolean isCloudConfig = false;
                if (rPlatformOnlineStatusRespBean.getStatus() != null) {// 在线状态可能有多个
                    for (RPlatformOnlineStatusRespBean.Status e : rPlatformOnlineStatusRespBean.getStatus()) {// 在线状态
                        if (e.getStatusCode() == 4) {// 在线状态码：4
                            isCloudConfig = true;
                            break;
                        }
                    }
                }
                isCloudConfig28181 = isCloudConfig;
                MyLogUtils.processLog("get28181OnlineStatus, " + isCloudConfig28181);
                setCloudConfigBg();
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_PLATFORM_ONLINE_STATUS_FAIL) + exception.getMessage());
                //fail
                isCloudConfig28181 = false;
                setCloudConfigBg();
            }
        });
    }

    /**
     * 获取平台接入/注册状态
     */
    private void getSdkRegStatus() {
        SdcService.getInstance().getSdkRegStatus(new Callback<RGetSdkRegStatusRespBean>() {
            @Override
            public void handle(RGetSdkRegStatusRespBean rGetSdkRegStatusRespBean) {
                MyLogUtils.processLog("getSdkRegStatus suc, " + GsonUtils.toJson(rGetSdkRegStatusRespBean));
                boolean isCloudConfig = false;
                // The break leaves only the inner loop; the outer loop continues but never resets
                // the flag, so one registered access info anywhere is enough.
                for (RGetSdkRegStatusRespBean.SdkRegisterStatus select : rGetSdkRegStatusRespBean.getSdkRegisterStatus()) {
                    if (select.getAccessInfoes() != null && !select.getAccessInfoes().isEmpty()) {
                        for (RGetSdkRegStatusRespBean.AccessInfoes accessInfo : select.getAccessInfoes()) {
                            if (accessInfo.getAccessStatus() == 1) {// 1 已注册
                                isCloudConfig = true;
                                break;
                            }
                        }
                    }
                }

                isCloudConfigHwSdk = isCloudConfig;
                MyLogUtils.processLog("getSdkRegStatus, " + isCloudConfigHwSdk);
                setCloudConfigBg();
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_GET_SDC_REGISTER_STATUS_FAIL) + exception.getMessage());
                isCloudConfigHwSdk = false;
                setCloudConfigBg();
            }
        });
    }

    /**
     * The two conditions are exact opposites, so exactly one branch runs per call; for example
     * 28181 offline with the SDK registered gives the configured text and background.
     */
    private void setCloudConfigBg() {
        if (isCloudConfig28181 || isCloudConfigHwSdk) {
            binding.tvConfigCloudStatus.setText(getString(R.string.A_CONFIG));
            binding.tvConfigCloudStatus.setBackgroundResource(R.drawable.bg_config_yes);
        }
        if (!isCloudConfig28181 && !isCloudConfigHwSdk) {
            binding.tvConfigCloudStatus.setText(getString(R.string.N_CONFIG));
            binding.tvConfigCloudStatus.setBackgroundResource(R.drawable.bg_config_no);
        }
    }

    /**
     * opCode is recorded in curOpCode before sending, so the pinch repeat check sees it even if
     * the request later fails. Codes sent from this screen: directions 2, 3, 4 and 7 with 1 on
     * release; zoom 21 and 22 with 23 to stop; focus 24 and 25 with 26 to stop; and 52 for
     * one-push focus.
     */
    private void ptzControl(int opCode) {
        curOpCode = opCode;
        RPtzReqBean reqBean = new RPtzReqBean();
        reqBean.setUrl("/SDCAPI/V1.0/Ptz/PTZCtrl?ChannelId=101");
        reqBean.setOpCode(opCode);
        reqBean.setParam1(2);
        reqBean.setParam2(5);
        SdcService.getInstance().ptzControl(reqBean, new Callback<BaseResult>() {
            @Override
            public void handle(BaseResult baseResult) {
                MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_SUCCESS) + " " + GsonUtils.toJson(baseResult));
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_FAIL) + exception.getMessage());
                // A toast appears only when the error carries a REST response with a non-zero
                // status code; other failures are just logged.
                if (exception.getRestResponse() != null) {
                    int statusCode = exception.getRestResponse().getResponseStatus().getStatusCode();// 响应码
                    if (statusCode != 0) {
                        String msg = exception.getRestResponse().getResponseStatus().getStatusString();
                        ToastUtils.showShort(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_FAIL) + " " + statusCode + " " + msg);
                        MyLogUtils.processLog(SDCConfig1Activity.this.getString(R.string.RESTFUL_TIP_GET_PTZ_CONTROL_FAIL) + " " + statusCode + " " + msg);
                    }
                }
            }
        });
    }

    /**
     * 查询设备基本能力
     */
    private void getDeviceBasicCapability() {
        // rebootSupport stays false when the reply or its AutoReboot node is null, and failures
        // are only logged.
        SdcService.getInstance().getDeviceBasicCapability(new Callback<RDeviceBasiCapabilityRespBean>() {
            @Override
            public void handle(RDeviceBasiCapabilityRespBean rDeviceBasiCapabilityRespBean) {
                if (rDeviceBasiCapabilityRespBean == null || rDeviceBasiCapabilityRespBean.getAutoReboot() == null) {
                    // no data
                } else {
                    rebootSupport = rDeviceBasiCapabilityRespBean.getAutoReboot().isSupport();
                }
                MyLogUtils.processLog("get device basic capability, reboot support, " + rebootSupport);
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog("get device basic capability ex, " + exception.getErrorCode() + " " + exception.getErrorMessage());
            }
        });
    }

    /**
     * 配置设备名到设备
     * 根据页面方式修改后的设备显示名称.
     */
    private void setDeviceName(String deviceName) {
        // Sends a JSON body with a single DeviceName key; the waiting screen opened here is closed
        // in both callbacks.
        try {
            showWaitingScreen(getString(R.string.operating));
            JSONObject he = new JSONObject();
            he.put("DeviceName", deviceName);
            SdcService.getInstance().setDeviceName(he, new Callback<RCommonRespBean>() {
                @Override
                public void handle(RCommonRespBean rSetDeviceNameRespBean) {
                    dismissWaitingScreen();
                    ToastUtils.showShort(getString(R.string.operate_suc));
                }

                @Override
                public void exception(ActionException exception) {
                    dismissWaitingScreen();
                    // Errors whose message contains "Unsupported request" get their own toast;
                    // every other failure shows the generic one.
                    if (exception.getMessage().contains("Unsupported request")) {
                        ToastUtils.showShort(getString(R.string.unsupport_req));
                    } else {
                        ToastUtils.showShort(getString(R.string.operate_fail));
                    }
                }
            });
        } catch (Exception e) {
            MyLogUtils.processLog("setDeviceName ex, " + e.getMessage());
        }
    }

    /**
     * touch 监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private boolean svTouch(View v, MotionEvent event) {
        // Masking with ACTION_MASK strips the pointer index, so second-finger events arrive as
        // ACTION_POINTER_DOWN or ACTION_POINTER_UP. Pinch zoom works only while the zoom panel is
        // visible. Taps drive one-push focus only while the focus panel is visible and supported.
        // Returning true consumes every event.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:// 加上ACTION_POINTER_DOWN说明是非第一个点按下
                if (binding.rlZoom.getVisibility() == View.VISIBLE) {
                    if (event.getPointerCount() == 2) {
                        zoomStartDistance = getDistance(event);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (binding.rlZoom.getVisibility() == View.VISIBLE) {
                    if (event.getPointerCount() == 2) {
                        zoomCurrentDistance = getDistance(event);
                        float diff = zoomStartDistance - zoomCurrentDistance;

                        // diff is the start spread minus the current spread. For example, start
                        // 300 px and now 280 px gives diff 20, which is over 10 and sends 21, as
                        // the zoom-out button does. Now 320 px gives -20 and sends 22, as zoom-in
                        // does. The curOpCode check sends each direction once per change rather
                        // than on every move.
                        if (diff > 10 && curOpCode != 21) {// 变倍近
                            ptzControl(21);
                            continueGetZoomFlag = true;
                            getCameraDegree();
                            ptz22ViewVisibility();
                        }
                        if (diff < -10 && curOpCode != 22) {// 变倍远
                            ptzControl(22);
                            continueGetZoomFlag = true;
                            getCameraDegree();
                            ptz22ViewVisibility();
                        }
                        // Only the current distance is reset; zoomStartDistance is kept, so every
                        // move is still compared against the spread at pointer-down.
                        zoomCurrentDistance = zoomStartDistance;// 重置
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (binding.rlZoom.getVisibility() == View.VISIBLE) {
                    // getPointerCount still includes the finger being lifted, so 2 means the
                    // gesture is dropping to one finger; 23 stops the zoom and ends the ratio
                    // polling.
                    if (event.getPointerCount() == 2) {
                        ptzControl(23);
                        continueGetZoomFlag = false;
                        ptz23ViewVisibility();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (binding.rlFocusOuter.getVisibility() == View.VISIBLE && onePushFocusSupport) {// 弹起自动调焦恢复默认背景样式
                    binding.tvAutoFocus.setBackgroundResource(R.drawable.bg_auto_focus_normal);
                    binding.tvAutoFocus.setTextColor(getColor(R.color.black));
                    binding.tvFocusBelow.setText(getString(R.string.ptz_focus_manual));
                    binding.rlZoomFocusTip.setVisibility(View.GONE);
                    binding.ivAutoFocusTip.setVisibility(View.GONE);
                    binding.tvZoomTip.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Taps on the preview while the focus panel is visible mirror tvAutoFocus: the
                // press sends 52 and shows the auto tip, and the release in the branch above
                // restores the manual label.
                if (binding.rlFocusOuter.getVisibility() == View.VISIBLE && onePushFocusSupport) {// 启动一键调焦
                    binding.tvAutoFocus.setBackgroundResource(R.drawable.bg_auto_focus_active);
                    binding.tvAutoFocus.setTextColor(getColor(R.color.white));
                    ptzControl(52);
                    binding.tvFocusBelow.setText(getString(R.string.ptz_focus_auto));
                    binding.rlZoomFocusTip.setVisibility(View.VISIBLE);
                    binding.ivAutoFocusTip.setVisibility(View.VISIBLE);
                    binding.tvZoomTip.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows the zoom ratio tip used while zooming; ptz23ViewVisibility hides all three tip views
     * when zooming stops.
     */
    private void ptz22ViewVisibility() {
        binding.rlZoomFocusTip.setVisibility(View.VISIBLE);
        binding.tvZoomTip.setVisibility(View.VISIBLE);
        binding.ivAutoFocusTip.setVisibility(View.GONE);
    }

    private void ptz23ViewVisibility() {
        binding.rlZoomFocusTip.setVisibility(View.GONE);
        binding.tvZoomTip.setVisibility(View.GONE);
        binding.ivAutoFocusTip.setVisibility(View.GONE);
    }

    /**
     * Draws the pressed arrow for codes 4, 2, 7 and 3 from getRotationBetweenLines; any other
     * value, such as the 100 passed on release, restores the neutral pad.
     */
    private void updatePtzDirection(int dir) {
        if (dir == 4) {
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_left);
        } else if (dir == 2) {
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_up);
        } else if (dir == 7) {
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_right);
        } else if (dir == 3) {
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_down);
        } else {
            binding.rlPtz4.setBackgroundResource(R.drawable.ptz_4_normal);
        }
    }

    /**
     * Switches between the surface and the error panel; the landscape button is shown only while
     * the live surface is.
     */
    private void updateLiveView(boolean isError, String errMsg) {
        if (isError) {
            binding.svLive.setVisibility(View.GONE);
            binding.rlLiveError.setVisibility(View.VISIBLE);
            binding.tvLiveErr.setText(errMsg);
            binding.rlLiveLandPort.setVisibility(View.GONE);
        } else {
            binding.svLive.setVisibility(View.VISIBLE);
            binding.rlLiveError.setVisibility(View.GONE);
            binding.rlLiveLandPort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The surface is fetched on the UI thread, then all player work runs on a ThreadPoolUtil
     * worker so the init and play calls stay off the UI thread; results reach the UI only through
     * sendMessage.
     */
    private void startLive() {
        updateLiveView(false, "");
        Surface surface = binding.svLive.getHolder().getSurface();//获取surface对象
        ThreadPoolUtil.join(new Runnable() {
            @Override
            public void run() {
                try {
                    // The stored password for this MAC is decrypted and placed in the RTSP URL
                    // with user admin and path /LiveMedia/ch1/Media2; if the lookup or decrypt
                    // throws, the catch below reports code 10.
                    String livePd = EncryUtils.getInstance().decrypt(sharedPrefUtils.getDeviceLivePd(getDeviceMac()));
                    String rtspUrl = "rtsp://admin:" + livePd + "@"
                            + getDeviceIp() + "/LiveMedia/ch1/Media2";
                    // The surface may not be ready when onResume runs. The worker polls every 200
                    // ms until it becomes valid, and stops waiting if the page pauses or the
                    // thread is interrupted.
                    while (!surface.isValid()) {
                        if (!liveResumed) {
                            return;
                        }
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }

                    MyLogUtils.processLog(getString(R.string.PLAYER_INIT));
                    player.setSurface(surface);
                    player.setSource(rtspUrl);
                    int init = player.init();
                    MyLogUtils.processLog("player init e, " + init);
                    // 100 is sent before init is checked, so the loading screen closes in every
                    // case; a negative init result then follows as an error message.
                    sendMessage(100, "");

                    if (init < 0) {
                        sendMessage(init, "");
                        return;
                    }

                    // play's result is checked like init's and a negative value is forwarded; -1
                    // from either call leads to the password page through the handler.
                    int playE = player.play();
                    MyLogUtils.processLog("player play e, " + playE);
                    if (playE < 0) {
                        sendMessage(playE, "");
                        return;
                    }
                } catch (Exception e) {
                    sendMessage(10, e.getMessage());
                    MyLogUtils.processLog("player ex, " + e.getMessage());
                }
            }
        });
    }

    /**
     * Packs the code and text under the keys handleMessage reads; Handler.sendMessage can be
     * called from any thread and queues the message on the handler's looper.
     */
    private void sendMessage(int msgCode, String content) {
        Bundle b = new Bundle();
        b.putInt("msg_code", msgCode);
        b.putString("msg_content", content);
        Message msg = new Message();
        msg.setData(b);
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Started for a result so onActivityResult can store the returned password, or stop
     * auto-preview when the user cancels.
     */
    private void toLivePdActivity() {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCPwdLiveActivity");
            startActivityForResult(intent, Constants.REQUEST_CODE_LIVE);
        }
    }

    /**
     * 显示设备信息对话框
     */
    private void showInfoDialog() {
        // Bean values take precedence, and each null or empty field shows "--"; the dialog sits at
        // the bottom on a transparent window, and tapping anywhere on its layout closes it.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_sdc_info, null);
            builder.setView(layout);
            builder.setCancelable(true);
            TextView tvMac = (TextView) layout.findViewById(R.id.tv_sdc_mac);
            TextView tvIp = (TextView) layout.findViewById(R.id.tv_sdc_ip);
            TextView tvVendor = (TextView) layout.findViewById(R.id.tv_sdc_vendor);
            TextView tvMode = (TextView) layout.findViewById(R.id.tv_sdc_mode);
            if (sdcItem != null) {
                tvMac.setText((sdcItem.getMAC() == null || sdcItem.getMAC().isEmpty()) ? "--" : sdcItem.getMAC());
                tvIp.setText((sdcItem.getIpv4_ip() == null || sdcItem.getIpv4_ip().isEmpty()) ? "--" : sdcItem.getIpv4_ip());
                tvVendor.setText((sdcItem.getVendor() == null || sdcItem.getVendor().isEmpty()) ? "--" : sdcItem.getVendor());
                tvMode.setText(sdcItem.getDevice_mode() == null || sdcItem.getDevice_mode().isEmpty() ? "--" : sdcItem.getDevice_mode());
            } else {
                tvMac.setText((mac == null || mac.isEmpty()) ? "--" : mac);
                tvIp.setText((ip == null || ip.isEmpty()) ? "--" : ip);
                tvVendor.setText((vendor == null || vendor.isEmpty()) ? "--" : vendor);
                tvMode.setText((deviceMode == null || deviceMode.isEmpty()) ? "--" : deviceMode);
            }
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            MyLogUtils.processLog("show sdc info e, " + e.getMessage());
        }
    }

    /**
     * 显示设备重启对话框
     */
    private void showRebootConfigDialog() {
        // Confirming runs rebootDevice; cancelling does nothing.
        try {
            DialogUtil.showCommonDialog(this, getString(R.string.reboot_title), getString(R.string.reboot_title_tip), new AppCommonDialog.OnClickResultCallback() {
                @Override
                public void confirm() {
                    rebootDevice();
                }

                @Override
                public void cancel() {

                }
            });
        } catch (Exception e) {
            MyLogUtils.processLog("show reboot dialog e, " + e.getMessage());
        }
    }

    /**
     * 重启视频设备
     */
    private void rebootDevice() {
        // On success, returns RESULT_OK with the MAC extra to the launching activity and closes
        // this page; on failure, logs and toasts the error code and message.
        SdcService.getInstance().rebootDevice(new Callback<RCommonRespBean>() {
            @Override
            public void handle(RCommonRespBean rAutoRebootDeviceRespBean) {
                MyLogUtils.processLog("reboot suc");
                ToastUtils.showLong(getString(R.string.reboot_suc));

                Intent intent = new Intent();
                intent.putExtra("MAC", getDeviceMac());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void exception(ActionException exception) {
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.reboot_fail));
                sb.append(exception.getErrorCode());
                sb.append(" ");
                sb.append(exception.getErrorMessage());
                MyLogUtils.processLog(sb.toString());
                ToastUtils.showShort(sb.toString());
            }
        });
    }

    /**
     * 设备名中不允许出现的字符
     */
    private Pattern patternWFDN = Pattern.compile("[<>\\[\\]()/\\\\\".*|:&]");

    /**
     * 显示设备重命名对话框
     */
    private void showRenameDialog() {
        // Validates on submit, then applies the new name in order: the discovery sync callback,
        // the bean, the field and title, and finally the device through setDeviceName.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_rename_device, null);
            builder.setView(layout);
            builder.setCancelable(true);
            EditText etName = (EditText) layout.findViewById(R.id.et_rename_device);
            TextView tvSubmit = (TextView) layout.findViewById(R.id.tv_tbn_submit);
            TextView tvCancel = (TextView) layout.findViewById(R.id.tv_tbn_cancel);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // Input passes through an EmojiLengthInputFilter built with 32.
            etName.setFilters(new InputFilter[]{new EmojiLengthInputFilter(32)});// 非法输入，表情符

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLogUtils.processLog("you clicked submit btn");
                    // This local deviceName shadows the field, which is why the field is written
                    // through SDCConfig1Activity.this below.
                    String deviceName = etName.getText().toString().trim();
                    if (deviceName != null && !deviceName.isEmpty()) {
                        // patternWFDN matches any single one of < > [ ] ( ) / \ " . * | : &
                        // anywhere in the text; for example "cam.1" is refused while "cam-1" is
                        // accepted.
                        if (patternWFDN.matcher(deviceName).find()) {
                            ToastUtils.showShort(getString(R.string.rename_device_tip2));
                        } else {
                            SDCDiscUtils.doSyncDeviceNameCallback(getDeviceMac(), deviceName);
                            if (sdcItem != null) {
                                // The bean is updated before updateDeviceName2Title because that
                                // method takes the title from the bean whenever one exists;
                                // reversing the order would show the old name.
                                sdcItem.setDevice_name(deviceName);
                            }
                            SDCConfig1Activity.this.deviceName = deviceName;
                            updateDeviceName2Title();
                            // The title changes before the device answers; a failed request only
                            // shows a toast and leaves the new name on screen.
                            setDeviceName(SDCConfig1Activity.this.deviceName);
                            dialog.dismiss();
                        }
                    } else {
                        ToastUtils.showShort(getString(R.string.rename_device_tip));
                    }
                }
            });
        } catch (Exception e) {
            MyLogUtils.processLog("show sdc rename dialog e, " + e.getMessage());
        }
    }

    /**
     * Builds the optical and digital ratio strings as integer part, a dot, then fractional part;
     * for example ZoomRatioInt 2 and ZoomRatioDot 5 give "2.5". While continueGetZoomFlag is set,
     * each reply chains straight into the next request with no delay, so the poll rate follows the
     * round-trip time. A failure breaks the chain and is only logged.
     */
    private void getCameraDegree() {
        SdcService.getInstance().getCameraDegree(uuid, new Callback<RCameraDegreeRespBean>() {
            @Override
            public void handle(RCameraDegreeRespBean rCameraDegreeRespBean) {
                String opt = rCameraDegreeRespBean.getZoomRatioInt() + "." + rCameraDegreeRespBean.getZoomRatioDot();
                String dig = rCameraDegreeRespBean.getdZoomRatioInt() + "." + rCameraDegreeRespBean.getdZoomRatioDot();
                MyLogUtils.processLog("getCameraDegree suc, opt value: " + opt + " dig value: " + dig);
                setZoomValue(opt, dig);

                if (continueGetZoomFlag) {
                    getCameraDegree();// 持续执行
                }
            }

            @Override
            public void exception(ActionException exception) {
                MyLogUtils.processLog("getCameraDegree ex, " + exception.getMessage() + " " + exception.getErrorCode());
            }
        });
    }

    /**
     * 3个配置
     */
    private void start3ConfigActivity(int configOrder) {
        // Orders 1, 2 and 3 open the OSD, video and cloud-platform pages by class name; the bean
        // is passed when present, otherwise the five separate strings under the same keys
        // getIntentData reads.
        if (context != null) {
            Intent intent = new Intent();
            if (configOrder == 1) {
                intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCConfig2OSDActivity");
            } else if (configOrder == 2) {
                intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCConfig3VideoActivity");
            } else if (configOrder == 3) {
                intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCConfig4CloudPlatformActivity");
            }

            if (sdcItem != null) {
                intent.putExtra("sdc_item", sdcItem);
            } else {
                intent.putExtra("device_name", deviceName);
                intent.putExtra("MAC", mac);
                intent.putExtra("ipv4_ip", ip);
                intent.putExtra("vendor", vendor);
                intent.putExtra("device_mode", deviceMode);
            }

            startActivity(intent);
        }
    }

    /**
     * With a bean, an empty name or the default device-name string is replaced by the bean's IPv4
     * address; without a bean, an empty name falls back to mac. Any exception is logged and the
     * title is left as it was.
     */
    private void updateDeviceName2Title() {
        try {
            if (sdcItem != null) {
                if (sdcItem.getDevice_name().isEmpty() || sdcItem.getDevice_name().equals("HoloSens SDC")) {
                    deviceName = sdcItem.getIpv4_ip();
                } else {
                    deviceName = sdcItem.getDevice_name();
                }
            } else {// 不满足时，使用MAC代替设备名
                if (deviceName == null || deviceName.isEmpty()) {
                    deviceName = mac;
                }
            }
            binding.inTitle.tvTitle.setText(deviceName);
        } catch (Exception e) {
            MyLogUtils.processLog("updateDeviceName2Title ex, " + e.getMessage());
        }
    }

    /**
     * Bean first, intent string second; either result can be null, which the landscape button
     * checks before starting its page.
     */
    private String getDeviceIp() {
        return sdcItem != null ? sdcItem.getIpv4_ip() : ip;
    }

    private String getDeviceMac() {
        return sdcItem != null ? sdcItem.getMAC() : mac;
    }

    /**
     * setCloudConfigBg runs here with both flags still false, so the badge starts as not
     * configured until the status queries answer.
     */
    @Override
    public void initView() {
        // 初始化toast
        CommonUtil.initToast();
        setDeviceIpMacInURL();
        initVideoFrameLayout();
        initTitle();
        setCloudConfigBg();
        hideCloudPlatformConfig();
    }

    /**
     * Two caller values hide the cloud-platform entry and its divider; every other value,
     * including null, shows them.
     */
    private void hideCloudPlatformConfig() {
        if (caller != null && (caller.equals("SOHO") || caller.equals("MiniFTTO"))) {
            binding.viewConfigVl2.setVisibility(View.GONE);
            binding.rlConfigCloud.setVisibility(View.GONE);
        } else {
            binding.viewConfigVl2.setVisibility(View.VISIBLE);
            binding.rlConfigCloud.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On OK the returned live_pd is encrypted and stored under this MAC, where startLive reads it
     * on the following onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogUtils.processLog("sdc config 1 onActivityResult: " + requestCode + ", " + resultCode);
        if (requestCode == Constants.REQUEST_CODE_LIVE) {// 取消输入密码时，下次不再自动预览
            if (resultCode == RESULT_OK) {
                liveAgain = true;
                String livePd = data.getStringExtra("live_pd");
                sharedPrefUtils.setDeviceLivePd(getDeviceMac(),
                        EncryUtils.getInstance().encrypt(livePd));
            }
            if (resultCode == RESULT_CANCELED) {
                liveAgain = false;
            }
        }
    }

    /**
     * Handles the three items from menu_sdc_config1; any other item goes to the superclass.
     */
    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_reboot) {
            showRebootConfigDialog();
            return true;
        }

        if (item.getItemId() == R.id.menu_rename) {
            showRenameDialog();
            return true;
        }

        if (item.getItemId() == R.id.menu_sdc_info) {
            showInfoDialog();
            return true;
        }

        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Only the title's right-hand view gets this menu.
        if (v.getId() == R.id.rl_title_right) {
            getMenuInflater().inflate(R.menu.menu_sdc_config1, menu);
        }
    }

    /**
     * liveResumed is cleared before the player is destroyed, so a worker still waiting for a valid
     * surface returns instead of going on to set up the player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MyLogUtils.processLog("sdc config1 on pause");
        liveResumed = false;
        destroyPlayer();
        if (caller != null && caller.equals("WeFTTR")) {
            cancelCPSE10s();
        }
    }

    /**
     * A new player instance is obtained on every resume. liveResumed must be true before
     * startLive, or its surface wait loop would return at once. getZoomCapability starts the
     * capability chain independently of the preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyLogUtils.processLog("sdc config1 on resume");

        player = FfmpegPlayer.getInstance(new VideoListener() {
            @Override
            public void started() {
            }
        });

        getZoomCapability();
        liveResumed = true;
        if (liveAgain) {
            showWaitingScreen(getString(R.string.LOADING_VIDEO));
            startLive();
        }
    }

    /**
     * Inflates the binding and reads the intent here, so the binding and the device fields exist
     * for the methods that later read them.
     */
    @Override
    public void setContentViewVB() {
        binding = ActivityConfig1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyLogUtils.initLog(this);
        getIntentData();
        CertUtils.setRPK(this);
    }

    @Override
    public void setListener() {
        binding.inTitle.rlTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.inTitle.rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Placement at offset (-300, 130) is tried first; if that call throws, the
                    // menu opens at its default position.
                    v.showContextMenu((float) -300, (float) 130);
                } catch (Exception e) {
                    v.showContextMenu();
                }
            }
        });


        // 横屏展示
        binding.rlLiveLandPort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCLiveLandscapeActivity");
                    // Passes the device identity plus uuid and all four capability flags so the
                    // landscape page can offer the same controls.
                    intent.putExtra("device_name", sdcItem == null ? deviceName :sdcItem.getDevice_name());
                    intent.putExtra("ipv4_ip", sdcItem == null ? ip :sdcItem.getIpv4_ip());
                    intent.putExtra("MAC", sdcItem == null ? mac : sdcItem.getMAC());
                    intent.putExtra("UUID", uuid);
                    intent.putExtra("support_zoom", zoomSupport);
                    intent.putExtra("support_focus", focusSupport);
                    intent.putExtra("support_one_push_focus", onePushFocusSupport);
                    intent.putExtra("support_ptz", ptzSupport);
                    // The landscape page is not opened while the IP or MAC is unknown; a toast is
                    // shown instead.
                    if (getDeviceIp() == null || getDeviceMac() == null) {
                        ToastUtils.showShort(getString(R.string.live_land_tip));
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });

        /**
         * PTZ
         */
        binding.rlZoomIn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // A press starts zooming and ratio polling, and a release sends 23 and stops
                // polling; only the exact ACTION_DOWN and ACTION_UP values are compared.
                if (action == MotionEvent.ACTION_DOWN) {
                    binding.rlZoomIn.setBackgroundResource(R.drawable.bg_zoom_focus_right_active);
                    ptzControl(22);
                    continueGetZoomFlag = true;
                    getCameraDegree();
                    ptz22ViewVisibility();
                }
                if (action == MotionEvent.ACTION_UP) {
                    binding.rlZoomIn.setBackgroundResource(R.drawable.bg_zoom_focus_right);
                    ptzControl(23);
                    continueGetZoomFlag = false;
                    ptz23ViewVisibility();
                }
                return true;
            }
        });
        binding.rlZoomOut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Same pattern as the zoom-in button, using code 21 on press.
                if (action == MotionEvent.ACTION_DOWN) {
                    binding.rlZoomOut.setBackgroundResource(R.drawable.bg_zoom_focus_left_active);
                    ptzControl(21);
                    continueGetZoomFlag = true;
                    getCameraDegree();
                    ptz22ViewVisibility();
                }
                if (action == MotionEvent.ACTION_UP) {
                    binding.rlZoomOut.setBackgroundResource(R.drawable.bg_zoom_focus_left);
                    ptzControl(23);
                    continueGetZoomFlag = false;
                    ptz23ViewVisibility();
                }
                return true;
            }
        });
        binding.rlFocusM.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Focus buttons send 24 or 25 on press and 26 on release; unlike the zoom buttons
                // they do not poll the ratio.
                if (action == MotionEvent.ACTION_DOWN) {
                    binding.rlFocusM.setBackgroundResource(R.drawable.bg_zoom_focus_right_active);
                    ptzControl(24);
                }
                if (action == MotionEvent.ACTION_UP) {
                    binding.rlFocusM.setBackgroundResource(R.drawable.bg_zoom_focus_right);
                    ptzControl(26);
                }
                return true;
            }
        });
        binding.rlFocusF.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    binding.rlFocusF.setBackgroundResource(R.drawable.bg_zoom_focus_left_active);
                    ptzControl(25);
                }
                if (action == MotionEvent.ACTION_UP) {
                    binding.rlFocusF.setBackgroundResource(R.drawable.bg_zoom_focus_left);
                    ptzControl(26);
                }
                return true;
            }
        });
        binding.tvAutoFocus.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // One-push focus while held; the visual changes match the preview-tap path in
                // svTouch.
                if (action == MotionEvent.ACTION_DOWN) {
                    binding.tvAutoFocus.setBackgroundResource(R.drawable.bg_auto_focus_active);
                    binding.tvAutoFocus.setTextColor(getColor(R.color.white));
                    ptzControl(52);
                    binding.tvFocusBelow.setText(getString(R.string.ptz_focus_auto));
                    binding.rlZoomFocusTip.setVisibility(View.VISIBLE);
                    binding.ivAutoFocusTip.setVisibility(View.VISIBLE);
                    binding.tvZoomTip.setVisibility(View.GONE);
                }
                if (action == MotionEvent.ACTION_UP) {
                    binding.tvAutoFocus.setBackgroundResource(R.drawable.bg_auto_focus_normal);
                    binding.tvAutoFocus.setTextColor(getColor(R.color.black));
                    binding.tvFocusBelow.setText(getString(R.string.ptz_focus_manual));
                    binding.rlZoomFocusTip.setVisibility(View.GONE);
                    binding.ivAutoFocusTip.setVisibility(View.GONE);
                    binding.tvZoomTip.setVisibility(View.GONE);
                }
                return true;
            }
        });
        binding.rlPtz4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    // The center is the view's screen position plus half its width on both axes,
                    // so the pad is treated as a circle of radius r.
                    RelativeLayout relLayout = binding.rlPtz4;
                    int[] location = new int[2];
                    relLayout.getLocationOnScreen(location);
                    int x = location[0];
                    int y = location[1];
                    // 外接边缘圆的半径
                    int r = (relLayout.getRight() - relLayout.getLeft()) / 2;
                    // 圆心 x坐标
                    int X = x + r;
                    // 圆心 y坐标
                    int Y = y + r;

                    // 触摸点
                    int MX = (int) event.getRawX();
                    int MY = (int) event.getRawY();

                    // 到圆心的距离
                    int AX = Math.abs(X - MX);
                    int BY = Math.abs(Y - MY);
                    int C = (int) (Math.sqrt(Math.pow(AX, 2) + Math.pow(BY, 2)));
                    // Example: a width of 300 gives r = 150. A touch 40 px from the center is
                    // under r/3 = 50 and ignored, 100 px sends a direction, and 160 px is beyond r
                    // and ignored.
                    if (C < r / 3) {
                        return true;
                    } else if (C > r) {// 范围之外，不处理
                        return true;
                    } else {
                        int ptzDir = getRotationBetweenLines(X, Y, MX, MY);
                        updatePtzDirection(ptzDir);
                        ptzControl(ptzDir);
                    }
                }
                if (action == MotionEvent.ACTION_UP) {
                    // Every release resets the pad and sends 1, including after a press that fell
                    // in the dead zone or outside the circle.
                    updatePtzDirection(100);
                    ptzControl(1);
                }
                return true;
            }
        });
        // The tab buttons only change which panel shows; whether they can be clicked was set by
        // showHidePtzViews.
        binding.rlZoomBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlZoom.setVisibility(View.VISIBLE);
                binding.rlFocusOuter.setVisibility(View.GONE);
                binding.ivZoomBottom.setBackgroundResource(R.drawable.zoom_active);
                binding.tvZoomBottom.setTextColor(getColor(R.color.C_FF006EF5));
                binding.ivFocusBelow.setBackgroundResource(R.drawable.focus_normal);
                binding.tvFocusBelow.setTextColor(getColor(R.color.C_FF191919));

            }
        });
        // Selecting the focus tab hides the zoom panel, which also turns off pinch zoom in svTouch
        // and lets preview taps trigger one-push focus.
        binding.rlFocusBelow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlZoom.setVisibility(View.GONE);
                binding.rlFocusOuter.setVisibility(View.VISIBLE);
                if (onePushFocusSupport) {
                    binding.tvAutoFocus.setVisibility(View.VISIBLE);
                } else {
                    binding.tvAutoFocus.setVisibility(View.GONE);
                }
                binding.ivZoomBottom.setBackgroundResource(R.drawable.zoom_normal);
                binding.tvZoomBottom.setTextColor(getColor(R.color.C_FF191919));
                binding.ivFocusBelow.setBackgroundResource(R.drawable.focus_active);
                binding.tvFocusBelow.setTextColor(getColor(R.color.C_FF006EF5));
            }
        });

        binding.rlConfigOsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start3ConfigActivity(1);// OSD
            }
        });
        binding.rlConfigVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start3ConfigActivity(2);// 视频
            }
        });
        binding.rlConfigCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start3ConfigActivity(3);// 云平台
            }
        });
        // 预览
        binding.svLive.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All preview gestures go to svTouch, which returns true for every event.
                return svTouch(v, event);
            }
        });
    }
}
