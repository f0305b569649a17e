/*
 * Static shortcuts that fill a ShowDialogParameter or a dialog builder with a title, a message and
 * button texts from string resources, then hand it to BaseDialog, ChoiceDialog, RiskWarningDialog,
 * CustomDialog or InputDialog. Confirm-style dialogs take a CommonDialog.ButtonListener, choice
 * dialogs take a DialogChoiceListener, and the custom-view dialog takes a
 * Callbacks.HandlerCallback. The ByResId variants resolve resource ids to strings and then
 * delegate to the string versions. The fixed-text GPS, restart and password-complexity prompts all
 * go through showConfirmDialog. Most methods end in a show call, but createDialogWithYes returns
 * its dialog for the caller to show.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.huawei.netopen.common.sdk.entry.ShowDialogParameter;
import com.huawei.netopen.homenetwork.common.view.BaseDialog;
import com.huawei.netopen.homenetwork.common.view.ChoiceDialog;
import com.huawei.netopen.homenetwork.common.view.CommonDialog;
import com.huawei.netopen.homenetwork.common.view.CustomDialog;
import com.huawei.netopen.homenetwork.common.view.RiskWarningDialog;
import com.huawei.netopen.ifield.business.wificonveragesimulation.view.InputDialog;
import com.huawei.wefttr.assistant.R;

public final class DialogHelper {
    private DialogHelper() {

    }

    /**
     * Title and message come from the open-GPS string resources; buttons and listener are set up
     * as in showConfirmDialog.
     */
    public static void showOpenGpsDialog(Context context, CommonDialog.ButtonListener listener) {
        showConfirmDialog(context, context.getString(R.string.open_gps_title),
                context.getString(R.string.dialog_open_gps_message), listener);
    }

    /**
     * Like showConfirmDialog, but the caller supplies the positive button text, and the negative
     * text is always the localized cancel string.
     */
    public static void showYesCancelDialog(Context context, String title, String yesText, String message,
        CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(message);
        parameter.setStrYes(yesText);
        parameter.setStrNo(context.getString(R.string.cancel));

        BaseDialog.showMessageDialog(context, parameter, listener);
    }

    public static void showYesCancelDialogWithSpacing(Context context, String title, String yesText, String message,
                                        CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(message);
        parameter.setStrYes(yesText);
        parameter.setStrNo(context.getString(R.string.cancel));

        // The 1.25F spacing is set on the parameter, which then goes to
        // showMessageDialogWithSpacing instead of showMessageDialog; title, message and buttons
        // are built exactly as in showYesCancelDialog.
        parameter.setLineSpacing(1.25F);
        BaseDialog.showMessageDialogWithSpacing(context, parameter, listener);
    }


    public static void showRestartDialog(Context context, CommonDialog.ButtonListener listener) {
        showConfirmDialog(context, context.getString(R.string.restart), context.getString(R.string.ont_restart_tip),
            listener);
    }

    /**
     * Fills in confirm and cancel texts and passes msgExtra to RiskWarningDialog.showRiskWarning
     * as a separate argument, so the extra text is not part of the parameter's message.
     */
    public static void showConfirmDialogWithExtra(Context c, String title, String msg, String msgExtra,
        CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));

        RiskWarningDialog.showRiskWarning(c, parameter, msgExtra, listener);
    }

    /**
     * Builds the dialog through createDialogWithYes, so it has only the caller's positive text and
     * a null negative text, then shows it immediately.
     */
    public static void showDialogNow(Context context, String title, String message, String yesText,
        CommonDialog.ButtonListener listener) {
        createDialogWithYes(context, title, message, yesText, listener).show();
    }

    /**
     * Passes a caller-built parameter through unchanged, for dialogs whose texts don't match any
     * of the fixed button sets here.
     */
    public static void showDialog(Context context, ShowDialogParameter params, CommonDialog.ButtonListener listener) {
        BaseDialog.showMessageDialog(context, params, listener);
    }

    /**
     * Both ids are resolved with getString before delegating, so an invalid id throws
     * Resources.NotFoundException here, before any dialog is built.
     */
    public static void showConfirmDialogByResId(Context c, int titleId, int msgId,
        CommonDialog.ButtonListener listener) {
        showConfirmDialog(c, c.getString(titleId), c.getString(msgId), listener);
    }

    /**
     * Sets the localized confirm string as the positive text and cancel as the negative text; the
     * GPS, restart, by-id and password-complexity shortcuts all go through this method.
     */
    public static void showConfirmDialog(Context c, String title, String msg, CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));
        BaseDialog.showMessageDialog(c, parameter, listener);
    }

    public static void showYesNoDialogByResId(Context c, int titleId, int msgId,
        CommonDialog.ButtonListener listener) {
        showYesNoDialog(c, c.getString(titleId), c.getString(msgId), listener);
    }

    /**
     * Same as showConfirmDialog, except the buttons read from str_yes and str_no.
     */
    public static void showYesNoDialog(Context c, String title, String msg, CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.str_yes));
        parameter.setStrNo(c.getString(R.string.str_no));
        BaseDialog.showMessageDialog(c, parameter, listener);
    }

    /**
     * Builds the same parameter as showConfirmDialog, with confirm and cancel texts, and shows it
     * through BaseDialog.showMessageDialog.
     */
    public static void showConfirmDialogDefault(Context c, String title, String msg, CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));
        BaseDialog.showMessageDialog(c, parameter, listener);
    }

    /**
     * The negative text is explicitly null and only the caller's yesText is given. The dialog is
     * returned without show being called, so the caller decides when to display it, as
     * showDialogNow does at once.
     */
    public static CommonDialog createDialogWithYes(Context context, String title, String message, String yesText,
        CommonDialog.ButtonListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(message);
        parameter.setStrYes(yesText);
        parameter.setStrNo(null);
        return BaseDialog.createMessageDialog(context, parameter, listener);
    }

    public static void showBindPhoneChoiceDialog(Context c, String title, String msg,
        CommonDialog.DialogChoiceListener listener) {
        // Array order fixes each option's position: bind_phone_now first, then
        // bind_phone_ignor_bind_phone, then never_remind. The 0 passed below is the selected item,
        // as the parameter name in showChoiceDialogWithParameter shows.
        CharSequence[] items = {
                c.getString(R.string.bind_phone_now), c.getString(R.string.bind_phone_ignor_bind_phone),
                c.getString(R.string.never_remind)
        };
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));
        ChoiceDialog.showChoiceDialog(c, parameter, 0, items, listener);
    }

    public static void showPasswordComplexDialog(Context context, CommonDialog.ButtonListener listener) {
        // Passes a null title, so only the complexity message and the confirm and cancel texts are
        // supplied.
        showConfirmDialog(context, null, context.getString(R.string.checked_pw_complex), listener);
    }

    /**
     * The title argument is used as the dialog's message, while the title itself is always the
     * notice string. value goes to setSubTitles, and 1 is passed as the second argument of
     * setItems.
     */
    public static void showSingleChoiceDialog(Context context, String title, CharSequence[] items,
                                              CharSequence[] value, CommonDialog.DialogChoiceListener listener) {
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(context);
        builder.setSubTitles(value).setItems(items, 1).setItemListener(listener)
                .setMessage(title)
                .setTitle(com.huawei.sdc.R.string.notice)
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .create().show();
    }

    public static void showModifyPasswordDialog(Context context, CommonDialog.ButtonListener listener) {
        // Builds directly with BaseDialogBuilder so the positive button can show modify_password;
        // the listener is registered through setConfirmListener.
        BaseDialog.BaseDialogBuilder builder = new BaseDialog.BaseDialogBuilder(context);
        CommonDialog dlg = builder.setMessage(context.getString(R.string.you_password_is_auto_create))
            .setTitle(R.string.coziest_tip)
              .setPositiveText(R.string.modify_password)
              .setNegativeText(R.string.cancel)
              .setConfirmListener(listener)
              .create();
        dlg.show();
    }

    /**
     * The title is always the notice string from the com.huawei.sdc resources rather than one of
     * this app's strings, and 0 is passed as the selected item.
     */
    public static void showChoiceDialog(Context c, String msg, CharSequence[] items,
        CommonDialog.DialogChoiceListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(c.getString(com.huawei.sdc.R.string.notice));
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));
        ChoiceDialog.showChoiceDialog(c, parameter, 0, items, listener);
    }

    public static void showChoiceDialogWithParameter(Context c, ShowDialogParameter parameter,
        int selectedItem, CharSequence[] items, CommonDialog.DialogChoiceListener listener) {
        ChoiceDialog.showChoiceDialog(c, parameter, selectedItem, items, listener);
    }

    public static void showPermissionChoiceDialog(Context c, String title, String msg,
        CommonDialog.DialogChoiceListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));
        // The three option labels are built inline in the order just_once, always_allow, skip,
        // with 0 as the selected item.
        ChoiceDialog.showChoiceDialog(c, parameter, 0,
                new String[] {
            c.getString(R.string.just_once), c.getString(R.string.always_allow),
            c.getString(R.string.skip)
        }, listener);
    }

    public static void showItemsChoiceDialog(Context c, String title, String msg, String[] items,
                                             CommonDialog.DialogChoiceListener listener) {
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);
        parameter.setMsg(msg);
        parameter.setStrYes(c.getString(R.string.confirm));
        parameter.setStrNo(c.getString(R.string.cancel));
        ChoiceDialog.showChoiceDialog(c, parameter, 0, items, listener);
    }

    public static void showChoiceDialogFromParameter(Context context, ShowDialogParameter parameter,
                                                     CharSequence[] items, CharSequence[] items1, CommonDialog.DialogChoiceListener listener) {
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(context);
        // items1 becomes the subtitles, and each text field is copied from the parameter onto the
        // builder, so the parameter object itself never reaches ChoiceDialog.
        builder.setSubTitles(items1).setItems(items, 1).setItemListener(listener)
                .setMessage(parameter.getMsg())
                .setTitle(parameter.getTitle())
                .setPositiveText(parameter.getStrYes())
                .setNegativeText(parameter.getStrNo())
                .create().show();
    }

    public static void showConfirmDialogCharSequence(Context context, CharSequence title, CharSequence message,
        CommonDialog.ButtonListener listener) {
        // The CharSequence title and message go to the builder as they are, not through
        // ShowDialogParameter, with confirm and cancel as the button texts.
        CommonDialog.AbstractBuilder builder = new BaseDialog.BaseDialogBuilder(context)
            .setMessage(message)
            .setTitle(title)
            .setPositiveText(context.getString(R.string.confirm))
            .setNegativeText(context.getString(R.string.cancel))
            .setConfirmListener(listener);
        builder.create().show();
    }

    public static void showLocalLoginErrorDialog(Activity activity, CommonDialog.ButtonListener listener) {
        // The four tip strings are joined with the platform line separator into one multi-line
        // message. It is shown through showDialogNow, so confirm is the only button text given.
        String localLoginErrorTip = activity.getString(R.string.local_login_error_tip) + System.lineSeparator()
                + activity.getString(R.string.local_login_error_tip1) + System.lineSeparator()
                + activity.getString(R.string.local_login_error_tip2) + System.lineSeparator()
                + activity.getString(R.string.local_login_error_tip3);
        showDialogNow(activity, activity.getString(R.string.network_fail),
                localLoginErrorTip, activity.getString(R.string.confirm), listener);
    }

    public static void showViewDialog(Context context, View view, int layoutId,
        Callbacks.HandlerCallback<CustomDialog> callbackHandler) {
        // Delegates with isSafeDialog set to false, so the window does not get FLAG_SECURE.
        showViewDialogWithOptions(context, view, layoutId, false, callbackHandler);
    }

    public static void showViewDialogWithOptions(Context context, View view, int layoutId, boolean isSafeDialog,
        Callbacks.HandlerCallback<CustomDialog> callbackHandler) {
        // layoutId is passed to setTitleRes, and the dialog is placed at the bottom with a
        // start-aligned title. callbackHandler::handle adapts the caller's HandlerCallback into
        // the builder's dialog listener.
        Dialog dialog = new CustomDialog.CustomDialogBuilder(context)
            .setTitleRes(layoutId)
            .setCustomView(view)
            .setDialogGravity(Gravity.BOTTOM)
            .setTitleGravity(Gravity.START)
            .setPositiveTextRes(R.string.confirm)
            .setCancelable(true)
            .setNegativeTextRes(R.string.cancel)
            .setDialogListener(callbackHandler::handle)
            .setCancelable(false)
            .create();
        // FLAG_SECURE makes the system block screenshots and screen recording of this dialog's
        // window.
        if(isSafeDialog){
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        dialog.show();
    }

    public static void showItemChoiceDialog(Context context, ShowDialogParameter parameter,
                                            CharSequence[] items, CommonDialog.DialogChoiceListener listener) {
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(context);
        // Unlike showChoiceDialogFromParameter, no subtitles are set, and 0 is passed as the
        // second argument of setItems.
        builder.setItems(items, 0).setItemListener(listener)
                .setMessage(parameter.getMsg())
                .setTitle(parameter.getTitle())
                .setPositiveText(parameter.getStrYes())
                .setNegativeText(parameter.getStrNo())
                .create().show();
    }

    public static void showSimulationDialog(Context context, String title, String hint, String content, InputDialog.ButtonCallback callback) {
        // Only the title goes into the parameter; hint and content are passed to
        // InputDialog.showWithHint as separate arguments.
        ShowDialogParameter parameter = new ShowDialogParameter();
        parameter.setTitle(title);

        InputDialog.showWithHint(context, parameter, hint, content, callback);
    }
}
