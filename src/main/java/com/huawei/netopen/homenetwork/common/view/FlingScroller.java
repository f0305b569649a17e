package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.huawei.netopen.homenetwork.common.entity.parameter.FlingParameter;

import java.math.BigDecimal;

/**
 * 惯性滑动滚动器<br>
 * 
 */
public class FlingScroller {

    private static final int SPLINE_RESOLUTION = 100;

    private static final float EPSILON = 1e-5f;

    private static final float VISCOUS_SCALE = 8.0F;

    private static final double EPSILON_DOUBLE = 1e-5;

    private static final float BASE_DPI = 160.0F;

    private static final float INV_E = 0.36787945F;

    private static final float INCHES_PER_METER = 39.37F;

    private static final float DRAG_DIVISOR = 2000.0F;

    private static final float MILLIS_PER_SECOND = 1000.0F;

    private static final int MODE_SCROLL = 0;

    private static final int MODE_FLING = 1;

    private static final float FLING_REFERENCE_VELOCITY = 800.0F;

    private static final float SPLINE_TENSION_LOW = 0.4F;

    private static final float SPLINE_TENSION_HIGH = 0.6F;

    /**
     * log(0.75)/log(0.9) is about 2.73. Fling distance and duration are derived from it below.
     */
    private static final float DECELERATION_RATE = (float) (Math.log(0.75D) / Math.log(0.9D));

    /**
     * Position along the deceleration curve at 101 evenly spaced time points, filled once in the
     * static block.
     */
    private static final float[] SPLINE_POSITIONS = new float[SPLINE_RESOLUTION + 1];

    private int mode;

    private int startX;

    private int startY;

    private int finalX;

    private int finalY;

    private int minX;

    private int maxX;

    private int minY;

    private int maxY;

    private int currX;

    private long startTime;

    private int duration;

    private float durationReciprocal;

    private float deltaY;

    private float currentVelocity;

    private boolean finished = true;

    private final Interpolator interpolator;

    private final float pixelsPerInch;

    private float friction;

    private final boolean flywheelEnabled;

