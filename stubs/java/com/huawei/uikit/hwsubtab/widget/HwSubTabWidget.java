// Stand-in for the UIKit sub-tab widget (hwsubtab), which no registry serves.
package com.huawei.uikit.hwsubtab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.BadgeDrawable;
import unnamed.SubTabLayoutHelper;

/**
 * A plain horizontal layout holding the tab container; each tab is a text view with the widget's
 * text size and item padding.
 */
public class HwSubTabWidget extends LinearLayout {
    protected HwSubTabViewContainer subTabViewContainer;

    private int subTabTextSize;

    private int subTabItemPadding;

    private int subTabItemPaddingSecondary;

    private int subTabLeftScrollPadding;

    public HwSubTabWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwSubTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        subTabViewContainer = new HwSubTabViewContainer(context, null);
        addView(subTabViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected SubTabLayoutHelper createLayoutHelper() {
        return new SubTabLayoutHelper(getContext());
    }

    protected SubTabView createSubTabView(SubTab tab) {
        return new SubTabView(getContext(), tab);
    }

    /**
     * Sets the text size of the selected and of the other tabs (the stand-in uses the first).
     */
    public void setSubTabTextSize(int selectedSize, int size) {
        subTabTextSize = selectedSize;
    }

    public void setSubTabItemPadding(int padding) {
        subTabItemPadding = padding;
        subTabItemPaddingSecondary = padding;
    }

    protected int getSubTabItemPadding() {
        return subTabItemPadding;
    }

    protected int getSubTabItemPaddingSecondary() {
        return subTabItemPaddingSecondary;
    }

    protected void setSubTabLeftScrollPadding(int padding) {
        subTabLeftScrollPadding = padding;
    }

    /**
     * One tab: its text, its badge and its padding.
     */
    protected class SubTabView extends TextView {
        private final SubTab subTab;

        private final BadgeDrawable eventBadgeDrawable = new BadgeDrawable();

        protected SubTabView(Context context, SubTab tab) {
            super(context);
            subTab = tab;
            setText(tab.getText());
            if (subTabTextSize > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, subTabTextSize);
            }
            updatePadding();
        }

        protected void updatePadding() {
            setPadding(getSubTabItemPadding(), 0, getSubTabItemPadding(), 0);
        }

        public SubTab getSubTab() {
            return subTab;
        }

        public BadgeDrawable getEventBadgeDrawable() {
            return eventBadgeDrawable;
        }
    }
}
