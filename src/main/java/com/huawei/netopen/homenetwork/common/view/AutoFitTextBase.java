package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.netopen.common.util.Logger;

/**
 * The base of auto-sizing text TextView.
 */
public class AutoFitTextBase {
    private static final String TAG = "l0";

    /**
     * Default constraints.
     */
    private static final int DEFAULT_MIN_SP = 8;

    private static final float UNIT_SP = 2.0f;

    /**
     * Minimum text size we allow the auto-size algorithm to choose.
     */
    protected float minTextSize;

    /**
     * Object used to measure text dimensions when performing auto-size calculations.
     */
    protected final TextPaint paint;

    /**
     * The maximum size (in pixel) of the text.
     */
    protected float textSize;

    /**
     * The amount of precision used to calculate the correct text size to fit within it's bounds. Lower precision is more precise and takes more time.
     */
    protected float precision;

    /**
     * The max lines that the text can occupy. This is set in XML through {@link android.R.attr#maxLines} or in code using {@link TextView#setMaxLines(int)}.
     */
    protected int maxLines;

    AutoFitTextBase(TextView textView) {
        final Context context = textView.getContext();
        final Resources res = context.getResources();
        this.paint = new TextPaint();
        this.maxLines = AutoFitTextFactory.getEffectiveMaxLines(textView);
        // The default minimum is 8 sp converted to pixels; at scaledDensity 3.0 that is 24 px.
        this.minTextSize = DEFAULT_MIN_SP * res.getDisplayMetrics().scaledDensity;
    }

    /**
     * Auto-fit text to size, based on width.
     * <p>
     * The idea is relatively simple. We obtain text view paint (font family, style, color, etc.), and use TextPaint#measureText to calculate the width
     * of our text. If the width is greater than text view width, then recursively lower the text size and re-measure the text width. We consider width only
     * because we separately measure that it fits into the allotted height by ensuring that we do not have too many fitting lines that the text view supports.
     * </p>
     */
    protected void fitText(TextView textView, TextPaint paint) {
        // Fitting needs a finite line cap. Zero, negative or Integer.MAX_VALUE means no cap, and
        // the size is left alone.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            // Do not process for non-existing max lines constraints.
            return;
        }

        // Adjust available width to fit within the text view paddings, if any.
        final int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Width is zero before the first layout. The layout change listener calls back once a
        // width exists.
        if (targetWidth <= 0) {
            // Could not find a proper target size.
            return;
        }

        // Get transformed text from the current text view.
        CharSequence text = textView.getText();
        // Measuring the transformed text keeps the fit in line with what is actually drawn, such
        // as single-line or password text.
        TransformationMethod method = textView.getTransformationMethod();
        if (method != null) {
            text = method.getTransformation(text, textView);
        }

        // Retrieve the current text size, taking into account display metrics of the context.
        final Context context = textView.getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }
        // The search always starts from the maximum size, not the current one, so the size grows
        // back once the text gets shorter.
        float textSize = this.textSize;
        DisplayMetrics displayMetrics = r.getDisplayMetrics();

        // Copies typeface, style and flags from the view so measurements match its drawing. The
        // view's own paint is not changed.
        paint.set(textView.getPaint());
        paint.setTextSize(textSize);

        // For one line, the full width is compared; for several lines, the line count at the
        // maximum size. Only an overflow starts a search; otherwise the maximum is kept.
        if (maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth) {
            textSize = searchTextSize(text, targetWidth, 0, textSize, displayMetrics);
        } else if (countLines(text, textSize, targetWidth, displayMetrics) > maxLines) {
            textSize = searchTextSize(text, targetWidth, 0, textSize, displayMetrics);
        }

        // Do not go below the minimum text size.
        textSize = (textSize < minTextSize) ? minTextSize : textSize;
        // Written directly in pixels. At the minimum size the text may still overflow.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Binary search the ideal text size given a fixed text view height and width constraint. The target text size is between low and high.
     * Requires maximum line size to be set.
     *
     * @param text          the content of the text view with the correct text size
     * @param targetWidth   width the width of the text to fit in
     * @param low           the minimum text size to consider
     * @param high          the maximum text size to consider
     * @param displayMetrics display metrics of the context.
     * @return the ideal text size.
     */
    private float searchTextSize(CharSequence text, float targetWidth, float low, float high, DisplayMetrics displayMetrics) {
        // Each call halves [low, high]. Example with high 48: mid is 24. Too many lines gives [0,
        // 24] and mid 12; too few lines then gives [12, 24] and mid 18.
        float mid = (low + high) / 2.0f;
        StaticLayout layout = null;
        int lineCount = 1;
        // COMPLEX_UNIT_PX returns the value unchanged, so mid is used as pixels.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mid, displayMetrics));

        // If there is more than one line, use StaticLayout to find the number of lines
        // and to find the exact line that is coming last.
        // Otherwise, measure text.
        if (maxLines != 1) {
            // Width is truncated to whole pixels. Line spacing is 1.0 with no extra and font
            // padding included, the same settings as countLines.
            layout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        }
        Logger.debug(TAG, "low=%s high=%s mid=%s target=%s maxLines=%s lineCount=%s", low, high, mid, targetWidth, maxLines, lineCount);
        if (lineCount > maxLines) {
            // too many lines, too large a font
            if (high - low < precision) {
                // low is either 0 or the last size measured as too few lines or too narrow.
                // fitText raises 0 to the minimum size.
                return low;
            }
            return searchTextSize(text, targetWidth, low, mid, displayMetrics);
        } else if (lineCount < maxLines) {
            // not enough lines, no divergence, too small a font
            return searchTextSize(text, targetWidth, mid, high, displayMetrics);
        } else {
            // now figure out the largest line (in size, not necessarily chars)
            float maxLineWidth = AutoFitTextFactory.measureMaxLineWidth(maxLines, paint, text, lineCount, layout);

            if (high - low < precision) {
                return low;
            }

            if (maxLineWidth > targetWidth) {
                // too wide, too large a font
                return searchTextSize(text, targetWidth, low, mid, displayMetrics);
            } else if (maxLineWidth < targetWidth) {
                // not wide enough, too small a font
                return searchTextSize(text, targetWidth, mid, high, displayMetrics);
            } else {
                // An exact width match ends the search at this size.
                return mid;
            }
        }
    }

    /**
     * Measure the number of lines the given text will take when constrained to a text view with a specific text size and width.
     */
    private int countLines(CharSequence text, float textSize, float targetWidth, DisplayMetrics displayMetrics) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSize, displayMetrics));
        // Uses the same layout settings as searchTextSize so both agree on line counts.
        StaticLayout layout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        return layout.getLineCount();
    }
}
