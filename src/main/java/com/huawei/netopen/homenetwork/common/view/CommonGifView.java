/*
 * Plays a GIF decoded with android.graphics.Movie from the raw resource in the view's first styled
 * attribute, scaled down to fit the measured size. Playback time is measured from movieStart on
 * the uptime clock. Each onDraw picks the frame time for the current moment and, while not
 * finished, posts the next animation frame, so the animation runs as a self-renewing invalidate
 * loop. The visibility callbacks gate that loop through the shared visible flag. start() resets
 * the timer and setPlayAuto() changes how many loops are played.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

import com.huawei.wefttr.assistant.R;

/**
 * 使用Movie播放GIF图片
 */
public class CommonGifView extends AppCompatImageView {

    private static final int DEFAULT_FRAME_DURATION = 1000;

    private Movie movie;

    /**
     * Length of one loop in milliseconds: the decoded movie's duration, or DEFAULT_FRAME_DURATION
     * when the movie reports 0, which keeps the division in getCurrentFrameTime away from zero.
     */
    private int frameDuration;

    private boolean autoPlay;

    private long movieStart;

    private volatile boolean finished;

    /**
     * Number of loops played before playback stops on the final frame: 1 by default,
     * Integer.MAX_VALUE after setPlayAuto(true).
     */
    private int loopCount = 1;

    private float widthScale = 1;

    private float heightScale = 1;

    private float scale = 1;

    private boolean visible = true;

    public CommonGifView(Context context) {
        this(context, null);
    }

    public CommonGifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameDuration = DEFAULT_FRAME_DURATION;
        TypedArray ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.CommonGifView,
                defStyleAttr,
                0
        );
        // Attribute 0 is the GIF resource and attribute 1 the auto-play flag (default true); a
        // resource id of 0 leaves movie null, and onDraw and onMeasure then behave like a plain
        // image view.
        int src = ta.getResourceId(0, 0);
        autoPlay = ta.getBoolean(1, true);
        if (src > 0) {
            InputStream inputStream = getResources().openRawResource(src);
            movie = Movie.decodeStream(inputStream);

            frameDuration = movie.duration() == 0 ? DEFAULT_FRAME_DURATION : movie.duration();
            restartAnimation();
        }
        ta.recycle();
        // Movie.draw is drawn through a software layer here.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Playback =============================================
    public void start() {
        restartAnimation();
    }

    private void restartAnimation() {
        movieStart = SystemClock.uptimeMillis();
        finished = false;
        invalidate();
    }

    private int getCurrentFrameTime() {
        long now = SystemClock.uptimeMillis();
        int duration = frameDuration;
        // relTime counts completed loops: with duration 800 and 1700 ms elapsed it is 2, so a
        // single-loop GIF is finished while an unlimited one returns 1700 % 800 = 100.
        int relTime = (int) ((now - movieStart) / duration);
        if (relTime < loopCount && autoPlay) {
            return (int) (now - movieStart) % duration;
        } else {
            // Past the loop limit, or when autoPlay is off, the time is pinned to duration so the
            // end frame stays shown, and finished makes onDraw stop requesting frames.
            finished = true;
            return duration;
        }
    }

    // Drawing ==============================================

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != movie) {
            // A finished movie is redrawn at the time last set and no new frame is posted; only
            // start() clears finished, so setPlayAuto alone does not restart a finished movie.
            if (finished) {
                drawFrame(canvas);
            } else {
                movie.setTime(getCurrentFrameTime());
                drawFrame(canvas);
                invalidateIfVisible();
            }
        }
    }

    private void drawFrame(Canvas canvas) {
        canvas.save();
        // Drawing at 1/scale shrinks the movie to fit: a 200x100 movie in an exact 100x100 view
        // gives scale 2 and is drawn 100x50 at the top left.
        canvas.scale(1 / scale, 1 / scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            if (widthMode == MeasureSpec.EXACTLY) {
                // The scale factors change only for exact dimensions; otherwise the previous value
                // (initially 1) is kept and the view takes the movie's own size on that axis.
                widthScale = (float) movieWidth / widthSize;
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                heightScale = (float) movieHeight / heightSize;
            }
            scale = Math.max(widthScale, heightScale);
            int measureWidth = widthMode == MeasureSpec.EXACTLY ? widthSize : movieWidth;
            int measureHeight = heightMode == MeasureSpec.EXACTLY ? heightSize : movieHeight;
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // The three visibility callbacks each write the same flag, so whichever ran last decides
        // whether invalidateIfVisible keeps the frame loop going.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    private void invalidateIfVisible() {
        if (visible) {
            // Frames are requested only while visible; the clock keeps running while hidden, so
            // playback resumes at the current elapsed time rather than where it stopped.
            postInvalidateOnAnimation();
        }
    }

    public void setPlayAuto(boolean playAuto) {
        loopCount = playAuto ? Integer.MAX_VALUE : 1;
        invalidateIfVisible();
    }
}
