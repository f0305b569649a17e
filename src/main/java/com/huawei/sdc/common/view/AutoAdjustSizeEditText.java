/*
 * Shrinks the text size of an edit field from 16 down toward 10 so the current text fits the
 * field's inner width, rerunning the fit when the text changes and when the width changes.
 * Measuring uses a private copy of the view's paint, so trial sizes never touch the paint used for
 * drawing.
 */
package com.huawei.sdc.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class AutoAdjustSizeEditText extends AppCompatEditText {
    /**
     * The Test paint.
     */
    private Paint testPaint;

    /**
     * The constant MIN_TEXT_SIZE.
     */
    private static final int MIN_TEXT_SIZE = 10;

    /**
     * The constant MAX_TEXT_SIZE.
     */
    private static final int MAX_TEXT_SIZE = 16;

    /**
     * Instantiates a new Auto adjust size input text.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public AutoAdjustSizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context);
    }

    /**
     * Refit text.
     *
     * @param text       the text
     * @param textWidth  the text width
     */
    private void refitText(String text, int textWidth) {
        // Before layout the width is 0, so this guard skips fitting and leaves the text size
        // unchanged.
        if (textWidth > 0) {
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();

            // Sizes are in sp: multiplied by scaledDensity for measuring, and passed as-is to
            // setTextSize, which takes sp by default.
            float trySize = MAX_TEXT_SIZE;

            float scaledDensity =
                    getContext().getResources().getDisplayMetrics().scaledDensity;
            testPaint.setTextSize(trySize * scaledDensity);
            while ((trySize > MIN_TEXT_SIZE) && (testPaint.measureText(text) > availableWidth)) {
                trySize -= 1;
                Paint.FontMetrics fontMetrics = testPaint.getFontMetrics();
                // 获取从基线到基线的建议距离
                double fontHeight = Math.ceil(fontMetrics.descent - fontMetrics.top) + 2;
                // INFO:字体的高度与文本应用于其上的View高度相关的KeyPointer 。
                float textViewHeight = (float) (getHeight() / fontHeight);
                // INFO:获取字符串宽度。
                float sourceTextWidth = testPaint.measureText(text);
                // INFO:字体宽度与textView宽度相关的Key指标。
                double textViewWidth = sourceTextWidth / availableWidth;
                // INFO:属性用于确定用户表示质量阈值。
                double qualityValue = 1.75;
                // The ratios come from the paint at the size before the decrement. Example: view
                // height 100 px over font height 50 px gives 2.0, and text 400 px wide in 300 px
                // gives about 1.33; 2.0 clears both 1.75 and 1.33, so the loop stops at the
                // decremented size.
                if (textViewHeight >= qualityValue && textViewHeight >= textViewWidth) {
                    break;
                }
                if (trySize <= MIN_TEXT_SIZE) {
                    trySize = MIN_TEXT_SIZE;
                    break;
                }
                testPaint.setTextSize(trySize * scaledDensity);
            }
            setTextSize(trySize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Refits only when the width changes; height changes alone keep the current size.
        if (w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(
            final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        refitText(text.toString(), this.getWidth());
    }

    private void initialise(Context context) {
        testPaint = new Paint();
        // Copying the view's paint makes typeface and flags match the text actually drawn.
        testPaint.set(this.getPaint());
    }
}
