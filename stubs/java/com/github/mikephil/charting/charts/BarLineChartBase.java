// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis and a y axis on each side: it lays out the content area, draws grid
 * lines, axis lines and labels, then lets its renderer draw the data.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private static final float OFFSET_DP = 8f;

    protected T mData;

    protected DataRenderer mRenderer;

    protected ChartAnimator mAnimator;

    protected ViewPortHandler mViewPortHandler;

    protected XAxis mXAxis;

    protected YAxis mAxisLeft;

    protected YAxis mAxisRight;

    protected Transformer mLeftAxisTransformer;

    protected Transformer mRightAxisTransformer;

    protected Description mDescription;

    protected Legend mLegend;

    protected boolean mTouchEnabled = true;

    protected boolean mDrawGridBackground;

    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Creates the parts; subclasses set mRenderer after calling super.
     */
    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        // onDraw here draws neither description nor legend, while the library draws both.
        mDescription = new Description();
        mLegend = new Legend();
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * Only stored; this stub has no touch handling at all.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Only stored; onDraw never fills a grid background, unlike the library.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * At most this many x units are shown; the view starts at the lowest x.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateX(durationMillis, easing);
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /**
     * Returns false for every axis, so y never flips; the library returns the axis's own inverted
     * setting.
     */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /**
     * The bars of the data, if it has any; bar charts widen the x range by half a bar each side.
     */
    public abstract BarData getBarData();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With null data this draws nothing, where the library writes its no-data message.
        if (mData == null || mData.getDataSets().isEmpty()) {
            return;
        }
        // The library widens x by half a bar only when fit-bars is on; this stub widens whenever
        // there is bar data.
        float halfBar = getBarData() == null ? 0f : getBarData().getBarWidth() / 2f;
        mXAxis.calculate(mData.getXMin() - halfBar, mData.getXMax() + halfBar);
        float xMax = Math.min(mXAxis.mAxisMaximum, mXAxis.mAxisMinimum + mVisibleXRangeMaximum);
        calculateY(mAxisLeft);
        calculateY(mAxisRight);

        labelPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float offset = dp(OFFSET_DP);
        float left = offset + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft) : 0f);
        float right = offset + (mAxisRight.isEnabled() ? widestLabel(mAxisRight) : 0f);
        float bottom = offset + (mXAxis.isEnabled() ? labelPaint.getTextSize() : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, offset, right, bottom);
        prepare(mLeftAxisTransformer, mAxisLeft, xMax);
        prepare(mRightAxisTransformer, mAxisRight, xMax);

        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        drawXAxis(canvas, xMax);
        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.initBuffers();
        mRenderer.drawData(canvas);
        canvas.restore();
    }

    private void calculateY(YAxis axis) {
        float min = mData.getYMin(axis.getAxisDependency());
        float max = mData.getYMax(axis.getAxisDependency());
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        // The y range here always reaches zero and gets no padding, unlike the library's YAxis,
        // which adds a share of the range above and below.
        axis.calculate(Math.min(min, 0f), max);
    }

    private void prepare(Transformer transformer, YAxis axis, float xMax) {
        transformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, xMax - mXAxis.mAxisMinimum,
            axis.mAxisMaximum - axis.mAxisMinimum, axis.mAxisMinimum, isInverted(axis.getAxisDependency()));
    }

    private float widestLabel(YAxis axis) {
        float widest = 0f;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            widest = Math.max(widest, labelPaint.measureText(axis.getFormattedLabel(labelValue(axis, i))));
        }
        return widest;
    }

    private static float labelValue(AxisBase axis, int index) {
        return axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * index / (axis.getLabelCount() - 1);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] pt = new float[2];
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextSize(dp(axis.getTextSize()));
        labelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = leftSide ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float value = labelValue(axis, i);
            pt[0] = mXAxis.mAxisMinimum;
            pt[1] = value;
            transformer.pointValuesToPixel(pt);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], linePaint);
            }
            float labelX = leftSide ? x - dp(2f) : x + dp(2f);
            canvas.drawText(axis.getFormattedLabel(value), labelX, pt[1] + labelPaint.getTextSize() / 3f, labelPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), linePaint);
        }
    }

    private void drawXAxis(Canvas canvas, float xMax) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        labelPaint.setColor(mXAxis.getTextColor());
        labelPaint.setTextSize(dp(mXAxis.getTextSize()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float[] pt = new float[2];
        int first = (int) Math.ceil(mXAxis.mAxisMinimum);
        int step = Math.max(1, (int) Math.ceil((xMax - first + 1) / mXAxis.getLabelCount()));
        for (int x = first; x <= xMax; x += step) {
            pt[0] = x;
            pt[1] = 0f;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            if (mXAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), linePaint);
            }
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? mViewPortHandler.contentBottom() + labelPaint.getTextSize() : mViewPortHandler.contentTop() - dp(2f);
            canvas.drawText(mXAxis.getFormattedLabel(x), pt[0], y, labelPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(mXAxis.getAxisLineColor());
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mViewPortHandler.contentBottom()
                : mViewPortHandler.contentTop();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, linePaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
