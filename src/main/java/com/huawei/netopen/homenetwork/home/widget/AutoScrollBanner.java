/*
 * A ViewPager that pages itself forward through an AutoScrollHandler it owns, and pauses while it
 * is being touched. A finger down cancels the pending step. Lifting, cancelling or touching
 * outside schedules a new step, so the two-second wait restarts after every touch. Nothing here
 * starts the cycle on its own; a caller has to call startAutoScroll first.
 */
package com.huawei.netopen.homenetwork.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AutoScrollBanner extends ViewPager {

    private final AutoScrollHandler scrollHandler;

    public AutoScrollBanner(@NonNull final Context context) {
        this(context, null);
    }

    public AutoScrollBanner(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        scrollHandler = new AutoScrollHandler(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                startAutoScroll();
                break;
            default:
                break;
        }
        // The event still reaches the ViewPager whatever the action, so manual swiping keeps
        // working alongside the timer.
        return super.dispatchTouchEvent(ev);
    }

    public void startAutoScroll() {
        if (null != scrollHandler) {
            scrollHandler.scheduleScroll();
        }
    }

    public void stopAutoScroll() {
        if (null != scrollHandler) {
            scrollHandler.stopScroll();
        }
    }
}
