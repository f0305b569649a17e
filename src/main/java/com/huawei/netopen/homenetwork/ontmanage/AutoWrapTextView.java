/*
 * Draws text by breaking each paragraph into its own lines and placing every character
 * individually. Lines other than the last of a paragraph are stretched to the full width, and the
 * last line is placed by left, centre or right alignment. onLayout rebuilds the lines only after
 * setText and uses a throwaway platform TextView to get the line height. When its own wrapping
 * needs more lines than the platform layout, it adds the extra height as bottom padding. onDraw
 * then renders the stored lines with padding and line spacing applied.
 */
package com.huawei.netopen.homenetwork.ontmanage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.common.utils.PropertyUtil;

import java.util.ArrayList;
import java.util.List;

import com.huawei.wefttr.assistant.R;

public class AutoWrapTextView extends AppCompatTextView {

    /**
     * onDraw tests this gravity bit. When the bit is clear, the baseline moves down by half the
     * space left in the line height.
     */
    private static final int CENTER_VERTICAL_FLAG = 0x1000;

    private static final int ALIGN_ATTR_RIGHT = 0x2;

    private int availableWidth;

    /**
     * Wrapped lines built in onLayout through wrapLine and read by onDraw.
     */
    private final List<String> lines = new ArrayList<>();

    /**
     * Indexes in lines of the last line of each non-empty paragraph. onDraw places these at the
     * chosen alignment without stretching them.
     */
    private final List<Integer> justifiedLines = new ArrayList<>();

    private Align alignment = Align.ALIGN_LEFT;

    /**
     * Bottom padding without the extra height added in onLayout. onLayout adds to this base and
     * does not stack onto an earlier addition.
     */
    private int bottomPadding;

    private float lineSpacingExtra;

    private float lineSpacingMultiplier = 1.0f;

    private float lineHeight;

    private float lineOffset;

    private int lineCount, wrappedHeight;

    /**
     * setText sets this flag. While it is false, onLayout skips rewrapping and later layouts reuse
     * the stored lines.
     */
    private boolean textChanged = true;

    /**
     * Marks the next setPadding call as coming from onLayout, so that call does not overwrite
     * bottomPadding.
     */
    private boolean paddingAdjusted;

    public AutoWrapTextView(Context context) {
        super(context);
        setTextIsSelectable(false);
    }

