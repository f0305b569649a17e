/*
 * A GridView for use inside a scrolling parent. It claims touch events from its parent unless told
 * otherwise, and with wrap_content height it measures to its full content height.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridView;

/**
 * 嵌套ScrollView的GridView
 *
 */
public class GridViewForScrollView extends GridView {
    private static final int DEFAULT_COLUMN_COUNT = 2;

    /**
     * When false, which is the default, every dispatched event asks the parent not to intercept,
     * so gestures over the grid are not taken by the enclosing scroller.
     */
    private boolean parentHandleTouchEvent;

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!parentHandleTouchEvent) {
            ViewParent parent = this.getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec;
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 高度取足够大的值，配合AT_MOST使内容完全展开
            int bigNumber = 0x1FFFFFFF;
            expandSpec = MeasureSpec.makeMeasureSpec(bigNumber, MeasureSpec.AT_MOST);
        }
        else {
            expandSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setParentHandleTouchEvent(boolean parentHandleTouchEvent) {
        this.parentHandleTouchEvent = parentHandleTouchEvent;
    }
}
