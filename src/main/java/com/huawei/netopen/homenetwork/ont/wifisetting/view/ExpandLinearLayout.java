/*
 * Groups child views of a LinearLayout into tagged items and shows or hides every view of one item
 * except its first. addItem records each item's child count and tag, and from the second item on
 * it first appends a separator view. getFirstChildIndex assumes the children run as item views,
 * separator, item views and so on, and uses that order to map a tag to child indexes.
 * setCurrentItemTagAndState stores the item and state that updateItemVisibility later applies.
 */
package com.huawei.netopen.homenetwork.ont.wifisetting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ExpandLinearLayout extends LinearLayout {
    /**
     * Parallel lists: entry i of itemCounts and entry i of itemTags describe the same item, so
     * addItem and clearItems change both together.
     */
    private final List<Integer> itemCounts = new ArrayList<>();
    private final List<String> itemTags = new ArrayList<>();
    private int separateLineWidth;
    private int separateLineHeight;
    private int separateLineResId;
    private String currentItemTag;
    private boolean currentItemState;
    private Context context;

    public ExpandLinearLayout(Context context) {
        super(context);
        initContext(context);
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public ExpandLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    private void addSeparateLine() {
        View separateLineView = new View(context);
        separateLineView.setBackgroundResource(separateLineResId);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(separateLineWidth, separateLineHeight);
        separateLineView.setLayoutParams(layoutParams);
        addView(separateLineView);
    }

    public void hideItems(String hideItemTag) {
        final int position = itemTags.indexOf(hideItemTag);
        // The item's first view is skipped, so count minus one views change. A tag that is not in
        // itemTags gives position -1, and get then throws IndexOutOfBoundsException.
        final int selectedItemCount = itemCounts.get(position) - 1;
        final int startIndex = getFirstChildIndex(position);
        for (int i = 0; i < selectedItemCount; i++) {
            final View child = getChildAt(startIndex + i);
            // A child index past the end returns null and is skipped.
            if (child != null) {
                child.setVisibility(View.GONE);
            }
        }
    }

    public void showItems(String showTag) {
        final int position = itemTags.indexOf(showTag);
        final int selectedItemCount = itemCounts.get(position) - 1;
        final int startIndex = getFirstChildIndex(position);
        for (int i = 0; i < selectedItemCount; i++) {
            getChildAt(startIndex + i).setVisibility(View.VISIBLE);
        }
    }

    public String getCurrentItemTag() {
        return currentItemTag;
    }

    public void setCurrentItemTagAndState(String currentItemTag, boolean currentItemState) {
        this.currentItemTag = currentItemTag;
        this.currentItemState = currentItemState;
    }

    public void setSeparateLineParams(int width, int height, int resourceId) {
        separateLineWidth = width;
        separateLineHeight = height;
        separateLineResId = resourceId;
    }

    private int getFirstChildIndex(int position) {
        // Starts at 1 to skip the item's first view, then adds each earlier item's views plus its
        // separator. For counts [3, 4], position 1 gives 1 + 3 + 1 = 5: children 0-2 are item 0, 3
        // is the separator, 4 is item 1's first view and 5-7 are the views toggled.
        int index = 1;
        for (int count = 0; count <= position - 1; count++) {
            index += itemCounts.get(count) + 1;
        }
        return index;
    }

    public void addItem(int itemChildCount, String tag) {
        // The first item gets no separator. The line takes its size and background from
        // setSeparateLineParams, so that call must come first, or the line gets the default values
        // of 0.
        if (!itemCounts.isEmpty()) {
            addSeparateLine();
        }
        itemCounts.add(itemChildCount);
        itemTags.add(tag);
    }

    /**
     * Only the tag and count lists are reset; views already added, separators included, stay in
     * the layout.
     */
    public void clearItems() {
        itemTags.clear();
        itemCounts.clear();
    }

    public void updateItemVisibility() {
        // setCurrentItemTagAndState must be called first, because a null tag is not found and the
        // lookup throws.
        if (currentItemState) {
            showItems(currentItemTag);
        } else {
            hideItems(currentItemTag);
        }
    }
}
