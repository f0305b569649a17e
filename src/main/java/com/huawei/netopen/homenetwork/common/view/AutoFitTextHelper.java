package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.NameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for auto-sizing text in a TextView.
 * It supports partial auto-size text TextView properties.
 */
public final class AutoFitTextHelper extends AutoFitTextBase {
    /**
     * Tolerance for float size comparisons. Differences below it count as equal, so setters skip
     * the refit and listeners are not notified.
     */
    private static final float EPSILON = 0.0000001f;

    /**
     * The binary search stops once the candidate size range is narrower than this many pixels.
     */
    private static final float DEFAULT_PRECISION = 0.5f;

    /**
     * Interface definition for a callback to be invoked when the text size changed by auto-fit.
     */
    public interface OnTextSizeChangeListener {
        /**
         * Called when the text size is changed by auto-fit.
         *
         * @param oldSize previous size
         * @param newSize new size
         */
        void onTextSizeChanged(float oldSize, float newSize);
    }

    /**
     * Refits on every text edit. It is attached only while fitting is enabled.
     */
    private class AutoFitTextWatcher extends NameUtils.SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence charS, int start, int before, int count) {
            autoFit(textView, paint);
        }
    }

    /**
     * Refits on each layout. This picks up the first real width after a zero-width start, and any
     * later size change.
     */
    private class LayoutChangeListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            autoFit(textView, paint);
        }
    }

    private final TextView textView;
    private final TextWatcher textWatcher = new AutoFitTextWatcher();
    private final View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();
    private List<OnTextSizeChangeListener> sizeListeners;

    private boolean enabled;
    private boolean measuring;
    private float originalTextSize;

    /**
     * Created through AutoFitTextFactory, which also applies XML attributes and enables fitting.
     * The text size at construction becomes both the original size and the upper bound of the
     * search.
     */
    AutoFitTextHelper(TextView textView) {
        super(textView);
        this.textView = textView;
        setOriginalTextSize(textView.getTextSize());
        maxLines = AutoFitTextFactory.getEffectiveMaxLines(textView);
        textSize = originalTextSize;
        precision = DEFAULT_PRECISION;
    }


    /**
     * Returns the minimum size (in pixels) of the text.
     *
     * @return the minimum size (in pixels) of the text
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Returns the amount of precision used to calculate the correct text size to fit within its
     * bounds. Lower precision is more precise and takes more time.
     *
     * @return the amount of precision used to calculate the best size to fit the text
     */
    public float getPrecision() {
        return precision;
    }

    /**
     * Returns the original size (in pixels) of the text.
     *
     * @return the original size (in pixels) of the text
     */
    public float getOriginalTextSize() {
        return originalTextSize;
    }

    /**
     * Sets the minimum text size to the given value in pixels and refits the text.
     *
     * @param size The size in pixels.
     */
    private void setMinTextSize(float size) {
        // Refits only when the value actually changes, so repeating the same minimum costs
        // nothing.
        if (Math.abs(size - minTextSize) > EPSILON) {
            minTextSize = size;
            autoFit(textView, paint);
        }
    }

    /**
     * Sets the original text size to the given value in pixels.
     *
     * @param size The size in pixels.
     */
    private void setOriginalTextSize(float size) {
        // Stores the value only and does not refit. This is the size setEnabled(false) puts back.
        if (Math.abs(originalTextSize - size) > EPSILON) {
            originalTextSize = size;
        }
    }

    /**
     * Sets the text size of a auto-fit text view to the given unit and value.
     * See {@link TypedValue} for the possible dimension units.
     *
     * @param unit The desired dimension unit.
     * @param size The desired size in the given units.
     * @see TypedValue
     */
    public void setTextSizeWithUnit(int unit, float size) {
        if (measuring) {
            // Size changes made by the auto-fit itself are not the original text size.
            return;
        }

        Context context = textView.getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }

        // Converts to pixels with the view's display metrics, or the system ones when there is no
        // context. Example: 16 sp at scaledDensity 2.0 gives 32 px.
        size = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        setOriginalTextSize(size);
        textSize = originalTextSize;
    }

    /**
     * Sets the original text size to the given value, interpreted as "scaled pixel" units.
     *
     * @param size The scaled pixel size.
     */
    public void setTextSize(float size) {
        setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Returns the maximum number of lines.
     */
    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Register listener to be invoked when the text size is changed by auto-fit.
     *
     * @param listener The listener to be invoked.
     * @return this helper
     */
    public AutoFitTextHelper addOnTextSizeListener(OnTextSizeChangeListener listener) {
        // The list is created on first use. A listener added twice is notified twice, and there is
        // no way to remove one.
        if (sizeListeners == null) {
            sizeListeners = new ArrayList<>();
        }
        this.sizeListeners.add(listener);
        return this;
    }

    /**
     * Sets the amount of precision used to calculate the correct text size to fit within it's
     * bounds. Lower precision is more precise and takes more time.
     * By default, the precision is 0.5.
     *
     * @param precision The amount of precision.
     * @return this helper
     */
    public AutoFitTextHelper setPrecision(float precision) {
        if (Math.abs(this.precision - precision) > EPSILON) {
            this.precision = precision;
            autoFit(textView, paint);
        }
        return this;
    }

    /**
     * The fit step shared by the listeners and setters. The measuring flag brackets fitText so
     * that setTextSizeWithUnit does not take the size it writes back as a new original size.
     */
    private void autoFit(TextView textView, TextPaint paint) {
        final float previous = textView.getTextSize();
        measuring = true;
        fitText(textView, paint);
        measuring = false;

        // Report the adjusted text size.
        final float textSize = textView.getTextSize();
        // Listeners hear only about changes larger than EPSILON.
        if (Math.abs(previous - textSize) > EPSILON) {
            notifyTextSizeChanged(previous, textSize);
        }
    }

    /**
     * Set the minimum text size in the given unit.
     */
    public AutoFitTextHelper setMinTextSizeWithUnit(int unit, float minTextSize) {
        Context context = textView.getContext();
        Resources r = Resources.getSystem();
        if (context != null) {
            r = context.getResources();
        }
        setMinTextSize(TypedValue.applyDimension(unit, minTextSize, r.getDisplayMetrics()));
        return this;
    }

    /**
     * Set the maximum number of lines.
     */
    public AutoFitTextHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;

            // Text size may need to be adjusted for this change.
            autoFit(textView, paint);
        }
        return this;
    }

    /**
     * Enables or disables auto-fitting of the text.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;

            // Enabling attaches both listeners and fits at once. Disabling detaches them and
            // restores originalTextSize in pixels. Passing the current value does nothing.
            if (enabled) {
                // Enabling, add listeners
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                autoFit(textView, paint);
            } else {
                // Disabling, remove listeners
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }
    }

    /**
     * Notify each listener that the size of the text changed.
     */
    private void notifyTextSizeChanged(float previous, float current) {
        // Nothing to notify before the first listener is added.
        if (this.sizeListeners == null) {
            return;
        }
        for (OnTextSizeChangeListener listener : this.sizeListeners) {
            listener.onTextSizeChanged(previous, current);
        }
    }
}
