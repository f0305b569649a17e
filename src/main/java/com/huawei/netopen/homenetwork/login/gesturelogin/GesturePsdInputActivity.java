/*
 * Asks for the account password before gesture setup, checks it through the maintenance SDK and
 * then opens GestureSettingActivity. The confirm button is enabled only while the field has text.
 * A tap hides the keyboard, shows a loading screen and sends the password to
 * gestureVerifiedCredential. On success the returned proof is passed through queryGestureStrategy,
 * and the minimum gesture length it returns (or 4 if the query fails) goes with the proof and the
 * password into the next activity before this one finishes.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.SecureBaseActivity;
import com.huawei.netopen.homenetwork.common.utils.ErrorCodeUtils;
import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.login.NoCopyActionModeCallback;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.system.gesturepojo.GestureStatusData;
import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;

public class GesturePsdInputActivity extends SecureBaseActivity {
	private EditText passwordEdit;

	private ImageView passwordToggle;

	/**
	 * Set in verifyPassword and read later in openGestureSetting, so it carries the entered text
	 * across the two asynchronous callbacks.
	 */
	private String password;

	/**
	 * Flipped by the toggle icon; false means the text is masked, which matches the transformation
	 * set during setup.
	 */
	private boolean passwordVisible;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		initViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pwd_input_gesture;
	}

	@Override
	protected void setupStatusBar(int color, boolean showWhiteTitle, boolean showLightNavigation) {
		// The caller's color is ignored and the gateway gray is always used, while the two flags
		// pass through unchanged.
		super.setupStatusBar(R.color.bg_gray_gateway, showWhiteTitle, showLightNavigation);
	}

	private void initViews() {

		passwordEdit = findViewById(R.id.et_modify_pw_old_pw);
		passwordToggle = findViewById(R.id.iv_modify_pw_old_pw);
		passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordEdit.setCustomSelectionActionModeCallback(new NoCopyActionModeCallback());

		passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		passwordToggle.setOnClickListener((v) -> {
			this.passwordVisible = !this.passwordVisible;
			passwordToggle.setSelected(passwordVisible);
			passwordEdit.setTransformationMethod(
					passwordVisible ? HideReturnsTransformationMethod.getInstance() :

							PasswordTransformationMethod.getInstance());

			// Puts the cursor back at the end of the text after the toggle; empty text is skipped.
			if (!TextUtils.isEmpty(passwordEdit.getText())) {
				passwordEdit.setSelection(passwordEdit.getText().toString().length());
			}
		});

		ImageView ivTopLeft = findViewById(R.id.iv_top_left);
		TextView ivTopTitle = findViewById(R.id.iv_top_title);
		ivTopTitle.setText(getResources().getString(R.string.gesture_pwd_verify));

		ivTopTitle.setTextColor(getResources().getColor(com.huawei.sdc.R.color.text_black_v3, null));

		TextView btnConfirm = findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener((v) -> verifyPassword());
		// From the first edit on, empty text shows the disabled drawable and disables the button,
		// and any text enables it with the normal background.
		passwordEdit.addTextChangedListener(new NameUtils.SimpleTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				btnConfirm.setBackgroundResource(TextUtils.isEmpty(s)
						? com.huawei.sdc.R.drawable.common_hwbutton_disable_color_v3
						: com.huawei.sdc.R.drawable.common_hwbutton_background_v3);
				btnConfirm.setEnabled(!TextUtils.isEmpty(s));
			}
		});
		ivTopLeft.setOnClickListener((v) -> finish());
	}

	private void verifyPassword() {

		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if (view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
		}

		password = passwordEdit.getText().toString();

		// An empty field stops here with a toast, before any loading screen or SDK call.
		if (TextUtils.isEmpty(password)) {
			SingleToastUtils.showToast(GesturePsdInputActivity.this, R.string.password_cannot_empty);
			return;
		}

		// The loading screen stays up across both SDK calls and is dismissed either in the
		// verification error path or in openGestureSetting.
		showLoadingScreen();

		ModuleFactory.getMaintenanceSDKService().gestureVerifiedCredential(password,
				new Callback<GestureStatusData>() {
					@Override
					public void handle(GestureStatusData gestureVerifyData) {
						requestGestureStrategy(gestureVerifyData.getProof());
					}

					@Override
					public void exception(ActionException e) {
						dismissWaitingScreen();
						Logger.error(TAG, "collectOntLog exception: %s", e.toString());
						// Invalid credentials, the two lock codes and an expired password each get
						// a fixed message; any other code falls back to the ErrorCodeUtils lookup.
						if ("user.login.user_or_value_invalid".equals(e.getErrorCode())) {
							SingleToastUtils.showToast(getApplicationContext(), R.string.error_003);
						} else if ("user.user.policy_violation_lock".equals(
								e.getErrorCode()) || "user.login.user_or_value_invalid_lock".equals(e.getErrorCode())) {
							SingleToastUtils.showToast(getApplicationContext(), R.string.account_locked);
						} else if ("user.pwd.expired".equals(e.getErrorCode())) {
							SingleToastUtils.showToast(getApplicationContext(), R.string.error_211);
						} else {
							SingleToastUtils.showToast(GesturePsdInputActivity.this,
									ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
						}
					}
				});
	}

	private void requestGestureStrategy(final String proof) {
		// Called only after verification succeeded; the proof is captured and forwarded unchanged
		// whichever callback fires.
		ModuleFactory.getMaintenanceSDKService().queryGestureStrategy(new Callback<GestureStatusData>() {
			@Override
			public void handle(GestureStatusData gestureStatusData) {
				openGestureSetting(gestureStatusData.getMinLength(), proof);
			}

			@Override
			public void exception(ActionException e) {
				SingleToastUtils.showToast(GesturePsdInputActivity.this, ErrorCodeUtils.getErrorMessageByCode(e.getErrorCode()));
				Logger.error(TAG, "queryGestureStrategy exception: %s", e.toString());
				// If the strategy cannot be read, the setting screen still opens after the error
				// toast, with 4 as the minimum gesture length.
				openGestureSetting(4, proof);
			}
		});
	}

	private void openGestureSetting(final int minLength, final String proof) {
		dismissWaitingScreen();

		// The proof, the entered password and the minimum length go out as the PROOF_STR,
		// PASSWORD_STR and MIN_LENGTH extras.
		final Intent intent = new Intent(GesturePsdInputActivity.this, GestureSettingActivity.class);
		intent.putExtra("PROOF_STR", proof);
		intent.putExtra("PASSWORD_STR", password);
		intent.putExtra("MIN_LENGTH", minLength);
		startActivity(intent);

		// Finishing right after the launch keeps this password form from reappearing when the user
		// leaves the setting screen.
		finish();
	}
}
