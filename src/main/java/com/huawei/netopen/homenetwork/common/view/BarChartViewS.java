/*
 * Draws an animated bar chart from the data, labels and scale kept by the base class. Each onDraw
 * pass reloads dimensions and derives the plot height and a pixels-per-unit factor from the
 * highest y standard value. It then draws the y labels, sizes the bars from the label count, and
 * draws the x labels with ticks, the horizontal grid lines and finally the bars. Bars rise one
 * after another as animationProgress goes from 0 to 1, each within a window taken from the
 * cumulative share of the data before it. A bound Lifecycle resets the animation on pause and
 * replays it on resume.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * 柱状图
 *
 */
public class BarChartViewS extends BaseBarChartViewS {
    public static final String DOWN_COUNT_KEY = "downCount";
    public static final String START_X_NO_KEY = "startXNo";
    private static final int LABEL_STEP_DEFAULT = 1;
    private static final int LABEL_STEP_TWO = 2;
    private static final int LABEL_STEP_THREE = 3;
    private static final int LABEL_STEP_FOUR = 4;

    private static final float BAR_CORNER_RATIO_BASE = 5.0f;
    private static final float BAR_CORNER_SCALE = 6.0f;

    private static final float TICK_LONG_RATIO = 0.4f;       // x轴长刻度占文本高度比例
    private static final float TICK_SHORT_RATIO = 0.25f;     // x轴短刻度占文本高度比例

    private static final float FULL_SCALE = 1.0f;
    private static final String TOP_KEY = "top";
    private static final int LABEL_STEP_ONE = 1;
    private static final int ZERO_INDEX = 0;
    private static final int SECOND_INDEX = 2;
    private static final float ONE_THIRD = 0.333333f;
    private static final float TWO_THIRDS = 0.666667f;
    private static final int LABEL_STEP_FIVE = 5;
    private static final int BAR_COUNT_MONTH = 25;
    private static final int BAR_COUNT_WEEK = 7;
    private final RectF barRect = new RectF();
    private float barInterval;
    private float barWidth;
    private int barColor = Color.BLACK;
    private float paddingRight;

    public BarChartViewS(Context context) {
        super(context);
        init();
    }

    public BarChartViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartViewS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 当兼容性版本号为21时使用本构造器（应用API版本号大于21时自动调用）
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BarChartViewS(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Returns the share of a bar's full height to draw at the current progress. Bar i's window
     * runs from its cumulative ratio to the next one, widened by a fifth of the distance to each
     * end, e.g. ratios 0.5 and 0.75 give a start of 0.5 - 0.1 = 0.4 and an end of 0.75 + 0.05 =
     * 0.8.
     */
    private float getBarScale(int index, List<Float> cumulativeRatios) {
        // cumulativeRatios holds one more entry than there are bars, so this guard trips only for
        // an index past the last bar; such bars get full height.
        if (index >= cumulativeRatios.size() - 1) {
            return FULL_SCALE;
        }

        float curRatio = cumulativeRatios.get(index);
        float nextRatio = cumulativeRatios.get(index + 1);

        float barStartPoint = curRatio - curRatio / BAR_CORNER_RATIO_BASE;
        float barEndPoint = nextRatio + (FULL_SCALE - nextRatio) / BAR_CORNER_RATIO_BASE;

        if (animationProgress < barStartPoint) {
            return 0f;
        } else if (animationProgress >= barEndPoint || barStartPoint == barEndPoint) {
            return FULL_SCALE;
        }

        // Position within the window; its cube root makes the bar grow fast at first and slow near
        // full height, e.g. halfway (0.5) gives about 0.79.
        float ratio = (animationProgress - barStartPoint) / (barEndPoint - barStartPoint);
        // 按立方根曲线缓动柱子高度
        float rate = (float) Math.pow(ratio, ONE_THIRD);

        return rate;
    }

    /**
     * Lays bars out left to right, one slot of barInterval + barWidth each. A bar's height in
     * pixels is its value times its animation scale times xScale, measured up from the plot
     * bottom.
     */
    private void drawBars(Canvas canvas, float chartStartX, float xScale) {
        int countSize = dataList.size();
        if (countSize <= ZERO_INDEX) {
            return;
        }

        // Half a gap before the first bar, so each bar sits centred in its slot with half a gap on
        // either side.
        float barDeltaScale = barInterval / SECOND_INDEX;
        float barOffset = chartStartX + barDeltaScale;
        float barGap = barInterval + barWidth;

        for (int i = ZERO_INDEX; i < countSize; i++) {
            barRect.left = i * barGap + barOffset;
            barRect.right = barRect.left + barWidth;

            // 按数据值与动画进度计算柱子高度
            float yScale = dataList.get(i).get(TOP_KEY) * getBarScale(i, cumulativeRatios);
            float barHeightQuotaCountRatio = yScale * xScale;
            // A bar taller than the plot is clipped to its top edge, so values above the highest
            // standard value stay inside the chart.
            if (barHeightQuotaCountRatio > plotHeight) {
                barRect.top = paddingTop;
            } else {
                barRect.top = plotHeight - barHeightQuotaCountRatio + paddingTop;
            }

            // Every bar rests on the plot bottom at plotHeight + paddingTop.
            barRect.bottom = plotHeight + paddingTop;
            drawBar(canvas, barRect);
        }
    }

    private void drawHorizontalLines(Canvas canvas, float chartStartX, float xScale) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setColor(getResources().getColor(R.color.bar_chart_horizon_line));

        for (int i = ZERO_INDEX; i < standardValues.length; i++) {
            float yLocation;
            // On a rising scale line i sits standardValues[i] * xScale below the top padding;
            // otherwise the lines are i * xScale apart, one per step.
            if (scaleIncreasing) {
                yLocation = standardValues[i] * xScale + paddingTop;
            } else {
                yLocation = i * xScale + paddingTop;
            }
            canvas.drawLine(chartStartX, yLocation, getWidth() - paddingRight, yLocation, paint);
        }
    }

