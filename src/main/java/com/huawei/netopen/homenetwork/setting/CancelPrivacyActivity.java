/*
 * Screen with a single entry for withdrawing privacy consent. Tapping it opens a confirmation
 * dialog whose confirm action is handed to CancelPrivacyConfirm, and the top-left view closes the
 * screen.
 */
package com.huawei.netopen.homenetwork.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.wefttr.assistant.R;

public class CancelPrivacyActivity extends UIActivity {

    static final String TAG = CancelPrivacyActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_privacy;
    }

    @Override
    protected void setupStatusBar(int color, boolean touchActivity, boolean darkFont) {
        // The colour argument is ignored; the status bar always uses the gray gateway background.
        super.setupStatusBar(R.color.bg_gray_gateway, touchActivity, darkFont);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        LinearLayout cancelPrivacy = findViewById(R.id.ll_cancel_privacy);
        TextView viewTitle = findViewById(R.id.iv_top_title);
        viewTitle.setText(getString(R.string.privacy_settings));
        View viewClose = findViewById(R.id.iv_top_left);
        viewClose.setOnClickListener( $ -> finish());

        // The dialog title comes from the com.huawei.sdc module's resources and the message from
        // this app's; CancelPrivacyConfirm receives this activity as its context.
        cancelPrivacy.setOnClickListener( $ ->
                DialogHelper.showConfirmDialog(CancelPrivacyActivity.this, getString(com.huawei.sdc.R.string.notice),
                        getString(R.string.cancel_privacy_tip), new CancelPrivacyConfirm(CancelPrivacyActivity.this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
