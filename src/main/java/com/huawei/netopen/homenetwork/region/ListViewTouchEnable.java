/*
 * A ListView that ignores all touch input until enabled. canTouch starts false, and while it stays
 * false dispatchTouchEvent reports every event as handled without passing it on, so neither
 * scrolling nor item clicks react. Calling setCanTouch(true) restores the normal ListView
 * handling.
 */
package com.huawei.netopen.homenetwork.region;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ListViewTouchEnable extends ListView
{

    private boolean canTouch = false;

    public ListViewTouchEnable(Context context)
    {
        super(context);
    }

    public ListViewTouchEnable(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListViewTouchEnable(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (canTouch)
        {
            return super.dispatchTouchEvent(ev);
        }
        else
        {
            // swallow the event while touch is disabled
            return !canTouch;
        }
    }

    /**
     * Can be toggled at any time; each event is checked against the current value when it arrives.
     */
    public void setCanTouch(boolean canTouch)
    {
        this.canTouch = canTouch;
    }
}
