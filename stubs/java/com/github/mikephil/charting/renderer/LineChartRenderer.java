// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as a polyline through its entries, with a dot on each entry if asked.
 */
public class LineChartRenderer extends DataRenderer {
    private static final float CIRCLE_RADIUS_DP = 3f;

    protected final CombinedChart mChart;

    public LineChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
        // Points are computed while drawing.
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            // Takes the first entries by animation phase, e.g. 5 entries at phase 0.5 give
            // ceil(2.5) = 3; MPAndroidChart bounds them by the visible x range as well.
            int count = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
            float[] pts = new float[count * 2];
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                pts[i * 2] = entry.getX();
                pts[i * 2 + 1] = entry.getY() * mAnimator.getPhaseY();
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            trans.pointValuesToPixel(pts);
            // Straight segments only, with no cubic, stepped, filled or dashed lines as
            // MPAndroidChart can draw.
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                if (i == 0) {
                    path.moveTo(pts[0], pts[1]);
                } else {
                    path.lineTo(pts[i * 2], pts[i * 2 + 1]);
                }
            }
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], dp(CIRCLE_RADIUS_DP), mRenderPaint);
                }
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            mChart.getResources().getDisplayMetrics());
    }
}
