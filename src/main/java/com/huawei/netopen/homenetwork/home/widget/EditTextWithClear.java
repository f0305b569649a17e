/*
 * A compound field that wraps an EditText and a clear button inflated from one layout. The button
 * is visible only while the field has focus and holds text, and clicking it empties the field.
 * Text changes and focus changes both recompute that visibility, and losing focus also hides the
 * soft keyboard. Optional styled attributes set the text colour, the hint colour and the button
 * background. Most public methods forward to the inner EditText, and getText and getInputText both
 * return trimmed text.
 */
package com.huawei.netopen.homenetwork.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.wefttr.assistant.R;


public class EditTextWithClear extends LinearLayout{

    private EditText editText;
    private ImageButton clearButton;

    /**
     * This constructor inflates the same layout as the attribute constructor, with no attributes.
     */
    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because attachToRoot is true, the layout's views become children of this LinearLayout
        // and findViewById finds them.
        View root = LayoutInflater.from(context).inflate(
                R.layout.edittext_clear, this, true);
        editText = root.findViewById(R.id.edt_input);
        clearButton = root.findViewById(R.id.btn_delete);
        // This has to run after both lookups, because it styles both views.
        applyStyle(attrs);

        editText.addTextChangedListener(new NameUtils.SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // E.g. typing "ab" while focused shows the button, while text set in code on an
                // unfocused field keeps it hidden.
                clearButton.setVisibility(!editText.isFocused() || s.length() <= 0 ? View.GONE: View.VISIBLE);
            }
        });
        
        // The field initializer has already run at this point, because instance initializers
        // execute right after super(), so the listener is not null.
        editText.setOnFocusChangeListener(focusChangeListener);

        // Setting empty text fires the watcher above with length 0, which hides the button.
        clearButton.setOnClickListener(v -> editText.setText(""));
    }
    /**
     * The default focus handling. It is installed on the inner EditText, not on this layout.
     */
    OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (!hasFocus) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            clearButton.setVisibility(editText.getText().length() > 0 && hasFocus ? View.VISIBLE : View.GONE);
        }
    };
    
    public EditText getEdtInput(){
    	return this.editText;
    }
    
    public String getInputText(){
    	return this.editText.getText().toString().trim();
    }

    private void applyStyle(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.EditTextWithClear1, 0, 0);
        // index 2: text color, index 1: hint color
        if (a.hasValue(2)){
            int color = a.getColor(2, -1);
            editText.setTextColor(color);
            editText.setHintTextColor(a.getColor(1,
                    color));
        }

        // index 0: clear button background
        if (a.hasValue(0)) {
            // The fallback drawable is used only when the attribute exists but does not resolve to
            // a resource id.
            clearButton.setBackgroundResource(a.getResourceId(
                    0,
                    R.drawable.icon_clear));
        }

        // A TypedArray must be recycled once its values have been read.
        a.recycle();
    }

    public String getText(){
        return editText.getText().toString().trim();
    }

    public EditText getMyEditText() {
        return editText;
    }

    public void setHint(String hint){
        editText.setHint(hint);
    }

    public void setInputType(int type){
        editText.setInputType(type);
        editText.setTypeface(Typeface.SANS_SERIF);
    }
    
    public void setLength(int maxLength){
    	InputFilter[] filters = new InputFilter[1];
    	filters[0] = new InputFilter.LengthFilter(maxLength);
    	// setFilters replaces every earlier filter, so only this length limit applies afterwards.
    	editText.setFilters(filters);
    }

    /**
     * The given listener replaces the inner EditText's default one, so from then on focus changes
     * no longer toggle the clear button or hide the keyboard. The layout itself gets no listener.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener){
        this.focusChangeListener = null;
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setSelection(int index){
        editText.setSelection(index);
    }

    public void setSingleLine(boolean singleLine){
        editText.setSingleLine(singleLine);
    }

    /**
     * The int overload treats the value as a string resource id, not as a number to display.
     */
    public void setText(int text){
        editText.setText(text);
    }

    public void setTransformationMethod(TransformationMethod method){
        editText.setTransformationMethod(method);
    }

    public void setHint(int resId){
        editText.setHint(resId);
    }

    public void setText(String text){
        editText.setText(text);
    }
}
