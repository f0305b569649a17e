/*
 * Guides the user through installing an access point of the model given in the "deviceType" extra.
 * It reads the extras, fills in the step texts and the model picture, and then picks one of two
 * flows: a confirm-and-continue flow, or a stall flow that ends at the home screen. In the confirm
 * flow the Next button stays disabled until the confirmation box is ticked, and then hands the
 * install to InstallManager.startInstall. loadApList refreshes the AP list and, through
 * applyExitAnimation and waitForInstallation, opens WaitingInstallationActivity once a status
 * check succeeds while this screen is still on top.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.main.WaitingInstallationActivity;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.DeviceAliasStore;
import unnamed.DeviceTipsHelper;
import unnamed.InstallManager;
import unnamed.LanDeviceList;
import com.huawei.netopen.common.util.Logger;

public class StartApWpsActivity extends UIActivity {
    private static final String TAG = StartApWpsActivity.class.getSimpleName();
    private static final String EXTRA_DEVICE_TYPE = "deviceType";
    private static final String EXTRA_WIFI_ACCESS = "wifiAccess";
    private static final String EXTRA_OKC_CAPABILITY = "okcCapability";
    /**
     * Models that always take the stall flow, whatever wifiAccess says; initViews also uses this
     * list to keep the fiber Wi-Fi option hidden for them.
     */
    private static final List<String> SPECIAL_MODELS = new ArrayList<String>(Arrays.asList("K662R", "B671", "B675"));

    /**
     * False unless the intent carries true. The static launch never sets it; only the fiber Wi-Fi
     * relaunch does, and that takes K662w and K662d out of the stall flow.
     */
    private boolean wifiAccess;

    /**
     * Read from the intent in initData, so it is false until then; it picks OKC step texts over
     * WPS texts and is forwarded to startInstall and WaitingInstallationActivity.
     */
    boolean okcCapability;

    String deviceType;

    private ImageView imgType;

    private HwButton btnNext;

    private HwButton btnFinishInstall;

    private HwButton btnFiberWifiInstall;

    private TextView tvTopTitle;

    private TextView tvStep1;

    private TextView tvStep2;

    private TextView tvStep3;

    private ImageView cbxConfirm;

    private TextView tvConfirm;

    private TextView tvPortTips;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setUseDefaultStatusBar(false);

        // Both wifiAccess and deviceType must be set before initViews runs, because isStallFlow is
        // called there and reads them.
        wifiAccess = getIntent().getBooleanExtra(EXTRA_WIFI_ACCESS, false);

        // 获取安装的设备名称
        deviceType = getIntent().getStringExtra(EXTRA_DEVICE_TYPE);
        Logger.info(TAG, "setData:mType=%s", deviceType);

        // initViews must come first because it finds the views that initData fills. setStepTwoText
        // runs at the end of initData, after step 1 is set, so the stall texts for K662-type and
        // B675 models overwrite the generic step 1.
        initViews();
        initData();
        bindListeners();
        bindButtonListeners();
    }

    /**
     * Examples: "B671" gives true at any wifiAccess; "K662w" gives true with wifiAccess false and
     * false with true; "K562" always gives false.
     */
    private boolean isStallFlow() {
        return SPECIAL_MODELS.contains(deviceType) || (("K662w".equals(deviceType) || "K662d".equals(deviceType)) && !wifiAccess);
    }

    private void setStepTwoText() {
        // A switch on a String throws NullPointerException for null, so this needs the deviceType
        // extra to be present. For the models sharing setK662Steps, steps 1 and 3 change only when
        // the stall flow applies.
        switch (deviceType) {
            case "K562e":
                tvStep2.setText(okcCapability ? getString(R.string.ap_guide_k562e_okc_step2) : OntDeviceUtil.getK562eWpsStep2Message(this, deviceType));
                break;
            case "K562":
            case "K662R":
            case "K662w":
            case "K662d":
            case "WA8021V5":
            case "HG8031W5":
            case "B671":
                setK662Steps();
                break;
            case "B675":
                setB675Steps();
                break;
            case "WA8011Y":
                if (okcCapability) {
                    tvStep2.setText(R.string.ap_guide_wa8011y_wpsokc_step2);
                } else {
                    tvStep2.setText(R.string.ap_guide_wa8011y_wps_step2);
                }
                break;
            case "WA8011V":
                tvStep2.setText(R.string.ap_guide_wa8011v_step2);
                break;
            default:
                tvStep2.setText(R.string.ap_guide_common_okc_step2);
                break;
        }
    }

    private void bindListeners() {
        setApImage(deviceType);

        // The label and the box both toggle the same state: the new value is the inverse of the
        // current selection, so each tap flips the box and the Next button together.
        tvConfirm.setOnClickListener(v -> setNextEnabled(!cbxConfirm.isSelected()));
        cbxConfirm.setOnClickListener(v -> setNextEnabled(!cbxConfirm.isSelected()));
    }

    private void initData() {
        okcCapability = getIntent().getBooleanExtra(EXTRA_OKC_CAPABILITY, false);
        Logger.info(TAG, "initData:okcCapability=%s", okcCapability);
        tvTopTitle.setText(OntDeviceUtil.getInstallText(this));

        tvStep1.setText(OntDeviceUtil.getStep1Message(this, deviceType));

        tvPortTips.setText(DeviceTipsHelper.getDeviceTips(this, deviceType));

        setStepTwoText();
    }

    private void initViews() {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());
        imgType = findViewById(R.id.wps_ImgType);
        btnNext = findViewById(R.id.btn_next);
        btnFinishInstall = findViewById(R.id.btn_finish_install);
        btnFiberWifiInstall = findViewById(R.id.btn_fiber_wifi_install);

        tvStep1 = findViewById(R.id.step_1);
        tvTopTitle = findViewById(R.id.iv_top_title);
        cbxConfirm = findViewById(R.id.wps_cbxConfirm);
        tvStep2 = findViewById(R.id.wps_txtStep2);
        tvStep3 = findViewById(R.id.txt_content_step3);
        tvConfirm = findViewById(R.id.wps_txtConfirm);
        tvPortTips = findViewById(R.id.tv_port_tips);

        TextView recommendedFiber = findViewById(R.id.tv_recommended_fiber_access);
        recommendedFiber.setVisibility(View.GONE);
        btnFiberWifiInstall.setVisibility(View.GONE);

        // Next stays disabled until ticking the confirmation calls setNextEnabled(true).
        btnNext.setEnabled(false);

        final LinearLayout llAgreeInstall = findViewById(R.id.ll_agree_install);

        // The stall flow replaces the agreement row and Next with step 3 and a finish button. The
        // fiber Wi-Fi alternative is offered only to K662w and K662d, because the special models
        // stay in the stall flow even with Wi-Fi access.
        if (isStallFlow()) {
            tvStep3.setVisibility(View.VISIBLE);

            llAgreeInstall.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);

            btnFinishInstall.setSelected(true);
            btnFinishInstall.setVisibility(View.VISIBLE);

            if (!SPECIAL_MODELS.contains(deviceType)) {
                btnFiberWifiInstall.setSelected(true);
                btnFiberWifiInstall.setVisibility(View.VISIBLE);
                recommendedFiber.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setApImage(String type) {
        if (TextUtils.isEmpty(type)) {
            imgType.setImageResource(R.drawable.ap_wa8011v5);
            return;
        }
        // For example, "K662R" becomes "ap_k662r". getIdentifier returns 0 when no drawable has
        // that name, and the same default picture as for an empty type is used.
        String name = "ap_" + type.toLowerCase(Locale.getDefault());
        int resId = getResources().getIdentifier(name, "drawable", getPackageName());
        if (resId != 0) {
            imgType.setImageResource(resId);
        } else {
            imgType.setImageResource(R.drawable.ap_wa8011v5);
        }
    }

    private void setNextEnabled(boolean enabled) {
        // Keeps the checkbox selection and the Next enabled state equal. The toggle listeners
        // depend on this, since they read the selection to choose the next state.
        cbxConfirm.setSelected(enabled);
        btnNext.setEnabled(enabled);
    }

    private void bindButtonListeners() {
        btnNext.setOnClickListener(v -> InstallManager.startInstall(deviceType, okcCapability, new StartApWpsListener(this)));

        btnFinishInstall.setOnClickListener(v -> {
            Intent intent = ActivityLauncher.createHomeIntent((Context) this);
            // With CLEAR_TOP and SINGLE_TOP, if the home activity is already in the task, the
            // activities above it (including this one) are finished and the existing instance
            // receives the intent instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });

        btnFiberWifiInstall.setOnClickListener(v -> {
            // Relaunches this screen for the same model with wifiAccess true. okcCapability is
            // passed along because the new instance reads it again from its own intent.
            final Intent intent = new Intent(this, StartApWpsActivity.class);
            intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
            intent.putExtra(EXTRA_WIFI_ACCESS, true);
            intent.putExtra(EXTRA_OKC_CAPABILITY, okcCapability);
            startActivity(intent);
        });
    }

    private void setK662Steps() {
        if (isStallFlow()) {
            // Stall texts are formatted with Locale.ENGLISH and the model name is inserted; the
            // step 2 format takes the model name twice.
            tvStep1.setText(String.format(Locale.ENGLISH, getString(R.string.widget_text_stall_step1_k662r), deviceType));
            tvStep2.setText(String.format(Locale.ENGLISH, getString(R.string.widget_text_stall_step2_k662r), deviceType, deviceType));
            tvStep3.setText(String.format(Locale.ENGLISH, getString(R.string.widget_text_stall_step3_k662r), deviceType));
        } else {
            tvStep2.setText(okcCapability ? getString(R.string.ap_guide_common_okc_step2) : OntDeviceUtil.getWpsStep2Message(this, deviceType));
        }
    }

    private void setB675Steps() {
        if (isStallFlow()) {
            // B675 shares the K662R step 1 text but uses its own step 2 and step 3 strings, each
            // taking the model name once.
            tvStep1.setText(String.format(Locale.ENGLISH, getString(R.string.widget_text_stall_step1_k662r), deviceType));
            tvStep2.setText(String.format(Locale.ENGLISH, getString(R.string.widget_text_stall_step2_b675), deviceType));
            tvStep3.setText(String.format(Locale.ENGLISH, getString(R.string.widget_text_stall_step3_b675), deviceType));
        } else {
            tvStep2.setText(okcCapability ? getString(R.string.ap_guide_common_okc_step2) : OntDeviceUtil.getWpsStep2Message(this, deviceType));
        }
    }

    final void loadApList() {
        // The loading screen stays up until one of the callbacks dismisses it. A null list or a
        // null AP list ends the request quietly.
        showLoadingScreen();
        DeviceAliasStore.getInstance().queryLanDeviceWrapNoCache(new Callback<LanDeviceList>() {

            @Override
            public void handle(LanDeviceList lanDeviceList) {
                if (lanDeviceList == null || lanDeviceList.getApList() == null) {
                    dismissWaitingScreen();
                    return;
                }
                List<LanDevice> apList = lanDeviceList.getApList();
                // The AP list is stored on the application before any status check runs.
                BaseApplication.getInstance().setLanDevices(apList);
                // With a local login, the local status is checked first and the remote check runs
                // only if it fails; otherwise only the remote check runs.
                if (CommonUtil2.isLocalLogin()) {
                    applyExitAnimation();
                } else {
                    waitForInstallation();
                }
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "getApList:error=%s", e.getErrorCode());
                SingleToastUtils.showToast(getApplicationContext(), ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                dismissWaitingScreen();
            }
        });
    }

    private void applyExitAnimation() {
        // On failure the loading screen is not dismissed here. It stays up into
        // waitForInstallation, whose callbacks dismiss it.
        showLoadingScreen();
        InstallManager.getInstance().checkLocalStatus(new InstallManager.ResultCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingScreen();
                // The launch happens only if this activity is still the top one, so a result that
                // arrives after the user has left opens nothing.
                if (BaseApplication.getInstance().getTopActivity() instanceof StartApWpsActivity) {
                    WaitingInstallationActivity.launch(StartApWpsActivity.this, okcCapability, deviceType);
                }
            }

            @Override
            public void onFailure() {
                waitForInstallation();
            }
        });
    }

    private void waitForInstallation() {
        InstallManager.getInstance().checkRemoteStatus(new InstallManager.ResultCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingScreen();
                if (BaseApplication.getInstance().getTopActivity() instanceof StartApWpsActivity) {
                    WaitingInstallationActivity.launch(StartApWpsActivity.this, okcCapability, deviceType);
                }
            }

            @Override
            public void onFailure() {
                dismissWaitingScreen();
            }
        });
    }

    /**
     * No wifiAccess extra is added, so it reads false and K662w or K662d start in the stall flow.
     */
    public static void launch(Context context, String deviceType, boolean okcCapability) {
        Intent intent = new Intent(context, StartApWpsActivity.class);
        intent.putExtra(EXTRA_DEVICE_TYPE, deviceType);
        intent.putExtra(EXTRA_OKC_CAPABILITY, okcCapability);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ap_wps;
    }
}
