/*
 * Splits touches between vertical scrolling and a PaintEditView: a two-finger move is turned into
 * a zoom call on that view, and one-finger moves are taken for scrolling only when mostly vertical
 * and no item is selected. A two-pointer POINTER_DOWN records the starting finger distance. Each
 * later two-pointer MOVE compares the current distance against it, and DOWN and UP clear the
 * view's scaling flag. setView must be called before any touch arrives.
 */
package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import static java.lang.Math.abs;
import static java.lang.Math.sqrt;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.math.BigDecimal;

/**
 * <处理ScrollView与PaintEditView之间的触摸冲突>
 *
 */
public class MyScrollView extends ScrollView {

    private PaintEditView paintEditView;
    private static final int MIN_POINTERS = 2;
    private final Rect visibleRect = new Rect();
    private float lastX;
    private float lastY;
    private float scrollDx;
    private float scrollDy;
    /**
     * The finger distance at the start of the pinch. It is not updated during the move, so each
     * step measures from the pinch start.
     */
    private double initialSpan = 0d;

    // 双指缩放时两个触点的坐标
    float firstX = 0;
    float secondX = 0;
    float firstY = 0;
    float secondY = 0;


    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记录双指按下时的位置
     * @param ev 触摸事件
     */
    private void recordPinchStart(MotionEvent ev) {
        firstX = ev.getX(0);// 第一个触点
        secondX = ev.getX(1);// 第二个触点
        firstY = ev.getY(0);// 第一个触点
        secondY = ev.getY(1);// 第二个触点
        float difference1 = firstX - secondX;
        float difference2 = firstY - secondY;
        // The Euclidean distance between the two fingers.
        initialSpan = sqrt(difference1 * difference1 + difference2 * difference2);
    }

    /**
     * Turns the change in finger distance into a scale value and sends it to zoomOut below 1 or
     * zoomIn otherwise.
     */
    private void handlePinch(MotionEvent ev) {
        float dx1 = ev.getX(0);
        float dx2 = ev.getX(1);
        float dy1 = ev.getY(0);
        float dy2 = ev.getY(1);
        float difference1 = dx1 - dx2;
        float difference2 = dy1 - dy2;
        double targetSpan = sqrt(difference1 * difference1 + difference2 * difference2);
        double spanDiff = targetSpan - initialSpan;
        getLocalVisibleRect(visibleRect);
        // The change is taken as a fraction of the visible width and added to this view's own
        // scaleX. For example, a start distance of 200, a current one of 300 and a width of 1000
        // give 0.1, so a scaleX of 1 yields 1.1 and zoomIn(1.1).
        double d = spanDiff / (visibleRect.right - visibleRect.left);
        double value = getScaleX() + d;
        if (value < 1) {
            paintEditView.zoomOut(new BigDecimal(value).floatValue());
        } else {
            paintEditView.zoomIn(new BigDecimal(value).floatValue());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // 当有一个以上的指头在屏幕上时认为不是滚动事件
                if (ev.getPointerCount() == MIN_POINTERS) {
                    // A pinch is only set up when exactly two fingers are down. A third finger
                    // does not reset the start distance.
                    recordPinchStart(ev);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the scaling flag and restarts the drag totals from this
                // point.
                paintEditView.setScaling(false);
                scrollDx = 0;
                scrollDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                result = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getPointerCount() == MIN_POINTERS) {
                    handlePinch(ev);
                    paintEditView.setScaling(true);
                } else {
                    float x = ev.getX();
                    float y = ev.getY();
                    // Both totals add absolute steps, so a zigzag path counts its full length
                    // along each axis.
                    scrollDx += abs(x - lastX);
                    scrollDy += abs(y - lastY);
                    lastX = x;
                    lastY = y;
                    // 1.没有选中元件，2.滚动X的距离 小于 滚动Y的距离

                    if (!hasSelectedItem() && (scrollDx < scrollDy)) {
                        // Only then is the gesture taken for vertical scrolling; otherwise moves
                        // go on to the children.
                        result = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the last finger ends any pinch state on the painting view.
                paintEditView.setScaling(false);
                break;
            default:
        }
        return result;
    }

    public void setView(PaintEditView paintView) {
        this.paintEditView = paintView;
    }

    public boolean hasSelectedItem() {
        return paintEditView.getCurrentItem() != null;
    }

}
