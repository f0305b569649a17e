package com.huawei.netopen.ifield.business.wificonveragesimulation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the preset house types, one page per room count.
 */
public class PresetHouseViewPager extends ViewPager {
    /**
     * Both constructors are needed so the pager can be built in code or inflated from XML.
     */
    public PresetHouseViewPager(Context context) {
        super(context);
    }

    public PresetHouseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
