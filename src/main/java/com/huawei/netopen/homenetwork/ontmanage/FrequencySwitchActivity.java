/*
 * Lets the user turn the 2.4G and 5G Wi-Fi radios on or off through a FrequencyContract presenter.
 * onCreateContent binds the views, creates the presenter and asks it to load the switch state
 * behind a loading screen, then attaches the switch listeners. showSwitchInfo reveals a row only
 * for each band that is reported. Turning a switch off first asks for confirmation, and turning
 * one on is sent straight to the presenter. onRadioStateChanged sets the matching switch to the
 * state reported back.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.SwitchButton;
import com.huawei.netopen.homenetwork.ontmanage.model.Ont;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayTraffic;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.LanDevice;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WlanHardwareSwitchInfo;
import com.huawei.wefttr.assistant.R;

import java.util.List;
import java.util.Locale;

import unnamed.FrequencyContract;
import unnamed.FrequencyPresenter;

public class FrequencySwitchActivity extends UIActivity implements FrequencyContract.SwitchView {
    /**
     * Created in initPresenter and shared by the switch listeners and the confirm dialog, so
     * initPresenter must run before any of them can fire.
     */
    private FrequencyContract.Presenter presenter;

    private ImageView backButton;

    private SwitchButton switch24G;

    private SwitchButton switch5G;

    private RelativeLayout layout24G;

    private RelativeLayout layout5G;

    private View line24G;

    private View line5G;

    private void initPresenter() {
        presenter = new FrequencyPresenter();

        presenter.attachView(this, this);
        // The loading screen stays up until the presenter calls showSwitchInfo, which dismisses
        // it.
        showLoadingScreen();
        presenter.loadSwitchInfo();
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_top_left);
        switch24G = findViewById(R.id.sBtnFrequencyChannel);
        switch5G = findViewById(R.id.sBtnFrequencyChannel5G);
        layout24G = findViewById(R.id.rLBtnFrequencyChannel24G);
        layout5G = findViewById(R.id.rLBtnFrequencyChannel5G);
        line24G = findViewById(R.id.v_line_one);
        line5G = findViewById(R.id.v_line_two);
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.widget_text_wlan_frequencySwitch);
    }

    private void initListeners() {
        backButton.setOnClickListener(v -> finish());
        // The second argument selects the band: true for 2.4G and false for 5G.
        switch24G.setOnCheckedChangeListener((button, isChecked) -> FrequencySwitchActivity.this.onSwitchChanged(isChecked, true));
        switch5G.setOnCheckedChangeListener((button, isChecked) -> FrequencySwitchActivity.this.onSwitchChanged(isChecked, false));
    }

    private void showCloseChannelDialog(boolean is24G) {
        String message;
        if (is24G) {
            // The same string resource serves both bands, with only the band label substituted
            // into it.
            message = String.format(Locale.ENGLISH, getString(R.string.widget_text_close_channel_switch), "2.4G");
        } else {
            message = String.format(Locale.ENGLISH, getString(R.string.widget_text_close_channel_switch), "5G");
        }

        DialogHelper.showConfirmDialog(this, getString(com.huawei.sdc.R.string.notice), message, new CommonDialog.ButtonListener() {

            @Override
            public void cancel() {
                // On cancel the switch the user turned off is set back to checked, because no
                // disable request was sent.
                if (is24G) {
                    switch24G.setChecked(true);
                } else {
                    switch5G.setChecked(true);
                }
            }

            @Override
            public void confirm() {
                // Confirm sends the disable request for the chosen band; the switch is already
                // unchecked from the user's toggle.
                if (is24G) {
                    presenter.setRadioEnabled(RadioType.G2P4.getValue(), false);
                } else {
                    presenter.setRadioEnabled(RadioType.G5.getValue(), false);
                }
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // initViews must come first because initPresenter and initListeners use the fields that it
        // assigns.
        initViews();
        initPresenter();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frequency_switch;
    }

    @Override
    public void showSwitchInfo(List<WlanHardwareSwitchInfo> channels) {
        dismissWaitingScreen();
        // Both rows are hidden first, so a band missing from the list stays hidden, and a null
        // list leaves the screen with no rows at all.
        layout24G.setVisibility(View.GONE);
        layout5G.setVisibility(View.GONE);
        if (channels == null) {
            return;
        }
        for (WlanHardwareSwitchInfo channel : channels) {
            // Radio types other than G2P4 and G5 are ignored, and if a band appears twice its last
            // entry sets the switch.
            if (channel.getRadioType() == RadioType.G2P4) {
                layout24G.setVisibility(View.VISIBLE);
                switch24G.setChecked(channel.isEnable());
                line24G.setVisibility(View.VISIBLE);
            } else if (channel.getRadioType() == RadioType.G5) {
                layout5G.setVisibility(View.VISIBLE);
                switch5G.setChecked(channel.isEnable());
                line5G.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * The contract's other callbacks are not used by this screen and are left empty.
     */
    @Override
    public void onOntInfo(Ont ont) {
    }

    @Override
    public void onGatewayTraffic(GatewayTraffic gatewayTraffic) {
    }

    @Override
    public void onLanDevices(List<LanDevice> devices) {
    }

    @Override
    public void onBooleanResult(boolean result) {
    }

    /**
     * An off toggle waits for the dialog's answer, while an on toggle is applied at once.
     */
    private void onSwitchChanged(boolean isChecked, boolean is24G) {
        if (!isChecked) {
            showCloseChannelDialog(is24G);
        } else {
            RadioType radioType = is24G ? RadioType.G2P4 : RadioType.G5;
            presenter.setRadioEnabled(radioType.getValue(), true);
        }
    }

    @Override
    public void onRadioStateChanged(String radio, boolean state) {
        if (radio != null) {
            // A null radio is ignored; any other value that is not G5 updates the 2.4G switch.
            if (RadioType.G5.getValue().equals(radio)) {
                switch5G.setChecked(state);
            } else {
                switch24G.setChecked(state);
            }
        }
    }
}
