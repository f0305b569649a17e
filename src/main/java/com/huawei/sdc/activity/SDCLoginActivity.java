/*
 * Shows a transparent, full-width password prompt. On confirm, a non-empty trimmed password is
 * passed through EncryUtils.encrypt and saved in SharedPrefUtils under the MAC that SdcService
 * reports, and then the screen closes. Cancel closes it without saving. initView reads the binding
 * inflated in setContentViewVB, and setListener uses the view fields that initView sets, so those
 * three must run in that order.
 */
package com.huawei.sdc.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.databinding.DialogSdcLoginBinding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.SharedPrefUtils;

public class SDCLoginActivity extends BaseActivity {
    private DialogSdcLoginBinding binding;

    private EditText etPD;

    private TextView tvCancel;
    private TextView tvConfirm;

    @Override
    public void setContentViewVB() {
        binding = DialogSdcLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // FLAG_SECURE keeps the window's contents out of screenshots and screen recordings
            // while the password is typed.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initView() {
        etPD = binding.etRtspPwd;
        tvCancel = binding.tvTbnCancel;
        tvConfirm = binding.tvTbnSubmit;
        disableCopyAndPaste(etPD);
    }

    @Override
    public void setListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(etPD);
                // The text is trimmed first, so input of only spaces counts as empty and leading
                // or trailing spaces are never stored.
                String pwd = etPD.getText().toString().trim();
                if (pwd.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.sdc_main_tip_input_pwd));
                    return;
                }
                // The entry is keyed by device MAC, and SDCPwdSetIpActivity later reads it back by
                // its bean's MAC and passes it through decrypt.
                SharedPrefUtils.getInstance().setDeviceLivePd(
                        SdcService.getInstance().getDeviceMac(),
                        EncryUtils.getInstance().encrypt(pwd)
                );
                // There is no setResult here, so a caller that started this screen for a result
                // gets RESULT_CANCELED even after a successful save.
                finish();
            }
        });

    }
}
