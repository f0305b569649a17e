/*
 * Edits the IPv4 settings of a discovered device that the caller passes as the serialized
 * set-ip-bean extra. The fields are prefilled from the bean and from the password stored for the
 * bean's MAC, decrypted with EncryUtils. On submit, the IP, mask and gateway must each pass
 * RegexUtils.isIP and the password must be non-empty. The values and the DHCP switch are then
 * written onto the bean, which is returned with the password as activation_pd and RESULT_OK.
 */
package com.huawei.sdc.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.databinding.DialogSetIpCustomBinding;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.MyLogUtils;

public class SDCPwdSetIpActivity extends BaseActivity {
    private DialogSetIpCustomBinding binding;

    private DiscoveredDeviceBean bean;
    /**
     * Comes from the set-ip-one extra and is true when that extra is absent; it only chooses
     * between the set_ip_ip and set_ip_ip_more label texts.
     */
    private boolean oneFlag;

    private void initTitle(){
        binding.inTitle.tvTitle.setText(getString(R.string.set_ip_title));
        binding.inTitle.rlTitleRight.setVisibility(View.GONE);
    }

    private void initContent(){
        if (oneFlag) {
            binding.tvSetIpSIpLabel.setText(R.string.set_ip_ip);
        } else {
            binding.tvSetIpSIpLabel.setText(R.string.set_ip_ip_more);
        }
        binding.cusSetIpSIp.setText(bean.getIpv4_ip());
        binding.cusSetIpSMask.setText(bean.getIpv4_netmask());
        binding.cusSetIpSGateway.setText(bean.getIpv4_gateway());
        // Reads the entry that SDCLoginActivity saves under the MAC, so a password typed there
        // appears here prefilled.
        binding.etSetIpPd.setText(EncryUtils.getInstance().decrypt
                (sharedPrefUtils.getDeviceLivePd(bean.getMAC())));
        binding.cusSetIpSIp.fourthEtGetFocus();
        disableCopyAndPaste(binding.etSetIpPd);
    }

    @Override
    public void initView() {
        initTitle();
        // initContent reads bean, which setContentViewVB loads from the intent, so that method
        // must run first. An intent without set-ip-bean leaves bean null, and this call then
        // throws a NullPointerException.
        initContent();
    }

    @Override
    public void setContentViewVB() {
        binding = DialogSetIpCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        bean = (DiscoveredDeviceBean) getIntent().getSerializableExtra("set-ip-bean");
        oneFlag = getIntent().getBooleanExtra("set-ip-one", true);
        MyLogUtils.processLog("set ip intent, " + oneFlag + GsonUtils.toJson(bean));
    }

    @Override
    public void setListener() {
        binding.inTitle.rlTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the title's back area sets no result, so the caller gets
                // RESULT_CANCELED.
                finish();
            }
        });
        binding.tvSetIpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtils.processLog("set ip, you clicked submit btn");
                hideSoftInput(binding.etSetIpPd);
                String ipv4Ip = binding.cusSetIpSIp.getText().trim();
                String ipv4Mask = binding.cusSetIpSMask.getText().trim();
                String ipv4Gateway = binding.cusSetIpSGateway.getText().trim();
                String pwd = binding.etSetIpPd.getText().toString().trim();
                // The checks run in the order IP, mask, gateway, password and stop at the first
                // failure with its own toast. They run even when DHCP is on and the address fields
                // are hidden, so the prefilled values still have to be valid.
                if (!RegexUtils.isIP(ipv4Ip)) {
                    ToastUtils.showShort(getString(R.string.sdc_main_tip_un_leagal_ip));
                    return;
                }
                if (!RegexUtils.isIP(ipv4Mask)) {
                    ToastUtils.showShort(getString(R.string.sdc_main_tip_un_leagal_mask));
                    return;
                }
                if (!RegexUtils.isIP(ipv4Gateway)) {
                    ToastUtils.showShort(getString(R.string.sdc_main_tip_un_leagal_gateway));
                    return;
                }
                if (pwd.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.sdc_main_tip_input_pwd));
                    return;
                }
                // The received bean is updated in place and sent back whole, so its other fields
                // return unchanged.
                bean.setSetIpIP(ipv4Ip);
                bean.setSetIpMask(ipv4Mask);
                bean.setSetIpGateway(ipv4Gateway);
                bean.setSetIpDHCP(binding.swEnableDhcp.isChecked());

                Intent intent = new Intent();
                intent.putExtra("set-ip-bean", bean);
                intent.putExtra("activation_pd", pwd);
                setResult(RESULT_OK, intent);
                MyLogUtils.processLog("set ip data has returned to main page");
                finish();
            }
        });
        binding.swEnableDhcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only visibility changes here; the typed values stay in the fields and are still
                // read and returned on submit.
                if (isChecked) {
                    binding.tvIpPart.setVisibility(View.GONE);
                    binding.rlIpPart.setVisibility(View.GONE);
                } else {
                    binding.tvIpPart.setVisibility(View.VISIBLE);
                    binding.rlIpPart.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
