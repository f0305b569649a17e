package com.huawei.uikit.hweventbadge.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BadgeDrawable;
import unnamed.ComponentFinder;
import unnamed.ContextThemes;
import com.huawei.sdc.R;

/**
 * 事件消息组件控件
 */
public class HwEventBadge extends View {
    /**
     * Not referenced in the code shown.
     */
    private static final int VALUE_ONE = 1;

    /**
     * 无效参数。
     */
    private static final int INVALID_VALUE = -1;

    /**
     * BadgeDrawable资源对象
     */
    private BadgeDrawable drawable;

    /**
     * HwEventBadge 构造方法
     *
     * @param context Context
     */
    public HwEventBadge(@NonNull Context context) {
        this(context, null);
    }

    /**
     * HwEventBadge 构造方法
     *
     * @param context Context
     * @param attrs attrs
     */
    public HwEventBadge(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.hwEventBadgeStyle);
    }

    /**
     * HwEventBadge 构造方法
     *
     * @param context Context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public HwEventBadge(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme must be wrapped before super runs so the View and the drawable's attributes
        // resolve against the badge's default theme when the caller's theme lacks it.
        super(createThemedContext(context, defStyleAttr), attrs, defStyleAttr);
        drawable = new BadgeDrawable();
        // super.getContext() is the wrapped context, not the constructor argument, so attributes
        // are read with the badge theme applied.
        drawable.loadAttributes(super.getContext(), attrs, defStyleAttr);
        // The badge renders entirely as the background; onMeasure's suggested minimum size comes
        // from this drawable's intrinsic size.
        setBackground(drawable);
    }

    /**
     * 重置Theme样式，获取正确的attr默认theme样式
     *
     * @param context 上下文信息
     * @param defStyleAttr 构造方法传入的 defStyleAttr
     * @return 创建好新Theme样式的context
     */
    private static Context createThemedContext(Context context, int defStyleAttr) {
        return ContextThemes.wrap(context, defStyleAttr, R.style.Theme_Emui_HwEventBadge);
    }

    /**
     * 查找HwEventBadge。
     *
     * @param context 上下文对象
     * @return HwEventBadge View，创建的对象不是HwEventBadge时返回null
     */
    @Nullable
    public static HwEventBadge findBadge(@NonNull Context context) {
        Object view = ComponentFinder.create(context,
                ComponentFinder.resolveClassName(context, HwEventBadge.class,
                        ComponentFinder.resolveType(context, 1, 1)),
                HwEventBadge.class);
        // A null or unrelated object from the finder gives null instead of a ClassCastException.
        return view instanceof HwEventBadge ? (HwEventBadge) view : null;
    }

    /**
     * 得到Event Badge内的BadgeDrawable。
     *
     * @return BadgeDrawable
     */
    public BadgeDrawable getHwEventBadgeDrawable() {
        return drawable;
    }

    /**
     * 设置Event Badge内的BadgeDrawable。
     *
     * @param drawable BadgeDrawable
     */
    public void setHwEventBadgeDrawable(@NonNull BadgeDrawable drawable) {
        // The new drawable also becomes the background, so later setters change the drawable that
        // is shown.
        this.drawable = drawable;
        setBackground(drawable);
    }

    /**
     * 设置背景颜色
     *
     * @param backgroundColor 颜色值
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Overridden so the color goes to the badge drawable instead of replacing the background;
        // with no drawable the call does nothing.
        if (drawable != null) {
            drawable.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * 设置文本颜色
     *
     * @param textColor 颜色值
     */
    public void setTextColor(int textColor) {
        if (drawable != null) {
            drawable.setTextColor(textColor);
        }
    }

    /**
     * 得到组件的文本画笔。
     *
     * @return TextPaint
     */
    @Nullable
    public TextPaint getTextPaint() {
        return (drawable == null) ? null : drawable.getTextPaint();
    }

    /**
     * 得到组件的显示模式。
     *
     * @return 显示模式，没有BadgeDrawable时返回-1
     */
    public int getMode() {
        return (drawable == null) ? INVALID_VALUE : drawable.getMode();
    }

    /**
     * 设置徽章的显示模式。
     * 要显示的模式与当前模式相同时，不做更改。
     *
     * @param displayMode 模式
     */
    public void setMode(int displayMode) {
        // A mode change can change the badge size, so layout is requested as well as a redraw; an
        // equal mode skips both.
        if (drawable != null && drawable.getMode() != displayMode) {
            drawable.setMode(displayMode);
            // 重新布局
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置数字徽章上显示的消息数。
     * 1.count的取值等于当前值时，不做更改。
     * 2.当徽章当前模式为2时，重新布局并刷新界面。
     *
     * @param count 计数
     */
    public void setCount(int count) {
        if (drawable != null && drawable.getCount() != count) {
            drawable.setCount(count);
            // Only mode 2 shows the count, so in other modes a changed count needs no new layout
            // or redraw.
            if (drawable.getMode() == 2) {
                requestLayout();
                // 重新绘制
                invalidate();
            }
        }
    }

    /**
     * 设置数字徽章上显示的消息数。
     *
     * @param count 计数
     * @param maxLength 最大长度
     */
    public void setCount(int count, int maxLength) {
        if (drawable != null) {
            int currentCount = drawable.getCount();
            int currentMaxLength = drawable.getMaxLength();
            // Either a new count or a new max length can change the text width, so both are
            // compared before doing work.
            if (currentCount != count || currentMaxLength != maxLength) {
                drawable.setCount(count, maxLength);
                if (drawable.getMode() == 2) {
                    requestLayout();
                    invalidate();
                }
            }
        }
    }

    /**
     * 测量组件
     *
     * @param widthMeasureSpec 组件的宽度的测量规格
     * @param heightMeasureSpec 组件高度的测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量组件的宽度和高度，并设置测量结果。
        int width = measureSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = measureSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 测量组件
     *
     * @param defaultSize 组件的尺寸
     * @param measureSpec 组件尺寸的测量规格
     * @return 测量规格为EXACTLY时返回其尺寸，否则返回defaultSize
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = defaultSize;
        // Only EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED both use the minimum, so
        // an AT_MOST limit smaller than the minimum is not applied here.
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
            default:
                result = defaultSize;
                break;
        }

        return result;
    }
}
