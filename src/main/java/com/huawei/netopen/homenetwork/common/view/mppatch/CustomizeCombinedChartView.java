/*
 * Combined chart view that renders through CustomizeCombinedChartRenderer instead of the library's
 * default combined renderer.
 */
package com.huawei.netopen.homenetwork.common.view.mppatch;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

/**
 * 自定义CombinedChart
 */
public class CustomizeCombinedChartView extends CombinedChart {
    public CustomizeCombinedChartView(Context context) {
        super(context);
    }

    public CustomizeCombinedChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizeCombinedChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // Must run after super.init(), which installs the default renderer and the mAnimator and
        // mViewPortHandler that the replacement is built with.
        mRenderer = new CustomizeCombinedChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
