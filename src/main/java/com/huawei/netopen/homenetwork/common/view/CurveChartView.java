/*
 * Draws a line chart of up to two data series as smoothed curves with gradient-filled areas
 * beneath them, over a bottom axis, horizontal grid lines, y labels with a unit, and x labels.
 * Callers supply labels and data through the setters, which store them without redrawing. Each
 * onDraw recomputes the plot origin, and drawAxis then computes the x and y step sizes that the
 * grid, label and curve drawing read afterwards, so that call order matters. The share of each
 * series drawn follows animationProgress, which startAnimation moves from 0 to 1 after a short
 * pause. A bound Lifecycle restarts that animation on resume and clears it on pause.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.netopen.homenetwork.common.utils.NetUtils;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


public class CurveChartView extends View {

    private static final int DAY_LABEL_STEP = 3;

    private static final int GRID_LINE_COUNT = 6;

    private static final int DEFAULT_LABEL_SIZE = 10;

    private static final int FRAME_PADDING = 2;

    private static final int X_LABEL_SKIP = 3;

    private static final float THIN_STROKE_WIDTH = 1.5f;

    private static final float DATA_STROKE_WIDTH = 1.5f;

    private static final int BOTTOM_PADDING = 20;

    private static final int SHADOW_LAYER_COUNT = 2;

    private static final int FILL_LAYER_COUNT = 2;

    private static final float EPSILON = 0.0000001f;

    private static final float LABEL_SPACING = 3.f;

    private static final int LABEL_Y_OFFSET = 15;

    private static final float Y_LABEL_FACTOR = 5.7f;

    private static final int TEXT_MARGIN = 10;

    private static final int CURVE_PADDING = 2;

    private static final int RESET_DURATION = 350;

    private static final int ANIMATION_DURATION = 1500;

    private Paint textPaint;

    /**
     * Colour for series index i; there are two entries, so datas may hold at most two series:
     * series 0 is the one getUpData averages and series 1 the one getDownData averages.
     */
    private final Integer[] lineColors = new Integer[]{getResources().getColor(R.color.curvechart_upload_line_v5), getResources().getColor(R.color.curvechart_download_line_v5)};

    private final Integer[] shadowColors = new Integer[]{getResources().getColor(R.color.curvechart_upload_shadow_v2), getResources().getColor(R.color.curvechart_download_shadow_v2)};

    private final List<Integer> lineColorList = Arrays.asList(lineColors);

    private final List<Integer> shadowColorList = Arrays.asList(shadowColors);

    private Paint linePaint;

    private Paint fillPaint;

    private Paint axisPaint;

    private int textSize = DEFAULT_LABEL_SIZE;

    private List<String> xLabels;

    /**
     * Starts as six zeros from init and is replaced only by setYLabels with a non-empty list, so
     * it is not empty when Collections.max reads it.
     */
    private List<Float> yLabels;

    private Path path;

    private List<List<Float>> datas;

    private float xStep;

    private float yStep;

    /**
     * Value difference between the first two y labels; together with yStep it converts data values
     * to pixel heights.
     */
    private float valueStep;

    private float baseValue;

    private float plotLeft;

    private float plotBottom;

    private boolean day;

    /**
     * Fraction of each series' points drawn, from 0 to 1; it is 1 by default, so a chart without a
     * bound lifecycle draws in full.
     */
    private float animationProgress = 1f;

    private AnimatorSet animatorSet;

    private Lifecycle lifecycle;

    private String yLabelUnit = "";

    public void setXLabels(List<String> xVals) {
        this.xLabels = xVals;
    }

    public void setYLabels(List<Float> yLabels) {
        if (yLabels == null || yLabels.isEmpty()) {
            return;
        }
        // The values are copied into the view's own list, so later changes to the caller's list
        // are not seen.
        this.yLabels.clear();
        this.yLabels.addAll(yLabels);
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;

        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                startAnimation();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                animationProgress = 0f;
                if (animatorSet != null) {
                    animatorSet.cancel();
                    animatorSet = null;
                }
                postInvalidate();
            }
        });

        // Binding outside the resumed state hides the curves until ON_RESUME starts the reveal
        // animation.
        if (this.lifecycle.getCurrentState() != Lifecycle.State.RESUMED) {
            animationProgress = 0f;
        }
    }

    public void startAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
        showAnimator.setDuration(ANIMATION_DURATION);
        showAnimator.setInterpolator(new LinearInterpolator());
        showAnimator.addUpdateListener(animation -> {
            animationProgress = (float) animation.getAnimatedValue();
            postInvalidate();
        });
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd reads lifecycle, so bindLifecycle must be called before an
                // animation started here ends; outside RESUMED the curves are left hidden.
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    animationProgress = 1f;
                } else {
                    animationProgress = 0;
                }
                postInvalidate();
            }
        });

        animationProgress = 0f;
        // An animator from 0 to 0 changes nothing for RESET_DURATION ms; played first in the set,
        // it holds the chart empty for 350 ms before the 1500 ms linear reveal.
        ValueAnimator resetAnimator = ValueAnimator.ofFloat(0, 0);
        resetAnimator.setDuration(RESET_DURATION);
        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(resetAnimator, showAnimator);
        animatorSet.start();
    }

    public void setDatas(List<List<Float>> datas) {
        this.datas = datas;
    }

    public void setDay(boolean day) {
        this.day = day;
    }

    public void setYLabelUnit(String yLabelUnit) {
        this.yLabelUnit = yLabelUnit;
    }

    public float getUpData() {
        float val = 0;
        int num = 0;
        if (datas != null && !datas.isEmpty()) {
            // The count of positive samples comes from series 0, the series that is averaged.
            for (Float value : datas.get(0)) {
                // num counts samples above 0.000001 and is passed to average as the sample count,
                // so zero or negative samples are left out of that count.
                if (value > 0.000001f) {
                    num++;
                }
            }
            val = ChartDrawUtils.average(datas.get(0), num);
        }
        return val;
    }

    public float getDownData() {
        float val = 0;
        int num = 0;
        // Only a chart with exactly two series has a second series to average; otherwise 0 is
        // returned.
        if (datas != null && this.datas.size() == 2) {
            for (Float value : datas.get(1)) {
                if (value > 0.000001f) {
                    num++;
                }
            }
            val = ChartDrawUtils.average(datas.get(1), num);
        }
        return val;
    }

    public CurveChartView(Context context) {
        this(context, null);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.CurveChartView
        );
        try {
            // Attribute 1 is read as an integer pixel size; the default is 10 sp converted to
            // pixels.
            textSize = ta.getInt(1, ChartDrawUtils.spToPx(getContext(), textSize));
        } finally {
            ta.recycle();
        }
        init();
    }

    private void init() {
        axisPaint = new Paint();
        textPaint = new Paint();
        linePaint = new Paint();
        fillPaint = new Paint();

        path = new Path();

        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(1.f);
        axisPaint.setColor(getResources().getColor(R.color.curvechart_AXIS));
        axisPaint.setAntiAlias(true);

        textPaint.setStrokeWidth(1.f);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.curvechart_AXIS_value));

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(THIN_STROKE_WIDTH);
        linePaint.setColor(Color.BLUE);
        linePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(DATA_STROKE_WIDTH);
        fillPaint.setAntiAlias(true);

        yLabels = new ArrayList<>(Arrays.asList(0.f, 0.f, 0.f, 0.f, 0.f, 0.f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: textSize 30 and height 300 give plotLeft 80 and plotBottom 250; the drawing
        // helpers called below depend on these being set first.
        plotLeft = 50 + textSize;
        plotBottom = getHeight() - textSize - BOTTOM_PADDING;

        drawAxis(canvas);
        drawGridAndYLabels(canvas);
        drawCurves(canvas);
    }

    private void drawCurves(Canvas canvas) {
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            final List<Float> data = datas.get(i);
            // The loop bound below is compared as a float: 5 points at progress 0.5 give j < 2.5,
            // so points 0 to 2 are drawn.
            final List<ChartDrawUtils.CurvePoint> points = new ArrayList<>();

            // only the animated share of the points is drawn
            for (int j = 0; j < data.size() * animationProgress; j++) {
                final ChartDrawUtils.CurvePoint point = new ChartDrawUtils.CurvePoint();
                // x starts one textSize right of plotLeft, matching the x label positions in
                // drawXLabels, so each sample sits above its label.
                point.setX(j * xStep + plotLeft + textSize);
                // Values are mapped relative to the first y label; valueStep is only set when
                // there are more than two y labels and stays 0 otherwise, in which case the
                // points are drawn on the bottom axis.
                point.setY(plotBottom - (data.get(j) - baseValue) * (valueStep > EPSILON ? yStep / valueStep : 0f));
                points.add(point);
            }
            linePaint.setColor(lineColorList.get(i));
            ChartDrawUtils.drawSmoothCurve(canvas, points, linePaint);

            // The gradient runs from the series' shadow colour at the top of the view (y 0) to
            // transparent at the axis, and drawSmoothArea fills from the curve down to plotBottom.
            LinearGradient gradient = new LinearGradient(0.f, 0.f, 0.f, plotBottom, new int[]{shadowColorList.get(i), Color.TRANSPARENT}, null, Shader.TileMode.REPEAT);
            fillPaint.setShader(gradient);
            ChartDrawUtils.drawSmoothArea(canvas, points, fillPaint, plotBottom);
        }
    }

    private void drawGridAndYLabels(Canvas canvas) {
        for (int i = 1; i < GRID_LINE_COUNT; i++) {
            final float yPos = plotBottom - i * yStep;
            // Skips a line that would lie on the axis, which happens when yStep is about 0.
            if (Math.abs(yPos - plotBottom) <= EPSILON) {
                continue;
            }
            path.moveTo(plotLeft + textSize, yPos);
            // Grid lines end where the axis line ends, 3 * (textSize / 2) from the right edge;
            // textSize / 2 is integer division, so textSize 31 gives an inset of 45.
            path.lineTo(getWidth() - (DAY_LABEL_STEP * (textSize / 2)), yPos);
        }

        drawXLabels(canvas);

        if (yLabels != null) {
            final String maxVal = NetUtils.formatConvertedSpeed(Collections.max(yLabels), yLabelUnit);
            final Rect rect = new Rect();
            textPaint.getTextBounds(maxVal, 0, maxVal.length(), rect);
            // Labels are drawn centred, so placing each at half the text width of the largest
            // value puts that label flush with the left edge and centres the others on it.
            final int horizontalOffset = rect.width() / 2;
            for (int i = 0; i < yLabels.size(); i++) {
                // Label i sits i grid steps above the axis, so label 0 lies on the axis itself.
                final float yPos = plotBottom - i * yStep;
                final String newSpeed = NetUtils.formatConvertedSpeed(yLabels.get(i), yLabelUnit);
                canvas.drawText(newSpeed, horizontalOffset, yPos, textPaint);
            }
            // With six labels the top one is at 5 steps, so the unit text at 5.7 steps sits just
            // above it.
            float yPos = plotBottom - Y_LABEL_FACTOR * yStep;
            final int xPos = (int) (plotLeft + TEXT_MARGIN - textSize);
            canvas.drawText(yLabelUnit, xPos, yPos, textPaint);
            canvas.drawPath(path, axisPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (xLabels == null) {
            return;
        }
        for (int i = 0; i < xLabels.size(); i++) {
            final float xPos = plotLeft + i * xStep;
            if (xLabels.get(i) == null) {
                continue;
            }
            // In day mode only every third label is drawn (indices 0, 3, 6, ...); null entries are
            // skipped in either mode.
            if (day && i % DAY_LABEL_STEP != 0) {
                continue;
            }
            final String xLabel = xLabels.get(i);
            canvas.drawText(xLabel, xPos + textSize, plotBottom + LABEL_Y_OFFSET + textSize, textPaint);
        }
    }

    private void drawAxis(Canvas canvas) {
        if (xLabels != null && !xLabels.isEmpty()) {
            // Spacing of the x samples: width 1000, plotLeft 80 and 25 labels give (1000 - 80 -
            // 80) / 24 = 35 px. The data points reuse this step, so each series is laid out by the
            // x label count.
            xStep = (getWidth() - plotLeft - 80f) / (xLabels.size() - 1);
        }

        if (yLabels != null && !yLabels.isEmpty()) {
            // Each y label gets an equal share of the height between plotBottom and one textSize
            // below the top: plotBottom 250, textSize 30 and six labels give 220 / 6, about 36.7
            // px.
            yStep = (plotBottom - textSize) / yLabels.size();
            // Values map to y as plotBottom - (value - baseValue) * yStep / valueStep: with labels
            // 0, 10, 20 and so on and yStep 36.7, a value of 15 lands at about 250 - 55 = 195.
            baseValue = yLabels.get(0);
            if (yLabels.size() > 2) {
                valueStep = Math.abs(yLabels.get(1) - yLabels.get(0));
            }
        }

        canvas.drawLine(plotLeft + textSize, plotBottom, getWidth() - (DAY_LABEL_STEP * (textSize / 2)), plotBottom, axisPaint);
    }
}
