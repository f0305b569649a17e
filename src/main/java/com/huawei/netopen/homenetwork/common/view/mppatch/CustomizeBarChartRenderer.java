/*
 * Draws bar charts whose bars have a rounded, capsule-like top. drawDataSet fills the base
 * renderer's per-data-set buffer with pixel coordinates through prepareBuffer, then
 * drawBarsWithCaps paints each bar as a rectangle plus a circle in one colour. The shared
 * mBarBuffers, mRenderPaint and mBarBorderPaint are inherited from BarChartRenderer.
 */
package com.huawei.netopen.homenetwork.common.view.mppatch;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 自定义的，能绘制胶囊型BarItem的渲染器
 */
public class CustomizeBarChartRenderer extends BarChartRenderer {

    private static final int VALUES_PER_BAR;
    private static final int DEFAULT_SAMPLE_COUNT;
    private static final int DEFAULT_STEP;

    static {
        VALUES_PER_BAR = 4;
        DEFAULT_SAMPLE_COUNT = 2;
        DEFAULT_STEP = 3;
    }

    public CustomizeBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Returns the initialized BarBuffer for the given DataSet index.
     */
    protected BarBuffer prepareBuffer(IBarDataSet set, int index) {

        // The transformer and the animation phases are read before the buffer is filled, so an
        // animated chart scales the bar heights by the current phase.
        Transformer trans = this.mChart.getTransformer(set.getAxisDependency());
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        // An index outside mBarBuffers yields an empty buffer, so drawBarsWithCaps loops zero
        // times and nothing is drawn.
        if (index >= 0 && index < this.mBarBuffers.length) {
            BarBuffer buffer = this.mBarBuffers[index];
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(this.mChart.isInverted(set.getAxisDependency()));
            buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
            // feed turns the set's entries into value-space rectangles, and pointValuesToPixel
            // then converts them in place to screen pixels; the order matters because drawing
            // reads pixels.
            buffer.feed(set);
            trans.pointValuesToPixel(buffer.buffer);
            return buffer;
        }
        return new BarBuffer(0, 0, false);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // 使用自定义的buffer
        BarBuffer buffer = prepareBuffer(dataSet, index);
        // All bars of a set take its single primary colour; per-entry colours are not used here.
        mRenderPaint.setColor(dataSet.getColor());
        drawBarsWithCaps(c, buffer, dataSet);
    }

    protected void drawBarsWithCaps(Canvas c, BarBuffer buffer, IBarDataSet dataSet) {
        // Each bar takes four floats in the buffer (left, top, right, bottom), hence the stride of
        // 4.
        for (int j = 0; j < buffer.size(); j += 4) {
            float left = buffer.buffer[j];
            float top = buffer.buffer[j + 1];
            float right = buffer.buffer[j + 2];
            float bottom = buffer.buffer[j + 3];

            // 绘制有圆角的矩形，圆角的半径为矩形宽度的一半
            float radius = (right - left) / 2f;
            // The rectangle starts one radius below the top and a circle centred there fills the
            // rest, so for left 10 and right 30 the radius is 10 and the bar ends at top in a
            // half-circle cap.
            float roundRectTop = top + radius;
            c.drawRect(left, roundRectTop, right, bottom, mRenderPaint);
            c.drawCircle(left + radius, roundRectTop, radius, mRenderPaint);

            // The border is stroked as a plain rectangle over the full bar, not following the
            // rounded cap.
            if (dataSet.getBarBorderWidth() > 1.0E-6F) {
                // 保留描边
                c.drawRect(left, top, right, bottom, mBarBorderPaint);
            }
        }
    }
}
