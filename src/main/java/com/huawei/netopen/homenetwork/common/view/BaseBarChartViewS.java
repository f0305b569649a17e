/*
 * Holds the state an animated bar chart needs and the parts that do not depend on bar layout.
 * setData turns raw maps into x labels and bar values and recomputes each bar's cumulative share
 * of the total. startAnimation drives animationProgress from 0 to 1 after a short hold, and
 * drawYLabels writes the y scale. Fields are protected so a subclass can lay out and draw the bars
 * from them. init must run before measuring or drawing, since it fills in resources, paint, the
 * default scale and the label height.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Lifecycle;

import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 柱状图
 */
public class BaseBarChartViewS extends View {
    public static final String DOWN_COUNT_KEY = "downCount";
    public static final String START_X_NO_KEY = "startXNo";
    private static final int ANIMATION_SHORT_MS = 350;
    private static final int ANIMATION_DURATION_MS = 1500;
    private static final String TOP_KEY = "top";
    private static final String COMMA = ",";
    private static final String DOT = ".";
    protected final List<HashMap<String, Float>> dataList = new ArrayList<>();
    protected final List<Float> cumulativeRatios = new ArrayList<>();
    protected float xTextHeight;
    protected Resources resources;
    protected String[] labels;
    protected float plotHeight;
    protected float[] standardValues;
    protected float yTextVerticalOffset;
    protected float yTextMarginRight;
    protected int interval;
    protected boolean scaleIncreasing;
    protected float animationProgress = 1;
    protected Paint paint;
    protected float paddingTop;
    protected AnimatorSet animatorSet;
    protected Lifecycle lifecycle;

    public BaseBarChartViewS(Context context) {
        super(context);
    }

    public BaseBarChartViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBarChartViewS(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当兼容性版本号为21时使用本构造器（应用API版本号大于21时自动调用）
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseBarChartViewS(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds n + 1 running totals starting at 0 and divides each by the sum, so entry i is the
     * share of all bars before bar i, e.g. values 1 and 3 give 0, 0.25, 1. If the sum is about
     * zero, every entry becomes 0 instead.
     */
    private void computeCumulativeRatios() {
        cumulativeRatios.clear();
        cumulativeRatios.add(0f);
        double totalSum = 0;

        for (int i = 0; i < dataList.size(); i++) {
            float value = dataList.get(i).get(TOP_KEY);
            totalSum += value;
            float nextRatio = value + cumulativeRatios.get(i);
            cumulativeRatios.add(nextRatio);
        }

        // The near-zero test on the double sum keeps the loop below from dividing by zero.
        boolean isAllZero = Math.abs(totalSum) < 1e-6f;

        for (int i = 0; i < cumulativeRatios.size(); i++) {
            if (isAllZero) {
                cumulativeRatios.set(i, 0f);
            } else {
                float ratio = (float) (cumulativeRatios.get(i) / totalSum);
                cumulativeRatios.set(i, ratio);
            }
        }
    }

    protected void init() {
        paint = new Paint();
        interval = 1;
        standardValues = new float[]{0, 0, 0, 0, 0, 0};

        resources = getContext().getResources();
        xTextHeight = resources.getDimension(R.dimen.bar_chart_x_text_height);
    }

    /**
     * Cancels any previous run so two animators never write animationProgress at once. It then
     * plays a 350 ms animator that stays at 0, followed by the 1500 ms rise from 0 to 1.
     */
    public void startAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        ValueAnimator objectAnimator = ValueAnimator.ofFloat(0f, 1f);
        objectAnimator.setDuration(ANIMATION_DURATION_MS);

        objectAnimator.addUpdateListener(valueAnimator -> {
            // Each frame stores the progress and posts a redraw instead of drawing directly.
            animationProgress = (float) valueAnimator.getAnimatedValue();
            postInvalidate();
        });

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, bars stay fully shown only if the lifecycle is resumed, otherwise
                // they are hidden; this reads lifecycle, so bindLifecycle must have been called
                // before the animation ends.
                if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
                    animationProgress = 1;
                } else {
                    animationProgress = 0;
                }
                postInvalidate();
            }
        });

        // Progress is zeroed at once so the bars are hidden during the 350 ms hold.
        animationProgress = 0f;
        ValueAnimator objectAnimatorPre = ValueAnimator.ofFloat(0.0f, 0.0f);
        objectAnimatorPre.setDuration(ANIMATION_SHORT_MS);

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(objectAnimatorPre, objectAnimator);
        animatorSet.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed to the chart dimension whatever the parent asks; this reads resources,
        // which init sets.
        setMeasuredDimension(widthMeasureSpec, (int) resources.getDimension(R.dimen.bar_chart_height));
    }

    /**
     * Each input map supplies the x label under startXNo and the bar value under downCount. Labels
     * and dataList keep the input order, and the cumulative ratios are recomputed at the end so
     * the animation windows follow the new data.
     */
    public void setData(List<HashMap<String, Object>> shtTmpDataWeek) {
        dataList.clear();
        labels = new String[shtTmpDataWeek.size()];
        for (int i = 0; i < shtTmpDataWeek.size(); i++) {
            HashMap<String, Object> result = shtTmpDataWeek.get(i);
            labels[i] = String.valueOf(result.get(START_X_NO_KEY));

            HashMap<String, Float> dataHashMap = new HashMap<>();
            dataHashMap.put(TOP_KEY, parseValue(result, DOWN_COUNT_KEY));
            dataList.add(dataHashMap);
        }
        computeCumulativeRatios();
    }

    private float parseValue(Map<String, Object> result, String key) {
        // Takes the value's string form; a decimal comma is replaced by a dot first, e.g. "2,5"
        // becomes 2.5. A missing key or non-numeric text throws.
        String value = result.get(key).toString();
        value = value.toString();
        String replaceValue = value.contains(COMMA) ? value.replace(COMMA, DOT) : value;
        return Float.parseFloat(replaceValue);
    }

    protected void drawYLabels(Canvas canvas, float startX, float xScale) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.text_black_40_v3));
        paint.setTextSize(resources.getDimension(R.dimen.bar_chart_y_text_size));
        paint.setTextAlign(Paint.Align.RIGHT);

        for (int i = 0; i < standardValues.length; i++) {
            float standardValue = standardValues[i];
            // The first label is always "0", whatever standardValues[0] holds.
            String label = i != 0 ? formatLabel(standardValue) : "0";
            float yLocation;
            // Labels are placed up from the plot bottom, by value times xScale on a rising scale
            // or one xScale step per index otherwise, then shifted by the vertical text offset.
            if (scaleIncreasing) {
                yLocation = plotHeight + paddingTop - standardValue * xScale + yTextVerticalOffset;
            } else {
                yLocation = plotHeight + paddingTop - i * xScale + yTextVerticalOffset;
            }
            canvas.drawText(label, startX - yTextMarginRight, yLocation, paint);
        }
    }

    /**
     * 将数值转置成字符串，如果是整数则失去浮点部分
     *
     * @param standardValue 浮点数
     * @return 字符串表示
     */
    private String formatLabel(float standardValue) {
        String label;
        // A value with no fractional part is printed without decimals, e.g. 20.0 as "20"; other
        // values go through locale formatting.
        if (standardValue % 1 < 1.0e-6f) {
            label = String.valueOf((int) standardValue);
        } else {
            label = LocaleUtils.formatDecimal(standardValue);
        }
        return label;
    }

}
