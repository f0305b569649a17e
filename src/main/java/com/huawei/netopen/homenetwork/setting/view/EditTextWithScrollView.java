/*
 * Keeps a multi-line edit box scrolling its own text inside a scrolling parent, then hands the
 * gesture back once the text reaches an edge. onMeasure records whether the text overflows, and
 * onTouchEvent then asks the parent not to intercept. At the top or bottom, onScrollChanged
 * releases the parent and flags the gesture. dispatchTouchEvent turns the rest of that flagged
 * gesture into cancel events, and the next down event clears the flag.
 */
package com.huawei.netopen.homenetwork.setting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

    /**
     * Set on every measure pass; it decides whether onTouchEvent blocks the parent from
     * intercepting.
     */
    private boolean scrollable;

    /**
     * Text layout height minus the visible height inside the compound paddings, which is the
     * scrollY value at the bottom edge.
     */
    private int scrollRange;

    /**
     * True from the moment scrolling hits an edge until the next down event.
     */
    private boolean touchCancelled;

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isScrollable() {
        int height = getLayout().getHeight();
        int scrollViewHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Example: a layout of 500, a view of 300 and paddings of 20 and 20 give 500 - 260 = 240;
        // scrollY 0 then passes the check because 0 < 239.
        this.scrollRange = height - scrollViewHeight;
        if (this.scrollRange == 0) {
            return false;
        }
        int scrollY = getScrollY();
        return scrollY > 0 || scrollY < this.scrollRange - 1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchCancelled = false;
        }
        // Rewriting the action ends the text view's own handling of the gesture, while the parent,
        // no longer blocked, can take over.
        if (this.touchCancelled) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.scrollable = isScrollable();
    }

    @Override
    protected void onScrollChanged(int horizontal, int top, int oldHorizontal, int oldTop) {
        super.onScrollChanged(horizontal, top, oldHorizontal, oldTop);
        // Fires only at scrollY 0 or at exactly scrollRange, so a scroll that stops one pixel
        // short keeps the parent blocked.
        if (top == this.scrollRange || top == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            this.touchCancelled = true;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (this.scrollable) {
            if (!touchCancelled) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
}