    public AutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(false);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier});
        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1);
        bottomPadding = getPaddingBottom();
        a.recycle();

        // Right-to-left locales force right alignment and ignore the align attribute.
        if (LocaleUtils.isRtlLanguage()) {
            alignment = Align.ALIGN_RIGHT;
        } else {
            TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
            // An attribute value of 1 gives centre, 2 gives right, and any other value gives left.
            int align = attrArray.getInt(0, 0);
            if (align == 1) {
                alignment = Align.ALIGN_CENTER;
            } else if (align == ALIGN_ATTR_RIGHT) {
                alignment = Align.ALIGN_RIGHT;
            } else {
                alignment = Align.ALIGN_LEFT;
            }
            attrArray.recycle();
        }
    }

    private void wrapLine(Paint textPaint, String line) {
        // An empty paragraph is stored as a "\n" line and is not added to justifiedLines.
        if (line.length() == 0) {
            lines.add("\n");
            return;
        }

        // Estimates characters per line from the width of a sample string read from a property.
        // For example, an availableWidth of 300 and a sample width of 30 give 10.
        float lineWidth = textPaint.measureText(PropertyUtil.readProperty(BaseApplication.getInstance().getApplicationContext(), "TEXT_FLOUT"));
        int charactersPerLine = (int) (availableWidth / lineWidth);

        int start = 0, end = 0;
        // The first line starts with charactersPerLine+1 characters. The loop then adds one
        // character at a time while the slice from start to end+1 still fits within
        // availableWidth.
        StringBuilder stringBuilder = new StringBuilder(line.substring(0, Math.min(charactersPerLine + 1, line.length())));
        end = charactersPerLine + 1;
        while (end < line.length()) {
            String substring = line.substring(start, end + 1);
            // Get chars fitting screen
            if (textPaint.measureText(substring) > availableWidth) {
                lines.add(stringBuilder.toString());
                stringBuilder = new StringBuilder();
                // On overflow, the builder becomes a finished line. If no more than
                // charactersPerLine characters remain, the rest becomes the final line; otherwise
                // the next line starts with a block of charactersPerLine characters.
                if (line.length() - end <= charactersPerLine) {
                    lines.add(line.substring(end));
                    break;
                }

                start = end;
                end += charactersPerLine;
                stringBuilder.append(line.substring(start, end));
                // This end-- cancels the end++ below, so the next width check covers the block
                // plus one character.
                end--;
            } else {
                stringBuilder.append(line.charAt(end));
            }
            end++;
        }

        if (stringBuilder.length() > 0) {
            lines.add(stringBuilder.toString());
        }
        justifiedLines.add(lines.size() - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        availableWidth = getMeasuredWidth();
        float justification = 0;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // deltaHeight is the font's extra space above ascent plus below descent, and topSpace is
        // the baseline offset of the first line.
        float deltaHeight = fontMetrics.bottom - fontMetrics.descent + fontMetrics.ascent - fontMetrics.top;
        float topSpace = getTextSize() - deltaHeight;

        if ((getGravity() & CENTER_VERTICAL_FLAG) == 0) {
            topSpace += (lineHeight - topSpace) / 2;
        }

        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();

        availableWidth -= leftPadding;
        availableWidth -= rightPadding;

        for (int i = 0; i < lines.size(); i++) {
            float xPos = leftPadding;
            float line = (lineHeight * i) + topSpace;
            String lineToRender = lines.get(i);
            // Spreads the unused width evenly over the gaps between characters. For example, a
            // width of 300, a text width of 240 and 7 characters give 10 px per gap.
            justification = (availableWidth - textPaint.measureText(lineToRender)) / (lineToRender.length() - 1);

            if (justifiedLines.contains(i)) {
                justification = 0;
                if (alignment == Align.ALIGN_CENTER) {
                    xPos += (availableWidth - textPaint.measureText(lineToRender)) / 2;
                } else if (alignment == Align.ALIGN_RIGHT) {
                    xPos += (availableWidth - textPaint.measureText(lineToRender));
                }
            }

            for (int j = 0; j < lineToRender.length(); ) {
                // The x position of character j is the width of the preceding characters plus j
                // gaps.
                float character = justification * j + textPaint.measureText(lineToRender.substring(0, j));
                canvas.drawText(lineToRender.substring(j, j + 1), character + xPos, topPadding + line + (lineOffset * i), textPaint);
                j++;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // setPadding at the end triggers another layout, and this guard stops that layout from
        // rewrapping.
        if (!textChanged) {
            return;
        }

        availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        String textToWrap = getText().toString();
        TextPaint textPaint = getPaint();

        lines.clear();
        justifiedLines.clear();

        String[] paragraphs = textToWrap.split("\\n");
        for (String paragraph : paragraphs) {
            wrapLine(textPaint, paragraph);
        }

        // The platform TextView measured at the same inner width supplies the line count and total
        // height. lineHeight is their average, for example 120 / 3 = 40.
        measureWrappedText(textToWrap, textPaint.getTextSize(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        lineHeight = wrappedHeight / (float) lineCount;

        lineOffset = lineSpacingExtra + (lineHeight * (lineSpacingMultiplier - 1));
        // Extra lines from this wrapping are added as bottom padding so the view grows. For
        // example, 5 lines against 4 at 40 px with no spacing add 40 px.
        int addedHeight = (int) ((lineHeight + lineOffset) * (lines.size() - lineCount));

        paddingAdjusted = true;
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomPadding + addedHeight);
        textChanged = false;
    }

    public void setAlign(Align align) {
        this.alignment = align;
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // A setPadding call from outside updates the base bottom padding. The call from onLayout
        // sets paddingAdjusted first, so the added height never enters the base.
        if (!paddingAdjusted) {
            bottomPadding = bottom;
        }
        paddingAdjusted = false;
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Forces a rewrap on the next layout.
        textChanged = true;
        super.setText(text, type);
    }

    private void measureWrappedText(String text, float textSize, int width) {
        // This TextView is only measured and is never attached to a window.
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        lineCount = textView.getLineCount();
        wrappedHeight = textView.getMeasuredHeight();

    }

    public enum Align {ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT}
}
