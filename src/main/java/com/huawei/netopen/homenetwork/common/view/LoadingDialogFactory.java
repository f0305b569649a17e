/*
 * Builds a loading dialog from an inflated layout, puts the given message into its tip label and
 * applies the loading dialog style. The dialog is returned without being shown, so the caller
 * shows and dismisses it.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

/**
 * 进度条弹框工厂
 */
public final class LoadingDialogFactory
{
    private LoadingDialogFactory()
    {
    }

    public static Dialog createLoadingDialog(final Context context, String msg)
    {

        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.progressdialog_no_deal, null);

        // 获取整个布局
        LinearLayout layout = view.findViewById(R.id.dialog_view);

        // 提示文字
        TextView tipTextView = view.findViewById(R.id.tipTextView);

        // 加载提示语
        tipTextView.setText(msg);

        // 创建自定义样式Dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        // Being cancelable, the dialog can be closed with the back key.
        loadingDialog.setCancelable(true);

        // 设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT));

        // The caller must call show() on the returned dialog.
        return loadingDialog;
    }
}
