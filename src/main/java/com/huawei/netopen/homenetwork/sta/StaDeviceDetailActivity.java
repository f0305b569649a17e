/*
 * Shows a read-only detail page for a LAN device passed in the intent extra "deviceInfo".
 * onCreateContent first looks up the views, then copies the device's fields into members, then
 * looks up the brand by MAC and fills the views. The brand lookup needs mac, so readDeviceInfo
 * must run before applyExitAnimation. Most empty values show as "- -".
 */
package com.huawei.netopen.homenetwork.sta;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.ont.device.util.OntDeviceUtil;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.DeviceTypeInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.wefttr.assistant.R;

import unnamed.DeviceTypeManager;

public class StaDeviceDetailActivity extends UIActivity {
    private ImageView backButton;
    private TextView titleView;
    private TextView deviceNameView;
    private TextView deviceTypeView;
    private TextView manufacturerView;
    private TextView macView;
    private TextView ipView;
    private TextView antennaNumberView;
    private TextView uplinkRateView;
    private TextView downlinkRateView;
    /**
     * These stay null or zero when the intent has no device, so the page then shows blanks,
     * placeholders and 0 rates.
     */
    private String deviceName, deviceType, brand, mac, ip, antennaNumber;
    private int upLinkRate, downLinkRate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        // applyEnterAnimation only looks up the views; it must run first because showDeviceInfo
        // writes into them.
        applyEnterAnimation();
        // 读取设备信息
        readDeviceInfo();
        applyExitAnimation();
    }

    private void applyEnterAnimation() {
        backButton = findViewById(R.id.iv_top_left);
        titleView = findViewById(R.id.iv_top_title);

        deviceNameView = findViewById(R.id.tv_device_name);
        deviceTypeView = findViewById(R.id.tv_device_type);
        manufacturerView = findViewById(R.id.tv_device_manufacturer);
        macView = findViewById(R.id.tv_device_mac);
        ipView = findViewById(R.id.tv_device_ip);
        antennaNumberView = findViewById(R.id.tv_antenna_number);
        uplinkRateView = findViewById(R.id.tv_uplink_negotiation_rate);
        downlinkRateView = findViewById(R.id.tv_downlink_negotiation_rate);
    }

    private void applyExitAnimation() {
        //获取设备品牌厂商
        DeviceTypeInfo deviceTypeInfo = DeviceTypeManager.getInstance().getDeviceTypeInfo(mac);
        if (deviceTypeInfo != null) {
            brand = deviceTypeInfo.getBrand();
        }
        showDeviceInfo();
    }

    @SuppressLint("SetTextI18n")
    private void showDeviceInfo() {
        backButton.setOnClickListener(v -> finish());
        titleView.setText(getResources().getString(R.string.device_detail));

        // An empty name shows as a blank field rather than "- -", unlike the other rows.
        deviceNameView.setText(!TextUtils.isEmpty(deviceName) ? deviceName : "");
        deviceTypeView.setText(deviceType);
        manufacturerView.setText(!TextUtils.isEmpty(brand) ? brand : "- -");

        // formatMac runs only on a non-empty MAC.
        String formattedMac = !TextUtils.isEmpty(mac) ? OntDeviceUtil.formatMac(mac) : "- -";
        macView.setText(formattedMac);

        String formattedIp = !TextUtils.isEmpty(ip) ? ip : "- -";
        ipView.setText(formattedIp);

        String formattedAntennaNumber = !TextUtils.isEmpty(antennaNumber) ? antennaNumber : "- -";
        antennaNumberView.setText(formattedAntennaNumber);

        // Rates are ints, so a device without a rate shows 0 followed by the unit.
        uplinkRateView.setText(upLinkRate + getString(R.string.uint_Mbps));
        downlinkRateView.setText(downLinkRate + getString(R.string.uint_Mbps));
    }

    private void readDeviceInfo() {
        // A missing extra leaves every field at its default.
        LanDevice lanDevice = getIntent().getParcelableExtra("deviceInfo");

        if (null != lanDevice) {
            deviceName = lanDevice.getName();
            // An empty device type is shown as "- -".
            deviceType = TextUtils.isEmpty(lanDevice.getApDeviceType()) ? "- -" : lanDevice.getApDeviceType();
            mac = lanDevice.getMac();
            ip = lanDevice.getIp();
            antennaNumber = lanDevice.getAntennaNumber();
            upLinkRate = lanDevice.getUpLinkNegotiationRate();
            downLinkRate = lanDevice.getDownLinkNegotiationRate();

            // Only "Camera" devices show the model row, with the "HUAWEI-CAMERA-" prefix removed;
            // for example "HUAWEI-CAMERA-C1" shows "C1". A missing model is shown as "- -".
            if ("Camera".equals(lanDevice.getApDeviceType())) {
                findViewById(R.id.ll_device_mode).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_device_mode)).setText(
                        TextUtils.isEmpty(lanDevice.getModel()) ? "- -"
                                : lanDevice.getModel().replace("HUAWEI-CAMERA-", ""));
                // Camera devices get a fixed brand here, which the type lookup by MAC can still
                // replace.
                brand = "HUAWEI";
            }
        }
    }
}