    /**
     * Resets bar width and gap to the dimension defaults on every draw. Only for 25 or 7 labels
     * does it split the width between chartStartX and the right padding into one step per label.
     * With 25 labels a step is 2/5 gap and 3/5 bar. With 7 labels the gap is 4/5 of a step and the
     * bar 1/6, e.g. a 60 px step gives a 48 px gap and a 10 px bar.
     */
    private void setDataIntervalAndWith(float chartStartX) {
        barInterval = resources.getDimension(R.dimen.bar_chart_def_bar_interval);
        barWidth = resources.getDimension(R.dimen.bar_chart_def_bar_width);
        // 根据标签数量均分区域内柱状区域宽度
        if (labels == null || labels.length == ZERO_INDEX) {
            return;
        }
        float stepWidth = (getWidth() - chartStartX - paddingRight) / labels.length;
        if (labels.length == BAR_COUNT_MONTH) {
            barInterval = SECOND_INDEX * stepWidth / LABEL_STEP_FIVE;
            barWidth = stepWidth * LABEL_STEP_THREE / LABEL_STEP_FIVE;
        } else if (labels.length == BAR_COUNT_WEEK) {
            barInterval = LABEL_STEP_FOUR * stepWidth / LABEL_STEP_FIVE;
            barWidth = stepWidth * FULL_SCALE / BAR_CORNER_SCALE;
        }
    }

