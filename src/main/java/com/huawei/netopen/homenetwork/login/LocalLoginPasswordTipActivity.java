/*
 * Shows the local-login password tip layout as a non-immersive screen; tapping its back icon
 * finishes the activity and returns to the previous screen.
 */
package com.huawei.netopen.homenetwork.login;

import android.os.Bundle;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.wefttr.assistant.R;

public class LocalLoginPasswordTipActivity extends UIActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_local_login_pw_tip;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState)
    {
        setImmersive(false);
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
    }
}
