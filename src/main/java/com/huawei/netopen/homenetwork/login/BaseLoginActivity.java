/*
 * Runs the account-and-password login screen that concrete subclasses extend with initData.
 * onCreateContent fixes the call order: views are bound, stored state is read into them, listeners
 * are attached, app services are re-initialised and the stored login is cleared. The privacy
 * agreement flag in PreferenceStore decides both whether the login button starts enabled and
 * whether the agreement row is shown. Text and focus changes on both inputs go through
 * refreshViews, which keeps the clear buttons and the gesture-login hint in step with what the
 * user has typed.
 */
package com.huawei.netopen.homenetwork.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.utils.LoginFlow;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.PhoneNumberUtils;
import com.huawei.netopen.homenetwork.login.gesturelogin.GestureLockLayout;
import com.huawei.netopen.homenetwork.main.PrivateStatementV3Activity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.wefttr.assistant.R;

import unnamed.GatewayManager;
import com.huawei.netopen.common.util.Logger;
import unnamed.LoginHelper;
import unnamed.PreferenceStore;
import unnamed.TransformationMethodFactory;

/**
 * 登陆base类
 *
 */
public abstract class BaseLoginActivity extends SecureBaseActivity
{
    /**
     * 协议隐私声明KEY值
     * */
    public static final String AGREE_PRIVACY_KEY = "agree_to_privacy_statement";
    
    /**
     * EditText
     */
    protected EditText accountInput;

    /**
     * Holds the password; its length, input type and copy menu are configured in
     * setupAccountInputs.
     */
    protected EditText passwordInput;

    /**
     * 提示文字
     */
    protected TextView loginTypeText;

    protected TextView locationText;

    /**
     * ImageView
     */
    protected ImageView accountClearButton;

    protected ImageView passwordClearButton;

    protected ImageView passwordToggle;

    protected ImageView logoImage;

    protected HwButton loginButton;

    /**
     * userName
     */
    protected String userName;

    /**
     * 手势登陆UI
     */
    protected GestureLockLayout gestureLockLayout;

    /**
     * layout
     */
    private LinearLayout accountLayout;

    /**
     * Tag for Logger calls in this class; it is the fully qualified class name.
     */
    private static final String TAG = BaseLoginActivity.class.getName();
    
