/*
 * Shows a bottom-sheet dialog for a server certificate passed in the "trust_cert" extra, listing
 * its common name, subject, validity period and fingerprint. Confirming tells the SDK to trust the
 * certificate and announces it with a local "intent.action.trust_server" broadcast. Declining
 * either just closes or logs out, depending on login type, and the back key logs out. Every finish
 * plays the action-sheet transition.
 */
package com.huawei.netopen.homenetwork.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.mobile.sdk.network.security.HwCertificate;
import com.huawei.wefttr.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 作用：证书信任信息提示弹窗 <br>
 * 
 */
public class TrustServerCertificationDialogActivity extends UIActivity {

    private void applyEnterAnimation() {
        // Called from finish after super.finish, so the action-sheet transition applies to the
        // closing.
        super.overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    private void applyExitAnimation() {
        // On the back-key path this logs the user out instead of only closing the dialog.
        LogoutHelper.getInstance().logOut(this);
    }

    private void sendTrustBroadcast() {
        Intent intent = new Intent();
        intent.setAction("intent.action.trust_server");
        // Sent through LocalBroadcastManager, so only receivers registered for this action inside
        // the app get it.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {

        Window window = getWindow();
        // Sizes the window as a full-width sheet pinned to the bottom, as tall as its content,
        // with no decor padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        window.setNavigationBarColor(Color.TRANSPARENT);

        Button btnNegative = findViewById(R.id.btn_negative);

        btnNegative.setOnClickListener(view -> {
            // Login type 1 only closes the dialog; any other type logs out.
            if (BaseApplication.getInstance().getLoginType() == 1) {
                finish();
            } else {
                LogoutHelper.getInstance().logOut(this);
            }

        });

        HwCertificate certificate = (HwCertificate) getIntent().getSerializableExtra("trust_cert");
        // With no certificate the negative button still works, but the positive button gets no
        // listener and the text views keep their layout contents.
        if (certificate == null) {
            return;
        }
        final Button button = findViewById(R.id.btn_positive);
        button.setOnClickListener(view -> {
            ModuleFactory.getSDKService().trustServerCertificate(certificate);
            sendTrustBroadcast();
            this.finish();
        }
        );

        TextView tvWarnningTitle = findViewById(R.id.tv_server_certification_msg);
        // Any other status leaves the layout's default title.
        switch (certificate.getCertificateStatus()) {
            case UNTRUSTED:
                tvWarnningTitle.setText(R.string.register_server_title);
                break;
            case INVALID:
                tvWarnningTitle.setText(R.string.register_server_invalid_title);
                break;
            default:
                break;
        }

        TextView tvCertCommon = findViewById(R.id.tv_cert_common);
        setInfoRow(tvCertCommon, getString(R.string.register_server_common), certificate.getCommonName());

        TextView tvCertSubject = findViewById(R.id.tv_cert_subject);
        setInfoRow(tvCertSubject, getString(R.string.register_server_subject), certificate.getSubjectName());

        Date signDate = certificate.getSignDate();
        Date expiryDate = certificate.getExpiryDate();
        TextView tvCertValidityPeriod = findViewById(R.id.tv_cert_validity_period);
        // Shows the sign date and the expiry date as yyyy-MM-dd, joined by the localized "to"
        // text.
        String expiryDateStr = formatDate(signDate) + " " + getString(R.string.register_server_to) + " "
                + formatDate(expiryDate);
        setInfoRow(tvCertValidityPeriod, getString(R.string.register_server_expiry_date), expiryDateStr);

        TextView tvCertFingerprint = findViewById(R.id.tv_cert_fingerprint);
        setInfoRow(tvCertFingerprint, getString(R.string.register_server_sha1), certificate.getFingerPrints());
    }

    @Override
    public void finish() {
        super.finish();
        applyEnterAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            applyExitAnimation();
        }
        // The default key handling still runs after the logout.
        return super.onKeyDown(keyCode, event);
    }

    private static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(date);
    }

    /**
     * 设置信息项
     * 
     * @param textView 信息项对应的item
     * @param key 信息项的key
     * @param value 信息项的value
     */
    private void setInfoRow(TextView textView, String key, String value) {
        // An empty value hides the row rather than showing a bare key.
        if (value.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(key + ": " + value);
        }
    }


    @Override
    protected void setupStatusBar(int color, boolean lightIcons, boolean doubleStatusBar) {
        // Keeps the requested color and icon style but always passes false for the double status
        // bar.
        super.setupStatusBar(color, lightIcons, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trust_server_cert;
    }
}
