/*
 * Draws one point of the gesture grid as a circle whose look follows a state field. The LockView
 * show and reset methods only change that state and call postInvalidate. onDraw then moves the
 * origin to the center, derives both radii from the current width and picks the draw method for
 * the state. onMeasure keeps the view square.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.netopen.homenetwork.common.utils.CommonUtil2;
import com.huawei.wefttr.assistant.R;

public class HwLockView extends View implements LockView {

    /**
     * Color of the ring in the active and selected states and of the idle dot.
     */
    private final int grayColor = Color.parseColor("#979797");
    private int state = STATE_NORMAL;
    /**
     * One Paint is reused by every draw method, so each method sets its own style and color before
     * drawing.
     */
    private Paint paint;
    /**
     * Both radii are recomputed in every onDraw from the width, so they follow size changes.
     */
    private float radius, innerRadius;

    public HwLockView(Context context) {
        this(context, null);
    }

    public HwLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void drawActive(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // The active look is a dark filled dot plus a 1 dp gray ring; the selected state draws
        // exactly the same.
        paint.setColor(getContext().getColor(R.color.text_little_black_color));
        canvas.drawCircle(0, 0, innerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(grayColor);
        paint.setStrokeWidth(CommonUtil2.dpToPx(getContext(), 1.0F));
        canvas.drawCircle(0, 0, radius, paint);
    }

    private void drawSelected(Canvas canvas) {
        drawActive(canvas);
    }

    private void drawError(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // The ring is red as well, because the color is not changed before the stroke is drawn.
        paint.setColor(Color.RED);
        canvas.drawCircle(0, 0, innerRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(CommonUtil2.dpToPx(getContext(), 1.0F));
        canvas.drawCircle(0, 0, radius, paint);
    }

    private void drawIdle(Canvas canvas) {
        // The idle state draws only a gray filled dot, with no ring.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(grayColor);
        canvas.drawCircle(0, 0, innerRadius, paint);
    }

    public void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void showError() {
        state = STATE_ERROR;
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    @Override
    public void showSelected() {
        state = STATE_SELECTED;
        postInvalidate();
    }

    @Override
    public void showActive() {
        state = STATE_ACTIVE;
        postInvalidate();
    }

    @Override
    public void reset() {
        state = STATE_NORMAL;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int halfWidth = getWidth() / 2;
        int halfHeight = getHeight() / 2;
        canvas.translate(halfWidth, halfHeight);

        // Example: a 300 px wide view gives a halfWidth of 150, an outer radius of 100 and an
        // inner radius of about 33.3, all around the translated center.
        radius = halfWidth - 50;
        innerRadius = radius / 3;

        // There is no default branch, so any state outside the four constants would draw nothing.
        switch (state) {
            case STATE_ERROR:
                drawError(canvas);
                break;
            case STATE_SELECTED:
                drawSelected(canvas);
                break;
            case STATE_ACTIVE:
                drawActive(canvas);
                break;
            case STATE_NORMAL:
                drawIdle(canvas);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The smaller of the two sizes is used for both sides; for example, 400 by 300 becomes 300
        // by 300.
        if (widthSize > heightSize) {
            widthSize = heightSize;
        }

        setMeasuredDimension(widthSize, widthSize);
    }

    @Override
    public View getView() {
        // Returns the view itself, so callers can place it as a View.
        return this;
    }

}
