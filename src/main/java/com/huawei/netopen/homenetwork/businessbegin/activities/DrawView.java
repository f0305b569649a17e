/*
 * Draws a right-angled connector line between two views that sit in the same parent, and animates
 * a short fading streak that runs along it. Each onDraw reads the endpoints from the views'
 * current layout bounds and strokes the path. It then paints the streak between the tail point
 * (pointX, pointY) and the head point (endX, endY). Four ValueAnimators update those coordinates
 * and request redraws; onDraw starts them only when a bound lifecycle is at least RESUMED and no
 * set is running. Pausing cancels the set and clears the field, so the first draw after resume
 * starts a new one.
 */
package com.huawei.netopen.homenetwork.businessbegin.activities;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.huawei.wefttr.assistant.R;

import java.util.List;

/**
 * 绘制视图
 *
 */
@SuppressLint("ViewConstructor")
public class DrawView extends View {
    private static final float STROKE_WIDTH = 3.0f;

    private static final float BRUSH_WIDTH = 10.0f;

    private static final int UNUSED_FLAG = 1;

    private static final float CORNER_RADIUS = 30.0f;

    /**
     * Length of the streak: on every leg the head key frame is this far ahead of the tail key
     * frame. computeOffset also uses it to set where the horizontal leg starts and ends.
     */
    private static final float ARC_OFFSET = 45.0f;

    private static final int UNUSED_COUNT = 2;

    /**
     * Places midY one fifth of the vertical distance above the target. For example, startY 100 and
     * targetY 600 give 600 - 500 / 5 = 500.
     */
    private static final int SEGMENT_DIVISOR = 5;

    /**
     * Length of one animation cycle in milliseconds: 1 s for a plain line, 3 s for a secondary
     * line.
     */
    private static final long SHORT_DURATION = 1000;

    private static final long LONG_DURATION = 3000;

    /**
     * Horizontal gap, in pixels, under which start and target count as aligned, so a secondary
     * line uses the two-frame straight animation.
     */
    private static final float EPSILON = 2.0f;

    /**
     * endX and endY form the streak's leading head and pointX and pointY its tail. Animator
     * listeners write them and onDraw reads them.
     */
    private float endX;
    
    private float pointY;
    
    private float endY;
    
    private float pointX;
    
    private final Paint linePaint = new Paint();
    
    private final Paint gradientPaint = new Paint();
    
    /**
     * Stays null until bindLifecycle is called; without it the animation never starts and only the
     * static line is drawn.
     */
    private Lifecycle lifecycle;
    
    /**
     * Non-null while an animation runs, which stops onDraw from starting a second set on every
     * repaint.
     */
    private AnimatorSet animatorSet;
    
    /**
     * 线路起点UI
     */
    private final View sourceView;
    
    /**
     * 线路终点UI
     */
    private final View targetView;
    
    /**
     * Set only by the list constructor. When isSecondary is true the line's end Y comes from this
     * view's top, so it must be non-null then.
     */
    private View secondaryView;
    
    private boolean isSecondary;
    
    public DrawView(Context context, View sourceView, View targetView) {
        super(context);
        this.sourceView = sourceView;
        this.targetView = targetView;
    }
    
    /**
     * The list needs at least two elements: index 0 is the line's source and index 1 is the view
     * whose top ends the line in secondary mode.
     */
    public DrawView(Context context, List<View> list, View targetView, boolean isSecondary) {
        super(context);
        this.sourceView = list.get(0);
        this.targetView = targetView;
        this.secondaryView = list.get(1);
        this.isSecondary = isSecondary;
    }
    
    private boolean isNear(float startX, float targetX) {
        return Math.abs(targetX - startX) < EPSILON;
    }
    
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initLinePaint();
        
        // 计算线路的起点和终点
        float startX = sourceView.getLeft() + sourceView.getWidth() / 2;
        float startY = sourceView.getBottom();
        // X values are the horizontal centers of the two views. getWidth() / 2 is integer
        // division, so odd widths round down.
        float targetX = targetView.getLeft() + targetView.getWidth() / 2;
        float targetY = isSecondary ? secondaryView.getTop() : targetView.getTop();
        // The horizontal leg runs at midY, just above the target, so most of the vertical travel
        // happens on the first leg.
        float midY = targetY - (targetY - startY) / SEGMENT_DIVISOR;
        
        // 开始动画
        if (lifecycle != null && animatorSet == null
                && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            // Runs at most once per set, because startAnimation assigns animatorSet before this
            // draw returns.
            startAnimation(startX, startY, targetX, targetY, midY);
        }
        
        // 绘制路径
        Path path = new Path();
        // Three legs: down from the source to midY, across to targetX, then down to the target.
        // CornerPathEffect rounds the two bends.
        path.moveTo(startX, startY);
        path.lineTo(startX, midY);
        path.lineTo(targetX, midY);
        path.lineTo(targetX, targetY);
        canvas.drawPath(path, linePaint);
        
