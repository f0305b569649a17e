/*
 * Builds a single-line text entry dialog on top of BaseDialogBuilder. The setters store the text,
 * hint, input filter, trim choice and confirm callback, and create() applies them to an inflated
 * layout before delegating to the base builder. The setters must be called before create(), since
 * create() reads these fields at that point. The confirm callback receives the dialog and the
 * entered text, which is read when the positive button is clicked.
 */
package com.huawei.netopen.homenetwork.common.utils;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.netopen.homenetwork.common.view.EditTextWithClear;
import com.huawei.wefttr.assistant.R;

public class EditTextDialog extends com.huawei.netopen.homenetwork.common.view.BaseDialog.BaseDialogBuilder {
    String text;

    String hint;

    boolean trimInput = true;

    Callbacks.BiConsumerCallback<com.huawei.netopen.homenetwork.common.view.CommonDialog, String> confirmCallback;

    private InputFilter inputFilter;

    /**
     * Defaults are bottom placement, start-aligned content, confirm and cancel buttons, and
     * setCancelable(false); callers can override them through the base builder before create().
     */
    public EditTextDialog(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        setContentGravity(Gravity.START);
        setPositiveText(R.string.confirm);
        setNegativeText(R.string.cancel);
        setCancelable(false);
    }

    public EditTextDialog setText(String text) {
        this.text = text;
        return this;
    }

    public EditTextDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public EditTextDialog setInputFilter(InputFilter inputFilter) {
        this.inputFilter = inputFilter;
        return this;
    }

    public EditTextDialog setTrimInput(boolean trimInput) {
        this.trimInput = trimInput;
        return this;
    }

    /**
     * Overridden to narrow the return type, so chained calls can still reach EditTextDialog's own
     * setters.
     */
    @Override
    public EditTextDialog setTitle(int resId) {
        super.setTitle(resId);
        return this;
    }

    public EditTextDialog setOnConfirmListener(
        Callbacks.BiConsumerCallback<com.huawei.netopen.homenetwork.common.view.CommonDialog, String> callback) {
        this.confirmCallback = callback;
        return this;
    }

    @Override
    public com.huawei.netopen.homenetwork.common.view.CommonDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dailog_change_name, null);
        EditTextWithClear editText = view.findViewById(R.id.et_name);
        editText.setText(text);
        editText.setHint(hint);

        // setFilters replaces the view's whole filter array, so this filter is the only one
        // applied.
        if (inputFilter != null) {
            editText.setFilters(new InputFilter[] {inputFilter});
        }

        InputMethodUtils.focusAndShowKeyboard(editText);
        setContentView(view);
        // Without a confirm callback, no positive click listener is registered here.
        if (confirmCallback != null) {
            // The text is read at click time. With trimInput on, which is the default, "  Home "
            // is passed as "Home".
            setOnPositiveClickListener(dialog -> confirmCallback.accept(dialog, trimInput ? editText.getText().toString().trim() : editText.getText().toString()));
        }
        return super.create();
    }

}
