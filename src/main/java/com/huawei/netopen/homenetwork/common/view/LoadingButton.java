/*
 * A TextView that, while loading, draws a spinning ring of eight dots in place of its text and
 * ignores clicks. startLoading starts a Timer whose task advances a shared step counter every 100
 * ms and sends a message through a WeakHandler; the handler's callback invalidates the view, so
 * each redraw turns the dots by 45 degrees. stopLoading or any setText ends loading, cancels the
 * timer and restores clicks, while setLoading only flips the flag.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.activity.WeakHandler;
import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;

import java.util.Timer;
import java.util.TimerTask;

import com.huawei.netopen.common.util.Logger;

public class LoadingButton extends TextView {

    private static final int START_ANGLE = 90;

    private static final int ARC_STEP_ANGLE = 45;

    private static final int DEFAULT_COLOR = 0xff00b4e6;

    /**
     * Serves both as the timer task and as the handler's callback; run executes on the Timer
     * thread, so the redraw request goes through the handler instead of calling invalidate there.
     */
    class RefreshTask extends TimerTask implements WeakHandler.MessageCallback {

        private final WeakHandler<WeakHandler.MessageCallback> handler = new WeakHandler<>(this);

        @Override
        public void onMessage(Message msg) {
            invalidate();

        }

        @Override
        public void run() {
            // The step cycles through 0..7, one 45-degree position per tick, making a full turn
            // every 800 ms.
            animationStep = (animationStep + 1) % 8;
            handler.sendEmptyMessage(1);
        }

    }

    /**
     * 1 dp in pixels; the unit for dot width and for the ring's inset.
     */
    private float minStrokeWidth;

    private boolean loading;

    private int animationStep;

    private Timer animationTimer;

    private int color = DEFAULT_COLOR;

    private RectF arcBounds;

    Paint strokePaint;

    public LoadingButton(Context context) {
        super(context);
        initPaint(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        initPaint(context);
    }

    public int getColor() {
        return color;
    }

    public float getMinStrokeWidth() {
        return minStrokeWidth;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setColor(int color) {
        this.color = color;
        strokePaint.setColor(color);
        invalidate();
    }

    public void setLoading(boolean loading) {
        // Flips the flag only: no timer starts or stops and no redraw is requested, so the change
        // shows at the next draw.
        this.loading = loading;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {

        // Any text change made while loading ends the animation, whichever code sets the text.
        if (this.loading) {
            this.loading = false;
            if (animationTimer != null) {
                animationTimer.cancel();
            }
            animationStep = 0;
            this.setClickable(true);
            Logger.debug("loadingbutton", "cancle");
        }
        super.setText(text, type);
    }

    public void startLoading() {
        loading = true;
        // Each call creates a new Timer; an earlier running timer is cancelled first.
        animationStep = 0;
        this.setClickable(false);
        if (animationTimer != null) {
            animationTimer.cancel();
        }
        animationTimer = new Timer();
        // Zero delay makes the first tick run at once, then one follows every 100 ms; a cancelled
        // java.util.Timer cannot accept new tasks, so a new instance is needed.
        animationTimer.schedule(new RefreshTask(), 0, 100);
    }

    @SuppressLint("NewApi")
    private void initPaint(Context context) {
        // Overwrites any colour from setColor; setColor afterwards also updates strokePaint.
        color = context.getResources().getColor(R.color.linkhome_blue, null);
        minStrokeWidth = CommonUtil2.dpToPx(context, 1.0F);
        strokePaint = new Paint();
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {

        if (loading) {
            // A square centred horizontally whose side is the height minus 8 times minStrokeWidth:
            // a 300 x 100 view with 2 px gives left 108, top 8, right 192 and bottom 92.
            arcBounds = new RectF(
                    getWidth() / 2 - getHeight() / 2 + 4 * minStrokeWidth,
                    4 * minStrokeWidth,
                    getWidth() / 2 + getHeight() / 2 - 4 * minStrokeWidth,
                    getHeight() - 4 * minStrokeWidth);

            // Eight 1-degree arcs, 45 degrees apart, with widths of 1 to 8 times minStrokeWidth.
            // With animationStep 0 the thinnest starts at -90 degrees, the top of the ring, and
            // each later dot lies 45 degrees further clockwise.
            for (int step = 0; step < 8; step++) {
                strokePaint.setStrokeWidth(minStrokeWidth * (step + 1));
                canvas.drawArc(arcBounds, ARC_STEP_ANGLE * animationStep - START_ANGLE
                        + step * ARC_STEP_ANGLE, 1, false, strokePaint);
            }
        }
        else {
            super.draw(canvas);
        }

    }

    public void stopLoading() {
        this.loading = false;
        this.setClickable(true);
        // Invalidates so the text is drawn again in place of the dots.
        invalidate();
        if (animationTimer != null) {
            animationTimer.cancel();
        }
        animationStep = 0;
    }
}