    static {
        // x_min is not reset for each i. This is fine because alpha only grows, so the matching x
        // is never to the left of the previous one.
        float x_min = 0.0f;
        for (int i = 0; i <= SPLINE_RESOLUTION; ++i) {
            float alpha = (float) i / SPLINE_RESOLUTION;

            float x_max = 1.0f;
            float x, tx, coef;
            // Bisects for the curve parameter whose time value equals alpha within 1e-5, then
            // stores the matching distance value.
            while (true) {
                x = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * SPLINE_TENSION_LOW + x * SPLINE_TENSION_HIGH) + x * x * x;
                if (Math.abs(tx - alpha) < EPSILON_DOUBLE) {
                    break;
                }
                if (tx > alpha) {
                    x_max = x;
                }
                else {
                    x_min = x;
                }
            }
            SPLINE_POSITIONS[i] = coef + x * x * x;
        }
        // The last entry is forced to exactly 1 so a fling ends at its full distance.
        SPLINE_POSITIONS[SPLINE_RESOLUTION] = 1.0f;
        // The normalizer has to be 1 while viscousFluid(1) runs. After that, viscousFluid maps 1
        // to exactly 1.
        VISCOUS_NORMALIZER = 1.0f;
        VISCOUS_NORMALIZER = 1.0f / viscousFluid(1.0f);
    }

    /**
     * Create a FlingScroller with the specified interpolator and flywheel
     * 
     */
    FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    /**
     * Control whether the flywheel behavior of this scroller is enabled.
     * 
     */
    FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = interpolator;
        // Physical pixels per inch, for example density 3 gives 480.
        this.pixelsPerInch = context.getResources().getDisplayMetrics().density * BASE_DPI;
        this.friction = scaleByGravity(ViewConfiguration.getScrollFriction());
        this.flywheelEnabled = flywheel;
    }

    private float scaleByGravity(float scrollFriction) {
        // 386.0878 is gravity in inches per second squared, so friction becomes pixels per second
        // squared.
        return pixelsPerInch * 386.0878F * scrollFriction;
    }

    /** Returns whether the scroller has finished scrolling **/
    final boolean isFinished() {
        return finished;
    }

    /**
     * Force the finished field to a particular value.
     * 
     * @param finished
     *            The new finished value
     */
    final void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Returns the current Y offset in the scroll.
     * 
     * @return The new Y offset as an absolute distance from the origin.
     */
    final int getCurrX() {
        return currX;
    }

    /**
     * Returns the final Y offset in the scroll.
     * 
     * @return The final Y offset as an absolute distance from the origin.
     */
    final int getFinalY() {
        return finalY;
    }

    /**
     * Call this when you want to know the new location. If it returns true, the
     * animation is not yet finished.
     */
    boolean computeScrollOffset() {
        if (finished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);

        // Once the time is up, the position snaps to finalY and the next call returns false.
        if (timePassed >= duration) {
            currX = finalY;
            finished = true;
        }
        else {
            if (mode == MODE_SCROLL) {
                float sc;
                if (interpolator == null) {
                    sc = viscousFluid(timePassed * durationReciprocal);
                }
                else {
                    sc = interpolator.getInterpolation(timePassed * durationReciprocal);
                }

                float distanceCoef = sc;
                // Scroll mode moves only along Y, starting from startY and covering deltaY.
                currX = startY + Math.round(distanceCoef * deltaY);
            }
            else if (mode == MODE_FLING) {
                final float t = (float) timePassed / duration;
                // Example: t = 0.437 gives index 43, and the result is interpolated between table
                // entries 43 and 44.
                final int index = (int) (SPLINE_RESOLUTION * t);
                final float t_inf = index / (float) SPLINE_RESOLUTION;
                final float t_sup = (index + 1) / (float) SPLINE_RESOLUTION;
                // positions beyond the spline table count as 0
                final float d_inf = index < SPLINE_POSITIONS.length ? SPLINE_POSITIONS[index] : 0.f;
                final float d_sup = index + 1 < SPLINE_POSITIONS.length ? SPLINE_POSITIONS[index + 1] : 0.f;
                float distanceCoef = d_inf + (t - t_inf) / (t_sup - t_inf) * (d_sup - d_inf);

                int x = startX + Math.round(distanceCoef * (finalX - startX));
                x = Math.min(x, maxX);
                x = Math.max(x, minX);

                // The clamped X is only used for the finished check. Only the Y result is exposed,
                // through currX.
                currX = startY + Math.round(distanceCoef * (finalY - startY));
                currX = Math.min(currX, maxY);
                currX = Math.max(currX, minY);

                if (x == finalX && currX == finalY) {
                    finished = true;
                }

            }
        }
        return true;
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     * 
     * @param startX
     *            Starting horizontal scroll offset
     * @param startY
     *            Starting vertical scroll offset
     * @param dx
     *            Horizontal distance to travel
     * @param dy
     *            Vertical distance to travel
     * @param duration
     *            Duration of the scroll in milliseconds
     */
    void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mode = MODE_SCROLL;
        finished = false;
        this.duration = duration;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        finalX = startX + dx;
        finalY = startY + dy;
        deltaY = dy;
        // A duration of zero leads to an infinite reciprocal. The time check above still ends the
        // scroll on the first call.
        durationReciprocal = 1.0f / this.duration;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     * 
     * @param para
     *            Starting point, initial velocity in pixels per second and
     *            the X/Y bounds of the fling
     */
    void fling(FlingParameter para) {
        int startX = para.getStartX();
        int startY = para.getStartY();
        int velocityX = para.getVelocityX();
        int velocityY = para.getVelocityY();
        int minX = para.getMinX();
        int maxX = para.getMaxX();
        int minY = para.getMinY();
        int maxY = para.getMaxY();
        // If a fling is already running in the same direction on both axes, its remaining speed is
        // added to the new one.
        if (flywheelEnabled && !finished) {
            float oldVel = computeCurrentVelocity();

            float dx = (finalX - this.startX);
            float dy = (finalY - this.startY);
            // hyp is 0 when the earlier motion had no distance, and then the direction below
            // becomes NaN.
            float hyp = (float) Math.sqrt(dx * dx + dy * dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            if ((Math.abs(Math.signum(velocityX) - Math.signum(oldVelocityX)) < EPSILON)
                && (Math.abs(Math.signum(velocityY) - Math.signum(oldVelocityY)) < EPSILON)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        mode = MODE_FLING;
        finished = false;

        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        currentVelocity = velocity;

        // Example: a velocity of 4000 gives l = ln(2). The duration is then about 1000·2^(1/1.73)
        // ≈ 1493 ms, and the distance is about 800·2^(2.73/1.73) ≈ 2389 px.
        final double l = Math.log(SPLINE_TENSION_LOW * velocity / FLING_REFERENCE_VELOCITY);
        duration = (int) (1000 * Math.exp(l / (DECELERATION_RATE - 1.0D)));

        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // With zero velocity the log is -infinity, so the duration and distance both become 0.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        int totalDistance = (int) (FLING_REFERENCE_VELOCITY * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0D)
            * l));

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;

        this.finalX = startX + Math.round(totalDistance * coeffX);
        // The result is clamped into [minX, maxX], and the lower bound wins if min is greater than
        // max.
        finalX = Math.min(this.finalX, maxX);
        finalX = Math.max(this.finalX, minX);

        finalY = startY + Math.round(totalDistance * coeffY);
        finalY = Math.min(this.finalY, maxY);
        finalY = Math.max(this.finalY, minY);

    }

    private static float VISCOUS_NORMALIZER;

    /**
     * Viscous curve over x in 0 to 1. It is exponential up to a scaled value of 1 and approaches 1
     * after that.
     */
    private static float viscousFluid(float x) {
        BigDecimal bigX = new BigDecimal(Float.toString(x * VISCOUS_SCALE));
        x *= VISCOUS_SCALE;
        if (x < 1.0f) {
            x -= 1.0f - (float) Math.exp(-x);
        }
        else {
            float start = INV_E;
            BigDecimal bigNumber1 = BigDecimal.ONE;
            BigDecimal bigResult = bigNumber1.subtract(bigX);
            x = 1.0f - (float) Math.exp(bigResult.floatValue());
            x = start + x * (1.0f - INV_E);
        }

        x *= VISCOUS_NORMALIZER;
        return x;
    }

    private int elapsedMillis() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - startTime);
    }

    private float computeCurrentVelocity() {
        // Speed left after linear drag over the elapsed time. It can go negative once the time
        // gets long.
        return currentVelocity - friction * elapsedMillis() / DRAG_DIVISOR;
    }

    /**
     * Returns the start Y offset in the scroll.
     * 
     * @return The start Y offset as an absolute distance from the origin.
     */
    public final int getStartY() {
        return startY;
    }

    /**
     * Returns how long the scroll event will take, in milliseconds.
     * 
     * @return The duration of the scroll in milliseconds.
     */
    public final int getDuration() {
        return duration;
    }

}
