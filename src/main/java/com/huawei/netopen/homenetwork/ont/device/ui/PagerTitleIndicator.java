/*
 * Draws a rounded highlight bar that slides between tab views as a bound ViewPager scrolls.
 * bindPager stores a copy of the tab views and registers a scroll listener. The listener records
 * the current page and scroll fraction, then invalidates the view. draw then places the bar by
 * interpolating the left and right edges between the current tab and the next one. bindPager must
 * run before the first draw, since the edge calculations read the tab array.
 */
package com.huawei.netopen.homenetwork.ont.device.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.huawei.wefttr.assistant.R;

import java.util.Arrays;

public class PagerTitleIndicator extends View {

    private static final int MIN_PAGE_COUNT = 2;

    private Paint paint;

    private View[] tabViews;

    private int currentPage;

    private float pageOffset;

    public PagerTitleIndicator(Context context) {
        super(context);
        initPaint();
    }

    public PagerTitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PagerTitleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public PagerTitleIndicator(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // The bar color comes from the theme color resource and is set once, at construction.
        paint.setColor(getResources().getColor(R.color.theme_color_v3));
    }

    public void bindPager(ViewPager pager, View... views) {
        // Copies the array, so later changes to the caller's array do not move the bar. A null
        // array stays null.
        this.tabViews = views == null ? null : Arrays.copyOf(views, views.length);

        ViewPager.SimpleOnPageChangeListener pageChangedListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // positionOffset runs from 0 to just under 1 as the pager moves from position
                // toward position + 1.
                currentPage = position;
                pageOffset = positionOffset;
                invalidate();
            }
        };
        pager.addOnPageChangeListener(pageChangedListener);
    }

    private int getTargetLeft() {
        // On the last tab, or any index past it, the bar snaps to the last tab's edge, so
        // currentPage + 1 is never read out of range.
        return currentPage >= tabViews.length - 1 ? tabViews[tabViews.length - 1].getLeft()
                : interpolate(tabViews[currentPage].getLeft(), tabViews[currentPage + 1].getLeft());
    }

    private int interpolate(int left, int right) {
        // Linear blend of the two edges. For example, left=0, right=200 and an offset of 0.25
        // gives 50.
        return (int) (left * (1 - pageOffset) + right * pageOffset);
    }

    private int getTargetRight() {
        return currentPage >= tabViews.length - 1 ? tabViews[tabViews.length - 1].getRight()
                : interpolate(tabViews[currentPage].getRight(), tabViews[currentPage + 1].getRight());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int h = getHeight();
        // The bar spans the full view height between the interpolated edges.
        RectF rect = new RectF(getTargetLeft(), 0, getTargetRight(), h);
        // A corner radius of half the height gives the bar round ends. h / 2 is integer division,
        // so a height of 9 gives a radius of 4.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
    }
}