    /**
     * Every login screen built on this class uses the same layout; the findViewById calls in
     * initView depend on its ids.
     */
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_login_v2;
    }

    private CheckBox privacyCheckBox;

    /**
     * initData
     */
    protected abstract void initData();

    /**
     * 界面初始化
     */
    private void initView()
    {
        accountLayout = findViewById(R.id.ll_login_account);
        accountInput = findViewById(R.id.login_account);
        passwordInput = findViewById(R.id.login_account_pw);
        passwordToggle = findViewById(R.id.checkBox_expan_pwd);
        logoImage = findViewById(R.id.img_logo);
        loginButton = findViewById(R.id.login_button);
        accountClearButton = findViewById(R.id.login_account_delete);
        passwordClearButton = findViewById(R.id.iv_login_activity_cross);
        locationText = findViewById(R.id.location_change);
        privacyCheckBox = findViewById(R.id.cb_agree_to_privacy_statement);
        // LinkMovementMethod is what lets the ClickableSpan in the checkbox text receive taps;
        // without it the privacy link would not open.
        privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        loginTypeText = findViewById(R.id.tv_login_type);
        gestureLockLayout = findViewById(R.id.l_gesture_view);
        // Transparent highlight stops the span from flashing a colored background when it is
        // tapped.
        privacyCheckBox.setHighlightColor(Color.TRANSPARENT);
        // The stored agreement flag drives three things together: the check state, whether the
        // login button is enabled, and whether the agreement row is visible.
        boolean isAgreePrivacy = PreferenceStore.getBooleanFlag(AGREE_PRIVACY_KEY);
        privacyCheckBox.setText(createPrivacySpan());
        privacyCheckBox.setChecked(isAgreePrivacy);
        loginButton.setEnabled(isAgreePrivacy);
        // Once the user has agreed, the whole agreement row is hidden, so the button stays enabled
        // and the checkbox cannot be unticked.
        findViewById(R.id.ll_agree_privacy_statement).setVisibility(PreferenceStore.getBooleanFlag(AGREE_PRIVACY_KEY)? View.GONE: View.VISIBLE);
    }

    /**
     * 设置监听器
     */
    private void setupWatchers()
    {
        // 密码输入框变化监听器
        passwordInput.addTextChangedListener(new TextChangedWatcher());

        // 账号输入框变化监听器
        accountInput.addTextChangedListener(new TextChangedWatcher());

        // 密码输入框焦点变化监听器
        passwordInput.setOnFocusChangeListener(new FocusChangeWatcher());

        // 账号输入框焦点变化监听器
        accountInput.setOnFocusChangeListener(new FocusChangeWatcher());
    }

    /**
     * 刷新视图
     */
    private void refreshViews()
    {
        // The account clear button shows only when the field both has text and has focus;
        // otherwise it is GONE and frees its layout space.
        if (TextUtils.isEmpty(accountInput.getText().toString()) || !accountInput.isFocused())
        {
            accountClearButton.setVisibility(View.GONE);
        }
        else
        {
            accountClearButton.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(passwordInput.getText().toString()) || !passwordInput.isFocused())
        {
            // The password clear button uses INVISIBLE rather than GONE, so it keeps its space and
            // the password row does not shift.
            passwordClearButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            passwordClearButton.setVisibility(View.VISIBLE);
        }

        // The gesture-login hint appears only when gesture login is enabled and the typed account
        // matches the stored gesture account exactly. For example, with "alice" stored, typing
        // "alice" shows it and "alic" hides it.
        String gestureAccount = PreferenceStore.getString("supportGestureAccount");
        loginTypeText.setVisibility(
            PreferenceStore.getBooleanWithDefault("supportGestureStatus", false) && !TextUtils.isEmpty(gestureAccount)
                && gestureAccount.equals(accountInput.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    private SpannableString createPrivacySpan()
    {
        String privacy_statement = getString(R.string.privacy_statement_v3);

        // The span covers the first occurrence of the statement text in "agree + space +
        // statement". For example, "Agree" and "Privacy" give "Agree Privacy"; the span runs from
        // index 6 to 13.
        String fullContent = getString(R.string.agree) + " " + privacy_statement;
        SpannableString spannableString = new SpannableString(fullContent);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget)
            {
                Intent intent = new Intent(BaseLoginActivity.this, PrivateStatementV3Activity.class);
                    startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds)
            {
                super.updateDrawState(ds);
                // Draws the link in the theme color with no underline, while keeping the other
                // default link paint settings from super.
                ds.setColor(getColor(R.color.theme_color_v3));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, fullContent.indexOf(privacy_statement), fullContent
            .indexOf(privacy_statement) + privacy_statement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 加载用户帐号
     */
    private void loadLoginUser()
    {
        locationText.setVisibility(View.VISIBLE);
        // userName is loaded here so that setupAccountInputs, which runs later, can put it into
        // the account field.
        logoImage.setEnabled(false);
        userName = PreferenceStore.getString("loginUserName");
        updateLocation();
    }

    /**
     * 清除App状态
     */
    private void clearAppState()
    {
        BaseApplication.getInstance().initLogger();
        BaseApplication.getInstance().initDatabase();
    }

    /**
     * 设置账号输入
     */
    private void setupAccountInputs()
    {
        accountLayout.setVisibility(View.VISIBLE);
        accountInput.setText(userName);
        passwordInput.setVisibility(View.VISIBLE);
        accountInput.setHint(R.string.account);
        // The length filter goes on the Editable and caps the password at 16 characters.
        passwordInput.getText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
        passwordInput.setCustomSelectionActionModeCallback(new NoCopyActionModeCallback());
        passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Resets the typeface because a password input type can switch the field to monospace.
        passwordInput.setTypeface(Typeface.DEFAULT);

        EditTextUtils.disableSelectionMenu(passwordInput);
        // setInputType above replaces the transformation method, so the masking is re-applied to
        // match the toggle's current selected state.
        setPasswordVisible(passwordToggle.isSelected());
    }

    /**
     * 更新位置
     */
    private void updateLocation()
    {
        locationText.setText(PhoneNumberUtils.getRegionName(this));
    }

    /**
     * 清除缓存
     */
    public void clearCache()
    {
        // Runs last in onCreateContent. It empties the token and gateway MAC and sets the login
        // state to 1, the value marked as not logged in.
        Logger.info(TAG, "clearCache, set USER_UNLOGIN");
        PreferenceStore.clearLogin();
        BaseApplication.getInstance().setToken("");
        BaseApplication.getInstance().setGatewayMac("");

        // 更新用户登录状态状态为未登录
        BaseApplication.getInstance().setLoginState(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            LoginHelper.handleBackPress((Context) this);
        }
        // Returns false for every key, so this override reports no key as handled; the back key
        // only triggers LoginHelper.
        return false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        GatewayManager.getInstance().resume();
    }

    /**
     * 添加响应监听器统领函数
     */
    public void setListener()
    {
        passwordClearButton.setOnClickListener(v -> passwordInput.setText(""));

        passwordToggle.setOnClickListener(v -> {
            setPasswordVisible(!passwordToggle.isSelected());
            // Moves the cursor to the end, so the caret does not jump after the transformation
            // method changes.
            passwordInput.setSelection(passwordInput.getText().length());
        });

        accountClearButton.setOnClickListener((v) -> {
            accountInput.setText("");
        });

        accountInput.setOnFocusChangeListener((view, hasFocus) -> {
            EditText editText = (EditText) view;
            if (hasFocus && editText.getText().toString().length() > 0)
            {
                accountClearButton.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.local_login).setOnClickListener(v -> LoginFlow.returnToHome(this));

        // Ticking the agreement checkbox enables the login button; unticking it disables the
        // button.
        privacyCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> loginButton.setEnabled(isChecked));
    }

    /**
     * setPasswordVisible
     */
    private void setPasswordVisible(boolean isVisible)
    {
        passwordInput.setTransformationMethod(TransformationMethodFactory.get(isVisible));
        // The toggle's selected state is the only record of visibility, so the next click inverts
        // it.
        passwordToggle.setSelected(isVisible);
    }
    
    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        setImmersive(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // initView must run first because every later step uses the views it binds.
        initView();
        initData();
        loadLoginUser();
        setListener();
        setupWatchers();
        clearAppState();
        setupAccountInputs();
        clearCache();
    }
    
    @Override
    protected void setupStatusBar(int backgroundColor, boolean isLightIcons, boolean isStatusBar)
    {
        // The two literals differ, so light icons are always requested and the status-bar flag is
        // false, whatever values the caller passes.
        super.setupStatusBar(backgroundColor, !TextUtils.equals("com.example.homeapp",  "com.example.partnerapp"), false);
    }
    
    /**
     * 简单的TextWatcher实现类
     * 
     */
    private class TextChangedWatcher extends NameUtils.SimpleTextWatcher
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Any edit in either field refreshes both clear buttons and the gesture hint.
            refreshViews();
        }
    }

    /**
     * 简单的焦点变化监听器实现类
     * 
     */
    private class FocusChangeWatcher implements View.OnFocusChangeListener
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            refreshViews();
        }
    }
}
