/*
 * Draws a pulsing radar effect: a filled inner circle with a small drawable orbiting its edge, and
 * up to two rings that grow outward from it. Two infinite ValueAnimators drive it. One writes a
 * 0..1 pulse value every 1.5 s, and the other turns a 0..1 value into an orbit angle every 2 s.
 * Both store their result in AtomicReference fields and call invalidate, and onDraw reads those
 * fields to size the rings and place the drawable. start runs both animators, and stop cancels
 * both and zeroes the pulse so only the inner circle remains. Colours are resource ids, where 0
 * means the getter supplies a default resource.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.huawei.wefttr.assistant.R;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 雷达扫描效果视图
 *
 */
public class RadarEffectView extends View {
    /**
     * Orbit angle in degrees where the drawable starts; canvas y grows downward, so 270° is the
     * top of the inner circle.
     */
    private static final float START_ANGLE = 270f;

    private static final float FULL_CIRCLE_DEGREES = 360f;

    private static final float HALF_FACTOR = 0.5f;

    /**
     * Pulse value in 0..1, written on every frame by the progressAnimator listener and read in
     * onDraw.
     */
    private final AtomicReference<Float> progress = new AtomicReference<>();

    /**
     * Orbit angle of the drawable in degrees, kept in [0, 360) by the rotation listener.
     */
    private final AtomicReference<Float> angle = new AtomicReference<>();

    /**
     * When false, the orbiting drawable is skipped and the inner outline is drawn with stroke
     * width 0.
     */
    private boolean haveInnerCircleLine = true;

    private final Paint paint = new Paint();

    private ValueAnimator progressAnimator;

    private ValueAnimator rotationAnimator;

    private final Drawable rotateDrawable;

    /**
     * Colour resource ids; 0 is treated as unset and the matching getter returns a default
     * resource instead.
     */
    private int cylindricalColor;

    private int innerCircleColor;

    private int middleCircleColor;

    public RadarEffectView(Context context) {
        this(context, null);
    }

