/*
 * Runs the install-check screen: it reads the gateway's Wi-Fi state through the SDK, shows whether
 * each band is on and has the wanted encryption, and lets the user turn radios on or set a
 * password. onResume clears cached state and calls queryWifiInfo, whose callback runs
 * parseWifiInfoAll to fill the band flags and keep the 2.4G and 5G entries that still need
 * changes. User actions go through applyWifiSettings and sendWifiInfo, and the pendingWifiType
 * field tells the SDK callback which follow-up to run. PasswordApplyHandler carries the step that
 * repeats the change on the 2.4G entry after a 2-second delay. The next button is enabled only
 * when a band is on and its encryption matches.
 */
package com.huawei.netopen.homenetwork.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DeviceAccessUtils;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.Callbacks;
import com.huawei.netopen.homenetwork.common.view.CustomDialog;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordPolicy;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.WifiSettingUtils;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.ontmanage.ChooseInstallDeviceType;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.EncryptMode;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.RadioType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWiFiRadioSwtichResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetWifiInfoResult;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SystemInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WiFiInfoAll;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import java.util.List;

import unnamed.ExpiringCache;
import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;
import unnamed.SystemInfoManager;

/**
 * 装维检测页面
 * 
 */
public class ApCheckNetWorkActivity extends UIActivity
{
    private static final String TAG = ApCheckNetWorkActivity.class.getSimpleName();
    
    /**
     * Passwords from the dialog must have at least this many characters.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;
    
    /**
     * Exclusive upper bound: a 64-character password is rejected and a 63-character one is
     * accepted.
     */
    private static final int MAX_PASSWORD_LENGTH = 64;
    
    /**
     * Message code handled by PasswordApplyHandler; it covers both the delayed password step and
     * the delayed 2.4G enable step.
     */
    private static final int MSG_APPLY_PASSWORD = 49;
    
    /**
     * Delay in milliseconds before the handler applies the same change to the 2.4G entry.
     */
    private static final int apply_password_delay_time = 2000;
    
    /**
     * SSID index of the 2.4G entry in the gateway's Wi-Fi list.
     */
    private static final int SSID_INDEX_DEFAULT = 1;
    
    /**
     * Used both as an SSID index and as the operation code passed to applyWifiSettings: 1 means
     * set the password and encryption.
     */
    private static final int SSID_INDEX_2G = 1;
    
    /**
     * Operation code 2 means enable the SSID. The real 5G SSID index comes from DeviceAccessUtils,
     * not from this value.
     */
    private static final int SSID_INDEX_5G = 2;
    
    private TextView txtWifi24G;
    
    private TextView txtWifi5G;
    
    private TextView txtStartWifi;
    
    private TextView txtWifiState;
    
    private TextView txtWifiPwd;
    
    private TextView txtSetPwd;
    
    private LinearLayout wifiPwdLayout;
    
    private HwButton btnStart;
    
    private ImageView imgWifiNormal;
    
    private ImageView imgModeNormal;
    
    private LinearLayout wifiLayout;
    
    
    private LinearLayout psdLayout;
    
    private Animation refreshAnimation;
    
    /**
     * 2.4G entry kept by parseWifiInfoAll because it is disabled, has another encryption mode, or
     * has no password. It stays null when no change is needed.
     */
    private WifiInfo wifiInfo24G;
    
    /**
     * 5G counterpart of wifiInfo24G. When it is non-null, applyWifiSettings starts with the 5G
     * entry.
     */
    private WifiInfo wifiInfo5G;

    /**
     * Last good result from getWiFiInfoAll. startWifi does nothing while this is null.
     */
    private WiFiInfoAll wifiInfoAll;

    /**
     * Gateway identifier read from preferences. Every SDK call on this screen passes it.
     */
    private String mac;
    // 2.4G
    private boolean wpa2Mixed24G;
    
    // 5G
    private boolean wpa2Mixed5G;
    
    // wifi最终状态
    private boolean wifiReady;

    /**
     * 0 means no follow-up, SSID_INDEX_2G means a password was sent, and SSID_INDEX_5G means an
     * enable was sent. The sendWifiInfo callback and the delayed handler read it to pick the next
     * step.
     */
    private int pendingWifiType;

    /**
     * True only when both the band's hardware switch reports "true" and its SSID entry is enabled.
     */
    private boolean enabled24G, enabled5G;

    /**
     * Handler created on the thread that builds the activity, so the delayed follow-up steps run
     * on that thread's looper.
     */
    private final Handler handler = new PasswordApplyHandler();
    