        // 绘制流动点
        if (Math.abs(endX - startX) < 1e-06f
                && endY - startY < ARC_OFFSET) {
            // While the head is still within ARC_OFFSET below the start on the first leg, the tail
            // is pinned to the start, so the streak never sticks out above the line.
            pointX = startX;
            pointY = startY;
        }
        // The streak fades from the head's color to transparent at the tail. MIRROR repeats the
        // gradient past the segment ends.
        LinearGradient gradient = new LinearGradient(endX,
            endY,
            pointX,
            pointY,
            getContext().getColor(R.color.dev_bg_color),
            getContext().getColor(android.R.color.transparent),
            Shader.TileMode.MIRROR);
        gradientPaint.setShader(gradient);
        canvas.drawLine(pointX, pointY, endX, endY, gradientPaint);
    }
    
    /**
     * 绑定生命周期（用于在页面暂停时关闭动画）
     *
     * @param lifecycle lifecycle
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            // On resume, the observer repaints so onDraw can restart the animation. On pause, it
            // cancels and clears the set so the next resume can start a new one.
            lifecycle.addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void onResume() {
                    postInvalidate();
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public void onPause() {
                    if (animatorSet != null) {
                        animatorSet.cancel();
                        animatorSet = null;
                    }
                    postInvalidate();
                }
            });
        }
    }
    
    // 申明线性画笔
    private void initLinePaint() {
        // Applied again on every draw, with the same corner radius as the streak so both follow
        // the bends the same way.
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(STROKE_WIDTH);
        linePaint.setColor(getContext().getColor(R.color.line_start_color));
        linePaint.setPathEffect(new CornerPathEffect(CORNER_RADIUS));
    }
    
    /**
     * 流动点动画
     * 二次动画时分为直线和折线分别处理
     *
     * @param startX startX
     * @param startY startY
     * @param targetX targetX
     * @param targetY targetY
     * @param midY midY
     */
    private void startAnimation(float startX, float startY, float targetX, float targetY,
        float midY) {
        // 申明流动点画笔
        initGradientPaint();
        // 二次动画且非直线时关键点数量为六
        boolean nearby = isNear(startX, targetX);
        // Six key frames per axis describe the L-shaped route, with the tail ARC_OFFSET behind the
        // head on each leg. For example, startX 100 and targetX 300 give an offset of +45, tail X
        // 100,100,100,255,300,300 and head X 100,100,145,300,300,300.
        float[] animationX = new float[] {startX, startX, startX,
                targetX - computeOffset(startX, targetX), targetX, targetX};
        float[] animationY = new float[] {startY - ARC_OFFSET, midY - ARC_OFFSET, midY, midY, midY,
                targetY};
        float[] animationEndX = new float[] {startX, startX, startX + computeOffset(startX, targetX),
                targetX, targetX, targetX};
        float[] animationEndY = new float[] {startY, midY, midY, midY, midY + ARC_OFFSET,
                targetY + ARC_OFFSET};
        // 非二次动画或直线时使用两个关键点
        if (!isSecondary || nearby) {
            // Two frames: tail X stays at startX and head X at targetX, while tail Y runs from
            // startY - 45 to targetY and head Y from startY to targetY + 45.
            animationX = new float[] {startX, startX};
            animationY = new float[] {startY - ARC_OFFSET, targetY};
            animationEndX = new float[] {targetX, targetX};
            animationEndY = new float[] {startY, targetY + ARC_OFFSET};
        }
        
        // ofFloat spaces multiple values evenly over the duration, so each leg takes the same time
        // whatever its length.
        ValueAnimator animatorX = ValueAnimator.ofFloat(animationX);
        // The point loops until onPause cancels the set.
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.addUpdateListener(animation -> {
            // X coordinates are rounded to whole pixels, while Y keeps its fractional value.
            pointX = Math.round((Float) animation.getAnimatedValue());
            postInvalidate();
        });
        ValueAnimator animatorY = ValueAnimator.ofFloat(animationY);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.addUpdateListener(animation -> {
            pointY = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        ValueAnimator animatorEndX = ValueAnimator.ofFloat(animationEndX);
        animatorEndX.setRepeatCount(ValueAnimator.INFINITE);
        animatorEndX.addUpdateListener(animation -> {
            endX = Math.round((Float) animation.getAnimatedValue());
            postInvalidate();
        });
        ValueAnimator animatorEndY = ValueAnimator.ofFloat(animationEndY);
        animatorEndY.setRepeatCount(ValueAnimator.INFINITE);
        animatorEndY.addUpdateListener(animation -> {
            endY = (Float) animation.getAnimatedValue();
            postInvalidate();
        });
        // 添加动画
        animatorSet = new AnimatorSet();
        // The interpolator and duration set on the AnimatorSet apply to all four children, so the
        // points move in step at constant speed.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(animatorX, animatorY, animatorEndX, animatorEndY);
        // 二次动画时长设定为3s
        animatorSet.setDuration(isSecondary ? LONG_DURATION : SHORT_DURATION);
        animatorSet.start();
    }
    
    private void initGradientPaint() {
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(BRUSH_WIDTH);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        gradientPaint.setColor(getContext().getColor(R.color.dev_bg_color));
        gradientPaint.setPathEffect(new CornerPathEffect(CORNER_RADIUS));
    }
    
    /**
     * The sign follows the horizontal direction: +45 when the target is to the right, otherwise
     * -45. The head therefore leads the tail toward the target.
     */
    private float computeOffset(float startX, float targetX) {
        return targetX - startX > 0 ? ARC_OFFSET : -ARC_OFFSET;
    }
}
