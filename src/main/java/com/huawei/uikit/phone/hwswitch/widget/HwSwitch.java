/*
 * Switch that draws its own rounded focus outline around the switch drawable in place of the
 * platform's default highlight. Construction sets up a stroked, anti-aliased paint in the focused
 * path colour and reads the stroke width and the vertical and horizontal insets from dimensions.
 * After the base drawing, onDraw strokes a rounded rectangle, grown by those insets, whenever the
 * view and its window both have focus and the drawable exists.
 */
package com.huawei.uikit.phone.hwswitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import unnamed.SwitchResources;

/**
 * HwSwitch的子类，用于提供页面样式
 */
public class HwSwitch extends com.huawei.uikit.hwswitch.widget.HwSwitch {
    private static final int FOCUS_MARGIN = 2;

    /**
     * The subtracted horizontal inset is the minimum width divided by this, so a 48 px minimum
     * width gives 2 px.
     */
    private static final int MIN_WIDTH_DIVISOR = 24;

    private int focusStrokeWidth = 0;

    private int focusVerticalInset;

    private int focusHorizontalInset;

    private Paint focusPaint;

    public HwSwitch(@NonNull Context context) {
        this(context, null);
    }

    public HwSwitch(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, SwitchResources.attr.hwSwitchStyle);
    }

    public HwSwitch(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFocus();
    }

    private void initFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the default focus highlight is turned off so only the custom outline
            // shows.
            setDefaultFocusHighlightEnabled(false);
        }
        focusPaint = new Paint();
        focusPaint.setAntiAlias(true);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setColor(getFocusedPathColor());
        focusVerticalInset = (int) getResources().getDimension(SwitchResources.dimen.hwswitch_focus_status_vertical);
        focusStrokeWidth = (int) getResources().getDimension(SwitchResources.dimen.hwswitch_focus_status_stroke_width);
        computeFocusInset();
    }

    /**
     * From API 21 the inset is the focus margin minus the minimum-width share, for example 6 px
     * minus 48/24 = 2 px, giving 4 px; the int cast truncates. Older versions use the full margin.
     */
    protected void computeFocusInset() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float horizontalMargin = getResources().getDimension(SwitchResources.dimen.hwswitch_focus_status_horizontal);
            float horizontalInset = getResources().getDimension(SwitchResources.dimen.hwswitch_min_width) / MIN_WIDTH_DIVISOR;
            // 焦点框距离边缘的外边距，需要减掉滑块与边缘的inset
            focusHorizontalInset = (int) (horizontalMargin - horizontalInset);
        } else {
            focusHorizontalInset = (int) getResources().getDimension(SwitchResources.dimen.hwswitch_focus_status_horizontal);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Returns without drawing anything, including the base drawing, when the canvas is null.
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        if (isFocused() && (switchDrawable != null) && hasWindowFocus()) {
            Rect rect = switchDrawable.getBounds();
            focusPaint.setStrokeWidth(focusStrokeWidth);

            // Extends the drawable bounds outward by the horizontal inset on the left and right
            // and by the vertical inset on the top and bottom.
            RectF rectF = new RectF(rect.left - focusHorizontalInset, rect.top - focusVerticalInset,
                    rect.right + focusHorizontalInset, rect.bottom + focusVerticalInset);
            // Half the drawable height uses integer division, then the vertical inset is added so
            // the ends stay round. A height of 21 with an inset of 3 gives 10 + 3 = 13.
            float roundCorner = (rect.bottom - rect.top) / 2 + focusVerticalInset;
            canvas.drawRoundRect(rectF, roundCorner, roundCorner, focusPaint);
        }
    }
}
