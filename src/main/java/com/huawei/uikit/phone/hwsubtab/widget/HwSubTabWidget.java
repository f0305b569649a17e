/*
 * Phone variant of the subtab widget. At construction it enlarges tab text and item padding when
 * the system font scale is at least 1.75. It also supplies phone-specific layout helper and tab
 * view instances, and adds a new-message notice to the accessibility info of tabs whose badge
 * count is nonzero. Its PaddingHelper is refreshed at construction, in setTextSizes and on
 * configuration change. After setTextSizes changes state, it asks the last created SubTabView to
 * redo its padding, and that padding picks a wide or narrow layout from the helper count. The
 * start-padding getters read from the base class's container.
 */
package com.huawei.uikit.phone.hwsubtab.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwsubtab.widget.SubTab;

import unnamed.PaddingHelper;
import unnamed.SubTabLayoutHelper;
import unnamed.SubTabResources;

/**
 * SubTabWidget，作为一级Tab功能的显示容器，实现横向列表式布局，控制子控件SubTabViews的排列显示
 */
public class HwSubTabWidget extends com.huawei.uikit.hwsubtab.widget.HwSubTabWidget {
    private int selectedIndex = -1;

    private PaddingHelper paddingHelper;

    private Context context;

    /**
     * Localized new_message text, loaded once at construction and used in the accessibility info
     * of badged tabs.
     */
    private String newMessageText;

    /**
     * Compared with Float.compare, so a scale of exactly 1.75 qualifies while 1.5 does not.
     */
    private static final float LARGE_FONT_SCALE = 1.75f;

    private static final int TAB_COUNT_THRESHOLD = 8;

    /** SubTab内部内容区域起始padding值 */
    private static final int NARROW_SCROLL_PADDING = 28;

    private static final int WIDE_SCROLL_PADDING = 32;

    /**
     * True after setTextSizes received all-positive arguments; onConfigurationChanged uses it to
     * pick the size-based or default refresh.
     */
    private boolean largeFontEnabled;

    private int secondaryTextSize;

    private int primaryTextSize;

    private float textScale;

    /**
     * Holds only the most recently created tab view, because createSubTabView overwrites it for
     * each tab. It stays null until the first tab is created.
     */
    private SubTabView subTabView;

    public HwSubTabWidget(@NonNull Context context) {
        this(context, null);
    }

    public HwSubTabWidget(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public HwSubTabWidget(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * The helper is created and refreshed before applyLargeFont runs, which only uses resources.
     */
    private void initialize(@NonNull Context context, AttributeSet attrs) {
        this.context = context;
        newMessageText = getResources().getString(SubTabResources.string.new_message);
        paddingHelper = new PaddingHelper(context);
        paddingHelper.setType(selectedIndex);
        paddingHelper.refresh(context);
        applyLargeFont();
    }

    /**
     * At or above the threshold, the headline6 and headline7 medium sizes become the two subtab
     * text sizes and the larger item padding replaces the default. Below it, nothing is changed.
     */
    private void applyLargeFont() {
        if (Float.compare(context.getResources().getConfiguration().fontScale, LARGE_FONT_SCALE) >= 0) {
            setSubTabTextSize(context.getResources().getDimensionPixelSize(
                            SubTabResources.dimen.emui_text_size_headline6_medium),
                    context.getResources().getDimensionPixelSize(
                            SubTabResources.dimen.emui_text_size_headline7_medium));
            setSubTabItemPadding(
                    context.getResources().getDimensionPixelSize(SubTabResources.dimen.hwsubtab_item_padding_larger));
        }
    }

    public void setTextSizes(int primarySize, int secondarySize, float scale) {
        // All three must be positive, so (16, 14, 1.2f) enables large font padding. Any
        // non-positive value disables it if it was enabled, or else returns before touching the
        // tab view.
        if ((primarySize > 0) && (secondarySize > 0) && (scale > 0)) {
            primaryTextSize = primarySize;
            secondaryTextSize = secondarySize;
            textScale = scale;
            largeFontEnabled = true;

            applyLargeFontPadding(paddingHelper);
        } else if (largeFontEnabled) {
            largeFontEnabled = false;

            resetPadding(paddingHelper);
        } else {
            return;
        }

        // Null until createSubTabView has run at least once.
        if (subTabView != null) {
            subTabView.updatePadding();
        }
    }

    private void applyLargeFontPadding(PaddingHelper params) {
        params.setType(-1);
        params.refreshWithSize(context, primaryTextSize, secondaryTextSize, textScale);
    }

    @Override
    protected SubTabLayoutHelper createLayoutHelper() {
        return new SubTabLayoutHelper(getContext());
    }

    @Override
    protected SubTabView createSubTabView(SubTab tab) {
        subTabView = new SubTabView(getContext(), tab);
        return subTabView;
    }

    /**
     * TabWidget的子项SubTabView类，代表一级Tab中的子元素
     */
    protected class SubTabView extends com.huawei.uikit.hwsubtab.widget.HwSubTabWidget.SubTabView {
        protected SubTabView(@NonNull Context context, SubTab tab) {
            super(context, tab);
        }

        @Override
        protected void updatePadding() {
            // A helper count of 8 or more gives secondary item padding and a left scroll padding
            // of 32; a count of 5 gives primary padding and 28.
            if (paddingHelper.getCount() >= TAB_COUNT_THRESHOLD) {
                setPadding(getSubTabItemPaddingSecondary(), 0, getSubTabItemPaddingSecondary(), 0);

                setSubTabLeftScrollPadding(WIDE_SCROLL_PADDING);
            } else {
                setPadding(getSubTabItemPadding(), 0, getSubTabItemPadding(), 0);
                setSubTabLeftScrollPadding(NARROW_SCROLL_PADDING);
            }
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
            // Returns before calling super, so a null info is never passed to the base.
            if (info == null) {
                return;
            }
            super.onInitializeAccessibilityNodeInfo(info);
            // When there is no badge or its count is 0, the info is left as the base set it.
            if ((getEventBadgeDrawable() == null) || (getEventBadgeDrawable().getBadgeCount() == 0)) {
                return;
            }

            // API 26 and later put the notice in the hint text. Older versions append it to the
            // content description after the tab text, or after an empty string when the text is
            // empty, with no separator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                info.setHintText(newMessageText);
            } else {
                CharSequence cs = getSubTab().getText();
                info.setContentDescription(String.valueOf((TextUtils.isEmpty(cs)) ? "" : cs) + newMessageText);
            }
        }
    }

    /**
     * Both getters read from the base class's subTabViewContainer.
     */
    public int getStartOriginPadding() {
        return subTabViewContainer.getStartOriginPadding();
    }

    public int getStartScrollPadding() {
        return subTabViewContainer.getStartScrollPadding();
    }

    private void resetPadding(PaddingHelper params) {
        params.setType(-1);
        params.refresh(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Repeats the refresh that setTextSizes last chose, so the helper works against the new
        // configuration.
        if (largeFontEnabled) {
            applyLargeFontPadding(paddingHelper);
        } else {
            resetPadding(paddingHelper);
        }
    }
}
