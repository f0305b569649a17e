/*
 * Bar chart view that uses CustomizeBarChartRenderer, so its bars are drawn with rounded tops.
 */
package com.huawei.netopen.homenetwork.common.view.mppatch;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * 自定义的胶囊式柱状图表（BarChart）
 */
public class CustomizeBarChartView extends BarChart {
    public CustomizeBarChartView(Context context) {
        super(context);
    }

    public CustomizeBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizeBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        // The renderer is replaced after super.init() because the base init creates the default
        // renderer, which this assignment overwrites.
        mRenderer = new CustomizeBarChartRenderer(this, mAnimator, mViewPortHandler);
    }

}
