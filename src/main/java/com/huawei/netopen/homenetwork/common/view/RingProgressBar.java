/*
 * Draws a circular track with an arc over it that fills clockwise from the top, animating toward a
 * target by redrawing itself. Progress uses a 0..1000 scale. setTargetProgress multiplies its
 * input by 10 and restarts from 0, then each onDraw adds 10 and invalidates until the target is
 * reached, so the fill advances one step per frame. Sizes are in pixels, and the arc bounds are
 * computed once on the first draw from the measured size and radius.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;

/**
 * 自定义圆形扇形进度条
 *
 */
public class RingProgressBar extends View {
    private static final float DEFAULT_STROKE_WIDTH_DP = 11.5f;

    private static final float DEFAULT_RADIUS_DP = 50f;

    private static final int PROGRESS_STEP = 10;

    private static final int MAX_PROGRESS = 1000;

    private static final int PROGRESS_SCALE = 10;

    private static final int FULL_CIRCLE = 360;

    private static final int SHADOW_RADIUS = 5;

    private static final int START_ANGLE = -90;

    private static final int DEFAULT_SIZE_DP = 150;

    private static final float INNER_PADDING_DP = 4.5f;

    private Paint backgroundPaint;

    /**
     * Defaults are converted from dp through the application context at field initialisation,
     * before the constructor body runs.
     */
    private float strokeWidth = CommonUtil2.dpToPx(BaseApplication.getInstance().getBaseContext(), DEFAULT_STROKE_WIDTH_DP);

    private float radius = CommonUtil2.dpToPx(BaseApplication.getInstance().getBaseContext(), DEFAULT_RADIUS_DP);

    private RectF arcBounds;

    private Paint progressPaint;

    /**
     * Progress drawn so far on the 0..1000 scale; it starts at 10 before any target is set.
     */
    private int progress = PROGRESS_STEP;

    private int viewWidth;

    private int viewHeight;

    /**
     * Target on the same scale; it stays 0 until setTargetProgress is called.
     */
    private int targetProgress;

    public RingProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * 初始化画笔
     * @return void
     */
    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(getContext().getColor(R.color.text_white_10_v3));
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setColor(getContext().getColor(R.color.text_white_v3));
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the arc rounded ends, and the shadow layer adds a 5 px glow in the same
        // colour.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setShadowLayer(SHADOW_RADIUS, 0, 0, getContext().getColor(R.color.text_white_v3));
    }

    /**
     * 计算扇形的bounds，也即计算它的轮廓边界。
     * @return void
     */
    private void computeArcBounds() {
        // Computed only once, so a later change to radius or view size does not move the arc.
        if (arcBounds == null) {
            arcBounds = new RectF();
            // A square of side 2*radius centred in the view: a 300x300 view with radius 100 gives
            // (50, 50, 250, 250).
            int bounds = (int) (2 * radius);
            int x = (viewWidth - bounds) / 2;
            int y = (viewHeight - bounds) / 2;
            arcBounds.set(x, y, x + bounds, y + bounds);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeArcBounds();
        // 1000 maps to a full 360°, so progress 250 sweeps 90°.
        float sweep = (float) progress / MAX_PROGRESS * FULL_CIRCLE;

        canvas.drawCircle((float) viewWidth / 2, (float) viewHeight / 2, radius, backgroundPaint);
        // -90 is the top in canvas angles, and a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, progressPaint);

        // Self-driven animation: each frame adds 10 until the target, so 0 to 1000 takes 100
        // frames. Targets are multiples of 10, so progress lands exactly on them.
        if (progress < targetProgress) {
            progress += PROGRESS_STEP;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(float strokeWidth) {
        // The paints copy strokeWidth in initPaints during construction, so this value afterwards
        // affects only the measured size.
        this.strokeWidth = strokeWidth;
    }

    public void setTargetProgress(int targetProgress) {
        // The input is treated as a percentage: 75 becomes 750, a 270° sweep.
        int finalTargetProgress = targetProgress * PROGRESS_SCALE;
        // An unchanged target is ignored so repeated calls do not restart the fill from 0.
        if (this.targetProgress == finalTargetProgress) {
            return;
        }

        progress = 0;
        this.targetProgress = finalTargetProgress;
        invalidate();
    }

    private int measureSize(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Without an exact size, the view takes the diameter plus one stroke width, enough
            // room for the stroke's outer half: radius 100 and stroke 20 give 220.
            result = (int) (radius * 2 + strokeWidth);
        }
        return result;
    }

    /**
     * 获取默认扇形半径
     *
     * @param context Context
     * @return 默认扇形半径
     */
    public static int getDefaultRadius(Context context) {
        // Half the default radius minus the inner padding, each converted to px separately: at
        // density 2 this gives 100/2 - 9 = 41.
        return CommonUtil2.dpToPx(context, DEFAULT_RADIUS_DP) / 2 - CommonUtil2.dpToPx(context, INNER_PADDING_DP);
    }
}
