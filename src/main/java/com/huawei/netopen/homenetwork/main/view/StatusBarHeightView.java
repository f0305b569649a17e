/*
 * LinearLayout that takes up the system status bar height, read from the platform dimen resource.
 * In fixed mode, the default, it measures itself exactly that tall and takes its width from the
 * spec. In padding mode it measures normally and sets its top padding to that height once during
 * construction.
 */
package com.huawei.netopen.homenetwork.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.wefttr.assistant.R;

public class StatusBarHeightView extends LinearLayout {

    /**
     * Values of the mode attribute, the first attribute of the styleable.
     */
    private static final int MODE_FIXED = 0;
    private static final int MODE_PADDING = 1;

    /**
     * Stays 0 when the platform resource is missing, which makes a fixed-mode view 0 px tall.
     */
    private int statusBarHeight;
    private int mode;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(attrs);
    }

    private void initStatusBarHeight(@Nullable AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no matching resource exists, so the height is only read for
        // a real id.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            // first attribute of the styleable selects the mode
            mode = ta.getInt(0, MODE_FIXED);
            // The TypedArray is recycled right after reading so it can be reused.
            ta.recycle();
        }

        if (mode == MODE_PADDING) {
            // Only the top padding is replaced. It is set once here, so a later setPadding call
            // overrides it.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed mode ignores the height spec and skips super.onMeasure, so children are not
        // measured here.
        if (mode == MODE_FIXED) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
