/*
 * A TextView that passes its sizing inputs to an AutoFitTextHelper created in every constructor.
 * Each change to the line count or text size is forwarded to the helper after the base view
 * applies it. The view also registers itself as the helper's size-change listener.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * <p>
 * 自适应大小的TextView
 * </p>
 */
public class AutoFitTextView extends AppCompatTextView implements AutoFitTextHelper.OnTextSizeChangeListener {
    private AutoFitTextHelper autoFitHelper;

    public AutoFitTextView(Context context) {
        super(context);
        initHelper(null, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper(attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelper(attrs, defStyle);
    }

    private void initHelper(AttributeSet attrs, int defStyle) {
        autoFitHelper = AutoFitTextFactory.createWithStyle(this, attrs, defStyle).addOnTextSizeListener(this);
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // Calls made before initHelper has run, such as from the superclass constructor, find the
        // helper still null and only update the base view.
        if (autoFitHelper != null) {
            autoFitHelper.setMaxLines(lines);
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (autoFitHelper != null) {
            autoFitHelper.setMaxLines(maxLines);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (autoFitHelper != null) {
            autoFitHelper.setTextSizeWithUnit(unit, size);
        }
    }

    @Override
    public void onTextSizeChanged(float textSize, float previousTextSize) {
    }
}
