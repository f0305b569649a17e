/*
 * A vertical index bar that draws one label per entry of a shared static LETTERS array and reports
 * the entry under the finger. updateMetrics picks the largest of three item heights (60, 50, 40
 * px) whose column fits the view height, and sets topOffset to a quarter of the leftover space;
 * onLayout and onDraw both call it. dispatchTouchEvent turns the touch y into an index using the
 * same itemHeight and topOffset. When the index changes it notifies the listener and updates an
 * optional TextView, and on release it hides that TextView. LETTERS is static, so setLetter on one
 * instance changes the entries of every SideBar.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

public class SideBar extends View {

    /**
     * Item heights are in pixels, and text sizes are in sp.
     */
    private static final int ITEM_HEIGHT_LARGE = 60;

    private static final int ITEM_HEIGHT_MEDIUM = 50;

    private static final int ITEM_HEIGHT_SMALL = 40;

    private static final int TEXT_SIZE_LARGE = 14;

    private static final int TEXT_SIZE_MEDIUM = 12;

    private static final int TEXT_SIZE_SMALL = 10;

    private static final int INVALID_INDEX = -1;

    private static final int UNUSED_SPACING = 2;

    /**
     * Index of the highlighted entry, -1 for none; ACTION_UP does not reset it, so the last pick
     * stays highlighted.
     */
    private int choose = INVALID_INDEX;

    private final Paint paint = new Paint();

    private TextView letterDialog;

    private int itemHeight;

    private int topOffset;

    private int textSize;

    /**
     * Shared by all instances; setLetterValue replaces it with a copy.
     */
    private static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 更新度量尺寸。
     *
     * @return void
     */
    private void updateMetrics() {
        int height = getHeight();
        // The leftover space must be at least 2 px for a size to be chosen. With height 1800 and
        // 27 entries, 27*60 = 1620 leaves 180, so topOffset is 180/4 = 45 and itemHeight is 60.
        if ((height - LETTERS.length * ITEM_HEIGHT_LARGE) / UNUSED_SPACING > 0) {
            topOffset = (height - LETTERS.length * ITEM_HEIGHT_LARGE) / (2 * UNUSED_SPACING);
            setItemHeightAndTextSize(ITEM_HEIGHT_LARGE, TEXT_SIZE_LARGE);
        } else if ((height - LETTERS.length * ITEM_HEIGHT_MEDIUM) / UNUSED_SPACING > 0) {
            topOffset = (height - LETTERS.length * ITEM_HEIGHT_MEDIUM) / (2 * UNUSED_SPACING);
            setItemHeightAndTextSize(ITEM_HEIGHT_MEDIUM, TEXT_SIZE_MEDIUM);
        } else {
            // The smallest size is used even when it does not fit, and then topOffset is negative:
            // height 1000 gives (1000 - 1080)/4 = -20.
            topOffset = (height - LETTERS.length * ITEM_HEIGHT_SMALL) / (2 * UNUSED_SPACING);
            setItemHeightAndTextSize(ITEM_HEIGHT_SMALL, TEXT_SIZE_SMALL);
        }
    }

    /**
     * 设置条目的高度和文字大小。
     *
     * @return void
     */
    private void setItemHeightAndTextSize(int height, int size) {
        itemHeight = height;
        textSize = size;
    }

    /**
     * 设置字母表的文本可用值。
     *
     * @param letters
     *          设置字母表
     * @return void
     */
    public static void setLetterValue(String[] letters) {
        if (letters != null && letters.length > 0) {
            // Null or empty input is ignored and the current entries are kept. The clone keeps
            // later changes to the caller's array out of the bar.
            LETTERS = letters.clone();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        // On ACTION_DOWN the previous choice counts as none, so pressing the same entry again is
        // still reported.
        final int oldChoose = action == MotionEvent.ACTION_DOWN ? INVALID_INDEX : choose;
        final OnTouchingLetterChangedListener listener = touchListener;

        // Reduces to (y - topOffset) / itemHeight, truncated toward zero: with topOffset 45 and
        // itemHeight 60, y 200 gives 2.58, which becomes 2 ("C"). A y up to one item above
        // topOffset also gives 0.
        int pickedSectionIndex = (int) ((y - topOffset) / (itemHeight * LETTERS.length) * LETTERS.length);
        if (action == MotionEvent.ACTION_UP) {
            // Sets a fully transparent background on release.
            setBackground(new ColorDrawable(0x00000000));
            invalidate();
            if (letterDialog != null) {
                letterDialog.setVisibility(View.INVISIBLE);
            }
        } else {
            // Indices above or below the column are ignored, as is a repeat of the current choice.
            if (oldChoose != pickedSectionIndex && pickedSectionIndex >= 0 && pickedSectionIndex < LETTERS.length) {
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[pickedSectionIndex]);
                }
                if (letterDialog != null) {
                    // An "&" entry shows a string resource in the TextView instead of the symbol.
                    letterDialog.setText("&".equals(LETTERS[pickedSectionIndex]) ?
                            getContext().getString(R.string.current_position) : LETTERS[pickedSectionIndex]);
                    letterDialog.setVisibility(View.VISIBLE);
                }

                choose = pickedSectionIndex;
                invalidate();
            }
        }

        // Returning true without calling super means this view's onTouchEvent and any
        // OnTouchListener never receive the event.
        return true;
    }

    public int getChoose() {
        return choose;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Metrics are recomputed on every draw, so a new LETTERS array is laid out on the next
        // frame.
        updateMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // The paint is reset at the end of each pass, so colour, anti-aliasing and size are
            // set again for each entry.
            paint.setColor(getResources().getColor(R.color.text_gray_v3, null));
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
            // 选中的状态
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.text_color_v3, null));
                paint.setFakeBoldText(true);
            }
            // x坐标等于中间-字符串宽度的一半.
            if ("&".equals(LETTERS[i])) {
                // An "&" entry is drawn as a "▼" glyph, centred horizontally like the letters.
                float xPosition = getWidth() / 2.0f - paint.measureText("▼") / 2;
                // The baseline sits at the bottom of item i, which is topOffset +
                // itemHeight*(i+1).
                canvas.drawText("▼", xPosition, topOffset + itemHeight * i + itemHeight, paint);
            } else {
                float xPosition = getWidth() / 2.0f - paint.measureText(LETTERS[i]) / 2;
                canvas.drawText(LETTERS[i], xPosition, topOffset + itemHeight * i + itemHeight, paint);
            }

            paint.reset();// 重置画笔
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMetrics();
    }

    public void setChoose(int choose) {
        // Does not invalidate; the new highlight appears only on the next redraw.
        this.choose = choose;
    }

    public void setLetter(String[] letters) {
        setLetterValue(letters);
    }

    private OnTouchingLetterChangedListener touchListener;

    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(final String s);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    public void setTextDialog(TextView textDialog) {
        this.letterDialog = textDialog;
    }

}
