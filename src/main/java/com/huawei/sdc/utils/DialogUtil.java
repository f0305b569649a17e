package com.huawei.sdc.utils;

import android.content.Context;

import com.huawei.sdc.R;
import com.huawei.sdc.common.pojo.ShowDialogParameter;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.common.view.AppItemDialog;
import com.huawei.sdc.common.view.AppMessageDialog;

/**
 * 弹框工具类
 */
public final class DialogUtil {
    /**
     * 私有构造方法
     */
    private DialogUtil() {
    }

    /**
     * 无否定按钮弹框
     *
     * @param context 上下文
     * @param title 标题
     * @param message 信息
     * @param strYes 确定按钮文字
     * @param buttonClickListenerYes 点击事件
     * @return 返回AppCommonDialog
     */
    public static AppCommonDialog getDialogWithoutNegative(Context context, String title, String message,
        String strYes, AppCommonDialog.OnClickResultCallback buttonClickListenerYes) {
        ShowDialogParameter showDialogParameter = new ShowDialogParameter();
        showDialogParameter.setTitle(title);
        showDialogParameter.setMsg(message);
        showDialogParameter.setStrYes(strYes);
        // 没有取消按钮就不显示底部右边的按钮
        showDialogParameter.setStrNo(null);
        return AppMessageDialog.getMessageDialog(context, showDialogParameter, buttonClickListenerYes);
    }

    /**
     * 弹出公用对话框
     *
     * @param context 上下文
     * @param title 标题
     * @param message 信息
     * @param buttonClickListener 确定按钮监听器
     */
    public static void showCommonDialog(Context context, String title, String message,
        AppCommonDialog.OnClickResultCallback buttonClickListener) {
        ShowDialogParameter showDialogParameter = new ShowDialogParameter();
        showDialogParameter.setTitle(title);
        showDialogParameter.setMsg(message);
        showDialogParameter.setStrYes(context.getString(R.string.confirm));
        showDialogParameter.setStrNo(context.getString(R.string.cancel));
        AppMessageDialog.showMessageDialog(context, showDialogParameter, buttonClickListener);
    }

    /**
     * 弹出无取消按钮对话框
     *
     * @param context 上下文
     * @param title 标题
     * @param message 信息
     * @param strYes 确定按钮文字
     * @param buttonClickListenerYes 确定按钮监听器
     */
    public static void showDialogWithoutNegative(Context context, String title, String message, String strYes,
        AppCommonDialog.OnClickResultCallback buttonClickListenerYes) {
        DialogUtil.getDialogWithoutNegative(context, title, message, strYes, buttonClickListenerYes).show();
    }

    /**
     * 弹出单选对话框
     *
     * @param context 上下文
     * @param parameter 对话框显示参数
     * @param defaultSelectIndex 如果采用单选列表默认选择序号
     * @param arrayItems 数组参数
     * @param onChoiceClick 单选回调
     */
    public static void showSingleChoiceDialog(Context context, ShowDialogParameter parameter, int defaultSelectIndex,
        CharSequence[] arrayItems, AppCommonDialog.OnChoiceClickCallback onChoiceClick) {
        AppItemDialog.showDialog(context, parameter, defaultSelectIndex, arrayItems, onChoiceClick);
    }

    /**
     * 显示OSD设置单选对话框
     *
     * @param context 上下文
     * @param parameter 对话框显示参数
     * @param defaultSelectIndex 如果采用单选列表默认选择序号
     * @param arrayItems 数组参数
     * @param customInput 自定义输入
     * @param onChoiceClick 单选回调
     */
    public static void showOsdConfigDialog(Context context, ShowDialogParameter parameter, int defaultSelectIndex,
        CharSequence[] arrayItems, String customInput, AppCommonDialog.OnChoiceClickCallback onChoiceClick) {
        AppItemDialog.showDialog(context, parameter, defaultSelectIndex, arrayItems, customInput, onChoiceClick);
    }
}
