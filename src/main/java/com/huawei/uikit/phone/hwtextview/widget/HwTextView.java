package com.huawei.uikit.phone.hwtextview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.n0;

/**
 * TextView
 */
public class HwTextView extends com.huawei.uikit.hwtextview.widget.HwTextView {
    /**
     * Adds no behaviour; all constructors delegate straight to the base HwTextView.
     */
    public HwTextView(@n0 Context context) {
        super(context);
    }

    public HwTextView(@n0 Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwTextView(@n0 Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
