/*
 * Lets the user view and change how the gateway connects to the internet: broadband dial-up with
 * an account and password, automatic addressing, or a static IP with mask, gateway and DNS. On
 * creation the views are bound, listeners attached, and the current WAN settings fetched through
 * the SDK for the gateway whose mac is read from PreferenceStore. The result picks the checked
 * option, shows its panel and fills every input. The confirm icon validates the checked option,
 * then builds an InternetWanInfo carrying the stored wanName and sends it back. Only a local login
 * gets editable options and the confirm icon; otherwise the options are disabled and the confirm
 * icon hidden.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.netopen.homenetwork.common.utils.IpUtils;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.main.MainActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayAddressingType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.GatewayConnectionType;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.InternetWanInfo;
import com.huawei.netopen.mobile.sdk.service.controller.pojo.SetInternetWanInfoResult;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public class NetworkConfigActivity extends SecureBaseActivity implements View.OnClickListener{

    private static final String TAG =NetworkConfigActivity.class.getSimpleName();

    /**
     * 宽带拨号
     */
    private TextView dialText;

    private HwRadioButton dialRadio;

    private View dialLine;

    private LinearLayout dialList;


    /**
     * 自动获取
     */
    private TextView autoText;

    private HwRadioButton autoRadio;

    /**
     * 静态IP
     */
    private TextView ipText;

    private HwRadioButton ipRadio;

    private View ipLine;

    private LinearLayout ipList;

    private ImageView topLeftIcon;

    private ImageView topRightIcon;

    private TextView disableNetCfgText;

    /**
     * IP地址输入框
     */
    private EditTextWithClear ipAddressInput;

    /**
     * 子网掩码输入框
     */
    private EditTextWithClear subnetInput;

    /**
     * 备用DNS输入框
     */
    private EditTextWithClear backupDnsInput;

    /**
     * 默认网关输入框
     */
    private EditTextWithClear gatewayInput;

    /**
     * DNS输入框
     */
    private EditTextWithClear dnsInput;


    /**
     * 宽带账号输入框
     */
    private EditTextWithClear accountInput;

    /**
     * 密码预览 checkbox
     */
    private CheckBox previewPwCheck;

    /**
     * 为true时，下次点击将显示密码
     */
    private boolean passwordVisible = true;

    /**
     * 宽带密码输入框
     */
    private EditTextWithClear passwordInput;

    /**
     * WAN name from the last successful load, copied into every save request; stays null if the
     * load failed or returned no info.
     */
    private String wanName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_config;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Order matters: views must be bound before listeners are set on them, and the loadWanInfo
        // callback writes into those same views.
        initViews();
        setClickListeners();
        loadWanInfo();
    }

    /**
     * The parameter is named hide: true collapses the dial-up panel and shows its divider line in
     * its place; false expands the panel and hides the line. Views must already be bound by
     * initViews.
     */
    private void setDialListVisible(boolean hide){
        if (hide){
            dialList.setVisibility(View.GONE);
            dialLine.setVisibility(View.VISIBLE);
        }else{
            dialList.setVisibility(View.VISIBLE);
            dialLine.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as setDialListVisible, for the static IP panel: true collapses it and shows its
     * divider, false expands it.
     */
    private void setIpListVisible(boolean hide){
        if (hide){
            ipList.setVisibility(View.GONE);
            ipLine.setVisibility(View.VISIBLE);
        }else{
            ipList.setVisibility(View.VISIBLE);
            ipLine.setVisibility(View.GONE);
        }
    }

    /**
     * Starts DisableNetwrokConfigActivity with an empty intent; nothing is passed and no result is
     * read back.
     */
    private void openDisableActivity() {
        Intent intent = new Intent(this, DisableNetwrokConfigActivity.class);
        startActivity(intent);
    }

    private void initViews() {
        topLeftIcon = findViewById(R.id.iv_top_left);
        TextView titleText=findViewById(R.id.iv_top_title);
        titleText.setText(R.string.register_network_settings);
        topRightIcon = findViewById(R.id.iv_top_right);
        // Shown here unconditionally, then hidden again below when the login is not local.
        topRightIcon.setVisibility(View.VISIBLE);
        topRightIcon.setImageResource(R.drawable.ic_confirm);

        dialText = findViewById(R.id.tv_dial);
        dialRadio = findViewById(R.id.cb_dial);
        dialLine = findViewById(R.id.line_dial);
        dialList = findViewById(R.id.ll_dial_list);

        LinearLayout personPasswordLayout = findViewById(R.id.ll_dial_pwd);
        View line = findViewById(R.id.line_dial_pwd);

        accountInput = findViewById(R.id.et_broadband_account);
        passwordInput = findViewById(R.id.et_broadband_password);
        previewPwCheck = findViewById(R.id.iv_preview_pw);

        autoText = findViewById(R.id.tv_auto);
        autoRadio = findViewById(R.id.cb_auto);

        ipText = findViewById(R.id.tv_ip);
        ipLine = findViewById(R.id.line_ip);
        ipRadio = findViewById(R.id.cb_ip);
        ipList = findViewById(R.id.ll_ip_list);

        ipAddressInput = findViewById(R.id.et_ip_adress);
        subnetInput = findViewById(R.id.et_son_net);
        gatewayInput = findViewById(R.id.et_gateway);
        dnsInput = findViewById(R.id.et_dns_service);
        backupDnsInput = findViewById(R.id.et_back_up__adress);

        TextView description=findViewById(R.id.tv_description);

        disableNetCfgText = findViewById(R.id.disable_net_cfg);
        disableNetCfgText.setText(getResources().getString(R.string.help_can_not_network_setting)
                +"?");

        // A local login keeps the password row and the confirm icon. Any other login hides them,
        // swaps the description text and disables all three option buttons. Because
        // setClickListeners also skips the option handlers in that case, the screen becomes
        // read-only.
        if(CommonUtil2.isLocalLogin())
        {
            topRightIcon.setVisibility(View.VISIBLE);
            personPasswordLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        else
        {
            personPasswordLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            topRightIcon.setVisibility(View.GONE);
            description.setText(R.string.register_remote_parameters);
            autoRadio.setEnabled(false);
            dialRadio.setEnabled(false);
            ipRadio.setEnabled(false);
        }
        // Blocks the text selection menu on the password field and starts it masked, matching the
        // initial true of passwordVisible, so the first preview click reveals the password.
        EditTextUtils.disableSelectionMenu(passwordInput.getEdtInput());
        passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private void setClickListeners() {
        topLeftIcon.setOnClickListener(this);
        dialText.setOnClickListener(this);
        previewPwCheck.setOnClickListener(this);
        autoText.setOnClickListener(this);
        ipText.setOnClickListener(this);
        topRightIcon.setOnClickListener(this);
        disableNetCfgText.setOnClickListener(this);

        // Option handlers are attached only for a local login. Each handler keeps the three
        // options exclusive by unchecking the other two and showing only its own panel. If a click
        // leaves the button unchecked, it is checked again, so tapping the selected option cannot
        // clear every choice.
        if(CommonUtil2.isLocalLogin()) {
            dialRadio.setOnClickListener(view -> {
                if (dialRadio.isChecked()) {
                    autoRadio.setChecked(false);
                    ipRadio.setChecked(false);
                    setDialListVisible(false);
                    setIpListVisible(true);
                } else {
                    dialRadio.setChecked(true);
                }
            });

            // Automatic addressing has no input panel of its own, so both panels collapse.
            autoRadio.setOnClickListener(view -> {
                if (autoRadio.isChecked()) {
                    dialRadio.setChecked(false);
                    ipRadio.setChecked(false);
                    setDialListVisible(true);
                    setIpListVisible(true);
                } else {
                    autoRadio.setChecked(true);
                }
            });

            ipRadio.setOnClickListener(view -> {
                if (ipRadio.isChecked()) {
                    dialRadio.setChecked(false);
                    autoRadio.setChecked(false);
                    setDialListVisible(true);
                    setIpListVisible(false);
                } else {
                    ipRadio.setChecked(true);
                }
            });
        }
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_left: // 返回
                finish();
                break;
            case R.id.iv_top_right: //提交
                validateAndSubmit();
                break;
            case R.id.iv_preview_pw: // 预览密码
                // passwordVisible starts true. The first click shows plain text, marks the
                // checkbox selected and flips the flag to false; the second click masks the text
                // again and deselects the checkbox. After either change, the caret is placed at
                // the end of the text.
                if (passwordVisible) {
                    // 设置EditText文本为可见的
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 设置EditText文本为隐藏的
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                previewPwCheck.setSelected(passwordVisible);
                passwordVisible = !passwordVisible;
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.disable_net_cfg:
                openDisableActivity();
                break;
            default:
                break;
        }
    }

    private void validateAndSubmit() {

        if (dialRadio.isChecked())
        {
            if (TextUtils.isEmpty(accountInput.getText().toString().trim()))
            {
                SingleToastUtils.showToast(this,getString(R.string.register_broadband_account_cannot_empty));
                return;
            }
            if(TextUtils.isEmpty(passwordInput.getInputText())){
                SingleToastUtils.showToast(this,getString(R.string.register_broadband_password_cannot_empty));
                return;
            }
        }
        if(ipRadio.isChecked())
        {
            String ip=ipAddressInput.getText().toString().trim();
            if(TextUtils.isEmpty(ip))
            {
                SingleToastUtils.showToast(this,getString(R.string.register_IP_address_cannot_empty));
                return;
            }
            if(!IpUtils.isIpv4Address(ip)&& !IpUtils.isIpv6Address(ip))
            {
                SingleToastUtils.showToast(this,getString(R.string.ip_incorrect_format));
                return;
            }
            if(TextUtils.isEmpty(subnetInput.getText().toString().trim()))
            {
                SingleToastUtils.showToast(this,getString(R.string.register_subnet_mask_cannot_empty));
                return;
            }
            if(TextUtils.isEmpty(gatewayInput.getText().toString().trim()))
            {
                SingleToastUtils.showToast(this,getString(R.string.register_default_gateway_cannot_empty));
                return;
            }
        }
        saveWanInfo();
    }
    /**
     * Shows the loading screen, then asks the SDK for the WAN settings of the gateway whose mac is
     * stored under "mac". Both callbacks dismiss the loading screen. A null result leaves the form
     * empty and wanName null; an error shows a toast mapped from its error code.
     */
    private void loadWanInfo(){
        showLoadingScreen();
        String mac = PreferenceStore.getString("mac");
        ModuleFactory.getSDKService().getInternetWanInfo(mac,true, new Callback<InternetWanInfo>() {

            @Override
            public void handle(InternetWanInfo wanInfo) {
                Logger.info(TAG, "getInternetWanInfo success");
                dismissWaitingScreen();
                if (null == wanInfo) {
                    return;
                }
                //保存WanName
               wanName=wanInfo.getWanName();

               showWanInfo(wanInfo);

            }

            @Override
            public void exception(ActionException e) {
               dismissWaitingScreen();
                SingleToastUtils.showToast(NetworkConfigActivity.this,
                        ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }

    /**
     * Builds the request from the checked option. Dial-up sends the trimmed account and the
     * untrimmed password; automatic sends DHCP; static sends gateway, IP, mask and both DNS values
     * trimmed, so an empty DNS field goes out as an empty string. Fields of unchecked options are
     * left unset even if filled. If no option is checked, the request carries only wanName and no
     * connection type.
     */
    private void saveWanInfo(){
        InternetWanInfo wanInfo=new InternetWanInfo();

        if(dialRadio.isChecked()) {
            wanInfo.setConnectionType(GatewayConnectionType.PPPOE_ROUTED);
            wanInfo.setPppoeUsername(accountInput.getText().toString().trim());
            wanInfo.setPppoePassword(passwordInput.getInputText());

        }else if(autoRadio.isChecked()) {
            wanInfo.setConnectionType(GatewayConnectionType.IP_ROUTED);
            wanInfo.setAddressingType(GatewayAddressingType.DHCP);

        }else if(ipRadio.isChecked()) {
            wanInfo.setConnectionType(GatewayConnectionType.IP_ROUTED);
            wanInfo.setAddressingType(GatewayAddressingType.STATIC);

            wanInfo.setGateWay(gatewayInput.getText().toString().trim());
            wanInfo.setIpAddress(ipAddressInput.getText().toString().trim());
            wanInfo.setSubNetMask(subnetInput.getText().toString().trim());
            wanInfo.setDns1(dnsInput.getText().toString().trim());
            wanInfo.setDns2(backupDnsInput.getText().toString().trim());
        }
        wanInfo.setWanName(wanName);
        String mac = PreferenceStore.getString("mac");
        showLoadingScreen();
        ModuleFactory.getSDKService().setInternetWanInfo(mac, true, wanInfo, new Callback<SetInternetWanInfoResult>() {

            @Override
            public void handle(SetInternetWanInfoResult setResult) {
                dismissWaitingScreen();
                // Only success leaves the screen. It records a local login and brings MainActivity
                // forward with CLEAR_TOP and SINGLE_TOP, which finishes activities stacked above
                // an existing MainActivity in the task and reuses that instance. A result that is
                // not a success only dismisses the loading screen, with no toast.
                if (setResult.isSuccess()) {
                    Intent intent=new Intent(NetworkConfigActivity.this, MainActivity.class);
                    CommonUtil2.setLocalLoginFlag(true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.info(TAG,e.toString());
                SingleToastUtils.showToast(NetworkConfigActivity.this,
                        ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
            }
        });
    }
    /**
     * Maps the connection and addressing strings onto an option: "PPPoE_Routed" checks dial-up,
     * "IP_Routed" with "DHCP" checks automatic, and "IP_Routed" with "Static" checks static IP.
     * Panels are set directly here because setChecked does not run the click handlers. Any other
     * combination leaves every option unchecked and the panels as laid out. All inputs are filled
     * whichever option matched.
     */
    private void showWanInfo(InternetWanInfo wanInfo){

            if ("PPPoE_Routed".equals(wanInfo.getGatewayConnectionType())) {
                // 1. 宽带拨号
                dialRadio.setChecked(true);
                dialLine.setVisibility(View.GONE);
                dialList.setVisibility(View.VISIBLE);
                ipList.setVisibility(View.GONE);
                ipLine.setVisibility(View.VISIBLE);
            } else if ("IP_Routed".equals(wanInfo.getGatewayConnectionType())
                    && "DHCP".equals(wanInfo.getGatewayAddressingType())) {
                // 2. 自动获取
                autoRadio.setChecked(true);
                dialLine.setVisibility(View.VISIBLE);
                dialList.setVisibility(View.GONE);
                ipList.setVisibility(View.GONE);
                ipLine.setVisibility(View.VISIBLE);
            } else if ("IP_Routed".equals(wanInfo.getGatewayConnectionType())
                    && "Static".equals(wanInfo.getGatewayAddressingType())) {
                // 3. 静态IP
                ipRadio.setChecked(true);
                dialLine.setVisibility(View.VISIBLE);
                dialList.setVisibility(View.GONE);
                ipList.setVisibility(View.VISIBLE);
                ipLine.setVisibility(View.GONE);
            }

        accountInput.setText(wanInfo.getPppoeUsername());
        passwordInput.setText(wanInfo.getPppoePassword());
        gatewayInput.setText(wanInfo.getGateWay());
        ipAddressInput.setText(wanInfo.getIpAddress());
        subnetInput.setText(wanInfo.getSubNetMask());
        dnsInput.setText(wanInfo.getDns1());
        backupDnsInput.setText(wanInfo.getDns2());
    }
}
