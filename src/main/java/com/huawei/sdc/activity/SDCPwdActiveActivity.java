/*
 * Collects a new password twice and checks it on confirm: the first field must pass
 * CommonUtil.isMeetsRules, and the second must equal the first after trimming. Each check sets its
 * own error flag, and both the confirm handler and the focus listeners read these flags, so a
 * field keeps the error style across focus changes until a later confirm clears it. Only when both
 * flags are false is the first field's password put into the launching intent as activation_pd and
 * returned with RESULT_OK. Cancel just finishes.
 */
package com.huawei.sdc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.databinding.DialogSetPwdBinding;
import com.huawei.sdc.utils.CommonUtil;

public class SDCPwdActiveActivity extends BaseActivity {
    private static final String TAG = SDCPwdActiveActivity.class.getSimpleName();
    private DialogSetPwdBinding binding;

    private EditText etPD1;
    private TextView tvPD1Tip;
    private EditText etPD2;
    private TextView tvPD2Tip;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * Becomes true after a confirm whose password fails the strength rule. While it is set, the
     * focus listener shows the error background instead of the activated or normal one, and only
     * the next passing confirm resets it.
     */
    boolean pd1Error = false;
    /**
     * Error state for the second field, used the same way as pd1Error.
     */
    boolean pd2Error = false;

    /**
     * 背景设置为激活样式
     */
    private void setActivatedBackground(EditText et) {
        if (et != null) {
            et.setBackgroundResource(R.drawable.bg_edittext_activate);
        }
    }

    /**
     * 背景设置为普通样式
     */
    private void setNormalBackground(EditText et) {
        if (et != null) {
            et.setBackgroundResource(R.drawable.bg_edittext_normal);
        }
    }

    /**
     * 背景设置为错误样式
     */
    private void setErrorBackground(EditText et) {
        if (et != null) {
            et.setBackgroundResource(R.drawable.bg_edittext_error);
        }
    }

    /**
     * 字体设置为浅灰色
     */
    private void setNormalTvColor(TextView tv) {
        if (tv != null) {
            tv.setTextColor(Color.parseColor("#99000000"));
        }
    }

    /**
     * 字体设置为红色
     */
    private void setErrorTvColor(TextView tv) {
        if (tv != null) {
            tv.setTextColor(Color.parseColor("#FFEB171F"));
        }
    }

    @Override
    public void setContentViewVB() {
        binding = DialogSetPwdBinding.inflate(getLayoutInflater());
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
        etPD1 = binding.etActivePwd;
        tvPD1Tip = binding.tvPdTip1;
        etPD2 = binding.etActivePwd2;
        tvPD2Tip = binding.tvPdTip2;
        tvCancel = binding.tvTbnCancel;
        tvConfirm = binding.tvTbnSubmit;
        disableCopyAndPaste(etPD1);
        disableCopyAndPaste(etPD2);
    }

    @Override
    public void setListener() {
        etPD1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Error wins over focus: with pd1Error true, gaining or losing focus keeps the
                // error background.
                if (pd1Error) {
                    setErrorBackground(etPD1);
                } else if (hasFocus) {
                    setActivatedBackground(etPD1);
                } else {
                    setNormalBackground(etPD1);
                }
            }
        });

        etPD2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (pd2Error) {
                    setErrorBackground(etPD2);
                } else if (hasFocus) {
                    setActivatedBackground(etPD2);
                } else {
                    setNormalBackground(etPD2);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                Log.d(TAG, "you clicked cancel btn");
                finish();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "you clicked submit btn");
                // 先将 提示文字颜色 重置
                setNormalTvColor(tvPD1Tip);
                setNormalTvColor(tvPD2Tip);
                // Only the mismatch tip is hidden; the first tip stays visible and is only
                // recolored, so it turns red again only if the strength check below fails.
                tvPD2Tip.setVisibility(View.GONE);

                String pd = etPD1.getText().toString().trim();

                // 先判断是否满足 密码强度
                if (CommonUtil.isMeetsRules(pd)) {
                    pd1Error = false;
                    // Picks the style the focus listener would pick for a non-error field, so the
                    // look matches the field's current focus.
                    if (etPD1.hasFocus()) {
                        setActivatedBackground(etPD1);
                    } else {
                        setNormalBackground(etPD1);
                    }
                } else {
                    setErrorBackground(etPD1);
                    setErrorTvColor(tvPD1Tip);
                    pd1Error = true;
                }

                // 再判断 两次密码是否一致
                if (!pd.equals(etPD2.getText().toString().trim())) {
                    setErrorBackground(etPD2);
                    tvPD2Tip.setVisibility(View.VISIBLE);
                    setErrorTvColor(tvPD2Tip);
                    pd2Error = true;
                } else {
                    pd2Error = false;
                    if (etPD2.hasFocus()) {
                        setActivatedBackground(etPD2);
                    } else {
                        setNormalBackground(etPD2);
                    }
                }

                // Both checks ran on this click, so the flags reflect the current text and not an
                // earlier attempt.
                if (!pd1Error && !pd2Error) {
                    // The launching intent is reused, so any extras it arrived with go back to the
                    // caller along with activation_pd.
                    Intent intent = getIntent();

                    intent.putExtra("activation_pd", pd);
                    setResult(RESULT_OK, intent);
                    Log.d(TAG, "act pd has returned to main page");
                    finish();
                }
            }
        });
    }
}
