/*
 * Pull-to-refresh header view whose visible height grows as the list is dragged, with an arrow,
 * progress bar and hint text that follow a small state machine. RefreshRecyclerView drives it in
 * order: prepareRefresh at the start of a drag, moveHead on each move, releaseToRefresh on
 * release, and finishRefresh when loading ends. The natural height measured in init is the
 * threshold. Dragging past it makes the state READY, and releasing then switches to loading with
 * the header held open at that height. The last refresh time is read from and written to a
 * RefreshTimeStore.
 */
package com.huawei.netopen.homenetwork.ont.device.ui.recyclerviewx;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

import com.huawei.netopen.common.util.Logger;

public class RecyclerViewHeader extends LinearLayout {
    private static final int ROTATE_DURATION = 200;

    private static final int HEIGHT_ANIMATION_DURATION = 300;

    private static final float FULL_CIRCLE = 360;

    private static final float PIVOT = 0.5f;

    /**
     * States are ordered NORMAL < READY < loading < DONE, and releaseToRefresh relies on that
     * order in its state < STATE_LOADING test.
     */
    private static final int STATE_NORMAL = 0;

    private static final int STATE_READY = 1;

    private static final int STATE_REFRESHING = 2;

    private static final int STATE_DONE = 3;

    /**
     * Same value as STATE_REFRESHING, so the two names denote one state; finishRefresh tests one
     * name and setState switches on the other.
     */
    private static final int STATE_LOADING = 2;

    private static final String TAG = RecyclerViewHeader.class.getSimpleName();

    private RotateAnimation rotateUpAnimation;

    private RotateAnimation rotateDownAnimation;

    private ImageView arrowImage;

    private ProgressBar progressBar;

    private TextView statusText;

    private TextView timeText;

    private LinearLayout headerLayout;

    private LinearLayout timeLayout;

    private int state;

    /**
     * Natural height of the inflated layout, measured once in init. It is both the pull threshold
     * and the height held while loading.
     */
    private int headerHeight;

    private RefreshTimeStore timeStore = RefreshTimeStore.DEFAULT;

    public RecyclerViewHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewHeader(Context context, AttributeSet attrs, int styleIdRes) {
        super(context, attrs, styleIdRes);
        init();
    }

    private void init() {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        setLayoutParams(lp);
        setPadding(0, 0, 0, 0);
        headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.refresh_scrollview_header, null);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        arrowImage = findViewById(R.id.refresh_arrow);
        statusText = findViewById(R.id.refresh_text);
        timeLayout = findViewById(R.id.ll_update_time);
        timeText = findViewById(R.id.refresh_time);
        progressBar = findViewById(R.id.refresh_progress);

        // Rotates the arrow 180 degrees about its centre; fillAfter keeps it at the end angle
        // until the animation is cleared.
        rotateUpAnimation = new RotateAnimation(0.0f, -FULL_CIRCLE / 2, RotateAnimation.RELATIVE_TO_SELF, PIVOT, RotateAnimation.RELATIVE_TO_SELF, PIVOT);
        rotateUpAnimation.setDuration(ROTATE_DURATION);
        rotateUpAnimation.setFillAfter(true);

