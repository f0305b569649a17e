/*
 * Shows a full-width dialog anchored to the bottom of the screen, holding a text input, an
 * optional tip, two mutually exclusive option buttons and confirm and cancel texts. create()
 * builds the views through initViews, attaches the click handlers, sizes the window and selects
 * option one. The chained setters can then change the hint, tip, option texts, cancel behaviour
 * and listener before show(). The current choice is kept in selectedOption and is passed to the
 * listener on confirm together with the typed text. The listener's return value decides whether
 * the dialog closes.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.InputMethodUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.wefttr.assistant.R;

/**
 * 两个选项弹框<br>
 * 
 */
public final class TwoOptionInputDialog {
    /**
     * These values reach onConfirm as its choice argument.
     */
    public static final int OPTION_ONE = 1;

    public static final int OPTION_TWO = 2;

    /**
     * This stays null until setListener is called, and while it is null the confirm and cancel
     * clicks do nothing.
     */
    private OnInputConfirmListener listener;

    /**
     * The unselected button gets this text colour and the selected one gets COLOR_ACTIVE.
     */
    private static final int COLOR_DISABLED = 0x66000000;

    private static final int COLOR_ACTIVE = 0xE5FFFFFF;
    
    private final Context context;
    
    private Dialog dialog;
    
    private EditText inputEdit;
    
    private View tipLayout;
    
    private TextView tipText;
    
    private Button option1Button;
    
    private Button option2Button;
    
    private TextView positiveText;

    private TextView negativeText;

    /**
     * create() calls selectOption(OPTION_ONE) again so that the button styling matches this
     * starting value.
     */
    private int selectedOption = OPTION_ONE;

    private TwoOptionInputDialog(Context context) {
        this.context = context;
    }
    
    /**
     * This setter and the ones below it use views built inside create(), which is the only way to
     * get an instance because the constructor is private.
     */
    public TwoOptionInputDialog setCancelable(boolean cancelable) {  
        dialog.setCancelable(cancelable);  
        return this;  
    }  
  
    public TwoOptionInputDialog setCanceledOnTouchOutside(boolean cancelable) {  
        dialog.setCanceledOnTouchOutside(cancelable);  
        return this;  
    }  
    
    public TwoOptionInputDialog setInputHint(String hint, int maxLength) {      
        inputEdit.setHint(hint);
        // setFilters replaces any existing filters on the field, so with a maxLength of 15 typing
        // stops at 15 characters.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;  
    }  
        
    public TwoOptionInputDialog setTip(String msg) {        
        // This makes the tip visible, and nothing in this class hides it again.
        tipLayout.setVisibility(View.VISIBLE);
        tipText.setText(msg);     
        return this;  
    }  
        
    public TwoOptionInputDialog setOptionTexts(String option1Text, String option2Text) {
        option1Button.setText(option1Text);
        option2Button.setText(option2Text);
        return this;
    }

    public void show() {  
        dialog.show();  
    }  
  
    public TwoOptionInputDialog setListener(final OnInputConfirmListener listener) {
        this.listener = listener;  
        return this;  
    }

    /**
     * Any value other than OPTION_ONE marks button two as active. For example, 5 highlights button
     * two while selectedOption still holds 5.
     */
    private void selectOption(int option) {
        this.selectedOption = option;
        boolean choice1 = option == OPTION_ONE;
        boolean choice2 = !choice1;
        // The null checks keep the method from failing if it runs before initViews has assigned
        // the buttons.
        if (option1Button != null) {
            option1Button.setTextColor(choice1 ? COLOR_ACTIVE : COLOR_DISABLED);
            option1Button.setActivated(choice1);
        }
        if (option2Button != null) {
            option2Button.setTextColor(choice2 ? COLOR_ACTIVE : COLOR_DISABLED);
            option2Button.setActivated(choice2);
        }
    }
    
    public static TwoOptionInputDialog create(Context context) {
        final TwoOptionInputDialog twoOptionDialog = new TwoOptionInputDialog(context);
        // The views must exist before any listener can be attached to them, which is why initViews
        // runs first.
        initViews(context, twoOptionDialog);

        twoOptionDialog.option1Button.setOnClickListener(v -> twoOptionDialog.selectOption(OPTION_ONE));
        twoOptionDialog.option2Button.setOnClickListener(v -> twoOptionDialog.selectOption(OPTION_TWO));

        InputMethodUtils.focusAndShowKeyboard(twoOptionDialog.inputEdit);

        twoOptionDialog.positiveText.setOnClickListener(v -> {
            String input = twoOptionDialog.inputEdit.getText().toString();
            int selectedOption = twoOptionDialog.selectedOption;
            // When the listener returns false, the dialog stays open with its input kept, which
            // lets the caller reject the input.
            if (null != twoOptionDialog.listener && twoOptionDialog.listener.onConfirm(selectedOption, input)) {
                twoOptionDialog.dialog.dismiss();
            }
        });

        twoOptionDialog.negativeText.setOnClickListener(v -> {
            if (twoOptionDialog.listener != null) {
                // The dialog is dismissed before cancel() is called, so the callback runs once the
                // dialog has already closed.
                twoOptionDialog.dialog.dismiss();
                twoOptionDialog.listener.cancel();
            }
        });
        
        // The window is placed at the bottom and spans the full screen width, so a 1080 px display
        // gives a width of 1080.
        Window window = twoOptionDialog.dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = twoOptionDialog.context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);

        // This applies the colours and activated state for the initial choice, so the buttons
        // don't keep the styling from the layout.
        twoOptionDialog.selectOption(OPTION_ONE);

        return twoOptionDialog;
    }

    private static void initViews(Context context, TwoOptionInputDialog twoOptionDialog) {
        View view = LayoutInflater.from(context).inflate(R.layout.two_option_input, null);
        
        twoOptionDialog.inputEdit = view.findViewById(R.id.edit_popup_ip_setting);
        InputMethodUtils.focusAndShowKeyboard(twoOptionDialog.inputEdit);
        twoOptionDialog.tipLayout = view.findViewById(R.id.ll_input_tip);
        twoOptionDialog.tipText = view.findViewById(R.id.tv_input_tip);
        
        twoOptionDialog.positiveText = view.findViewById(R.id.tv_popup_ip_setting_positive);
        twoOptionDialog.negativeText = view.findViewById(R.id.tv_popup_ip_setting_negative);

        twoOptionDialog.option1Button = view.findViewById(R.id.tv_option1);
        twoOptionDialog.option2Button = view.findViewById(R.id.tv_option2);
        // In right-to-left locales the two backgrounds are swapped so the pair still matches the
        // mirrored button order.
        if (LocaleUtils.isRtlLanguage()) {
            twoOptionDialog.option1Button.setBackgroundResource(R.drawable.bg_btn_white_right);
            twoOptionDialog.option2Button.setBackgroundResource(R.drawable.bg_btn_white_left);
        }
        
        // The dialog uses the action-sheet style, with the inflated view as its whole content.
        twoOptionDialog.dialog = new Dialog(twoOptionDialog.context, R.style.ActionSheetDialogStyle);
        twoOptionDialog.dialog.setContentView(view);
    }

    /**
     * The confirm and cancel clicks do nothing until an implementation of this is set.
     */
    public interface OnInputConfirmListener {
        /**
         * 点击确定时回调<br>
         * @param choice 当前选中的选项
         * @param input 输入的内容
         * @return 是否关闭弹框，返回true则弹框消失
         */
        boolean onConfirm(int choice, String input);

        /**
         * Called after the dialog has been dismissed by the negative text.
         */
        void cancel();
    }
}
