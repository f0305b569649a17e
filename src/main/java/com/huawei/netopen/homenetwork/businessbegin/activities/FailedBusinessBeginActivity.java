/*
 * Shows the result screen after provisioning fails. It reads the gateway model, a map of AP name
 * to count and an error code from the launching intent, marks either the gateway or the cloud link
 * as failed, and draws the topology from the internet icon down to the gateway or its APs.
 * onCreateContent runs view lookup, intent parsing, drawing and listener setup in that order,
 * because each later step uses the views and fields set by the earlier ones. The error dialog's
 * confirm button, the top-left button and the back key all go through returnToGuide back to
 * GuideActivity.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.sdc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FailedBusinessBeginActivity extends UIActivity {

    /**
     * Maps each AP name to the count shown beside it, taken from the "apMap" extra; when it is
     * null or empty no AP rows are drawn.
     */
    private HashMap<String, Integer> apMap;

    /**
     * Gateway model string from the "ontType" extra, used both as the displayed name and to pick
     * the gateway icon.
     */
    private String ontType;

    private RelativeLayout deviceTopology;

    private LinearLayout mainGatewayView;

    private ImageView ontIcon;

    private TextView ontName;

    private ImageView internetImage;

    private ImageView cloudErrorIcon;

    private ImageView gatewayErrorIcon;

    private LinearLayout apChildLayout;

    private ImageView topLeftButton;

    @Override
    protected void onCreateContent(Bundle bundle) {
        // Must run first, because getIntentData toggles the error icons and showGatewayInfo fills
        // views that are all looked up here.
        initView();
        getIntentData();
        showGatewayInfo();
        setListener();
    }

    @Override
    protected void setupStatusBar(int colorId, boolean fullScreen, boolean darkStatusBar) {
        super.setupStatusBar(com.huawei.wefttr.assistant.R.color.bg_start_color, true, true);
    }

    @Override
    protected int getLayoutId() {
        return com.huawei.wefttr.assistant.R.layout.failed_business_begin_activity;
    }

    private void getIntentData() {
        // The extra is cast unchecked; a missing extra leaves apMap null, and showGatewayInfo then
        // draws only the internet-to-gateway link.
        apMap = (HashMap<String, Integer>) getIntent().getSerializableExtra("apMap");
        ontType = getIntent().getStringExtra("ontType");
        // A missing extra reads as 0 and is handled like code 0: the gateway icon is marked and
        // the register-exception message is shown. Any nonzero code marks the cloud icon and shows
        // the network-exception message instead.
        int errorCode = getIntent().getIntExtra("statusErrorCode", 0);
        if (errorCode == 0) {
            gatewayErrorIcon.setVisibility(View.VISIBLE);
        } else {
            cloudErrorIcon.setVisibility(View.VISIBLE);
        }
        showErrorDialog(errorCode);
    }

    private void showErrorDialog(int errorCode) {
        String message;
        if (errorCode == 0) {
            message = getString(com.huawei.wefttr.assistant.R.string.provisoning_register_exception);
        } else {
            message = getString(com.huawei.wefttr.assistant.R.string.provisoning_network_exception);
        }
        // Only the confirm button does anything; cancel leaves the user on this screen.
        DialogHelper.showDialogNow(this, getString(R.string.notice), message,
                getString(com.huawei.wefttr.assistant.R.string.confirm), new CommonDialog.ButtonListener() {

            @Override
            public void confirm() {
                returnToGuide();
            }

            @Override
            public void cancel() {
                // ignore
            }
        });
    }

    private void returnToGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        // CLEAR_TOP with SINGLE_TOP drops activities stacked above an existing GuideActivity and
        // reuses it rather than creating another; this screen then finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showApTopology() {
        // Both the internet image and the AP container are passed as parents to every DrawView
        // built for an AP row.
        final List<View> parentViews = new ArrayList<>();
        parentViews.add(internetImage);
        parentViews.add(apChildLayout);
        // Builds one row and one DrawView per map entry. For example, {"B671-1"=3, "X"=0} gives
        // two rows: the first with the B671 icon and "3", the second with the default icon and
        // "0".
        for (Map.Entry<String, Integer> entry : apMap.entrySet()) {
            View apView = LayoutInflater.from(this)
                    .inflate(com.huawei.wefttr.assistant.R.layout.online_dev_ap_child, apChildLayout, false);
            TextView devCount = apView.findViewById(com.huawei.wefttr.assistant.R.id.dev_count);
            ImageView devIcon = apView.findViewById(com.huawei.wefttr.assistant.R.id.dev_icon);
            TextView devName = apView.findViewById(com.huawei.wefttr.assistant.R.id.dev_name);
            // Any name containing "B671" gets that icon; every other name falls back to the B675
            // drawable.
            if (entry.getKey().contains("B671")) {
                devIcon.setImageResource(com.huawei.wefttr.assistant.R.drawable.dev_b671);
            } else {
                devIcon.setImageResource(com.huawei.wefttr.assistant.R.drawable.dev_b675);
            }
            devCount.setText(String.valueOf(entry.getValue()));
            devName.setText(entry.getKey());
            LinearLayout linearLayout = apView.findViewById(com.huawei.wefttr.assistant.R.id.one_dev);
            apChildLayout.addView(linearLayout);
            DrawView drawView = new DrawView(this, parentViews, linearLayout, true);
            deviceTopology.addView(drawView);
            deviceTopology.invalidate();
        }
    }

    private void setListener() {
        topLeftButton.setOnClickListener(view -> returnToGuide());
    }

    private void showGatewayInfo() {
        ontIcon.setImageResource(OntDeviceUtil.getApIconResId(this, ontType));
        ontName.setText(ontType);
        mainGatewayView.setVisibility(View.VISIBLE);
        // With no APs, a single DrawView links the internet image directly to the gateway view.
        if (apMap == null || apMap.isEmpty()) {
            DrawView internetTopology = new DrawView(this, internetImage, mainGatewayView);
            deviceTopology.addView(internetTopology);
        } else {
            showApTopology();
        }
    }

    private void initView() {
        TextView topTitle = findViewById(com.huawei.wefttr.assistant.R.id.iv_top_title);
        topTitle.setText(com.huawei.wefttr.assistant.R.string.provisoning_online_title);

        topLeftButton = findViewById(com.huawei.wefttr.assistant.R.id.iv_top_left);
        deviceTopology = findViewById(com.huawei.wefttr.assistant.R.id.device_topology);
        internetImage = findViewById(com.huawei.wefttr.assistant.R.id.img_internet);
        mainGatewayView = findViewById(com.huawei.wefttr.assistant.R.id.view_main_gateway);
        ontIcon = findViewById(com.huawei.wefttr.assistant.R.id.ont_icon);
        ontName = findViewById(com.huawei.wefttr.assistant.R.id.ont_name);
        cloudErrorIcon = findViewById(com.huawei.wefttr.assistant.R.id.ic_gateway_cloud_error);
        gatewayErrorIcon = findViewById(com.huawei.wefttr.assistant.R.id.ic_gateway_error);
        apChildLayout = findViewById(com.huawei.wefttr.assistant.R.id.ap_child_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns to the guide, and the superclass still handles the key afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToGuide();
        }
        return super.onKeyDown(keyCode, event);
    }
}
