/*
 * Tests cloud login through LoginActivityV3 under Robolectric: a good login reaching HomeActivity
 * with its four tabs, an empty account and a wrong password keeping the form open, initial and
 * expiring passwords leading to ModifyPasswordActivity, and refusing the server certificate. On
 * first contact the login tap opens TrustServerCertificationDialogActivity; accepting it and
 * tapping login again sends the real request. Cloud accounts, the initial password and expiry days
 * are set before the form opens, so the first login already sees them.
 */
package com.huawei.netopen.homenetwork.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;

import com.huawei.netopen.homenetwork.AppTestBase;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.main.TrustServerCertificationDialogActivity;
import com.huawei.netopen.homenetwork.ont.systemsetting.ModifyPasswordActivity;
import com.huawei.wefttr.assistant.R;

import org.junit.Test;

/** Login to the cloud stand-in, its error paths, the certificate prompt. */
public class CloudLoginTest extends AppTestBase {
    @Test
    public void installerLogsInToTheHomeScreenWithItsFourTabs() {
        HomeActivity home = open(HomeActivity.class, loginToCloud());

        // Each tab's label is checked, and Home must be the selected tab after login.
        assertEquals("Home", text(home, R.id.rb_home));
        assertTrue(((RadioButton) view(home, R.id.rb_home)).isChecked());
        assertEquals("Tools", text(home, R.id.rb_tools));
        assertEquals("Knowledge", text(home, R.id.rb_knowledge));
        assertEquals("My", text(home, R.id.rb_my));
    }

    @Test
    public void anEmptyAccountOrAWrongPasswordShowsItsMessageAndTheScreenStays() {
        LoginActivityV3 login = openLogin();
        type(login, R.id.login_account_pw, "installer-pass");
        check(login, R.id.cb_agree_to_privacy_statement);
        click(login, R.id.login_button);
        // The empty-account toast is read at once, without waiting, unlike the wrong-password
        // toast below.
        assertEquals("Enter your account.", toast());

        type(login, R.id.login_account, "installer");
        type(login, R.id.login_account_pw, "wrong-pass");
        click(login, R.id.login_button);
        // Accepts the certificate from first contact and repeats the login, so the wrong-password
        // toast comes from the second attempt.
        click(next(TrustServerCertificationDialogActivity.class), R.id.btn_positive);
        click(login, R.id.login_button);
        waitForToast("The account or password is wrong.");
        // Nothing was started and the form is not finishing: the user stays on the login screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anInitialOrExpiringPasswordLeadsToChangingIt() {
        // The installer account logs in with the initial password, and "expiring" has 5 days left.
        cloud.setDefaultPassword("installer");
        cloud.addUser("expiring", "expiring-pass");
        cloud.setPasswordExpireDays("expiring", 5);
        LoginActivityV3 login = openLogin();
        check(login, R.id.cb_agree_to_privacy_statement);
        type(login, R.id.login_account, "installer");
        type(login, R.id.login_account_pw, "installer-pass");
        click(login, R.id.login_button);
        click(next(TrustServerCertificationDialogActivity.class), R.id.btn_positive);
        click(login, R.id.login_button);
        // The initial-password notice is a dialog on the login screen itself, whose confirm button
        // leads to ModifyPasswordActivity.
        assertEquals("Your password is the initial one. Change it before you go on.", text(login, R.id.tv_message));
        click(login, R.id.positive_btn);
        started(ModifyPasswordActivity.class);

        // Same form again; this time HomeActivity starts straight away, with no certificate prompt
        // to answer.
        type(login, R.id.login_account, "expiring");
        type(login, R.id.login_account_pw, "expiring-pass");
        click(login, R.id.login_button);
        HomeActivity home = open(HomeActivity.class, started(HomeActivity.class));
        // The 5 in the prompt is the expiry set on the cloud above; confirming it opens the
        // password change.
        windowShowing(home, "Your password expires in 5 days. Change it now?").findViewById(R.id.positive_btn).performClick();
        // The extra marks this change as caused by expiry, unlike the initial-password case above.
        assertTrue(started(ModifyPasswordActivity.class).getBooleanExtra("password_expired", false));
    }

    @Test
    public void refusingTheServerCertificateLogsOutToTheLoginScreen() {
        LoginActivityV3 login = openLogin();
        type(login, R.id.login_account, "installer");
        type(login, R.id.login_account_pw, "installer-pass");
        check(login, R.id.cb_agree_to_privacy_statement);
        click(login, R.id.login_button);
        TrustServerCertificationDialogActivity prompt = next(TrustServerCertificationDialogActivity.class);
        assertEquals("Do not trust (log out)", text(prompt, R.id.btn_negative));
        assertEquals("Trust and continue", text(prompt, R.id.btn_positive));

        click(prompt, R.id.btn_negative);
        // Exactly one screen starts after refusing, the login form, and nothing follows it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivityV3.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
