/*
 * Replaces the combined chart's sub-renderers with a fixed pair, a CustomizeBarChartRenderer and
 * the library's LineChartRenderer. Both share the chart, animator and view port handler given to
 * the constructor.
 */
package com.huawei.netopen.homenetwork.common.view.mppatch;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Combined chart renderer whose bars are drawn as capsules by CustomizeBarChartRenderer.
 */
public class CustomizeCombinedChartRenderer extends CombinedChartRenderer {
    public CustomizeCombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void createRenderers() {
        // Clearing first stops a repeated call from stacking duplicate renderers.
        mRenderers.clear();
        // List order is drawing order, so lines are drawn over the bars; other combined data kinds
        // get no renderer here.
        mRenderers.add(new CustomizeBarChartRenderer(mChart, mAnimator, mViewPortHandler));
        mRenderers.add(new LineChartRenderer(mChart, mAnimator, mViewPortHandler));
    }
}
