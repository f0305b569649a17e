/*
 * Shared base for screens that edit a Wi-Fi network's name and password: it builds the form, fills
 * it from the launching intent, checks input and offers helpers for joining the network from the
 * phone. onCreateContent builds the views first and then reads the intent, because readIntentData
 * writes into the band label and both edit fields that initView looks up. Subclasses reach the
 * intent values, the two edit fields and the helpers through protected members: a WPA-PSK
 * WifiConfiguration builder, a connection-state check through wifiManager, dialogs for
 * reconnecting or opening the system Wi-Fi settings, and checkInput for the length rules. The
 * reconnect dialog's only button stops and clears the shared countDownTimer.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.PasswordCharUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.WifiInfo;
import com.huawei.wefttr.assistant.R;

import java.util.regex.Matcher;

import unnamed.ErrorCodes;

public abstract class BaseSettingPazzwordActivity extends SecureBaseActivity
    implements View.OnClickListener
{
    /**
     * Upper bound on SSID characters, used both by the live truncation watcher and by checkInput.
     */
    private static final int MAX_SSID_LENGTH = 32;

    /**
     * Password length bounds checked by checkInput, both inclusive: 8 or 64 chars pass, 7 or 65
     * fail.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private static final int MAX_PASSWORD_LENGTH = 64;

    private static final String KEY_SSID_INDEX = "ssidIndex";

    /**
     * WifiConfiguration expects SSID and pre-shared key wrapped in double quotes; the same quote
     * is stripped from the connected SSID before comparing in isConnectedTo.
     */
    private static final String QUOTE = "\"";

    protected ImageView ivTopLeft;

    protected CheckBox cbPwdEye;

    protected ImageView ivTopRight;

    protected EditTextWithClear etwcSsid;

    protected EditTextWithClear etwcPassword;

    protected WifiInfo wifiInfo;

    protected String ssid;

    /**
     * SSID index from the intent, defaulting to 1; 1 picks the 2.4G label and any other value the
     * 5G label, unless combined mode overrides both.
     */
    protected int ssidIndex;

    protected String encryptionMode;

    /**
     * Only when both sphyStatus and supportSphy are true does the band label read plain Wi-Fi.
     */
    protected boolean sphyStatus;

    protected boolean supportSphy;

    protected String connectedMac;

    /**
     * Set up by subclasses; the reconnect dialog's button cancels it and sets it to null so it is
     * not cancelled twice.
     */
    protected CountDownTimer countDownTimer;

    /**
     * Not assigned in this class; it must be set before isConnectedTo is called, which
     * dereferences it.
     */
    protected WifiManager wifiManager;

    /**
     * Filled once in onCreateContent, after the views and intent data are in place.
     */
    protected int channelBandwidth;

    private TextView tvWifiType;

    /**
     * Created on the first showReConnectDialog call and reused on every later call.
     */
    private CommonDialog reConnectDialog;

    private void initView()
    {
        ivTopLeft = findViewById(R.id.iv_top_left);
        ivTopRight = findViewById(R.id.iv_top_right);
        ivTopRight.setImageResource(R.drawable.ic_public_confirms);
        ivTopRight.setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.iv_top_title)).setText(R.string.setting_wifi_name_and_passwd);
        etwcSsid = findViewById(R.id.etwc_ssid);
        cbPwdEye = findViewById(R.id.cb_pwd_eye);
        tvWifiType = findViewById(R.id.tv_wifi_type);

        etwcPassword = findViewById(R.id.etwc_password);
        // Input type and transformation method together mask the password, and the text selection
        // menu is turned off for that field.
        etwcPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etwcPassword.getMyEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        etwcSsid.setPadding(0, 0, 0, 0);
        etwcPassword.setPadding(0, 0, 0, 0);
        EditTextUtils.disableSelectionMenu(etwcPassword.getEdtInput());
        TextView textView = findViewById(R.id.tv_pwd_tips);
        textView.setText(NameUtils.formatText(getString(R.string.wifi_password_rules)));
        // The formatted rule text is rewrapped in a SpannableString so only its first character
        // (range 0 to 1) gets the highlight color; this relies on the text having at least one
        // character.
        CharSequence titleColor = textView.getText();
        SpannableString titleStr = new SpannableString(titleColor);
        titleStr.setSpan(new ForegroundColorSpan(Color.parseColor("#e54545")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(titleStr);
        // The filter rejects a whole inserted chunk if any character in it matches
        // INVALID_CHAR_PATTERN: returning an empty string drops the chunk, returning source keeps
        // it as typed, so a paste of two letters plus one matching character inserts nothing.
        etwcSsid.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            Matcher emojiMatcher = ErrorCodes.INVALID_CHAR_PATTERN.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return source;
        }});
        etwcSsid.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
            // Becomes true once the text has reached 32 chars and stays true; truncation only
            // happens on changes made after that point.
            boolean lengthReached;
            @Override
            public void afterTextChanged(Editable editable) {
                if (lengthReached && editable.length() > BaseSettingPazzwordActivity.MAX_SSID_LENGTH) {
                    // 超过指定字符长度后自动截取字符串
                    etwcSsid.getEditableText().delete(BaseSettingPazzwordActivity.MAX_SSID_LENGTH, editable.length());

                    etwcSsid.setLength(BaseSettingPazzwordActivity.MAX_SSID_LENGTH);

                }
                if (editable.length() >= BaseSettingPazzwordActivity.MAX_SSID_LENGTH) {
                    lengthReached = true;
                }
            }
        });
    }

    private void readIntentData()
    {
        Intent intent = getIntent();
        // Extras are read only when an intent exists; otherwise the fields keep their Java
        // defaults, so ssidIndex stays 0 and the label falls to 5G.
        if (null != intent) {
            connectedMac = intent.getStringExtra("connectedMac");
            supportSphy = intent.getBooleanExtra("isSupportSphy", false);
            sphyStatus = intent.getBooleanExtra("sphyStatus", false);
            wifiInfo = intent.getParcelableExtra("wifiInfo");
            ssid = intent.getStringExtra("ssid");
            ssidIndex = intent.getIntExtra(KEY_SSID_INDEX, 1);
            encryptionMode = intent.getStringExtra("encryptionMode");
        }

        // Combined mode wins over the index: supportSphy and sphyStatus both true with ssidIndex 2
        // still shows Wi-Fi.
        if (supportSphy && sphyStatus) {
            tvWifiType.setText("Wi-Fi");
        }
        else if (ssidIndex == 1) {
            tvWifiType.setText(getString(R.string.wifi_24g));
        }
        else {
            tvWifiType.setText(getString(R.string.wifi_5g));
        }

        // The password is prefilled only from a non-empty wifiInfo password, while the SSID field
        // is set from the extra unconditionally.
        if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getPassword())) {
            etwcPassword.setText(wifiInfo.getPassword());
        }
        etwcSsid.setText(ssid);
    }



    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        // initView must run first, because readIntentData writes to tvWifiType, etwcPassword and
        // etwcSsid, which stay null until found there.
        initView();
        readIntentData();
        channelBandwidth = WifiUtils.getChannelBandwidth(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_setting_password;
    }

    /**
     * Builds a WPA-PSK profile with open authentication that allows both TKIP and CCMP as pairwise
     * and group ciphers; every bit set is cleared first so only these bits end up set. For ssid
     * Home and password 12345678 it stores "Home" and "12345678" with the quotes included, and
     * hiddenSSID makes the phone look for the network even when its name is not broadcast.
     */
    protected WifiConfiguration createWifiConfiguration(String ssid, String password)
    {
        WifiConfiguration conf = new WifiConfiguration();
        conf.allowedKeyManagement.clear();
        conf.allowedAuthAlgorithms.clear();
        conf.allowedPairwiseCiphers.clear();
        conf.allowedGroupCiphers.clear();
        conf.allowedProtocols.clear();
        conf.SSID = QUOTE + ssid + QUOTE;
        conf.preSharedKey = QUOTE + password + QUOTE;
        conf.hiddenSSID = true;
        // 开放系统认证
        conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        // WPA_PSK加密方式
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);

        conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        conf.status = WifiConfiguration.Status.ENABLED;
        return conf;
    }

    /**
     * Counts the phone as connected while association or a handshake is still in progress as well
     * as at COMPLETED; a null info or any other state gives false. The system reports the SSID in
     * quotes, so these are removed before an exact, case-sensitive match: "Home" matches Home but
     * not home.
     */
    public boolean isConnectedTo(String ssid)
    {
        android.net.wifi.WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return false;
        }

        final SupplicantState state = info.getSupplicantState();
        switch (state) {
            case FOUR_WAY_HANDSHAKE:
            case GROUP_HANDSHAKE:
            case COMPLETED:
            case AUTHENTICATING:
            case ASSOCIATING:
            case ASSOCIATED:
                return (info.getSSID().replace(QUOTE, "").equals(ssid));
            case DISCONNECTED:
            case INTERFACE_DISABLED:
            case INACTIVE:
            case UNINITIALIZED:
            case DORMANT:
            default:
                return false;
        }
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    protected void dismissReConnectDialog()
    {
        if (null != reConnectDialog && reConnectDialog.isShowing()) {
            reConnectDialog.dismiss();
        }
    }

    /**
     * The dialog is built once; its single button, labelled cancel, stops and drops
     * countDownTimer, and calling this while the dialog is already showing does nothing.
     */
    protected void showReConnectDialog()
    {
        if (null == reConnectDialog) {
            ShowDialogParameter params = new ShowDialogParameter();
            params.setStrNo(null);
            reConnectDialog = new BaseDialog.BaseDialogBuilder(this).setMessage(getString(R.string.wifi_re_connect_tip))
                .setTitle(getString(com.huawei.sdc.R.string.notice))
                .setPositiveText(getString(R.string.cancel))
                .setConfirmListener(new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm()
                    {
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                    }

                    @Override
                    public void cancel()
                    {}

                })
                .create();
        }
        if (!reConnectDialog.isShowing()) {
            reConnectDialog.show();
        }
    }

    /**
     * Confirming opens the system Wi-Fi settings from this activity; dismissing does nothing.
     */
    protected void showWifiJumpTip()
    {
        DialogHelper.showConfirmDialogDefault(this,
                getString(com.huawei.sdc.R.string.notice),
                getString(R.string.wifi_connect_jump_tip),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm()
                    {
                        ActivityLauncher.openWifiSettings(BaseSettingPazzwordActivity.this);
                    }

                    @Override
                    public void cancel()
                    {}
                });
    }

    /**
     * Same flow as showWifiJumpTip with a different message: confirm opens the system Wi-Fi
     * settings.
     */
    protected void showReConnectHandTip()
    {
        DialogHelper.showConfirmDialogDefault(this,
                getString(com.huawei.sdc.R.string.notice),
                getString(R.string.wifi_re_connect_hand_tip),
                new CommonDialog.ButtonListener() {
                    @Override
                    public void confirm()
                    {
                        ActivityLauncher.openWifiSettings(BaseSettingPazzwordActivity.this);
                    }

                    @Override
                    public void cancel()
                    {}
                });
    }

    /**
     * Checks in a fixed order and stops at the first failure with one toast: empty SSID, empty
     * password, SSID length 1 to 32, password length 8 to 64. Lengths count Java chars, not bytes.
     * For example ssid Home with a 7-char password passes the first three checks and fails only
     * the last one.
     */
    protected boolean checkInput(String ssidStr, char[] passwordStr)
    {
        if (TextUtils.isEmpty(ssidStr)) {
            SingleToastUtils.showToast(this, this.getString(R.string.wifi_setting_ssid_cannot_empty));
            return false;
        }

        if (PasswordCharUtils.isEmpty(passwordStr)) {
            SingleToastUtils.showToast(this, this.getString(R.string.pw_cannot_empty));
            return false;
        }

        boolean result = ssidStr.length() >= 1 && ssidStr.length() <= MAX_SSID_LENGTH;
        if (!result) {
            SingleToastUtils.showToast(this, getString(R.string.length_incorrect));
            return false;
        }

        result = passwordStr.length >= MIN_PASSWORD_LENGTH && passwordStr.length <= MAX_PASSWORD_LENGTH;
        if (!result) {
            SingleToastUtils.showToast(this, getString(R.string.wifi_password_tips));
            return false;
        }

        return true;
    }

}
