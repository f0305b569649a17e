// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a combined chart's bars first, then its lines on top.
 */
public class CombinedChartRenderer extends DataRenderer {
    protected final CombinedChart mChart;

    protected final List<DataRenderer> mRenderers = new ArrayList<>();

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        createRenderers();
    }

    /**
     * Fills mRenderers in drawing order.
     */
    public void createRenderers() {
        mRenderers.clear();
        // Always bar then line, whatever the chart holds; MPAndroidChart follows the chart's draw
        // order and also has bubble, candle and scatter renderers.
        mRenderers.add(new BarChartRenderer(mChart, mAnimator, mViewPortHandler));
        mRenderers.add(new LineChartRenderer(mChart, mAnimator, mViewPortHandler));
    }

    @Override
    public void initBuffers() {
        for (DataRenderer renderer : mRenderers) {
            renderer.initBuffers();
        }
    }

    @Override
    public void drawData(Canvas canvas) {
        for (DataRenderer renderer : mRenderers) {
            renderer.drawData(canvas);
        }
    }
}