    /**
     *用于同步数据更换时的动画
     *
     * @param lifecycle 生命周期
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // On pause, any running animation is stopped and progress drops to 0 with a redraw, so the
        // bars are hidden; on resume the full rise plays again.
        this.lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {
                animationProgress = 0f;
                if (animatorSet != null) {
                    animatorSet.cancel();
                    animatorSet = null;
                }
                BarChartViewS.this.postInvalidate();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                startAnimation();
            }
        });

        // When bound before the lifecycle is resumed, bars start hidden so the rise plays from
        // zero on the coming resume.
        if (this.lifecycle.getCurrentState() != Lifecycle.State.RESUMED) {
            animationProgress = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (resources == null) {
            resources = getResources();
        }
        if (paint == null) {
            paint = new Paint();
        }

        // Dimensions are re-read on every draw, so the derived layout values always follow the
        // current resources.
        yTextVerticalOffset = resources.getDimension(R.dimen.bar_chart_y_text_vertical_offset);
        yTextMarginRight = resources.getDimension(R.dimen.bar_chart_y_text_margin_right);
        paddingRight = resources.getDimension(R.dimen.bar_chart_padding_right);
        paddingTop = resources.getDimension(R.dimen.bar_chart_padding_top);
        float paddingBottom = resources.getDimension(R.dimen.bar_chart_padding_bottom);

        // The plot band is the view height minus the x label band and the top and bottom padding;
        // all y positions are measured inside it.
        plotHeight = getHeight() - xTextHeight - paddingTop - paddingBottom;
        float highestStandardValue = standardValues[standardValues.length - 1];
        float xScale;
        // A highest standard value of 0 or less, as with the default all-zero array, switches to
        // even steps: xScale becomes plotHeight over the number of gaps, e.g. 300 px over 6 values
        // gives 60 px. Otherwise xScale is pixels per data unit, e.g. 300 px for a top value of
        // 150 gives 2.
        if (highestStandardValue <= ZERO_INDEX) {
            scaleIncreasing = false;
            xScale = plotHeight / (standardValues.length - LABEL_STEP_ONE);
        } else {
            scaleIncreasing = true;
            xScale = plotHeight / highestStandardValue;
        }
        float yTextWidth = resources.getDimension(R.dimen.bar_chart_y_text_width);
        float paddingLeft = resources.getDimension(R.dimen.bar_chart_padding_left);
        float chartStartX = paddingLeft + yTextWidth + yTextMarginRight;

        drawYLabels(canvas, chartStartX, xScale);
        // Bar sizing must run before the x labels and the bars, which both read barInterval and
        // barWidth.
        setDataIntervalAndWith(chartStartX);
        drawXLabels(canvas, chartStartX);
        drawHorizontalLines(canvas, chartStartX, xScale);
        drawBars(canvas, chartStartX, xScale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void drawBar(Canvas canvas, RectF rect) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        paint.setStyle(Paint.Style.FILL);
        // The top corner radius is two thirds of the bar width, e.g. a 12 px bar gets 8 px
        // corners.
        float radius = (rect.right - rect.left) * TWO_THIRDS;
        // 仅左上角和右上角为圆角
        float[] radiusArr = new float[]{radius, radius, radius, radius, ZERO_INDEX, ZERO_INDEX, ZERO_INDEX, ZERO_INDEX};

        Path path = new Path();
        // CCW表示逆时针方向(counter-clockwise)
        path.addRoundRect(rect, radiusArr, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawXLabels(Canvas canvas, float chartStartX) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.text_black_40_v3));
        paint.setTextSize(resources.getDimension(R.dimen.bar_chart_x_text_size));
        paint.setTextAlign(Paint.Align.CENTER);
        if (labels == null) {
            return;
        }

        // Centre of the first bar: half a gap plus half a bar past chartStartX, matching the left
        // edge used in drawBars.
        float xOffset = chartStartX + barInterval / SECOND_INDEX + barWidth / SECOND_INDEX;
        float barGroupWidth = barInterval + barWidth;

        for (int i = ZERO_INDEX; i < labels.length; i++) {
            // Text goes only on every interval-th label and on the last one, e.g. interval 3 with
            // 7 labels writes labels 0, 3 and 6; every position still gets a tick.
            if (i % interval == ZERO_INDEX || i == labels.length - LABEL_STEP_ONE) {
                canvas.drawText(labels[i], xOffset + i * barGroupWidth,
                        plotHeight + xTextHeight * FULL_SCALE + paddingTop, paint);
            }
            drawXTick(canvas, xOffset + i * barGroupWidth, i);
        }
    }

    private void drawXTick(Canvas canvas, float tickX, int i) {
        // Long ticks mark labelled positions; when interval is 1 every position is labelled, so
        // all ticks stay short.
        if ((i % interval == 0 || i == labels.length - LABEL_STEP_ONE) && interval != LABEL_STEP_ONE) {
            canvas.drawLine(tickX, plotHeight + paddingTop, tickX, plotHeight + paddingTop + xTextHeight * TICK_LONG_RATIO, paint);
        } else {
            canvas.drawLine(tickX, plotHeight + paddingTop, tickX, plotHeight + paddingTop + xTextHeight * TICK_SHORT_RATIO, paint);
        }
    }

    public void setBarColor(int color) {
        // Takes effect on the next draw; nothing is invalidated here.
        barColor = color;
    }

    public void setInterval(int interval) {
        // Step between written x labels; it is used as a modulus, so it must be at least 1.
        this.interval = interval;
    }

    public void setStandardValues(float[] standardValues) {
        // A copy is kept, so later changes to the caller's array leave the chart alone; the array
        // must not be empty, since onDraw reads its last entry as the top of the scale.
        this.standardValues = standardValues.clone();
    }
}
