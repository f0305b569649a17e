/*
 * A GridView that lays out every row at its full height instead of limiting itself to the height
 * it is given.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Use to modify the height of GridView
 *
 */
public class LineGridView extends GridView {

    public LineGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits, so an
        // AT_MOST spec of that size lets the grid grow to the combined height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