    private void initView()
    {
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());

        TextView title = findViewById(R.id.iv_top_title);
        title.setText(R.string.ap_install);
        
        txtWifi24G = findViewById(R.id.Check_txtWiFi2_4G);
        
        txtWifi5G = findViewById(R.id.Check_txtWiFi5G);
        
        txtStartWifi = findViewById(R.id.Check_txtStartWiFi);
        
        txtWifiState = findViewById(R.id.Check_txtWifiState);
        
        txtWifiPwd = findViewById(R.id.Check_txtWifiPwd);
        
        txtSetPwd = findViewById(R.id.Check_txtSetPwd);
        
        wifiPwdLayout = findViewById(R.id.ll_setting_wifi_pwd);

        btnStart = findViewById(R.id.Check_btnStart);
        
        imgWifiNormal = findViewById(R.id.Check_imgWiFiNormal);
        
        imgModeNormal = findViewById(R.id.Check_imgModeNormal);

        wifiLayout = findViewById(R.id.ap_layout_wifi);
        
        psdLayout = findViewById(R.id.ap_layout_psd);
        
        // The button stays off until a Wi-Fi query shows a ready state.
        setStartButtonEnabled(false);
        
        // Rotation used by setRefreshing while a query is in flight.
        refreshAnimation = AnimationUtils.loadAnimation(this, R.anim.version_update_rotate);
    }
    
    /**
     * 改变页面状态
     */
    private void applyEnterAnimation()
    {
        // mac must be read here, because queryWifiInfo and all later SDK calls use it.
        mac = PreferenceStore.getString("mac");

        // Shows the enabled and encryption-matched state as a placeholder until the query result
        // replaces it.
        updateWifiStateViews(true, true, true);

        updateEncryptViews(false, false);
    }
    
    private void applyExitAnimation()
    {
        // Disabled while the system info loads, so repeated taps do not start more loads.
        setStartButtonEnabled(false);
        
        // The cached loader may answer from cache. Every outcome launches the device-type chooser,
        // so the user always moves on.
        SystemInfoManager.getInstance().load(mac, new ExpiringCache.FlaggedCallback<SystemInfo>(TAG)
        {
            @Override
            public void deliver(SystemInfo value, boolean fromCache, boolean stale)
            {
                setStartButtonEnabled(true);
                // A missing result or empty capability opens the chooser with the flag off. Only
                // the exact string "1" turns it on.
                if (value == null || TextUtils.isEmpty(value.getOkcCapability()))
                {
                    ChooseInstallDeviceType.launch(ApCheckNetWorkActivity.this, false);
                    return;
                }
                String enable = value.getOkcCapability();
                ChooseInstallDeviceType.launch(ApCheckNetWorkActivity.this, TextUtils.equals("1", enable));
            }

            @Override
            public void exception(ActionException e)
            {
                Logger.error(TAG, "getSystemInfo:error=%s", e.getErrorCode());
                SingleToastUtils.showToast(ApCheckNetWorkActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                setStartButtonEnabled(true);
                // After an error, the chooser still opens with the capability flag off.
                ChooseInstallDeviceType.launch(ApCheckNetWorkActivity.this, false);
            }
        });
    }
    
    /**
     * Fetches all Wi-Fi entries, recomputes the band and encryption flags, and redraws every
     * indicator from the result.
     */
    private void queryWifiInfo()
    {
        // 显示刷新的动画
        setRefreshing(true);
        // Only the enabled state is cleared here; the selected state is left as it is until
        // setStartButtonEnabled runs in the callback.
        btnStart.setEnabled(false);
        ModuleFactory.getSDKService().getWiFiInfoAll(mac, new Callback<WiFiInfoAll>()
        {
            @Override
            public void handle(WiFiInfoAll wiFiInfoAll)
            {
                Logger.debug(TAG, "getWiFiInfoAll");
                // 初始化到默认值
                enabled24G = false;
                // The flags are cleared before parsing because parseWifiInfoAll only sets them and
                // never resets them.
                enabled5G = false;
                wifiReady = false;
                wpa2Mixed5G = false;
                wpa2Mixed24G = false;

                // A null result or null list hides the Wi-Fi sections. The button keeps the
                // disabled state set before the call.
                if (wiFiInfoAll == null || wiFiInfoAll.getWifiInfoList() == null)
                {
                    setWifiViewsVisible(false);
                }
                else
                {
                    ApCheckNetWorkActivity.this.wifiInfoAll = wiFiInfoAll;
                    parseWifiInfoAll(ApCheckNetWorkActivity.this.wifiInfoAll);
                    setWifiViewsVisible(true);
                    // The overall state counts as on when at least one band is on, for example
                    // 2.4G on and 5G off.
                    updateWifiStateViews(enabled24G || enabled5G, enabled24G, enabled5G);
                    // With both bands off, the encryption row shows the mismatch state and the
                    // set-password link, whatever the encryption flags say.
                    if (!enabled24G && !enabled5G)
                    {
                        updateEncryptViews(true, true);
                    }
                    else
                    {
                        updateEncryptViews(!wifiReady, !wifiReady);
                    }
                    // 根据WiFi是否达到最终稳态更新"下一步"按钮的状态
                    setStartButtonEnabled((!enabled24G && !enabled5G) || !wifiReady ? false : true);
                }
                // Stops the spinner on both the success path and the null path.
                setRefreshing(false);
            }
            
            @Override
            public void exception(ActionException e)
            {
                SingleToastUtils.showToast(ApCheckNetWorkActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                Logger.error(TAG, "getWiFiInfoAll: error=%s", e.getErrorCode());
                setRefreshing(false);
                setWifiViewsVisible(false);
                // A failed query hides the sections and leaves the next step unavailable.
                setStartButtonEnabled(false);
            }

        });
    }
    
    private void bindListeners()
    {
        txtStartWifi.setOnClickListener((v) -> {
            startWifi();
        });
        
        txtSetPwd.setOnClickListener((v) -> {
            showPasswordDialog();
        });
        
        btnStart.setOnClickListener((v) -> {
            applyExitAnimation();
        });
    }

    /**
     * Used when both radios are off: it turns on the 5G radio, then the 2.4G radio, then enables
     * the SSID. Any failure or exception ends the chain and closes the loading screen.
     */
    private void enableWifiRadios() {
        ModuleFactory.getSDKService().setWifiHardwareSwitch(mac,
                RadioType.G5.getValue(),
                true,
                new Callback<SetWiFiRadioSwtichResult>() {
            @Override
            public void handle(SetWiFiRadioSwtichResult switchResult) {
                Logger.info(TAG, "setWifiSwitch:setWiFiRadioSwitchResult=%s", switchResult.isSuccess());
                if (switchResult.isSuccess())
                {
                    // The 2.4G switch is requested only after the 5G switch succeeds.
                    ModuleFactory.getSDKService().setWifiHardwareSwitch(mac,
                            RadioType.G2P4.getValue(),
                            true,
                            new Callback<SetWiFiRadioSwtichResult>()
                    {
                        @Override
                        public void handle(SetWiFiRadioSwtichResult switchResult) {
                            Logger.info(TAG, "setWifiSwitch:setWiFiRadioSwitchResult=%s", switchResult.isSuccess());
                            if (switchResult.isSuccess())
                            {
                                // Operation code SSID_INDEX_5G means enable, not a band choice.
                                applyWifiSettings(SSID_INDEX_5G, null);
                            }
                            else
                            {
                                // A rejected 2.4G switch ends the chain. The 5G radio stays on.
                                dismissWaitingScreen();
                            }
                        }

                        @Override
                        public void exception(ActionException e) {
                            Logger.error(TAG, "setWifiSwitch:", e);
                            SingleToastUtils.showToast(ApCheckNetWorkActivity.this,
                                    ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                            dismissWaitingScreen();
                        }
                    });
                }
                else
                {
                    dismissWaitingScreen();
                }
            }
            
            @Override
            public void exception(ActionException e)
            {
                Logger.error(TAG, "setWifiSwitch:", e);
                SingleToastUtils.showToast(ApCheckNetWorkActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                dismissWaitingScreen();
            }

        });
    }
    
    /**
     * The password dialog's confirm handler checks the input, then either applies it or asks the
     * user to accept a weak password.
     */
    private void showPasswordDialog()
    {
        View layout = LayoutInflater.from(this).inflate(R.layout.dailog_input_pw, null);
        ImageView viewImage = layout.findViewById(R.id.iv_cancel);
        ImageView viewPw = layout.findViewById(R.id.dialog_pw_view);
        EditText editPw = layout.findViewById(R.id.edit_pw_txt);
        TextView pwTip = layout.findViewById(R.id.pw_text_tip);
        // Html.fromHtml with a mode flag exists only from API 24. Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            pwTip.setText(Html.fromHtml(getString(R.string.wifi_password_rules), Html.FROM_HTML_MODE_LEGACY));
        }
        else
        {
            pwTip.setText(Html.fromHtml(getString(R.string.wifi_password_rules)));
        }
        bindPasswordToggle(editPw, viewImage, viewPw);
        // Invalid input shows a toast and leaves the dialog open. The dialog closes only once the
        // length check passes.
        DialogHelper.showViewDialog(this, layout, R.string.set_pw, new Callbacks.HandlerCallback<CustomDialog>() {
            @Override
            public void handle(CustomDialog dialog) {
            char[] pswStr = editPw.getText().toString().toCharArray();
            // 密码不能为空
            if (PasswordCharUtils.isEmpty(pswStr))
            {
                SingleToastUtils.showToast(ApCheckNetWorkActivity.this, getString(R.string.pw_cannot_empty));
            }
            else if (pswStr.length < MIN_PASSWORD_LENGTH || pswStr.length >= MAX_PASSWORD_LENGTH)
            {
                // Example: 7 characters fail the first bound and 64 fail the second. Both show the
                // same tip.
                SingleToastUtils.showToast(ApCheckNetWorkActivity.this, getString(R.string.wifi_password_tips));
            }
            else
            {
                if (dialog != null && dialog.isShowing())
                {
                    dialog.dismiss();
                }
                // A password that fails the basic policy needs a second confirmation.
                // showPasswordConfirmDialog keeps its own copy because pswStr is cleared below.
                if (!PasswordPolicy.matchesBasicPolicy(pswStr))
                {
                    showPasswordConfirmDialog(pswStr);
                }
                else
                {
                    // Operation code SSID_INDEX_2G sets the password and mixed WPA/WPA2
                    // encryption.
                    applyWifiSettings(SSID_INDEX_2G, pswStr);
                }
            }

            // The typed characters are cleared on every path, valid or not. Callees that need them
            // later work on clones.
            PasswordCharUtils.clear(pswStr);
            }
        });
    }
    
    /**
     * Turns on whichever hardware radios are off, then enables the SSID through applyWifiSettings.
     * It uses the last query result and does nothing before one arrives.
     */
    private void startWifi()
    {
        if (wifiInfoAll != null)
        {
            boolean ret24GSwtich = TextUtils.equals("true", wifiInfoAll.getGet2P4GHardwareSwitch());
            boolean ret5GSwtich = TextUtils.equals("true", wifiInfoAll.getGet5GHardwareSwitch());
            // type stays null when both switches read "true". If both read otherwise it is ALL,
            // and if only one is off it is that band.
            RadioType type = null;
            if (!ret24GSwtich && !ret5GSwtich)
            {
                type = RadioType.ALL;
            }
            else
            {
                type = !ret24GSwtich ? RadioType.G2P4 : type;
                type = !ret5GSwtich ? RadioType.G5 : type;
            }

            if (type == RadioType.ALL)
            {
                showLoadingScreen();
                // The loading screen is shown only on this branch. The single-radio branch relies
                // on sendWifiInfo to show it.
                enableWifiRadios();
            }

            // Only one radio needs switching here. A reply that is not a success ends the flow
            // without enabling the SSID.
            if (type == RadioType.G2P4 || type == RadioType.G5)
            {
                ModuleFactory.getSDKService().setWifiHardwareSwitch(mac, type.getValue(), true, new Callback<SetWiFiRadioSwtichResult>()
                {
                    @Override
                    public void handle(SetWiFiRadioSwtichResult wifiRadioSwtichResult)
                    {
                        if (wifiRadioSwtichResult.isSuccess())
                        {
                            applyWifiSettings(SSID_INDEX_5G, null);
                        }
                    }

                    @Override
                    public void exception(ActionException e)
                    {
                        Logger.error(TAG, "startWiFi:", e);
                        SingleToastUtils.showToast(ApCheckNetWorkActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                        dismissWaitingScreen();
                    }

                });
            }

            // Both radios are already on, so only the SSID enable is needed.
            if (type == null)
            {
                applyWifiSettings(SSID_INDEX_5G, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any loading screen left by a request still in flight before the activity goes
        // away.
        dismissWaitingScreen();
        super.onDestroy();
    }

    @Override protected void onResume()
    {
        super.onResume();
        // The cached entries and flags are cleared so data from an earlier visit cannot be reused.
        // parseWifiInfoAll only assigns them, so stale values would otherwise remain.
        wifiInfo24G = null;
        wifiInfo5G = null;
        wifiInfoAll = null;
        wifiReady = false;
        enabled24G = false;
        enabled5G = false;
        // 每次回到页面时重新拉接口刷新数据
        queryWifiInfo();
    }
    
    private void setStartButtonEnabled(boolean startBtnEnable)
    {
        // The selected state follows the enabled state, so the button's look matches whether it
        // can be tapped.
        btnStart.setEnabled(startBtnEnable);
        btnStart.setSelected(startBtnEnable);
    }

    /**
     * 根据WiFi信息初始化对应页面控件的显示状态
     */
    private void setWifiViewsVisible(boolean show)
    {
        // When hidden, the status blocks become INVISIBLE and keep their space, while the password
        // row and button become GONE.
        if (show)
        {
            wifiLayout.setVisibility(View.VISIBLE);
            psdLayout.setVisibility(View.VISIBLE);
            wifiPwdLayout.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.VISIBLE);
        }
        else
        {
            wifiLayout.setVisibility(View.INVISIBLE);
            psdLayout.setVisibility(View.INVISIBLE);
            wifiPwdLayout.setVisibility(View.GONE);
            btnStart.setVisibility(View.GONE);
        }
    }

    /**
     * The two status icons spin while a query runs and switch back to the pass icon when it ends.
     */
    private void setRefreshing(boolean refreshing)
    {
        if (refreshing)
        {
            imgWifiNormal.setImageResource(R.drawable.ic_check_refresh);
            imgWifiNormal.startAnimation(refreshAnimation);
            imgModeNormal.setImageResource(R.drawable.ic_check_refresh);
            imgModeNormal.startAnimation(refreshAnimation);
        }
        else
        {
            // The animation is cleared before the icon is replaced, so the pass icon does not keep
            // rotating.
            imgWifiNormal.clearAnimation();
            imgWifiNormal.setImageResource(R.drawable.public_pass_icon);
            imgModeNormal.clearAnimation();
            imgModeNormal.setImageResource(R.drawable.public_pass_icon);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        initView();
        bindListeners();
        applyEnterAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_net_work;
    }

    /**
     * Runs the delayed follow-up on the 2.4G entry, using the operation stored in pendingWifiType
     * when the message is handled.
     */
    private class PasswordApplyHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_APPLY_PASSWORD) {
                // obj holds a password clone from onWifiInfoSent. It is null for the empty message
                // from onWifiRadioSwitched.
                char[] password = (char[]) msg.obj;
                applyWifiInfo24G(pendingWifiType, password);
                // The clone is cleared once the step has used it.
                PasswordCharUtils.clear(password);
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Starts a change on the 5G entry if one was kept, otherwise on the 2.4G entry. index is an
     * operation code, not an SSID index.
     */
    private void applyWifiSettings(int index, char[] password)
    {
        // Reset first, so a leftover value cannot trigger a follow-up when neither branch below
        // sends anything.
        pendingWifiType = 0;
        Logger.info(TAG, "setWiFiInfo:wifiType=%s", index);
        if (wifiInfo5G != null )
        {
            applyWifiInfo5G(index,password);
        }
        else
        {
            applyWifiInfo24G(index, password);
        }
    }
    
    /**
     * A null 2.4G entry means nothing to change. Enabling is skipped when 2.4G is already on, and
     * any other code does nothing.
     */
    private void applyWifiInfo24G(int index, char[] password)
    {
        if (wifiInfo24G != null)
        {
            if (index == SSID_INDEX_2G)
            {
                wifiInfo24G.setPassword(String.valueOf(password));
                wifiInfo24G.setEncrypt(EncryptMode.MIXD_WPA2_WPA_PSK);
                // SSID_INDEX_DEFAULT is the 2.4G SSID index. sendWifiInfo sends a copy of the
                // entry.
                sendWifiInfo(SSID_INDEX_DEFAULT, wifiInfo24G,password);
                // After success, the callback sees SSID_INDEX_2G and runs onWifiInfoSent.
                pendingWifiType = SSID_INDEX_2G;
            }
            else if (index == SSID_INDEX_5G && !enabled24G)
            {
                wifiInfo24G.setEnable(true);
                sendWifiInfo(SSID_INDEX_DEFAULT, wifiInfo24G,null);
                // Makes the callback run onWifiRadioSwitched.
                pendingWifiType = SSID_INDEX_5G;
            }

        }
    }

    /**
     * Only called when wifiInfo5G is non-null. It sends to the SSID index that DeviceAccessUtils
     * gives for 5G.
     */
    private void applyWifiInfo5G(int index, char[] password)
    {
        if (index == SSID_INDEX_2G)
        {
            wifiInfo5G.setPassword(String.valueOf(password));
            wifiInfo5G.setEncrypt(EncryptMode.MIXD_WPA2_WPA_PSK);
            sendWifiInfo(DeviceAccessUtils.get5gSsidIndex(), wifiInfo5G,password);
            pendingWifiType = SSID_INDEX_2G;
        }
        else if (index == SSID_INDEX_5G && !enabled5G)
        {
            // Runs only when 5G is not already on. Otherwise nothing is sent and pendingWifiType
            // stays 0.
            wifiInfo5G.setEnable(true);
            sendWifiInfo(DeviceAccessUtils.get5gSsidIndex(), wifiInfo5G,null);
            pendingWifiType = SSID_INDEX_5G;
        }
    }

    private void showPasswordConfirmDialog(char[] wifiPwd) {
        // Cloned because the caller clears the original as soon as this method returns.
        final char[] finalWifiPwd = wifiPwd == null ? null : wifiPwd.clone();
        DialogHelper.showPasswordComplexDialog(this, new CommonDialog.ButtonListener() {
            @Override
            public void cancel() {
                PasswordCharUtils.clear(finalWifiPwd);
            }

            @Override
            public void confirm() {
                // The password is applied only on confirm. Both buttons clear the clone.
                applyWifiSettings(SSID_INDEX_2G, finalWifiPwd);
                PasswordCharUtils.clear(finalWifiPwd);
            }
        });
    }

    /**
     * 更新wifi开关状态View
     *
     * @param allFLag 整体状态
     * @param flag24G 2.4G状态
     * @param flag5G 5G状态
     */
    private void updateWifiStateViews(boolean allFLag, boolean flag24G, boolean flag5G)
    {
        if (allFLag)
        {
            // wifi开启后的界面
            txtWifiState.setText(R.string.ap_install_check_wifi_enable);
            txtStartWifi.setVisibility(View.GONE);
            imgWifiNormal.setVisibility(View.VISIBLE);
            
            if (flag24G)
            {
                txtWifi24G.setVisibility(View.VISIBLE);
            }
            else
            {
                txtWifi24G.setVisibility(View.GONE);
            }
            
            if (flag5G)
            {
                txtWifi5G.setVisibility(View.VISIBLE);
            }
            else
            {
                txtWifi5G.setVisibility(View.GONE);
            }

        }
        else
        {
            // wifi未开启的界面
            txtWifiState.setText(R.string.ap_install_wifi_disable);
            txtWifi24G.setVisibility(View.GONE);
            txtWifi5G.setVisibility(View.GONE);
            txtStartWifi.setVisibility(View.VISIBLE);
            imgWifiNormal.setVisibility(View.GONE);
        }
    }
    
    /**
     * 更新加密视图
     *
     * @param flagWifiPwa 加密是否未达到稳态
     * @param visible 控制pwd输入组件是否可见
     */
    private void updateEncryptViews(boolean flagWifiPwa, boolean visible)
    {
        // A false flag means encryption already matches: the check icon is shown and the
        // set-password link is hidden.
        if (!flagWifiPwa)
        {
            txtWifiPwd.setText(R.string.ap_install_check_wifi_encrypt_match);
            imgModeNormal.setVisibility(View.VISIBLE);
            txtSetPwd.setVisibility(View.GONE);
        }
        else
        {
            txtWifiPwd.setText(R.string.ap_install_check_wifi_encrypt_notmatch);
            imgModeNormal.setVisibility(View.GONE);
            txtSetPwd.setVisibility(View.VISIBLE);
        }
        // Every call passes equal arguments, so the password row is shown exactly when encryption
        // does not match.
        wifiPwdLayout.setVisibility(flagWifiPwa || visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps an entry as the 2.4G or 5G target by its SSID index. Entries with any other index are
     * ignored.
     */
    private void classifyWifiInfo(WifiInfo wifiInfo, int maxSsidIndex) {
        if (wifiInfo.getSsidIndex() == SSID_INDEX_DEFAULT) {
            wifiInfo24G = wifiInfo;
        } else if (wifiInfo.getSsidIndex() == maxSsidIndex) {
            wifiInfo5G = wifiInfo;
        }
    }

    /**
     * Walks the list once. Each band's SSID entry sets its enabled flag, the encryption flags are
     * updated, and entries that need changing are kept in wifiInfo24G or wifiInfo5G.
     */
    private void parseWifiInfoAll(WiFiInfoAll wifiInfoAll) {
        List<WifiInfo> wifiInfoList = wifiInfoAll.getWifiInfoList();
        // 2.4G射频开关，5G射频开关
        boolean status24GSwtich = TextUtils.equals("true", wifiInfoAll.getGet2P4GHardwareSwitch());
        boolean status5GSwtich = TextUtils.equals("true", wifiInfoAll.getGet5GHardwareSwitch());
        // 5G对应的SSID号
        int maxSsidIndex = DeviceAccessUtils.refreshAndGet5gSsidIndex(wifiInfoList);
        // Only the 2.4G SSID index and the 5G index are checked. Other entries can only set
        // wifiReady from flags that are already set.
        for (WifiInfo wi : wifiInfoList) {
            // 1. 分离2.4G和5G信息
            if (wi.getSsidIndex() == SSID_INDEX_DEFAULT)
            {
                // 2.4G开关为真并且wifi信息为开启才算开启成功
                boolean tempEnable = status24GSwtich && wi.isEnable();
                enabled24G = tempEnable;
                // An entry is kept for later enabling only when its band is off. If another check
                // below fails, it can still be kept.
                if (!tempEnable)
                {
                    wifiInfo24G = wi;
                }
            }
            else if (wi.getSsidIndex() == maxSsidIndex)
            {
                // 5G开关为真并且wifi信息为开启才算开启成功
                boolean tempEnable = status5GSwtich && wi.isEnable();
                enabled5G = tempEnable;
                if (!tempEnable)
                {
                    wifiInfo5G = wi;
                }
            }
            
            // 2. 判断2.4G和5G的加密模式是否为MIXD_WPA2_WPA_PSK
            String encrptStr = wi.getEncrypt().name();
            // Any of the three accepted names counts as the wanted encryption. Any other mode
            // sends the entry to classifyWifiInfo as a password target.
            if (TextUtils.equals("MIXD_WPA2_WPA_PSK", encrptStr) || TextUtils.equals("WPA_PSK2", encrptStr) || TextUtils.equals("MIXED-WPAPSK2", encrptStr))
            {
                if (wi.getSsidIndex() == SSID_INDEX_2G)
                {
                    wpa2Mixed24G = true;
                }
                else
                if (wi.getSsidIndex() == maxSsidIndex)
                {
                    wpa2Mixed5G = true;
                }
            }
            else
            {
                // 3. 对于非MIXD_WPA2_WPA_PSK模式的要区分2.4G和5G
                classifyWifiInfo(wi, maxSsidIndex);
            }

            // 4. 判断是否达到最终状态：任一频段加密模式符合并且wifi开关为开启
            wifiReady = ((wpa2Mixed24G && enabled24G) || (wpa2Mixed5G && enabled5G)) ? true : false;

            // 5. 判断来自WiFiInfo中的密码是否为空
            String wifiPwd = wi.getPassword();
            // An entry with an empty password is also kept as a target, even if its encryption
            // matched.
            if (TextUtils.isEmpty(wifiPwd))
            {
                classifyWifiInfo(wi, maxSsidIndex);
            }
        }
    }
    
    /**
     * Sends one SSID entry to the gateway under a loading screen. On success it runs the follow-up
     * chosen by pendingWifiType and refreshes the next button.
     */
    private void sendWifiInfo(final int index, WifiInfo wifiInfo, char[] password)
    {
        showLoadingScreen();
        Logger.warn(TAG, "setWifiInfo");
        // Callers such as the dialog clear their array right after calling, so the callback works
        // on this copy.
        final char[] passwordCopy = password == null ? null : password.clone();
        // The SDK gets a copy, so later changes to the cached entry do not affect the request in
        // flight.
        WifiInfo wifiInfoCopy = WifiSettingUtils.copyWifiInfo(wifiInfo);
        ModuleFactory.getSDKService().setWifiInfo(mac,
                index,
                wifiInfoCopy,
                new Callback<SetWifiInfoResult>() {
            @Override
            public void handle(SetWifiInfoResult setWifiInfoResult) {
                Logger.error(TAG, "setWiFiInfo:setWifiInfoResult=%s", setWifiInfoResult.isSuccess());
                if (setWifiInfoResult.isSuccess()) {
                    // pendingWifiType is read when the reply arrives. The apply methods set it
                    // right after calling this method.
                    switch (pendingWifiType) {
                        case SSID_INDEX_2G:
                            onWifiInfoSent(index, passwordCopy);
                            break;
                        case SSID_INDEX_5G:
                            onWifiRadioSwitched(index);
                            break;
                        default:
                            break;
                    }
                    // Example: enabled24G true and wpa2Mixed24G true make wifiReady true, so the
                    // button is enabled.
                    boolean buttonStatus = ((enabled24G || enabled5G) && wifiReady)
                            ? true
                            : false;
                    setStartButtonEnabled(buttonStatus);
                }
                dismissWaitingScreen();
                // The copy is cleared after onWifiInfoSent returns, so the delayed message needs
                // its own clone.
                PasswordCharUtils.clear(passwordCopy);
            }

            @Override
            public void exception(ActionException e) {
                Logger.error(TAG, "setWiFiInfo:", e);
                // The copy is cleared on failure as well.
                PasswordCharUtils.clear(passwordCopy);
                SingleToastUtils.showToast(ApCheckNetWorkActivity.this,
                        ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
                dismissWaitingScreen();
            }
        });
    }

    /**
     * Records a successful SSID enable and redraws the state. When the 5G entry was enabled, the
     * 2.4G enable is scheduled next.
     */
    private void onWifiRadioSwitched(int index) {
        if (index == SSID_INDEX_2G) {
            enabled24G = true;
        }

        if (index == DeviceAccessUtils.get5gSsidIndex()) {
            enabled5G = true;
            // pendingWifiType is still SSID_INDEX_5G here, so the handler calls
            // applyWifiInfo24G(SSID_INDEX_5G, null) and enables 2.4G if it is off.
            handler.sendEmptyMessageDelayed(MSG_APPLY_PASSWORD, apply_password_delay_time);
        }

        // The screen is ready when at least one band is both on and correctly encrypted.
        wifiReady = (wpa2Mixed24G && enabled24G) || (wpa2Mixed5G && enabled5G)
                ? true
                : false;

        // At least one band was just enabled, so the Wi-Fi-on view is shown.
        updateWifiStateViews(true, enabled24G, enabled5G);
        updateEncryptViews(!wifiReady, !wifiReady);
    }

    /**
     * Records that a password and encryption were applied. If 2.4G does not match yet, the same
     * password is scheduled for it.
     */
    private void onWifiInfoSent(int index, char[] password) {
        if (index == SSID_INDEX_2G) {
            wpa2Mixed24G = true;
        }
        if (index == DeviceAccessUtils.get5gSsidIndex()) {
            wpa2Mixed5G = true;
        }

        wifiReady = (wpa2Mixed24G && enabled24G) || (wpa2Mixed5G && enabled5G)
                ? true
                : false;

        // While both bands are off, the mismatch view stays up even after a password was set.
        if (!enabled24G && !enabled5G) {
            updateEncryptViews(true, true);
        } else {
            updateEncryptViews(false, false);
        }

        // After the 2.4G send itself succeeds, wpa2Mixed24G is true and this does not repeat, so
        // the chain stops after one extra step.
        if (!wpa2Mixed24G) {
            Message message = Message.obtain();
            message.what = MSG_APPLY_PASSWORD;
            // The message gets its own clone because sendWifiInfo clears passwordCopy once this
            // method returns.
            message.obj = password == null ? null : password.clone();
            handler.sendMessageDelayed(message, apply_password_delay_time);
        }
    }

    /**
     * Adds the dialog's clear and show-password controls to the password field.
     */
    private void bindPasswordToggle(EditText editPw, ImageView viewImage, ImageView viewPw) {
        editPw.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                viewImage.setVisibility(TextUtils.isEmpty(s)
                        ? View.GONE
                        : View.VISIBLE);
            }
        });
        viewImage.setOnClickListener((v) -> {
            editPw.setText("");
        });
        viewPw.setOnClickListener((v)-> {
                // The field's selected state records whether the password is shown. It starts
                // unselected, so the first tap shows the text.
                boolean isSelect = editPw.isSelected();
                editPw.setTransformationMethod(isSelect
                        ? PasswordTransformationMethod.getInstance()
                        : HideReturnsTransformationMethod.getInstance());
                editPw.setSelected(!isSelect);
                viewPw.setSelected(!isSelect);
                // Moves the cursor back to the end of the text after the display mode changes.
                editPw.setSelection(editPw.getText().length());
        });
    }
}
