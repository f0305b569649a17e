/*
 * Shows one notice dialog chosen by the int extra "showDialogType". Types 2 and 4 to 8 go through
 * showErrorDialog with a per-type message, whose button logs out and closes the screen; type 3
 * shows an acknowledge-only notice that just closes it; type 9 shows a confirm/cancel dialog where
 * cancel logs out. With no intent or an unknown type nothing is shown.
 */
package com.huawei.netopen.homenetwork.main;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.utils.LogoutHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.sdc.R;

/**
 * 提示对话框
 *
 */
public class DialogActivity extends UIActivity {
    
    /**
     * Read in onCreateContent; when absent the default 0 matches no case, so no dialog appears.
     */
    public static final String EXTRA_DIALOG_TYPE = "showDialogType";
    
    public static final int TYPE_ACCOUNT_DELETED = 2;
    
    public static final int TYPE_SAME_ACCOUNT_TIP = 3;
    
    public static final int TYPE_SAME_ACCOUNT_LOGIN = 4;
    
    public static final int TYPE_FAMILY_DEACTIVATED = 5;
    
    public static final int TYPE_ERROR_028 = 6;
    
    public static final int TYPE_USER_REPLACED = 7;  
    
    public static final int TYPE_WIFI_CHANGE_LOGOUT = 8;
    
    public static final int TYPE_CERT_TIP = 9;
    
    /**
     * Single exit button: confirm logs out through LogoutHelper and then finishes; cancel does
     * nothing.
     */
    private void showErrorDialog(int msgid) {
        DialogHelper.showDialogNow(this, getString(R.string.notice), getString(msgid),
                getString(com.huawei.wefttr.assistant.R.string.exit), new CommonDialog.ButtonListener() {
                    
                    @Override
                    public void confirm() {
                        LogoutHelper.getInstance().logOut(DialogActivity.this);
                        DialogActivity.this.finish();
                    }
                    
                    @Override
                    public void cancel() {
                    }
                });
    }
    
    /**
     * Shows the same same_account_login_tip text as type 4, but its button only closes the screen
     * and does not log out.
     */
    private void applyEnterAnimation() {
        
        DialogHelper.showDialogNow(this, getString(R.string.notice),
                getString(com.huawei.wefttr.assistant.R.string.same_account_login_tip),
                getString(com.huawei.wefttr.assistant.R.string.tip_knowit),
                new CommonDialog.ButtonListener() {
                    
                    @Override
                    public void confirm() {
                        DialogActivity.this.finish();
                    }
                    
                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Builds a ShowDialogParameter with title, message and yes/no labels. Cancel closes the screen
     * and logs out; confirm only closes it.
     */
    private void applyExitAnimation() {
        ShowDialogParameter mShowDialog = new ShowDialogParameter();
        mShowDialog.setTitle(getResources().getString(R.string.notice));
        mShowDialog.setMsg(getResources().getString(com.huawei.wefttr.assistant.R.string.cerTip));
        mShowDialog.setStrYes(getResources().getString(com.huawei.wefttr.assistant.R.string.confirm));
        mShowDialog.setStrNo(getResources().getString(com.huawei.wefttr.assistant.R.string.cancel));
        DialogHelper.showDialog(this, mShowDialog, new CommonDialog.ButtonListener() {

            @Override
            public void cancel() {
                DialogActivity.this.finish();
                LogoutHelper.getInstance().logOut(DialogActivity.this);
            }

            @Override
            public void confirm() {
                DialogActivity.this.finish();
                // 只是做了关闭界面,无其他事情要处理
            }
        });
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            int type = intent.getIntExtra(EXTRA_DIALOG_TYPE, 0);
            // Each case picks the dialog kind and message for one type constant; the screen itself
            // stays open until a dialog button finishes it.
            switch (type) {
                case TYPE_CERT_TIP:
                    applyExitAnimation();
                    break;
                
                case TYPE_ACCOUNT_DELETED:                
                    showErrorDialog(com.huawei.wefttr.assistant.R.string.accout_has_been_delete);
                    break;
                
                case TYPE_SAME_ACCOUNT_TIP:
                    applyEnterAnimation();                   
                    break;
                
                case TYPE_SAME_ACCOUNT_LOGIN:
                    
                    showErrorDialog(com.huawei.wefttr.assistant.R.string.same_account_login_tip);                 
                  
                    break;
                
                case TYPE_FAMILY_DEACTIVATED:            
                    showErrorDialog(com.huawei.wefttr.assistant.R.string.family_deactived_tip);   
                    break;
                
                case TYPE_ERROR_028:                
                    showErrorDialog(com.huawei.wefttr.assistant.R.string.error_028);
                   
                    break;
                
                case TYPE_USER_REPLACED:
                    
                    showErrorDialog(com.huawei.wefttr.assistant.R.string.you_have_been_users);
                    break;

                case TYPE_WIFI_CHANGE_LOGOUT:
                    
                    showErrorDialog(com.huawei.wefttr.assistant.R.string.logout_with_wifi_change);
                 
                    break;
                
                default:
                    break;
            }
            
        }
    }
    
    @Override
    protected int getLayoutId() {
        return com.huawei.wefttr.assistant.R.layout.activity_diaglog;
    }
    
}
