/*
 * A LinearLayout whose onMeasure runs the normal measurement and then sets the same measured width
 * and height again, so its size matches that of a plain LinearLayout.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 动态获取宽高的线性布局
 *
 */
public class LinearLayoutForRect extends LinearLayout {
    public LinearLayoutForRect(Context context) {
        super(context);
    }

    public LinearLayoutForRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutForRect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Re-applying the measured values leaves the size as it was: 300 x 120 stays 300 x 120.
        setMeasuredDimension(width, height);
    }
}
