// Stand-in for the UIKit event badge drawable (hweventbadge), which no registry serves.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.huawei.sdc.R;

/**
 * Draws an event badge: mode 1 a dot, mode 2 a rounded badge with the count (shortened to "99+"
 * style when it has more digits than the maximum length), any other mode nothing.
 */
public class BadgeDrawable extends Drawable {
    private static final int MODE_DOT = 1;

    private static final int MODE_COUNT = 2;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private int mode = MODE_COUNT;

    private int count;

    private int maxLength = 2;

    private float dotSize;

    private float badgeHeight;

    public void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        backgroundPaint.setColor(context.getColor(R.color.event_badge_background));
        textPaint.setColor(context.getColor(R.color.event_badge_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics()));
        dotSize = context.getResources().getDimension(R.dimen.event_badge_dot_size);
        badgeHeight = context.getResources().getDimension(R.dimen.event_badge_height);
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidateSelf();
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidateSelf();
    }

    public int getCount() {
        return count;
    }

    public int getBadgeCount() {
        return count;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setCount(int count) {
        setCount(count, maxLength);
    }

    public void setCount(int count, int maxLength) {
        this.count = count;
        this.maxLength = maxLength;
        invalidateSelf();
    }

    private String getText() {
        String text = String.valueOf(count);
        if (maxLength > 0 && text.length() > maxLength) {
            StringBuilder nines = new StringBuilder();
            for (int i = 0; i < maxLength; i++) {
                nines.append('9');
            }
            return nines.append('+').toString();
        }
        return text;
    }

    @Override
    public int getIntrinsicWidth() {
        if (mode == MODE_DOT) {
            return (int) dotSize;
        }
        return mode == MODE_COUNT ? (int) Math.max(badgeHeight, textPaint.measureText(getText()) + badgeHeight / 2) : 0;
    }

    @Override
    public int getIntrinsicHeight() {
        if (mode == MODE_DOT) {
            return (int) dotSize;
        }
        return mode == MODE_COUNT ? (int) badgeHeight : 0;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (mode == MODE_DOT) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, backgroundPaint);
        } else if (mode == MODE_COUNT) {
            float radius = bounds.height() / 2f;
            canvas.drawRoundRect(new RectF(bounds), radius, radius, backgroundPaint);
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(getText(), bounds.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
