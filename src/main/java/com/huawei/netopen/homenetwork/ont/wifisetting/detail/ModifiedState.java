/*
 * Shared base for the editing states: it shows the confirm icon and, on back press, offers to save
 * pending edits. Yes calls the controller's onConfirm, while No finishes the activity and drops
 * the edits.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.detail;

import android.view.View;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.utils.DialogHelper;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.sdc.R;

abstract class ModifiedState extends WifiDetailState {

    ModifiedState(WifiDetailActivity activity) {
        super(activity);
    }

    @Override
    void onBackPressed() {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(activity.getString(R.string.notice));
        parameter.setMsg(activity.getString(com.huawei.wefttr.assistant.R.string.save_modified_info_tip));
        parameter.setStrYes(activity.getString(com.huawei.wefttr.assistant.R.string.str_yes));
        parameter.setStrNo(activity.getString(com.huawei.wefttr.assistant.R.string.str_no));
        DialogHelper.showDialog(activity, parameter, new CommonDialog.ButtonListener() {
            @Override
            public void confirm() {
                activity.controller.onConfirm();
            }

            @Override
            public void cancel() {
                activity.finish();
            }
        });
    }

    /**
     * EditState and ConfirmSaveState do not override this, so entering them changes only the icon
     * and leaves the title and fields as the previous state set them.
     */
    @Override
    void updateView() {
        activity.rightIcon.setImageResource(com.huawei.wefttr.assistant.R.drawable.ic_confirm);
        activity.rightIcon.setVisibility(View.VISIBLE);
    }
}
