/*
 * Base fragment that owns one loading dialog, created on first show and hidden on every stop.
 * onAttach records the host only when it is an Activity, and getContext returns that Activity or,
 * before then, the application instance, so the dialog can be built in either case.
 */
package com.huawei.netopen.homenetwork.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.view.LoadingDialogFactory;
import com.huawei.wefttr.assistant.R;

/**
 * The Class BaseFragment.
 */
public class BaseFragment extends Fragment {

    /** 上下文 */
    private Activity activity;

    /** The loading dialog. */
    private Dialog loadingDialog;

    /**
     * Dismiss loading dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Show loading dialog.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(getContext(), getString(R.string.loading));
            // Neither outside touches nor the back key close it, so only dismissLoadingDialog
            // does.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);

            loadingDialog.show();
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public Context getContext() {
        return activity == null ? BaseApplication.getInstance() : activity;
    }

    /**
     * Inits the data.
     */
    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismissing keeps the dialog object, so the next show reuses it.
        dismissLoadingDialog();
    }

}
