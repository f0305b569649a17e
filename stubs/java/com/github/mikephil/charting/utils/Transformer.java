// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.utils;

/**
 * Maps data values (x, y) to pixels inside the view port's content rectangle.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;

    private float xMin;

    private float xRange = 1f;

    private float yMin;

    private float yRange = 1f;

    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin, boolean inverted) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
        this.inverted = inverted;
    }

    /**
     * Converts pairs of values (x0, y0, x1, y1, ...) to pixels in place.
     */
    public void pointValuesToPixel(float[] pts) {
        // Ignores zoom and pan; MPAndroidChart also applies the view port's touch matrix.
        float width = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
        float height = mViewPortHandler.contentBottom() - mViewPortHandler.contentTop();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) / xRange * width;
            float share = (pts[i + 1] - yMin) / yRange;
            pts[i + 1] = inverted ? mViewPortHandler.contentTop() + share * height
                : mViewPortHandler.contentBottom() - share * height;
        }
    }
}
