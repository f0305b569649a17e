/*
 * A small counter badge: bold white text, centred on a rounded red background, placed by default
 * at the top-right of a FrameLayout. setBadgeCount turns a number into text. The setText override
 * hides the view whenever that text is null or "0", so a zero count makes the badge disappear.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

import java.util.Arrays;

@SuppressLint("AppCompatCustomView")
public final class BadgeView extends TextView {
    private static final int TEXT_SIZE_SP = 10;
    private static final int PADDING_DP = 5;
    private static final int CORNER_RADIUS_DP = 8;
    private static final int BACKGROUND_RADIUS_DP = 8;
    private static final int MAX_DISPLAY_COUNT = 99;
    private static final float HALF_OFFSET = 0.5f;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Supplies top-right FrameLayout params only when the view has none of that type yet;
        // during construction none are set, so these defaults hold until a parent assigns its own.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP);
            setLayoutParams(layoutParams);
        }

        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        // Sizes are given in dp and converted here, e.g. at density 2.0 the horizontal padding is
        // 10 px and the vertical padding 2 px.
        setPadding(dpToPx(PADDING_DP), dpToPx(1), dpToPx(PADDING_DP), dpToPx(1));
        setBackground(BACKGROUND_RADIUS_DP, getResources().getColor(R.color.red_dot));
        setGravity(Gravity.CENTER);

        // Re-setting the current text runs it through the setText override so visibility matches
        // it; setBadgeCount(0) then starts the badge hidden.
        refreshText();
        setBadgeCount(0);
    }

    private void refreshText() {
        setText(getText());
    }

    public void setBackground(int radius, int backgroundColor) {
        float radiusPx = dpToPx(radius);
        // RoundRectShape takes eight values, an x and a y radius for each corner, so filling all
        // eight with one value rounds every corner equally.
        float[] radii = new float[8];
        Arrays.fill(radii, radiusPx);

        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(backgroundColor);

        setBackground(shapeDrawable);
    }

    public void setBadgeCount(int count) {
        // Counts above 99 are capped as "99+"; anything else is shown as its digits, and 0 hides
        // the badge.
        String text = count > MAX_DISPLAY_COUNT ? "99+" : String.valueOf(count);
        setText(text);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Compared case-insensitively with "0"; any other non-null text, including an empty
        // string, leaves the badge visible.
        if (text != null && !text.toString().equalsIgnoreCase("0")) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
        super.setText(text, type);
    }

    private int dpToPx(final float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 5 dp at density 1.5 gives
        // 7.5 + 0.5, which becomes 8 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + HALF_OFFSET);
    }
}
