/*
 * An ImageView that measures normally and then sets its height equal to its measured width, so it
 * is always square and sized by its width constraint.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 动态获取宽高的ImageView
 * 高宽比例为1:1
 *
 */
public class ImageViewForRect extends ImageView {
    public ImageViewForRect(Context context) {
        super(context);
    }

    public ImageViewForRect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewForRect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 调用父类方法，获得了宽和高
        int width = getMeasuredWidth(); // 宽
        // Height reuses the measured width: a view measured 200 px wide becomes 200 x 200.
        int height = getMeasuredWidth(); // 高
        setMeasuredDimension(width, height); // 强制设置高与宽相等
    }
}
