/*
 * Phone variant of the subtab container that picks the start padding of its content from a count
 * reported by its PaddingHelper, and lets callers switch that helper between its default refresh
 * and a size-based refresh. init creates and refreshes the helper, reads two start-padding
 * dimensions, then applies the padding. setTabSpacing and onConfigurationChanged first refresh the
 * helper and then call updateStartPadding, so the threshold check sees the refreshed count. The
 * inner client sets symmetric horizontal padding on the container and its items.
 */
package com.huawei.uikit.phone.hwsubtab.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.PaddingHelper;
import unnamed.SubTabResources;

/**
 * SubTab控件View容器
 */
public class HwSubTabViewContainer extends com.huawei.uikit.hwsubtab.widget.HwSubTabViewContainer {
    /**
     * Count at or above which the wider paddings apply; a count of 8 picks startPaddingPadded and
     * 32, a count of 7 picks startPadding and 28.
     */
    private static final int TAB_COUNT_THRESHOLD = 8;

    /** SubTab内部内容区域起始padding值 */
    private static final int NARROW_SCROLL_PADDING = 28;

    private static final int WIDE_SCROLL_PADDING = 32;

    /**
     * Stays -1 here and is only passed to the helper as its type in init, the same value the other
     * refresh paths pass directly.
     */
    private int selectedIndex = -1;

    private PaddingHelper paddingHelper;

    private Context context;

    private int startPadding;

    private float itemScale;

    private int itemWidth;

    private int itemHeight;

    /**
     * Set only when setTabSpacing gets all-positive values, and cleared when it later gets any
     * non-positive one; it decides which refresh onConfigurationChanged repeats.
     */
    private boolean customSpacingEnabled;

    /**
     * Start padding from hwsubtab_padding_start_pad, used instead of startPadding once the helper
     * count reaches the threshold.
     */
    private int startPaddingPadded;

    public HwSubTabViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public HwSubTabViewContainer(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HwSubTabViewContainer(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The helper must be refreshed and both dimensions read before updateStartPadding, which reads
     * the helper count and would otherwise apply the fields' default of 0.
     */
    private void init(Context context) {
        this.context = context;
        paddingHelper = new PaddingHelper(context);
        customSpacingEnabled = false;
        paddingHelper.setType(selectedIndex);
        paddingHelper.refresh(context);
        startPadding = getResources().getDimensionPixelOffset(SubTabResources.dimen.hwsubtab_padding_start);
        startPaddingPadded = getResources().getDimensionPixelOffset(SubTabResources.dimen.hwsubtab_padding_start_pad);
        updateStartPadding();
    }

    public void setTabSpacing(int itemWidth, int itemHeight, float itemScale) {
        // All three values must be positive, so (120, 40, 1.0f) turns on custom spacing. Any zero
        // or negative value turns it off if it was on, or else returns without touching the
        // padding.
        if ((itemWidth > 0) && (itemHeight > 0) && (itemScale > 0)) {
            this.itemWidth = itemWidth;
            this.itemHeight = itemHeight;
            this.itemScale = itemScale;
            customSpacingEnabled = true;

            applyCustomSpacing();
        } else if (customSpacingEnabled) {
            customSpacingEnabled = false;

            resetPadding();
        } else {
            return;
        }

        updateStartPadding();
    }

    private void updateStartPadding() {
        // The result depends on which refresh ran last, so this must follow the helper refresh in
        // every caller.
        if (paddingHelper.getCount() >= TAB_COUNT_THRESHOLD) {
            setStartOriginPadding(startPaddingPadded);
            setStartScrollPadding(WIDE_SCROLL_PADDING);
        } else {
            setStartOriginPadding(startPadding);
            setStartScrollPadding(NARROW_SCROLL_PADDING);
        }
    }

    private void resetPadding() {
        paddingHelper.setType(-1);
        paddingHelper.refresh(context);
    }

    private void applyCustomSpacing() {
        paddingHelper.setType(-1);
        paddingHelper.refreshWithSize(context, itemWidth, itemHeight, itemScale);
    }

    /**
     * The container gets equal left and right padding and no vertical padding. Each item gets the
     * default padding dimension on both sides whether or not it is the last view.
     */
    public class ChildPaddingClient extends com.huawei.uikit.hwsubtab.widget.HwSubTabViewContainer.ChildPaddingClient {
        @Override
        public void setContainerPadding(@NonNull View view) {
            // Subtracts the item margin from the origin padding, so an origin of 24 px and a
            // margin of 4 px give 20 px on each side.
            int startPadding = getStartOriginPadding() - getSubTabItemMargin();
            view.setPadding(startPadding, 0, startPadding, 0);
        }

        @Override
        public void setItemPadding(@NonNull View view, boolean isLastView) {
            // When resources are null the item's existing padding is left as it was.
            if (getResources() != null) {
                int itemPadding = getResources().getDimensionPixelSize(SubTabResources.dimen.hwsubtab_padding_default);
                view.setPadding(itemPadding, 0, itemPadding, 0);
            }
        }
    }

    @Override
    protected void initChildPaddingClient() {
        setChildPaddingClient(new ChildPaddingClient());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Repeats whichever refresh was last chosen so the helper works against the new
        // configuration, then recomputes the start padding from the new count.
        if (customSpacingEnabled) {
            applyCustomSpacing();
        } else {
            resetPadding();
        }
        updateStartPadding();
    }
}
