/*
 * Turns a finger stroke over a square grid of provider-made cells into an ordered list of cell
 * indexes. Touch events feed selectCellAt, which appends each newly reached cell to drawnCells.
 * dispatchDraw reads drawnCells, error and drawing to draw the joining lines and the segment to
 * the finger. On release onStrokeFinished gets a copy of the stroke and, in reset mode, keeps or
 * checks it against firstPassword. setLockView must run before touches are accepted.
 */
package com.huawei.netopen.homenetwork.login.gesturelogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 3 x 3 gesture grid. The points come from a {@link LockViewProvider}; a finger stroke selects the
 * points it passes over, lines join them, and on release the drawn pattern (cell indexes 0 to 8 in
 * drawing order) is reported to the {@link OnLockResetListener}.
 * In {@link #MODE_RESET} a stroke shorter than the minimum count is reported as a length error,
 * the first valid stroke is kept, and the next one is compared with it.
 */
public class GestureLockLayout extends RelativeLayout {
    /**
     * The only mode the layout checks; with any other value onStrokeFinished stops after
     * onGestureComplete.
     */
    public static final int MODE_RESET = 0;

    private static final int GRID_SIZE = 3;

    /**
     * Used unless setMinCount is called; in reset mode a stroke with fewer cells is a length
     * error.
     */
    private static final int DEFAULT_MIN_COUNT = 4;

    private final List<LockView> lockViews = new ArrayList<>();

    /**
     * Each index appears at most once, because selectCellAt skips cells already present.
     */
    private final List<Integer> drawnCells = new ArrayList<>();

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnLockResetListener listener;

    /**
     * Null until the first long-enough stroke in reset mode, then the pattern that later strokes
     * must equal; resetLockView keeps it and resetGesturePassword drops it.
     */
    private List<Integer> firstPassword;

    private int mode = MODE_RESET;

    private int minCount = DEFAULT_MIN_COUNT;

    private boolean touchable = true;

    /**
     * Set by showError; turns the lines red instead of gray until the next resetLockView.
     */
    private boolean error;

    /**
     * The last touch position, where the trailing segment ends while drawing.
     */
    private float fingerX;

    private float fingerY;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; the segment to the finger is drawn
     * only then.
     */
    private boolean drawing;

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // 3 dp in pixels: at density 2.0 the line is 6 px wide.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
    }

    /**
     * Child index i and lockViews index i name the same cell, which selectCellAt and showError
     * rely on; addView rejects a view that already has a parent, so each getLockView call must
     * return a parentless view.
     */
    public void setLockView(LockViewProvider provider) {
        removeAllViews();
        lockViews.clear();
        for (int i = 0; i < GRID_SIZE * GRID_SIZE; i++) {
            LockView lockView = provider.getLockView();
            lockViews.add(lockView);
            addView(lockView.getView());
        }
        requestLayout();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the drawn stroke from the grid; a first password already entered is kept.
     */
    public void resetLockView() {
        drawnCells.clear();
        error = false;
        drawing = false;
        for (LockView lockView : lockViews) {
            lockView.reset();
        }
        invalidate();
    }

    /**
     * Clears the drawn stroke and forgets the first password, so setting starts over.
     */
    public void resetGesturePassword() {
        firstPassword = null;
        resetLockView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The side is the smaller offered size: 900 x 1200 gives 900; with an unspecified height
        // the width alone decides.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        // A 900 px side gives 300 px cells; any remainder, such as 1 px of 901, stays unused.
        int cell = size / GRID_SIZE;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / GRID_SIZE;
        for (int i = 0; i < getChildCount(); i++) {
            // Row-major order: index 5 goes to column 5 % 3 = 2 and row 5 / 3 = 1, so 0 to 8 read
            // left to right, top to bottom.
            int left = (i % GRID_SIZE) * cell;
            int top = (i / GRID_SIZE) * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawnCells.isEmpty()) {
            return;
        }
        linePaint.setColor(error ? Color.RED : Color.GRAY);
        // Starts at 1 so each segment joins a cell to the one before it.
        for (int i = 1; i < drawnCells.size(); i++) {
            View from = getChildAt(drawnCells.get(i - 1));
            View to = getChildAt(drawnCells.get(i));
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        if (drawing) {
            View last = getChildAt(drawnCells.get(drawnCells.size() - 1));
            canvas.drawLine(centerX(last), centerY(last), fingerX, fingerY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the event go to parents; an empty lockViews means setLockView never
        // ran.
        if (!touchable || lockViews.isEmpty()) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke clears the old lines, error colour and cell states; firstPassword
                // is kept.
                resetLockView();
                drawing = true;
                selectCellAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_MOVE:
                selectCellAt(fingerX, fingerY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A stroke that reached no cell reports nothing. The copy stays unchanged, even as
                // firstPassword, when the next touch clears drawnCells.
                if (!drawnCells.isEmpty()) {
                    onStrokeFinished(new ArrayList<>(drawnCells));
                }
                break;
            default:
                break;
        }
        // Redraws after every event so the trailing segment follows the finger.
        invalidate();
        return true;
    }

    private void selectCellAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The hit area is a square reaching a third of the cell width from the centre; with
            // 300 px cells the finger must be within 100 px on both axes.
            float radius = child.getWidth() / 3f;
            // Hit areas of neighbouring cells do not overlap, so one event selects at most one
            // cell, and a fast move can skip a cell it passed between events.
            if (!drawnCells.contains(i) && Math.abs(x - centerX(child)) < radius
                && Math.abs(y - centerY(child)) < radius) {
                drawnCells.add(i);
                lockViews.get(i).showSelected();
            }
        }
    }

    private void onStrokeFinished(List<Integer> cells) {
        // Without a listener nothing is reported, and in reset mode no length check runs and no
        // first pattern is stored.
        if (listener == null) {
            return;
        }
        listener.onGestureComplete(cells);
        if (mode != MODE_RESET) {
            return;
        }
        // With minCount 4, a three-cell stroke turns red, reports (3, 4) and leaves firstPassword
        // as it was.
        if (cells.size() < minCount) {
            showError();
            listener.onLengthError(cells.size(), minCount);
        } else if (firstPassword == null) {
            firstPassword = cells;
            listener.onFirstPasswordFinished(cells);
        } else {
            // List equality needs the same cells in the same order, so [0, 1, 2] does not equal
            // [2, 1, 0].
            boolean equals = firstPassword.equals(cells);
            if (!equals) {
                showError();
            }
            // firstPassword stays set after a match or a mismatch, so later strokes compare with
            // the same first pattern until resetGesturePassword.
            listener.onSetPasswordFinished(equals, cells);
        }
    }

    private void showError() {
        error = true;
        // Only the cells of the current stroke are marked.
        for (int index : drawnCells) {
            lockViews.get(index).showError();
        }
    }

    /**
     * Centres are in this layout's coordinates, the same space as the touch x and y.
     */
    private static float centerX(View view) {
        return view.getLeft() + view.getWidth() / 2f;
    }

    private static float centerY(View view) {
        return view.getTop() + view.getHeight() / 2f;
    }

    /**
     * Results of a finished stroke; every method has an empty default.
     */
    public interface OnLockResetListener {
        default void onGestureComplete(List<Integer> innerCode) {
        }

        default void onLengthError(int count, int minCount) {
        }

        default void onFirstPasswordFinished(List<Integer> passwordList) {
        }

        default void onSetPasswordFinished(boolean isPasswordEquals, List<Integer> passwordList) {
        }

        default void onMatchResult(boolean matched, List<Integer> innerCode) {
        }

        default void onMatchProgress(int matchedCount, int shouldMatchedCount) {
        }
    }
}
