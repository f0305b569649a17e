/*
 * Runs straight on Robolectric's runner, without AppTestBase, to check that the application
 * Robolectric starts is BaseApplication and that the SDK's initial cache holds that same context.
 * It then builds LoginActivityV3 and checks its account and masked password fields, the hidden
 * gesture login, and a login button that stays disabled until the privacy statement is agreed.
 */
package com.huawei.netopen.homenetwork.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.wefttr.assistant.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AndroidCAStoreStandIn;
import stubs.server.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityV3Test {
    /** The device's key stores, which the SDK's trust managers read when the Application starts. */
    @BeforeClass
    public static void deviceKeyStores() {
        // Installed in @BeforeClass so both key stores exist before Robolectric creates the
        // Application for the test, whose startup reads them.
        AndroidKeyStoreStandIn.install();
        AndroidCAStoreStandIn.install();
    }

    @Test
    public void loginScreenShowsItsFieldsOverAnSdkTheApplicationInitialised() {
        assertSame(BaseApplication.getInstance(), RuntimeEnvironment.getApplication());
        // The SDK's cached context must be the very Application Robolectric created, not a copy or
        // another context.
        assertSame(RuntimeEnvironment.getApplication(),
                ModuleFactory.getSDKService().getMobileSDKInitialCache().getCtx());

        LoginActivityV3 activity = Robolectric.buildActivity(LoginActivityV3.class).setup().get();

        assertTrue(activity.findViewById(R.id.login_account).isShown());
        assertTrue(activity.findViewById(R.id.login_account_pw).isShown());
        // A transformation method on the password field means the typed text is shown masked.
        assertTrue(((EditText) activity.findViewById(R.id.login_account_pw)).getTransformationMethod() != null);
        assertFalse(activity.findViewById(R.id.ll_gesture_login).isShown());
        // the login button waits for the privacy statement to be agreed
        View login = activity.findViewById(R.id.login_button);
        assertTrue(login.isShown());
        // Shown but disabled until the privacy checkbox is ticked; ticking it in code enables it,
        // and its label is not empty.
        assertFalse(login.isEnabled());
        ((CheckBox) activity.findViewById(R.id.cb_agree_to_privacy_statement)).setChecked(true);
        assertTrue(login.isEnabled());
        assertTrue(((TextView) login).getText().length() > 0);
    }
}
