/*
 * Holds the views of one Wi-Fi list row and fills them from a WifiInfo. inflate must run before
 * bind, because bind writes into the views that inflate looks up. bind shows the SSID, radio type,
 * user limit and speed limits, and it wires the enable switch and the SSID area. A switch change
 * opens a yes/no dialog whose SwitchConfirmCallback either reverts the switch or passes the change
 * on to the WifiStateNotifier stored here. That callback reads the package-private wifiInfo and
 * listener fields.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.ont.wifisetting.WifiUtils;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import unnamed.ConfigManager;
import unnamed.DeviceContext;
import unnamed.WifiStateNotifier;

/**
 * @Filename: WifiItemHolder
 * @Description 内部Wifi项
 */
public class WifiItemHolder {
    private View rootView;

    /**
     * Package-private so that SwitchConfirmCallback can copy it on confirm. Each bind replaces it.
     */
    WifiInfo wifiInfo;

    private TextView ssidNameView;

    private SwitchButton enableSwitch;

    private TextView radioTypeView;

    private TextView maxUsersView;

    private LinearLayout limitSpeedLayout;

    private LinearLayout uploadLimitSpeedLayout;

    private TextView limitSpeedView;

    private TextView uploadLimitSpeedView;

    private RelativeLayout ssidLayout;

    private View lastDividerView;

    private View uploadDividerView;

    /**
     * Set by bind and called through SwitchConfirmCallback when the user confirms an enable
     * change.
     */
    WifiStateNotifier listener;

    private OnSsidClickListener ssidClickListener;

    /**
     * 获取对应的View
     *
     * @return 根布局View
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 加载布局
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     */
    public void inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is not attached here; parent only supplies the layout params, and the caller
        // takes the row from getRootView.
        View view = inflater.inflate(R.layout.item_wifi_list, parent, false);
        ssidLayout = view.findViewById(R.id.ll_ssid_name);
        ssidNameView = view.findViewById(R.id.tv_ssid_name);
        enableSwitch = view.findViewById(R.id.hs_wifi_enable);
        radioTypeView = view.findViewById(R.id.tv_radio_type);
        maxUsersView = view.findViewById(R.id.tv_max_user);
        limitSpeedView = view.findViewById(R.id.tv_limit_speed);
        limitSpeedLayout = view.findViewById(R.id.ll_limit_speed);
        uploadLimitSpeedView = view.findViewById(R.id.tv_upload_limit_speed);
        uploadLimitSpeedLayout = view.findViewById(R.id.ll_upload_limit_speed);
        lastDividerView = view.findViewById(R.id.v_last_divider);
        uploadDividerView = view.findViewById(R.id.divider_upload);
        rootView = view;
    }

    /**
     * 绑定数据
     *
     * @param listener WifiStateNotifier
     * @param wifiInfo WifiInfo
     */
    public void bind(WifiStateNotifier listener, WifiInfo wifiInfo) {
        this.listener = listener;
        this.wifiInfo = wifiInfo;

        ssidNameView.setText(wifiInfo.getSsid());
        radioTypeView.setText(wifiInfo.getRadioType().getValue());

        String users = wifiInfo.getMaxUsers();
        // A null or empty max-user value falls back to 128 on high-spec devices and to 64
        // otherwise.
        if (TextUtils.isEmpty(users)) {
            maxUsersView.setText(String.valueOf(DeviceContext.getInstance().isHighSpecDevice() ? 128 : 64));
        } else {
            maxUsersView.setText(users);
        }

        updateSpeedLimit(wifiInfo);

        enableSwitch.setChecked(wifiInfo.isEnable());
        // Each change opens a yes/no dialog. The switch already shows the new state, so the cancel
        // path must set it back, and the confirm path sends the change on.
        enableSwitch.setOnCheckedChangeListener((switchButton, checkedState) -> DialogHelper.showYesNoDialogByResId(rootView.getContext(), com.huawei.sdc.R.string.notice, R.string.wifi_setting_tip, new SwitchConfirmCallback(this, switchButton, checkedState)));
        ssidLayout.setOnClickListener(view -> {
            // Reads this.wifiInfo at click time, so the click passes the data of the latest bind.
            // Nothing happens until setOnSsidClickListener supplies a listener.
            if (ssidClickListener != null) {
                ssidClickListener.onSsidClick(ssidLayout, this.wifiInfo);
            }
        });
    }

    private void updateSpeedLimit(WifiInfo wifiInfo) {
        // One config flag shows or hides both speed rows and both dividers together.
        int visible = ConfigManager.getInstance().isSpeedLimitSupported() ? View.VISIBLE : View.GONE;
        limitSpeedLayout.setVisibility(visible);
        uploadLimitSpeedLayout.setVisibility(visible);
        uploadDividerView.setVisibility(visible);
        lastDividerView.setVisibility(visible);

        long downSpeed = wifiInfo.getDownSpeed();

        // A value of zero or less means no limit and shows the limit_nolimit text. A positive
        // value is formatted by WifiUtils.formatMbps.
        if (downSpeed <= 0) {
            limitSpeedView.setText(R.string.limit_nolimit);
        } else {
            limitSpeedView.setText(WifiUtils.formatMbps(downSpeed));
        }

        long upSpeed = wifiInfo.getUpSpeed();
        // The upload value follows the same rule: zero or less shows limit_nolimit.
        if (upSpeed <= 0) {
            uploadLimitSpeedView.setText(R.string.limit_nolimit);
        } else {
            uploadLimitSpeedView.setText(WifiUtils.formatMbps(upSpeed));
        }
    }

    /**
     * 为控件 添加点击事件
     *
     * @param listener 实现 "OnSsidClickListener"接口的监听类
     */
    public void setOnSsidClickListener(OnSsidClickListener listener) {
        ssidClickListener = listener;
    }

    /**
     * SSID 点击事件接口
     */
    public interface OnSsidClickListener {
        /**
         * 点击一项网络后的响应事件
         *
         * @param view     每一项view
         * @param wifiInfo 当前WIFI信息
         */
        void onSsidClick(View view, WifiInfo wifiInfo);
    }

}
