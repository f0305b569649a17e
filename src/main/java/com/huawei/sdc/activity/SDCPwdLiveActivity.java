/*
 * Prompts for a single password and hands it back to the caller without storing it. Confirm
 * returns the trimmed, non-empty text as the live_pd extra with RESULT_OK, and cancel returns
 * RESULT_CANCELED. The binding from setContentViewVB feeds the view fields set in initView, which
 * setListener then uses.
 */
package com.huawei.sdc.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.databinding.DialogSetPwdLiveBinding;
import com.huawei.sdc.utils.MyLogUtils;

public class SDCPwdLiveActivity extends BaseActivity {
    private DialogSetPwdLiveBinding binding;

    private EditText etPD;
    private TextView tvCancel;
    private TextView tvConfirm;

    @Override
    public void setContentViewVB() {
        binding = DialogSetPwdLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showSecureTip();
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
                MyLogUtils.processLog("you clicked cancel btn");
                // This is set explicitly, though finishing without a result would also report
                // RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLogUtils.processLog("you clicked submit btn");
                hideSoftInput(etPD);
                String pwd = etPD.getText().toString().trim();
                // Whitespace-only input is rejected here, and the toast leaves the screen open for
                // another try.
                if (pwd.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.sdc_main_tip_input_pwd));
                    return;
                }

                // A fresh Intent is used, so only live_pd reaches the caller, whereas
                // SDCPwdActiveActivity sends back its launching intent.
                Intent intent = new Intent();
                intent.putExtra("live_pd", pwd);
                setResult(RESULT_OK, intent);
                MyLogUtils.processLog("live pd has returned to main page");
                finish();
            }
        });

    }
}
