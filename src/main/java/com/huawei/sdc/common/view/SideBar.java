/*
 * Draws a vertical column of index labels and turns touches along it into a selected label.
 * calcCoordinates picks one of three slot heights and text sizes from the view height. Both
 * onLayout and onDraw run it, so dispatchTouchEvent maps touches with values that match the
 * current height. A touch's y position becomes a slot index; a newly reached label is passed to
 * the listener, shown in the optional TextView, and highlighted on redraw. Lifting the finger
 * hides that TextView.
 */
package com.huawei.sdc.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.huawei.sdc.R;

/**
 * Letter index bar for scrolling a list by sliding along the right side
 *
 */
public class SideBar extends View {
    /**
     * Marks "no slot chosen". On ACTION_DOWN it also stands in as the previous index, so the first
     * touched slot is always reported.
     */
    private static final int INIT_VALUE = -1;
    private static final int HALF_VALUE = 2;
    /**
     * Slot heights in pixels, tried from largest to smallest; the matching TEXT_SIZE values are in
     * sp.
     */
    private static final int SINGLE_HEIGHT = 60;
    private static final int SINGLE_HEIGHT_SUB = 50;
    private static final int SINGLE_HEIGHT_LITTLE = 40;
    private static final int TEXT_SIZE_LITTLE = 10;
    private static final int TEXT_SIZE_NORMAL = 12;
    private static final int TEXT_SIZE_BIG = 14;
    private static final int NUM_4 = 4;

    /**
     * Static, so every SideBar instance shares this list and setLetter on one bar changes all of
     * them. An entry "&" is drawn as "▼" and shown in the dialog as the current_position string.
     */
    private static String[] letter = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Index of the highlighted slot; it stays set after the finger is lifted.
     */
    private int choose = INIT_VALUE;

    private int mItemHeight;

    private int mTextSize;

    /**
     * Top offset in pixels of the first slot, computed by calcCoordinates.
     */
    private int startY;

    private final Paint paint = new Paint();

    private TextView mTextDialog;

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }

    /**
     * Picks the largest slot height whose whole column leaves at least 2 px spare, since integer
     * halving must exceed zero. With 27 labels and an 1800 px view, 1800-1620=180 passes, giving
     * 60 px slots, 14 sp text and startY=180/4=45. At 1500 px the 60 px test fails (-120), while
     * 50 px leaves 150, so startY=37. If neither fits, 40 px slots are used and startY can be
     * negative.
     */
    private void calcCoordinates() {
        int vH = getHeight();
        if ((vH - SINGLE_HEIGHT * letter.length) / HALF_VALUE > 0) {
            startY = (vH - SINGLE_HEIGHT * letter.length) / NUM_4;
            mItemHeight = SINGLE_HEIGHT;
            mTextSize = TEXT_SIZE_BIG;
        } else if ((vH - SINGLE_HEIGHT_SUB * letter.length) / HALF_VALUE > 0) {
            startY = (vH - SINGLE_HEIGHT_SUB * letter.length) / NUM_4;
            mItemHeight = SINGLE_HEIGHT_SUB;
            mTextSize = TEXT_SIZE_NORMAL;
        } else {
            startY = (vH - SINGLE_HEIGHT_LITTLE * letter.length) / NUM_4;
            mItemHeight = SINGLE_HEIGHT_LITTLE;
            mTextSize = TEXT_SIZE_LITTLE;
        }
    }

    /**
     * Null or empty arrays are ignored. The array is cloned, so later writes to the caller's array
     * do not reach the bar.
     */
    public static void setLetterValue(String[] letterValue) {
        if (letterValue == null || letterValue.length <= 0) {
            return;
        }
        letter = letterValue.clone();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        // Forcing INIT_VALUE on ACTION_DOWN makes oldChoose differ from any valid index, so a new
        // touch re-reports even the already highlighted label.
        int oldChoose = action == MotionEvent.ACTION_DOWN ? INIT_VALUE : choose;
        OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Dividing by the full column height and multiplying by the count reduces to (y - startY)
        // / mItemHeight, truncated by the cast. For example, startY 45, height 60 and y 200 give
        // 155/60≈2.58, so c is 2, the third label.
        int c = (int) ((y - startY) / (mItemHeight * letter.length) * letter.length);

        // Eliminate icon
        if (action == MotionEvent.ACTION_UP) {
            // Lifting clears the background and hides the dialog but keeps choose, so the
            // highlight remains.
            setBackground(new ColorDrawable(Color.TRANSPARENT));
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
        } else {
            if (oldChoose != c) {
                // Indices above the first or below the last slot are ignored, leaving the previous
                // selection in place.
                if (c >= 0 && c < letter.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter[c]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(
                            "&".equals(letter[c]) ? getContext().getString(R.string.current_position) : letter[c]);
                        mTextDialog.setVisibility(VISIBLE);
                    }
                    choose = c;
                    invalidate();
                }
            }
        }
        // Returns true for every event, so all touches are treated as handled by this view.
        return true;
    }

    public int getChoose() {
        return choose;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get the item height and text size according to the height of the control
        calcCoordinates();

        for (int i = 0; i < letter.length; i++) {
            // Paint attributes are set again on each pass because reset at the end of the loop
            // clears them.
            paint.setColor(getResources().getColor(R.color.text_gray_v3, null));
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()));
            // highlight the chosen letter
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.theme_color_v3, null));
                paint.setFakeBoldText(true);
            }
            if ("&".equals(letter[i])) {
                // Centres the text by subtracting half its measured width from half the view
                // width.
                float xPo = getWidth() / (float) HALF_VALUE - paint.measureText("▼") / HALF_VALUE;
                // The baseline sits at the bottom of slot i: startY + mItemHeight*(i+1), for
                // example 45+60=105 for the first label.
                int yPo = startY + mItemHeight * i + mItemHeight;
                canvas.drawText("▼", xPo, yPo, paint);
            } else {
                float xPo = getWidth() / (float) HALF_VALUE - paint.measureText(letter[i]) / HALF_VALUE;
                int yPo = startY + mItemHeight * i + mItemHeight;
                canvas.drawText(letter[i], xPo, yPo, paint);
            }
            // Reset so the bold style and highlight colour of the chosen slot do not carry over to
            // the next label.
            paint.reset();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed after layout, so touch mapping uses the current height even before the first
        // draw.
        calcCoordinates();
    }

    /**
     * Does not invalidate; the new highlight appears on the next redraw.
     */
    public void setChoose(int choose) {
        this.choose = choose;
    }

    public void setLetter(String[] letter) {
        setLetterValue(letter);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Optional; while it is null, touches only notify the listener.
     */
    public void setTextDialog(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