        rotateDownAnimation = new RotateAnimation(-FULL_CIRCLE / 2, 0.0f, RotateAnimation.RELATIVE_TO_SELF, PIVOT, RotateAnimation.RELATIVE_TO_SELF, PIVOT);
        rotateDownAnimation.setDuration(ROTATE_DURATION);
        rotateDownAnimation.setFillAfter(true);

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerLayout.measure(unspecified, unspecified);
        headerHeight = headerLayout.getMeasuredHeight();
    }

    private void setHeadHeight(int layoutHeight) {
        // Negative heights from an upward drag clamp to 0, which hides the header.
        if (layoutHeight < 0) {
            layoutHeight = 0;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerLayout.getLayoutParams();
        lp.height = layoutHeight;
        headerLayout.setLayoutParams(lp);
    }

    private void setState(int state) {
        // Re-entering the current state does nothing, so the arrow animations only play on a real
        // transition.
        if (state == this.state) {
            return;
        }
        Logger.info(TAG, "change state to %s.", state);
        switch (state) {
            case STATE_LOADING:
                arrowImage.clearAnimation();
                arrowImage.setVisibility(GONE);
                progressBar.setVisibility(VISIBLE);
                animateHeadHeight(headerHeight);
                statusText.setVisibility(View.GONE);
                break;
            case STATE_READY:
                arrowImage.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                if (this.state != STATE_READY) {
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateUpAnimation);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(R.string.pull_to_refresh_header_hint_ready);
                }
                break;
            case STATE_NORMAL:
                if (this.state == STATE_READY) {
                    arrowImage.startAnimation(rotateDownAnimation);
                }
                if (this.state == STATE_LOADING) {
                    arrowImage.clearAnimation();
                }
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.pull_down_to_refresh);
                break;
            case STATE_DONE:
                arrowImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                statusText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.xlistview_header_hint_refersh_success);
                break;
            default:
        }
        this.state = state;
    }

    protected void moveHead(float margin) {
        if (getParent() == null) {
            return;
        }
        // While loading or showing the done state, drags do not resize the header.
        if (state == STATE_LOADING || state == STATE_DONE) {
            return;
        }

        // A hidden header only opens on a downward move; once it is open, both directions resize
        // it. Example: with headerHeight 120, height 100 and margin 30, the height becomes 130,
        // which is above 120, so the state is READY. A later margin of -20 gives 110 and NORMAL.
        if (getLayoutHeight() > 0 || margin > 0) {
            int newHead = (int) margin + getLayoutHeight();
            setHeadHeight(newHead);
            if (getLayoutHeight() > headerHeight) {
                setState(STATE_READY);
            } else {
                setState(STATE_NORMAL);
            }
        }
    }

    protected void prepareRefresh() {
        // Hides the time row when the store has no saved time, and otherwise shows its text. The
        // setState(NORMAL) below is also the only call that can take a DONE header back to idle.
        if (timeStore.isNeverUpdated()) {
            timeLayout.setVisibility(GONE);
        } else {
            timeLayout.setVisibility(VISIBLE);
            timeText.setText(timeStore.getLastUpdateText());
        }
        setState(STATE_NORMAL);
    }

    protected boolean releaseToRefresh() {
        if (getParent() == null) {
            return false;
        }
        if (state == STATE_LOADING || state == STATE_DONE) {
            return false;
        }
        boolean refresh = false;
        // Returns true only on the release that starts loading; otherwise the header animates back
        // to 0.
        if (getLayoutHeight() > headerHeight && state < STATE_LOADING) {
            setState(STATE_LOADING);
            refresh = true;
        }
        if (state == STATE_LOADING) {
            animateHeadHeight(headerHeight);
        } else {
            animateHeadHeight(0);
        }
        return refresh;
    }

    protected void finishRefresh() {
        // Ignored unless loading, so a stray call neither moves the header nor saves a time.
        if (state != STATE_REFRESHING) {
            return;
        }
        setState(STATE_DONE);
        animateHeadHeight(0);
        timeStore.markUpdated();
    }

    private void animateHeadHeight(int targetHeight) {
        // Animates the layout height from its current value to the target over 300 ms, applying
        // each frame through setHeadHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getLayoutHeight(), targetHeight);
        animator.setDuration(HEIGHT_ANIMATION_DURATION).start();
        animator.addUpdateListener(animation -> {
            int value = (int) animator.getAnimatedValue();
            setHeadHeight(value);
        });
        animator.start();
    }

    protected int getLayoutHeight() {
        // Reads the height set through layout params, not the measured height, so it reflects a
        // drag at once.
        return headerLayout.getLayoutParams().height;
    }

    protected void setPageName(String pageName) {
        // A store keyed by page name keeps a separate last-refresh time per page; until this is
        // called, the shared default store is used.
        this.timeStore = new RefreshTimeStore(getContext(), pageName);
    }
}
