/*
 * Intercepts horizontal drags for scrolling only after the finger has moved far enough sideways
 * and the linked PaintEditView has no selected item, so short moves and item drags stay with the
 * child. setView must be called before the first move event, because hasSelectedItem reads that
 * view.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * <指定横向滚动触发间隔>
 *
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private static final int SCROLL_THRESHOLD = 100;
    private float totalDistanceX;
    private float lastTouchX;
    private PaintEditView paintEditView;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        boolean result = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture starts counting its sideways travel from zero.
                totalDistanceX = 0f;
                lastTouchX = ev.getX();
                result=super.onInterceptTouchEvent(ev);
                break;

            default:
                // 判断是否选中了元件，选中移动时禁止Scroll移动
                totalDistanceX += Math.abs(ev.getX() - lastTouchX);
                lastTouchX = ev.getX();
                // The distance adds absolute steps, so moving by 40, -30 and 35 gives 105, which
                // reaches the threshold of 100 even though the net offset is only 45.
                if (!hasSelectedItem() && totalDistanceX >= SCROLL_THRESHOLD) {
                    result = true;
                }
        }

        return result;
    }

    public boolean hasSelectedItem() {
        return paintEditView.getCurrentItem() != null;
    }

    public void setView(PaintEditView paintView) {
        this.paintEditView = paintView;
    }

}
