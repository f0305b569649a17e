/*
 * Shared base for password-change screens. It sets up the old, new and confirm password fields
 * with masking, selection menus turned off and show/hide toggles. It also turns an ActionException
 * from a password change into a single toast. Subclasses call initPasswordViews once their layout
 * is in place, since it looks views up by id, and pass failures to handlePasswordError. That
 * method reads plain error codes and messages when the exception carries no detail arguments.
 * Otherwise it parses the detail arguments as a JSON array whose first entry holds an error-info
 * object.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.netopen.common.util.FastJsonAdapter;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.EditTextUtils;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.login.EmptyActionModeCallback;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.huawei.netopen.common.util.Logger;
import unnamed.PreferenceStore;

public abstract class BaseModifyPasswordActivity extends SecureBaseActivity {
    private static final String TAG = BaseModifyPasswordActivity.class.getName();

    /**
     * The three fields are protected so subclasses can read the entered text.
     */
    protected EditTextWithClear oldPasswordEdit;

    protected EditTextWithClear newPasswordEdit;

    protected EditTextWithClear confirmPasswordEdit;

    /**
     * Unlike the old and new fields, the confirm field's visibility is tracked only by this
     * button's selected state.
     */
    protected ImageView confirmPasswordToggle;

    private ImageView oldPasswordToggle;

    private ImageView newPasswordToggle;

    /**
     * True means the text is shown in plain form; both flags start false, matching the masked
     * fields set up in initPasswordViews.
     */
    private boolean oldPasswordVisible;

    private boolean newPasswordVisible;

    /**
     * Any of these keys, found as either the error code or the error message, produces the same
     * password-policy toast in handleCommonError.
     */
    private static final List<String> passwordPolicyErrorCodes = new ArrayList<>(Arrays.asList("user.user.upper.letter",
        "user.user.lower.letter", "user.user.digit",
        "user.user.value_policy_violation_special_char_count", "user.user.value_policy_violation_length",
        "user.user.value_policy_violation_length", "user.user.value_policy_violation_alphabet",
        "user.user.weak_psw"));

    protected void initPasswordViews() {
        oldPasswordEdit = findViewById(R.id.et_modify_password_old_psw);
        oldPasswordToggle = findViewById(R.id.iv_modify_password_old_pwd);
        newPasswordEdit = findViewById(R.id.et_modify_password_new_psw);
        newPasswordToggle = findViewById(R.id.iv_modify_password_new_pwd);

        // Each of the three fields gets an EmptyActionModeCallback and an
        // EditTextUtils.disableSelectionMenu call.
        oldPasswordEdit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        newPasswordEdit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

        oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditTextUtils.disableSelectionMenu(oldPasswordEdit);

        newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditTextUtils.disableSelectionMenu(newPasswordEdit);

        // Flips the flag, mirrors it in the icon's selected state and swaps the transformation. It
        // then refocuses the field and places the cursor after the last character.
        oldPasswordToggle.setOnClickListener(v -> {
            oldPasswordVisible = !oldPasswordVisible;
            oldPasswordToggle.setSelected(oldPasswordVisible);
            oldPasswordEdit.setTransformationMethod(oldPasswordVisible ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            oldPasswordEdit.requestFocus();
            oldPasswordEdit.setSelection(oldPasswordEdit.getText().length());
        });
        newPasswordToggle.setOnClickListener(v -> {
            newPasswordVisible = !newPasswordVisible;
            newPasswordToggle.setSelected(newPasswordVisible);
            newPasswordEdit.setTransformationMethod(newPasswordVisible ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            newPasswordEdit.requestFocus();
            newPasswordEdit.setSelection(newPasswordEdit.getText().length());
        });

        confirmPasswordEdit = findViewById(R.id.et_pw_confirm);
        confirmPasswordToggle = findViewById(R.id.iv_preview_pw_again);

        confirmPasswordEdit.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtils.disableSelectionMenu(confirmPasswordEdit);
        confirmPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPasswordToggle.setOnClickListener(v -> togglePasswordVisibility(confirmPasswordToggle, confirmPasswordEdit));
    }

    /**
     * The button's selected state is the flag: selected means the text is currently shown. For
     * example, a first tap on an unselected button shows the text and selects the button; a second
     * tap masks it again.
     */
    private void togglePasswordVisibility(ImageView button, EditText editText) {
        boolean isSelected = button.isSelected();
        if (isSelected) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        button.setSelected(!isSelected);
        editText.setSelection(editText.getText().length());
    }

    /**
     * Each key is compared with both the code and the message, so it matches wherever it arrives.
     * The branches are tried in order, and the fallback looks up a message by the code alone.
     */
    private void handleCommonError(ActionException actionException) {
        final String errorCode = actionException.getErrorCode();
        String errorMessage = actionException.getErrorMessage();

        if (passwordPolicyErrorCodes.contains(errorCode) || passwordPolicyErrorCodes.contains(errorMessage)) {
            SingleToastUtils.showToast(getApplicationContext(), getString(R.string.error_0x02163dc1));
        } else if ("user.user.old_value_error".equals(errorCode) || "user.user.old_value_error".equals(errorMessage)) {
            SingleToastUtils.showToast(getApplicationContext(), getString(R.string.error_0x02163dcc));
        } else if ("user.user.value_policy_violation_change_interval".equals(errorCode)
                || "user.user.value_policy_violation_change_interval".equals(errorMessage)) {
            SingleToastUtils.showToast(getApplicationContext(), getString(R.string.value_policy_violation_change_interval));
        } else if ("user.user.value_policy_violation_change_value".equals(errorCode)
                || "user.user.value_policy_violation_change_value".equals(errorMessage)) {
            SingleToastUtils.showToast(getApplicationContext(), getString(R.string.error_contact_administrator));
        } else if ("user.user.value_policy.erroveraccepttimes".equals(errorCode) || "user.user.value_policy.erroveraccepttimes".equals(errorMessage)) {
            SingleToastUtils.showToast(getApplicationContext(), getString(R.string.change_password_lock_tip));
        } else {
            SingleToastUtils.showToast(getApplicationContext(), ErrorCodeUtils.getErrorMessageByCode(errorCode));
        }
    }

    /**
     * Takes one of two paths depending on whether the exception carries detail arguments; each
     * path shows at most one toast.
     */
    protected void handlePasswordError(ActionException actionException) {
        String errorCode = actionException.getErrorCode();
        String detailArgs = actionException.getDetailArgs();

        // Null, empty and the literal text "null" in any case all count as having no detail
        // arguments.
        if (detailArgs == null || TextUtils.isEmpty(detailArgs) || "null".equalsIgnoreCase(detailArgs)) {
            // For code "105" the stored login is cleared and the user is sent to the login screen
            // after the toast.
            if ("105".equals(errorCode)) {
                SingleToastUtils.showToast(this, getString(R.string.error_105));
                PreferenceStore.clearLogin();
                ActivityLauncher.redirectToLoginV3((Context) this);
            } else if ("user.user.value_policy_violation_min_new_old_pwddiffnum".equals(actionException.getErrorMessage())) {
                SingleToastUtils.showToast(getApplicationContext(), getString(R.string.value_policy_violation_min_new_old_pwddiffnum));
            } else if ("user.user.value_policy_violation_repeate_histroy".equals(actionException.getErrorMessage())) {
                SingleToastUtils.showToast(getApplicationContext(), getString(R.string.error_0x02163dc4));
            } else if ("116".equals(errorCode)) {
                // The message is split on "::" and the second part is parsed and increased by one;
                // for example "x::2" gives 3 in the formatted text.
                String[] errorMessages = actionException.getErrorMessage().split("::");
                int times = Integer.parseInt(errorMessages[1]) + 1;
                SingleToastUtils.showToast(getApplicationContext(), String.format(Locale.ENGLISH, getString(R.string.password_error_limit), times));
            } else {
                handleCommonError(actionException);
            }
            // Returning here keeps the JSON parsing below for exceptions that carry detail
            // arguments.
            return;
        }

        try {
            // Backslashes are removed so that escaped quotes, such as \" becoming ", leave text
            // that parses as JSON.
            if (detailArgs.contains("\\")) {
                detailArgs = detailArgs.replace("\\", "");
            }
            JSONArray errorInfoArray = FastJsonAdapter.parseArray(detailArgs);
            // Only the first array entry is used; it is itself a JSON string and is parsed again.
            String errorInfo = errorInfoArray.getString(0);

            JSONObject errorInfoObject = FastJsonAdapter.parseObject(errorInfo);
            errorInfoObject = errorInfoObject.getJSONObject("error-info");
            // The nested error-code replaces the exception's own code for the branches below.
            errorCode = errorInfoObject.getString("error-code");
            Logger.info(TAG, "modifyPassword detailArgs errorCode %s" , errorCode);
            // This code reads the first error-para and formats it into the message; any other code
            // is mapped through ErrorCodeUtils.
            if ("0035014004".equalsIgnoreCase(errorCode)) {
                JSONArray errorParaArray = errorInfoObject.getJSONArray("error-paras");
                JSONObject errorParaObject = errorParaArray.getJSONObject(0);
                String time = errorParaObject.getString("error-para");
                SingleToastUtils.showToast(getApplicationContext(), String.format(Locale.ENGLISH, getString(R.string.error_0035014004), time));
            } else{
                SingleToastUtils.showToast(getApplicationContext(), ErrorCodeUtils.getErrorMessageByCode(errorCode));
            }
        }  catch (JSONException e) {
            Logger.error(TAG, "JSONException");
        }
    }
}
