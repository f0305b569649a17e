/*
 * Covers the account and security screens: changing the password through ModifyPasswordActivity,
 * its error toasts, a looser password strategy set by the cloud, withdrawing privacy consent, and
 * the background of the field with a clear icon. typePasswords fills the old, new and confirm
 * fields and submits. Results are checked on the password the cloud stores, its privacy record and
 * PreferenceStore.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.netopen.homenetwork.login.LoginActivityV3;
import com.huawei.netopen.homenetwork.setting.CancelPrivacyActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.PreferenceStore;

/**
 * Account and security: change the password, withdraw consent to the privacy statement.
 */
public class AccountSafeActivityTest extends AppTestBase {
    @Test
    public void changePasswordGivesTheAccountItsNewPassword() {
        loginToCloud();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        // The account name shown is the user who logged in.
        assertEquals("installer", text(safe, R.id.tv_account_name));
        click(safe, R.id.rl_modify_account_pwd);
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
        // The tip must carry 8 and 32 as its length limits.
        assertEquals(app.getString(R.string.register_default_pwd_type_tip, 8, 32), text(modify, R.id.tv_modify_password_tip));
        typePasswords(modify, "installer-pass", "Newpass-2026", "Newpass-2026");
        // After a successful change the title shows the auto-login text.
        assertEquals(app.getString(R.string.auto_login_text_one), text(modify, R.id.tv_title));
        assertEquals("Newpass-2026", cloud.password("installer"));
    }

    @Test
    public void changePasswordMistakesShowTheirMessages() {
        loginToCloud();
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        // Each mistake is a separate submit: an empty old password, a confirmation that differs,
        // then a wrong old password. The stored password must be unchanged after all three.
        typePasswords(modify, "", "Newpass-2026", "Newpass-2026");
        waitForToast(app.getString(R.string.pw_cannot_empty));
        typePasswords(modify, "installer-pass", "Newpass-2026", "Newpass-2027");
        waitForToast(app.getString(R.string.error_twopw));
        typePasswords(modify, "wrong-pass", "Newpass-2026", "Newpass-2026");
        waitForToast(app.getString(R.string.error_0x02163dcc));
        assertEquals("installer-pass", cloud.password("installer"));
    }

    @Test
    public void aNewPasswordNeedsOnlyTheMixTheCloudsStrategyLevelAsks() {
        // With strategy level NORMAL and 8 to 32 characters, a password of only lowercase letters
        // and digits must be accepted.
        cloud.setFeature("omSecurityStrategy", "{\"strategyLevel\":\"NORMAL\",\"minLength\":8,\"maxLength\":32}");
        loginToCloud();
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class);
        typePasswords(modify, "installer-pass", "newpass2026", "newpass2026");
        // The change is awaited on the cloud's stored password rather than on a toast.
        waitFor("the new password taken", () -> "newpass2026".equals(cloud.password("installer")));
    }

    @Test
    public void withdrawingConsentLogsOut() {
        loginToCloud();
        // Consent is recorded first, so that withdrawing it has something to remove.
        cloud.signPrivacyAgreement("installer", "1.0");
        CancelPrivacyActivity privacy = open(CancelPrivacyActivity.class);
        click(privacy, R.id.ll_cancel_privacy);
        click(privacy, R.id.positive_btn);
        next(LoginActivityV3.class);
        assertFalse(cloud.hasPrivacyAgreement("installer"));
        // Both the cloud's record and the local agree flag must be cleared, as well as the login
        // screen being opened.
        assertFalse(PreferenceStore.getBooleanFlag("agree_to_privacy_statement"));
    }

    @Test
    public void passwordFieldWithAPressedClearIconKeepsItsBackground() {
        Activity screen = open(Activity.class);
        // Only the pressed-icon attribute is given; the field must still get a transparent
        // ColorDrawable background.
        AttributeSet layout = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.etcClearPressedIcon, "@drawable/icon_clear").build();
        EditTextWithClear field = new EditTextWithClear(screen, layout);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) field.getBackground()).getColor());
    }

    private void typePasswords(ModifyPasswordActivity modify, String old, String password, String confirm) {
        type(modify, R.id.et_modify_password_old_psw, old);
        type(modify, R.id.et_modify_password_new_psw, password);
        type(modify, R.id.et_pw_confirm, confirm);
        click(modify, R.id.btn_submit);
    }
}
