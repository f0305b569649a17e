/*
 * Lays out a list at the full height of all its rows and never reports a touch as consumed, so an
 * enclosing scrolling container does the scrolling.
 */
package com.huawei.netopen.homenetwork.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 不滚动的listview
 *
 */
public class NoScrollListView extends ListView {
    private static final int VIEW_TYPE_COUNT = 2;

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes a gesture away from the row views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The list still processes the event, but the false result tells the parent that nothing
        // here consumed it.
        super.dispatchTouchEvent(ev);
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 2147483647 >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec; AT_MOST
        // with that size lets the list measure every row. The constant only supplies the shift of
        // 2.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> VIEW_TYPE_COUNT, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
