package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

/**
 * Factory class to create a {@link AutoFitTextHelper} instance and configure it for your AutoFitTextView instance.
 */
public final class AutoFitTextFactory {
    /**
     * Static helpers only; not instantiable.
     */
    private AutoFitTextFactory() {
    }

    /**
     * Create the {@link AutoFitTextHelper} instance.
     * By default, auto size on this instance is enabled.
     */
    public static AutoFitTextHelper create(TextView textView) {
        return createWithStyle(textView, null, 0);
    }

    /**
     * Returns 1 for a single-line text view, otherwise its maximum number of lines.
     */
    static int getEffectiveMaxLines(TextView textView) {
        // A single-line transformation counts as one line, whatever getMaxLines reports.
        final TransformationMethod method = textView.getTransformationMethod();
        if (method instanceof SingleLineTransformationMethod) {
            return 1;
        }
        return textView.getMaxLines();
    }

    /**
     * See {@link AutoFitTextFactory#create(TextView)}.
     */
    public static AutoFitTextHelper createWithAttributes(TextView textView, AttributeSet attrs) {
        return createWithStyle(textView, attrs, 0);
    }

    /**
     * Create the {@link AutoFitTextHelper} instance
     * and configure it with the styles assigned from XML layout.
     */
    public static AutoFitTextHelper createWithStyle(TextView textView, AttributeSet attrs, int defStyleAttr) {
        // The helper starts disabled, and setEnabled below is what attaches the listeners. With
        // enabled false from XML, nothing is attached and the size is left as it is.
        final AutoFitTextHelper helper = new AutoFitTextHelper(textView);

        boolean enabled = true;

        if (attrs != null) {
            final Context context = textView.getContext();

            int minTextSize = (int) helper.getMinTextSize();
            float precision = helper.getPrecision();

            TypedArray ta = context.obtainStyledAttributes(
                    attrs, R.styleable.AutoFitTextView, defStyleAttr, 0);

            // The indices are positions within the AutoFitTextView styleable array: enabled,
            // minimum size, precision. They must follow that array's order. Missing attributes
            // keep the helper defaults.
            enabled = ta.getBoolean(0, enabled);
            minTextSize = ta.getDimensionPixelSize(1, minTextSize);
            precision = ta.getFloat(2, precision);

            // The TypedArray must not be read after recycle.
            ta.recycle();

            // getDimensionPixelSize already returns pixels, so the minimum is applied as
            // COMPLEX_UNIT_PX and not scaled again.
            helper.setMinTextSizeWithUnit(TypedValue.COMPLEX_UNIT_PX, minTextSize).setPrecision(precision);
        }

        helper.setEnabled(enabled);

        return helper;
    }

    /**
     * Measures the max line width based on maximum lines constraint.
     * Maximum line width is calculated by measuring the length of on text for single line otherwise layout line width.
     */
    static float measureMaxLineWidth(int maxLines, TextPaint paint, CharSequence text,
                                     int lineCount, StaticLayout staticLayout) {
        // With one line the layout argument is null, so the whole text is measured instead.
        if (maxLines == 1) {
            return paint.measureText(text, 0, text.length());
        }

        // With several lines the widest laid-out line decides, not the one with the most
        // characters.
        float lineWidth = 0f;
        for (int i = 0; i < lineCount; i++) {
            if (staticLayout.getLineWidth(i) > lineWidth) {
                lineWidth = staticLayout.getLineWidth(i);
            }
        }
        return lineWidth;
    }
}