    public RadarEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        rotateDrawable = context.getResources().getDrawable(R.drawable.rotate_image, null);
        // Both animators are built here and progress and angle are set to 0, so onDraw and the
        // public start/stop methods always find them ready.
        initAnimators();
    }

    /**
     * Checks only the pulse animator, so rotation started alone through startRotation still
     * reports false.
     */
    public boolean isAnimating() {
        return progressAnimator.isRunning();
    }

    public void start() {
        progressAnimator.start();
        rotationAnimator.start();
    }

    public void startRotation() {
        rotationAnimator.start();
    }

    public void stop() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }
        // With progress at 0, onDraw computes both ring widths as 0 and draws only the inner
        // circle; angle is kept, so the drawable stays where it stopped.
        progress.set(0f);
        invalidate();
    }

    public void stopRotation() {
        // Leaves the pulse animator running if it was started.
        rotationAnimator.cancel();
    }

    private void initAnimators() {
        progress.set(0f);
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setTarget(this);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progress.set((Float) valueAnimator.getAnimatedValue());
                invalidate();
            }
        });
        progressAnimator.setDuration(1500L);

        angle.set(0f);
        rotationAnimator = ValueAnimator.ofFloat(0f, 1f);
        rotationAnimator.setTarget(this);
        // The accelerate-decelerate curve makes each turn start and end slowly, so the drawable
        // lingers near the top where the loop restarts.
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);

        rotationAnimator.addUpdateListener(valueAnimator -> {
            // A null animated value is treated as 0.
            Float animatedValue = (Float) (valueAnimator.getAnimatedValue() == null ? 0f : valueAnimator.getAnimatedValue());
            // Maps 0..1 to one full turn starting at START_ANGLE: 0 gives 270, 0.25 gives 360
            // which wraps to 0, and 1 gives 630 which wraps to 270. Because the input never
            // exceeds 1, a single subtraction keeps the result below 360.
            Float value = animatedValue * FULL_CIRCLE_DEGREES + START_ANGLE;
            if (value >= FULL_CIRCLE_DEGREES) {
                value -= FULL_CIRCLE_DEGREES;
            }
            angle.set(value);
            invalidate();
        });
        rotationAnimator.setDuration(2000L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // width is the horizontal centre, not the view width. The vertical centre and the inner
        // radius come from the height less a 5 px margin.
        int width = getWidth() / 2;
        float pro = progress.get();
        int height = getHeight() - 5;
        int fy = height / 2;
        int radius = height / 4;  // 文本内圆半径
        int realRadius = 0;
        int winnerWidth = 0;
        // The pulse has two phases. In the first half the middle ring grows from 0 to height/8. In
        // the second half it stays at height/8 while an outer ring grows from 0 to height/8. With
        // height 400: pro 0.25 gives winnerWidth 25; pro 0.75 gives winnerWidth 50 and realRadius
        // 25.
        if (pro <= 0.5f) {
            winnerWidth = (int) (height * pro / 4);
        } else {
            realRadius = (int) (height * (pro - 0.5f) / 4f);
            winnerWidth = (int) (height * 0.5f / 4f);
        }

        // The inner circle and drawable are painted first, so the rings are drawn over them.
        drawRings(canvas, width, fy, radius, 2);
        // The getColor overload that takes a Theme exists from API 23; older versions use the
        // single-argument form.
        boolean isAtLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (realRadius > 0) {
            if (isAtLeastM) {
                paint.setColor(getResources().getColor(getCylindricalColor(), null));
            } else {
                paint.setColor(getResources().getColor(getCylindricalColor()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(realRadius);
            // A stroke is centred on its circle, so this ring's centre radius is the inner radius
            // plus the middle ring's width plus half its own width, with 1 px gaps. With radius
            // 100, winnerWidth 50 and realRadius 25: 100+1+50+12+1 = 164, covering about 152 to
            // 176, just outside the middle ring.
            canvas.drawCircle(width, fy, radius + 1 + winnerWidth + realRadius / 2 + 1, paint);  // 用文本内圆加线宽的一般得到外圆半径
        }

        if (winnerWidth > 0) {
            if (isAtLeastM) {
                paint.setColor(getResources().getColor(getMiddleCircleColor(), null));
            } else {
                paint.setColor(getResources().getColor(getMiddleCircleColor()));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(winnerWidth);
            // Same centring: radius 100 and winnerWidth 50 give 100+1+25+1 = 127, covering about
            // 102 to 152.
            canvas.drawCircle(width, fy, radius + 1 + winnerWidth / 2 + 1, paint);
        }
        super.onDraw(canvas);
    }

    private void drawRings(Canvas c, final int x, final int y, int radius, int strokeWidth) {
        // 画内圈的白色阴影背景
        boolean isAtLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (isAtLeastM) {
            paint.setColor(getResources().getColor(getInnerCircleColor(), null));
        } else {
            paint.setColor(getResources().getColor(getInnerCircleColor()));
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        c.drawCircle(x, y, radius, paint);

        // Polar to screen coordinates: angle 270 gives (x, y - radius), the top of the circle, and
        // angle 0 gives the rightmost point.
        int imgX = (int) (x + radius * Math.cos(Math.toRadians(angle.get())));
        int imgY = (int) (y + radius * Math.sin(Math.toRadians(angle.get())));
        if (haveInnerCircleLine) {
            // A 16x16 px box centred on the orbit point.
            rotateDrawable.setBounds(imgX - 8, imgY - 8, imgX + 8, imgY + 8);
            rotateDrawable.draw(c);
        }

        if (isAtLeastM) {
            paint.setColor(getResources().getColor(R.color.white30, null));
        } else {
            paint.setColor(getResources().getColor(R.color.white30));
        }
        paint.setStyle(Paint.Style.STROKE);
        // The translucent outline is drawn after the drawable, so it overlays it.
        paint.setStrokeWidth(haveInnerCircleLine ? strokeWidth : 0f);
        c.drawCircle(x, y, radius, paint);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored and the height is set to 70% of the measured width, for
        // example 1000 wide gives 700 tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 7 / 10);
    }

    public int getCylindricalColor() {
        // Resource ids are never 0, so 0 safely marks the colour as unset.
        return cylindricalColor == 0 ? R.color.white10 : cylindricalColor;
    }

    public void setCylindricalColor(int cylindricalColor) {
        this.cylindricalColor = cylindricalColor;
    }

    public void setHaveInnerCircleLine(boolean haveInnerCircleLine) {
        this.haveInnerCircleLine = haveInnerCircleLine;
    }

    public int getInnerCircleColor() {
        return innerCircleColor == 0 ? R.color.white : innerCircleColor;
    }

    public void setInnerCircleColor(int innerCircleColor) {
        this.innerCircleColor = innerCircleColor;
    }

    public int getMiddleCircleColor() {
        return middleCircleColor == 0 ? R.color.white15 : middleCircleColor;
    }

    public void setMiddleCircleColor(int middleCircleColor) {
        this.middleCircleColor = middleCircleColor;
    }
}
