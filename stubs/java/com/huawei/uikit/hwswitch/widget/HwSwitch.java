// Stand-in for the UIKit switch (hwswitch), which no registry serves.
package com.huawei.uikit.hwswitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A plain Switch; its track is the switch drawable and the focus ring takes the theme's accent
 * colour.
 */
public class HwSwitch extends Switch {
    protected Drawable switchDrawable;

    public HwSwitch(Context context) {
        this(context, null);
    }

    public HwSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.switchStyle);
    }

    public HwSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        switchDrawable = getTrackDrawable();
    }

    protected int getFocusedPathColor() {
        TypedArray array = getContext().obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        int color = array.getColor(0, getCurrentTextColor());
        array.recycle();
        return color;
    }
}
